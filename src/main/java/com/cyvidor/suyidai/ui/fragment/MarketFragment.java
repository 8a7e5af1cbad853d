/*
 * Shows a paged, pull-to-refresh list of market records requested with type "2", using the same
 * presenter contract as HotFragment but a different header and adapter. initData makes no request;
 * requests come from onVisible, refresh and load-more. All three change the shared page counter
 * and call getMarketList. The presenter replies through onMarketSuccess or onFailed, and both of
 * them close the indicators.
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
import com.cyvidor.suyidai.ui.adapter.SpeedAdapter;
import com.cyvidor.suyidai.ui.contract.HotContract;
import com.cyvidor.suyidai.ui.presenter.HotPresenter;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.widget.DividerItemDecoration;

import javax.inject.Inject;

public class MarketFragment extends BaseFragment implements HotContract.IHotView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page for the next request: onVisible and refresh set it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;

    @Inject
    HotPresenter presenter;
    /**
     * Created without a list; its rows change only through replaceData and addData in
     * onMarketSuccess.
     */
    SpeedAdapter itemAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hot, container, false);
    }

    @Override
    protected void initData() {
        // Attached before any request can be made, so the presenter has a view to report to.
        presenter.attachView(this);
        DividerItemDecoration divider = new DividerItemDecoration(Color.TRANSPARENT, AppUtils.dip2px(6), ContextCompat.getColor(getActivity(), R.color.background));
        // createAdapter also sets itemAdapter, so every itemAdapter call below depends on this
        // line.
        initCommonRecyclerView(createAdapter(), divider);
        // Keeps the header visible alongside the no-data view that onFailed and onMarketSuccess
        // install.
        itemAdapter.setHeaderAndEmpty(true);
        initHeader();

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and turns load-more back on, because a last-page result turns
                // it off.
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
                // The page is raised before the request is sent, and onFailed lowers it again if
                // the request fails.
                getMarketList();
            }
        });

        //条目控件点击
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
                // A null item is skipped; both tap paths end in in2ProductInfo.
                MarketBean.RecordsBean bean = (MarketBean.RecordsBean) adapter.getItem(position);
                if (bean != null){
                    in2ProductInfo(bean);
                }
            }
        });
    }

    private void initHeader() {
        //这是列表头部View
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_top_header, recyclerView, false);
        itemAdapter.addHeaderView(headerView);
    }

    /**
     * Routes a record the same way as in HotFragment. With "show_page" at 0 or unset, a user with
     * a stored id gets product_url in WebViewActivity after two "doApply" events, and a user
     * without one gets LoginActivity. Any other value opens ProductDetailsActivity with the id.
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
     * type=2
     */
    private void getMarketList() {
        // Same request as in HotFragment except for type "2": the stored phone or an empty string,
        // App's getPutaway() value, the current page and MParameter.PAGE_SIZE.
        presenter.getMarket(SharedUtil.getString(mContext, "phone", ""),
                App.getInstance().getPutaway(),"2",page,MParameter.PAGE_SIZE);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the tab becomes visible it reloads from page 1, as a refresh does.
        page = 1;
        // Load-more has to be turned back on here too, because an earlier visit may have reached
        // the last page and turned it off.
        mRefreshLayout.setEnableLoadMore(true);
        getMarketList();
    }

    private BaseQuickAdapter createAdapter() {
        // Stored in itemAdapter before being returned to initCommonRecyclerView.
        itemAdapter = new SpeedAdapter();
        return itemAdapter;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onFailed(String error) {
        // A failed load-more gives its page back, so the next load-more asks for that page again.
        if (page > 1) {
            page--;
        }
        finishRefreshAndLoadMore();
        showToastMsg(error);
        // Every failure also installs the no-data view, in addition to closing the indicators and
        // showing the error.
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
    }

    @Override
    public void onMarketSuccess(MarketBean result) {
        if (result != null) {
            // Null records only set the no-data view; the rows and the load-more state stay as
            // they were.
            if (result.getRecords() == null) {
                itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
            }else {
                // A server page of 1 replaces the rows; other pages are appended.
                if (result.getCurrent() == 1) {
                    itemAdapter.replaceData(result.getRecords());
                } else {
                    itemAdapter.addData(result.getRecords());
                }
                // For example, with getPages() = 2, loading page 2 turns off load-more until the
                // next refresh or visit.
                if (page >= result.getPages()) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // The indicators close after the list is updated, on every reply, including a null one.
        finishRefreshAndLoadMore();
    }

    /**
     * Closes both indicators, because either a refresh or a load-more may be the one running.
     */
    public void finishRefreshAndLoadMore(){
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view after the base teardown, so the presenter no longer reports to this
        // fragment.
        presenter.detachView();
    }
}
