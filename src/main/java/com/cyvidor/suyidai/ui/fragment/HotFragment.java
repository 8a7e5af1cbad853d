/*
 * Shows a paged, pull-to-refresh list of market records requested with type "3", and opens a
 * record when its row or a child view in the row is tapped. initData attaches the fragment to the
 * injected presenter, builds the adapter and header, starts a refresh and wires the listeners.
 * Refresh and load-more both change the shared page counter and then call getMarketList. The
 * presenter replies through onMarketSuccess or onFailed, which close the indicators and update the
 * list. The presenter is detached in onDestroy.
 */
package com.cyvidor.suyidai.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseFragment;
import com.cyvidor.suyidai.common.MParameter;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.ui.adapter.HotListAdapter;
import com.cyvidor.suyidai.ui.contract.HotContract;
import com.cyvidor.suyidai.ui.presenter.HotPresenter;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 热门
 */
public class HotFragment extends BaseFragment implements HotContract.IHotView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number sent with the next request: it starts at 1, refresh resets it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;

    @Inject
    HotPresenter presenter;
    HotListAdapter itemAdapter;
    /**
     * Backing list handed to the adapter when it is created; a page-1 result clears and refills it
     * in onMarketSuccess.
     */
    List<MarketBean.RecordsBean> market = new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hot, container, false);
    }

    @Override
    protected void initData() {
        // Attached before any request is made, so the presenter has a view to report results to.
        presenter.attachView(this);
        DividerItemDecoration divider = new DividerItemDecoration(Color.TRANSPARENT, AppUtils.dip2px(6), ContextCompat.getColor(getActivity(), R.color.background));
        // createAdapter also assigns itemAdapter, so every itemAdapter call below has to come
        // after this line.
        initCommonRecyclerView(createAdapter(),divider);
        // Keeps the header visible while the no-data view is shown.
        itemAdapter.setHeaderAndEmpty(true);
        itemAdapter.setEmptyView(R.layout.include_no_data,recyclerView);
        // Starts the first load through the refresh path, so the first request goes out with page
        // 1.
        mRefreshLayout.autoRefresh();
        initHeader();

        //条目控件点击
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to the record type, and a null item is skipped instead of being
                // opened.
                MarketBean.RecordsBean bean = (MarketBean.RecordsBean) adapter.getItem(position);

                if (bean != null){
                    in2ProductInfo(bean);
                }
            }
        });

        //条目点击
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same handling as a child-view tap: both paths end in in2ProductInfo.
                MarketBean.RecordsBean bean = (MarketBean.RecordsBean) adapter.getItem(position);
                if (bean != null){
                    in2ProductInfo(bean);
                }
            }
        });

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and turns load-more back on, because onMarketSuccess
                // turns it off after the last page.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });

        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //刷新页码
                page++;
                // The page is raised before the request is sent; if the request fails, onFailed
                // takes it back. For example, the counter goes from 2 to 3, the load fails, and it
                // returns to 2.
                getMarketList();
            }
        });
    }

    /**
     * When the stored "show_page" int is 0 (also the default when it is unset), a user with a
     * stored id gets the record's product_url and id in WebViewActivity after two "doApply"
     * analytics events. A user with no stored id is sent to LoginActivity, and the record is not
     * opened. Any other "show_page" value opens ProductDetailsActivity with the product id.
     */
    private void in2ProductInfo(MarketBean.RecordsBean bean) {
        if (bean != null){
            String userId = App.getInstance().getStoredUserId();
            if (SharedUtil.getInt(getActivity(), "show_page", 0) == 0) {
                //跳转内置浏览器
                if (TextUtils.isEmpty(userId)){//没登录直接先让用户去登录
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else {
                    MobclickAgent.onEvent(mContext, "doApply");
                    StatService.onEvent(mContext, "doApply", "申请");
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bean.getProduct_url());
                    //产品id
                    bundle.putLong("product_id",bean.getId());
                    doIntent(WebViewActivity.class,bundle);
                }
            }else{
                //跳转到产品详情
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                intent.putExtra("product_id", bean.getId());
                startActivity(intent);
            }
        }

    }

    /**
     * Inflates the header against recyclerView without attaching it, then hands it to the adapter,
     * which shows it above the records.
     */
    private void initHeader() {
        //这是列表头部View
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_new_header, recyclerView, false);
        itemAdapter.addHeaderView(headerView);
    }

    /**
     * Builds the adapter over the shared market list and stores it in itemAdapter before returning
     * it.
     */
    private BaseQuickAdapter createAdapter() {
        itemAdapter = new HotListAdapter(market);
        return itemAdapter;
    }

    /**
     * Only the base behaviour runs here; unlike MarketFragment, this list does not reload when it
     * becomes visible.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onVisible() {
        super.onVisible();

    }

    /**
     * type=3
     */
    private void getMarketList() {
        // Requests the current page using the stored phone (an empty string if none is stored),
        // App's getPutaway() value, type "3" and MParameter.PAGE_SIZE. The reply comes back
        // through onMarketSuccess or onFailed.
        presenter.getMarket(SharedUtil.getString(mContext, "phone", ""),
                App.getInstance().getPutaway(),"3",page,MParameter.PAGE_SIZE);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Passes the fragment to the component so that the @Inject presenter field is set.
        activityComponent.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view after the base teardown, so the presenter no longer reports to this
        // fragment.
        presenter.detachView();
    }

    @Override
    public void onFailed(String error) {
        // A failed load-more gives its page back, so the next load-more asks for that page again.
        if (page > 1) {
            page--;
        }
        // Both indicators are closed because the failed request may have come from a refresh or
        // from a load-more.
        finishRefreshAndLoadMore();
        showToastMsg(error);
    }

    /**
     * Stops the refresh and load-more indicators together, since both kinds of reply come through
     * here.
     */
    public void finishRefreshAndLoadMore(){
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onMarketSuccess(MarketBean result) {
        // The indicators are closed first, so they also stop on the early return below.
        finishRefreshAndLoadMore();
        if (result != null) {
            // A reply without records shows the no-data view and leaves the current rows as they
            // are.
            if (result.getRecords() == null){
                itemAdapter.setEmptyView(R.layout.include_no_data,recyclerView);
                return;
            }
            // A getCurrent() of 1 is a first page and replaces the rows; any later page is
            // appended.
            if (result.getCurrent() == 1){
                market.clear();
                market.addAll(result.getRecords());
                itemAdapter.replaceData(result.getRecords());
            }else {
                itemAdapter.addData(result.getRecords());
            }
            itemAdapter.notifyDataSetChanged();
            // Turns off load-more once the requested page reaches the page total. For example,
            // with getPages() = 3, loading page 3 turns it off, and the next refresh turns it back
            // on.
            if (page >= result.getPages()){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }else {
            // A null reply is treated the same as having no data.
            itemAdapter.setEmptyView(R.layout.include_no_data,recyclerView);
        }
    }
}
