/*
 * Builds the home screen: a pull-to-refresh RecyclerView whose header holds a banner carousel and
 * one featured product, followed by sections built from paged market data. initData attaches the
 * presenter, builds the adapter and header, requests banners, may show a once-a-day ad dialog and
 * starts a refresh. Results come back through onBanner, onMarketSuccess, onSucceed and onFail,
 * which share the page counter with the refresh and load-more listeners. Taps on the banner, the
 * featured product or a list item open ProductDetailsActivity, WebViewActivity or LoginActivity,
 * chosen by stored values such as "show_page", "show_status" and "login".
 */
package com.cyvidor.suyidai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvoza.evderel.util.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.HomeBean;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseFragment;
import com.cyvidor.suyidai.common.MParameter;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.NewProductActivity;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.ui.adapter.HomeAdapter;
import com.cyvidor.suyidai.ui.contract.HomeContract;
import com.cyvidor.suyidai.ui.presenter.HomePresenter;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.utils.NetUtils;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.utils.TimeUtils;
import com.cyvidor.suyidai.widget.DividerItemDecoration;
import com.cyvidor.suyidai.widget.HomeDialog;
import com.cyvidor.suyidai.widget.banner.AdFlyBanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * description: 首页
 */

public class HomeFragment extends BaseFragment implements HomeContract.View, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    AdFlyBanner bannerHolderView;
    RelativeLayout homeProduct;
    private ImageView homeProductLogo;
    private TextView homeProductName, homeProductTag, tvHomeNewMore;
    private Button btnHomeProductApply;
    private HomeAdapter itemAdapter;
    @Inject
    HomePresenter presenter;

    /**
     * A 1-based page number sent with each list request. Refresh resets it to 1, load-more raises
     * it before requesting, and onFail steps it back.
     */
    private int page = 1;
    /**
     * Becomes true with the first banner response, after which refreshes stop asking for banners.
     */
    private boolean bannerSuccess = false;

    /**
     * A tap inside a list row opens the product only when its record has a positive id and a
     * non-empty product URL; otherwise the tap is ignored.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MarketBean.RecordsBean item = (MarketBean.RecordsBean) adapter.getItem(position);
            if (null != item && item.getId() > 0 && !TextUtils.isEmpty(item.getProduct_url())) {
                in2ProductInfo(item.getId(), item.getProduct_url());
            }
        }
    };

    /**
     * Section rows backing the adapter. onMarketSuccess clears it for page 1 and appends one
     * section for each later page.
     */
    List<HomeBean> list = new ArrayList<>();
    /**
     * The first record of the latest page-1 response. It fills the header and is read by its click
     * handlers, and it stays null until such a response arrives.
     */
    MarketBean.RecordsBean listBean = null;
    private List<String> bannerUrl = new ArrayList<>();//图片地址集
    List<MarketBean.BannerBean> bannerBeans = new ArrayList<>();
    private List<Integer> images = new ArrayList<>();//图片资源集

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        userId = SharedUtil.getString(getActivity(), "user_id", "");

        // Row dividers 1dp high, converted to pixels, drawn in the background colour.
        DividerItemDecoration divider = new DividerItemDecoration(
                0, AppUtils.dip2px(1),
                ContextCompat.getColor(getActivity(), R.color.background));

        initCommonRecyclerView(createAdapter(), divider);
        recyclerView.setNestedScrollingEnabled(false);
        // The empty view is shown together with the header, so the banner and featured product
        // stay visible when there are no rows.
        itemAdapter.setHeaderAndEmpty(true);
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);

        // initHeader adds its view to itemAdapter, so it must run after createAdapter.
        initHeader();
        presenter.getHomeBanner();
        showActivityDialog();

        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A refresh restarts paging at 1 and turns load-more back on; onMarketSuccess
                // turns it off after the last page.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);

                // Banners are requested again only while no banner response has arrived yet.
                if (!bannerSuccess) {
                    presenter.getHomeBanner();
                }
                getHomeList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getHomeList();
            }
        });

        bannerHolderView.setOnItemClickListener(new AdFlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Nothing happens for the CHECK_PHONE number or when "show_status" is 1 (also the
                // default). Otherwise a banner with a link opens product details when "show_page"
                // is 1 and it has a product id. Failing that, logged-in users get the link in
                // WebViewActivity and everyone else goes to LoginActivity.
                String phone = SharedUtil.getString(mContext, "phone", "");
                if (phone.equals(MParameter.CHECK_PHONE)) {

                } else {
                    int status = SharedUtil.getInt(mContext, "show_status", 1);
                    if (status != 1) {
                        if (bannerBeans != null && bannerBeans.size() > 0) {
                            // position indexes bannerBeans, which lines up with the carousel
                            // because onBanner builds the image URLs from that list in order. With
                            // the local fallback image the list is empty, and the size check stops
                            // the lookup.
                            if (!TextUtils.isEmpty(bannerBeans.get(position).getBanner_link())) {
                                if (SharedUtil.getInt(getActivity(), "show_page", 0) == 1 && bannerBeans.get(position).getProduct_id() > 0) {

                                    Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                                    intent.putExtra("product_id", bannerBeans.get(position).getProduct_id());
                                    startActivity(intent);

                                } else {
                                    boolean isLogin = SharedUtil.getBoolean(mContext, "login", false);
                                    if (isLogin) {
                                        MobclickAgent.onEvent(mContext, "doApply");//点击申请
                                        StatService.onEvent(mContext, "doApply", "申请");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", bannerBeans.get(position).getBanner_link());
                                        bundle.putLong("product_id", bannerBeans.get(position).getProduct_id());
                                        doIntent(WebViewActivity.class, bundle);
                                    } else {
                                        doIntent(LoginActivity.class);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    //跳转到对应的产品详情
    private void in2ProductInfo(long id, String url) {
        // With "show_page" 0 (the default), logged-in users get the product URL and id in
        // WebViewActivity, and others go to LoginActivity without them. Any other value opens
        // ProductDetailsActivity by id whether or not the user is logged in.
        boolean isLogin = SharedUtil.getBoolean(mContext, "login", false);
        if (SharedUtil.getInt(getActivity(), "show_page", 0) == 0) {
            if (isLogin) {
                MobclickAgent.onEvent(mContext, "doApply");//点击申请
                StatService.onEvent(mContext, "doApply", "申请");
                Bundle bundle = new Bundle();
                bundle.putLong("product_id", id);
                bundle.putString("url", url);
                doIntent(WebViewActivity.class, bundle);
            } else {
                doIntent(LoginActivity.class);
            }
        } else {
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            intent.putExtra("product_id", id);
            startActivity(intent);
        }
    }

    //获取首页数据
    String userId;

    /**
     * Requests the current page with the stored phone, the app's putaway value and search type
     * "1". The presenter reports back through this view's callbacks.
     */
    private void getHomeList() {
        String phone = SharedUtil.getString(mContext, "phone", "");
        String searchType = "1";
        String putaway = App.getInstance().getPutaway();
        presenter.findTrumpetList(phone, putaway, searchType, page, MParameter.PAGE_SIZE);
    }

    //头部布局
    private void initHeader() {
        // Inflated against the RecyclerView for its layout params but not attached, because the
        // adapter adds it as a header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_home_header, recyclerView, false);

        bannerHolderView = headerView.findViewById(R.id.home_banner);
        tvHomeNewMore = headerView.findViewById(R.id.tvHomeNewMore);

        homeProductLogo = headerView.findViewById(R.id.homeProductLogo);
        homeProductName = headerView.findViewById(R.id.homeProductName);
        homeProductTag = headerView.findViewById(R.id.homeProductTag);
        homeProduct = headerView.findViewById(R.id.homeProduct);
        btnHomeProductApply = headerView.findViewById(R.id.btnHomeProductApply);
        btnHomeProductApply.setOnClickListener(this);

        tvHomeNewMore.setOnClickListener(this);
        homeProduct.setOnClickListener(this);

        itemAdapter.addHeaderView(headerView);
    }

    private BaseQuickAdapter createAdapter() {
        itemAdapter = new HomeAdapter(list, onItemChildClickListener);
        return itemAdapter;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(HomeFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onSucceed(HomeBean data) {
        // Only ends the refresh and load-more indicators; the data itself is not read.
        finishRefreshAndLoadMore();
    }

    @Override
    public void onFail(ApiException e) {
        // A failed load-more gives its page back, so the next load-more asks for that page again.
        if (page > 1) {
            page--;
        }
        // Both indicators are stopped because the failed request may have come from either a
        // pull-refresh or a load-more.
        finishRefreshAndLoadMore();
        showToastMsg(e.getMessage());
    }

    @Override
    public void onMarketSuccess(MarketBean data) {

        finishRefreshAndLoadMore();

        // A null or empty page only resets the empty view, and list keeps its previous sections.
        if (null != data && data.getRecords().size() > 0) {
            // Page 1 is split up: record 0 goes to the header, records 1 to 4 to the recommend
            // section, and the rest to one hot section. For example, 12 records give header 0,
            // recommend 1..4 and hot 5..11, while 3 records give header 0 and recommend 1..2 with
            // no hot section.
            if (data.getCurrent() == 1) {//榜单（第一页需要）  点击申请

                list.clear();//先清除
                listBean = data.getRecords().get(0);
                if (null != listBean) {
                    //产品图
                    Glide.with(this).load(listBean.getProduct_logo()).into(homeProductLogo);
                    //产品名称
                    homeProductName.setText(listBean.getProduct_name());
                    //产品标签
                    homeProductTag.setText(TextUtils.isEmpty(listBean.getProduct_feature()) ? "秒下款" : listBean.getProduct_feature());
                }

                if (data.getRecords().size() > 5) {//多于5条数据 分开两个列表
                    //新品喇叭
                    HomeBean homeBean = new HomeBean(HomeBean.TYPE_RECOMMEND);
                    // subList returns views backed by the response's record list, so the sections
                    // share storage with it.
                    homeBean.setSpeedBeans(data.getRecords().subList(1, 5));
                    list.add(homeBean);

                    //热门榜单
                    HomeBean hotBean = new HomeBean(HomeBean.TYPE_HOT);
                    hotBean.setHotList(data.getRecords().subList(5, data.getRecords().size()));
                    list.add(hotBean);

                    itemAdapter.notifyDataSetChanged();
                } else {//数据不多于5条
                    //新品喇叭
                    HomeBean homeBean = new HomeBean(HomeBean.TYPE_RECOMMEND);
                    // With exactly one record this sublist is empty, so the recommend section has
                    // no items.
                    homeBean.setSpeedBeans(data.getRecords().subList(1, data.getRecords().size()));
                    list.add(homeBean);

                    itemAdapter.notifyDataSetChanged();
                }
            } else {
                // Each later page is appended as its own hot section instead of being merged into
                // the first one.
                HomeBean hotBean = new HomeBean(HomeBean.TYPE_HOT);
                hotBean.setHotList(data.getRecords());
                list.add(hotBean);

                itemAdapter.notifyDataSetChanged();
            }

            // Load-more is switched off once the requested page reaches the total page count; for
            // example, page 3 of 3 disables it.
            if (page >= data.getPages()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        }
    }

    /**
     * Both indicators are finished because any response may answer either a refresh or a
     * load-more.
     */
    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onBanner(List<MarketBean.BannerBean> bannerBeans) {
        // The old list is emptied and then replaced by the received reference, so banner clicks
        // later read the presenter's list.
        bannerSuccess = true;
        this.bannerBeans.clear();
        this.bannerBeans = bannerBeans;
        // With banners, the carousel shows their URLs in list order, keeping click positions
        // aligned with bannerBeans. With none, a single local placeholder image is shown.
        if (bannerBeans.size() > 0) {
            if (bannerUrl.size() > 0) {
                bannerUrl.clear();
            }
            for (int i = 0; i < bannerBeans.size(); i++) {
                bannerUrl.add(bannerBeans.get(i).getBanner_url());
            }
            bannerHolderView.setImagesUrl(bannerUrl);//设置轮播图的url
        } else {
            images.clear();
            images.add(R.mipmap.icon_banner);
            bannerHolderView.setImages(images);//设置轮播资源图片（本地）
        }
    }

    @Override
    public void onClick(View v) {
        // The apply button and the featured-product row both open listBean, and they act only
        // after a page-1 response has set it.
        switch (v.getId()) {
            case R.id.btnHomeProductApply:
            case R.id.homeProduct:

                if (null != listBean && listBean.getId() > 0 && !TextUtils.isEmpty(listBean.getProduct_url())) {
                    in2ProductInfo(listBean.getId(), listBean.getProduct_url());
                }
                break;
            case R.id.tvHomeNewMore:

                doIntent(NewProductActivity.class);
                break;
        }
    }

    //显示广告弹框
    private void showActivityDialog() {
        // The dialog appears only when an ad image URL is stored, and at most once per date from
        // TimeUtils.getCurrentDate(). The date is saved before showing, so a later call on the
        // same day returns early whether or not the dialog was confirmed.
        String activity_url = SharedUtil.getString(mContext, "key_activity_url", "");
        String activity_skip = SharedUtil.getString(mContext, "key_activity_skip", "");
        long productId = SharedUtil.getLong(mContext, "product_id", 0);
        if (!TextUtils.isEmpty(activity_url)) {
            String time = SharedUtil.getString(mContext, "key_time", "");
            if (time.equals(TimeUtils.getCurrentDate())) {
                return;
            }
            SharedUtil.setString(mContext, "key_time", TimeUtils.getCurrentDate());

            HomeDialog dialog = new HomeDialog(getActivity());
            dialog.setImages(activity_url);
            // Not cancelable, so only its two buttons close it.
            dialog.setCancelable(false);

            dialog.setCancelButton(v -> {
                dialog.dismiss();
            });

            dialog.setOkButton(v -> {
                dialog.dismiss();

                // Without a connection the dialog is already dismissed, and only a toast is shown.
                if (!NetUtils.isConnected(getActivity())) {
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty stored skip URL makes OK just close the dialog.
                if (!TextUtils.isEmpty(activity_skip)) {
                    //跳转到下一个界面
                    inToNextActivity(activity_skip, productId);
                }
            });

            dialog.show();
        }
    }

    //跳转到下一个界面
    private void inToNextActivity(String url, long productId) {
        // A positive product id with "show_page" 1 opens ProductDetailsActivity tagged as coming
        // from advertising. Every other case falls through to the URL handling below.
        if (productId > 0) {
            if (SharedUtil.getInt(mContext, "show_page", 0) == 1) {

                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("product_id", productId);
                intent.putExtra("from", "advertising");
                startActivity(intent);

                return;
            }
        }

        // Login here is judged by a stored user id, not by the "login" flag used on the other
        // click paths. Without an id, LoginActivity gets the URL, product id and a KEY_TO value of
        // "WEB".
        String storedUserId = SharedUtil.getString(mContext, "user_id", "");
        if (TextUtils.isEmpty(storedUserId)) {//未登录先跳转到登录界面
            Bundle bundle = new Bundle();
            bundle.putString("from", "advertising");
            bundle.putString("KEY_TO", "WEB");
            bundle.putLong("product_id", productId);
            bundle.putString("url", url);
            doIntent(LoginActivity.class, bundle);
        } else {//已登录用户跳转到广告详情页
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("title", "广告详情");
            intent.putExtra("url", url);
            intent.putExtra("product_id", productId);
            intent.putExtra("from", "advertising");
            startActivity(intent);
        }
    }
}
