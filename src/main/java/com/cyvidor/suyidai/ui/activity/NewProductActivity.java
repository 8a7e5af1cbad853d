/*
 * Shows a paged product list titled 新人专享, fetched through HotPresenter with the fixed argument
 * "3". Pull-to-refresh resets page to 1 and load-more adds one; both call getMarketList, and the
 * presenter answers through onMarketSuccess or onFailed, which fill the SpeedAdapter and stop the
 * refresh indicators. Tapping a row, or a child view of a row, routes by the saved show_page value
 * to login, to a web view of the product URL, or to a details screen. The presenter is attached in
 * initData and detached in onDestroy.
 */
package com.cyvidor.suyidai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.common.MParameter;
import com.cyvidor.suyidai.ui.adapter.SpeedAdapter;
import com.cyvidor.suyidai.ui.contract.HotContract;
import com.cyvidor.suyidai.ui.presenter.HotPresenter;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.widget.DividerItemDecoration;

import javax.inject.Inject;

public class NewProductActivity extends BaseActivity implements HotContract.IHotView {

    /**
     * Filled by the injector through inject(); initData and every request dereference it.
     */
    @Inject
    HotPresenter presenter;
    /**
     * Stays null until createAdapter runs in initView; initListener and the presenter callbacks
     * all dereference it.
     */
    SpeedAdapter itemAdapter;
    /**
     * One-based page number sent with each request; refresh sets it to 1 and load-more raises it
     * before requesting.
     */
    private int page = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initView() {
        tv_title_text.setText("新人专享");
        // The divider uses 6 dp converted to pixels and the background colour.
        DividerItemDecoration decoration = new DividerItemDecoration(0, AppUtils.dip2px(6), ContextCompat.getColor(this, R.color.background));
        initCommonRecyclerView(createAdapter(), decoration);
        // Starts the first load through the refresh listener, which resets page to 1 before
        // requesting.
        mRefreshLayout.autoRefresh();
        // Lets a header and the empty view be shown together.
        itemAdapter.setHeaderAndEmpty(true);
    }


    private BaseQuickAdapter createAdapter() {
        itemAdapter = new SpeedAdapter();
        return itemAdapter;
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
    }

    private void getMarketList() {
        // A missing phone is sent as an empty string, not null.
        String phone = SharedUtil.getString(mContext, "phone", "");
        // Asks for the current page with MParameter.PAGE_SIZE rows; the reply comes back through
        // onMarketSuccess or onFailed.
        presenter.getMarket(phone, App.getInstance().getPutaway(), "3", page, MParameter.PAGE_SIZE);
    }

    @Override
    protected void initListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Turns load-more back on, since onMarketSuccess switches it off once the last
                // page has arrived.
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; if the request fails, onFailed steps it
                // back.
                page += 1;
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });

        // 查看详情和点击
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, and such a tap does
                // nothing.
                MarketBean.RecordsBean item = (MarketBean.RecordsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                String userID = SharedUtil.getString(NewProductActivity.this, "user_id", null);
                int showPage = SharedUtil.getInt(mContext, "show_page", 0);
                // A show_page of 0, which is also the default when nothing is saved, opens the
                // product URL after a login check; any other value opens ProductDetailsActivity
                // with only the product id.
                if (showPage == 0) {
                    // A missing or empty user_id sends the user to login instead of the product.
                    if (TextUtils.isEmpty(userID)) {
                        doIntent(LoginActivity.class);
                    } else {
                        // The apply event is recorded with both analytics services before the web
                        // view opens.
                        MobclickAgent.onEvent(mContext, "doApply");
                        StatService.onEvent(mContext, "doApply", "申请");
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getProduct_url());
                        bundle.putLong("product_id", item.getId());
                        doIntent(WebViewActivity.class, bundle);
                    }
                } else {
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("product_id", item.getId());
                    startActivity(intent);
                }
            }
        });
        // Same routing as the child-view clicks above, for a tap on the whole row.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean.RecordsBean item = (MarketBean.RecordsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                String userID = SharedUtil.getString(NewProductActivity.this, "user_id", null);
                int showPage = SharedUtil.getInt(mContext, "show_page", 0);
                if (showPage == 0) {
                    if (TextUtils.isEmpty(userID)) {
                        doIntent(LoginActivity.class);
                    } else {
                        MobclickAgent.onEvent(mContext, "doApply");
                        StatService.onEvent(mContext, "doApply", "申请");
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getProduct_url());
                        bundle.putLong("product_id", item.getId());
                        doIntent(WebViewActivity.class, bundle);
                    }
                } else {
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("product_id", item.getId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view the presenter was given in initData.
        presenter.detachView();
    }

    /**
     * Stops both indicators, since a refresh or a load-more may be the request that just finished.
     */
    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailed(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for that page again.
        if (page > 1) {
            page--;
        }
        showToastMsg(msg);
        // The empty layout is set here; the adapter shows it only while it has no rows.
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        finishRefreshAndLoadMore();
    }

    @Override
    public void onMarketSuccess(MarketBean result) {
        // A server page number of 1 replaces the list, and any other page appends to it. An empty
        // first page clears the rows; a null result or an empty later page only sets the empty view.
        if (result != null && result.getRecords().size() > 0) {
            if (result.getCurrent() == 1) {
                itemAdapter.replaceData(result.getRecords());
            } else {
                itemAdapter.addData(result.getRecords());
            }
            // Example: with 3 pages in total, the reply to page 3 disables load-more until the
            // next refresh turns it back on.
            if (page >= result.getPages()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (result != null && result.getCurrent() == 1) {
                itemAdapter.replaceData(result.getRecords());
            }
            itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        }
        finishRefreshAndLoadMore();
    }

    /**
     * Only the title bar's return button is bound here, and it closes the screen.
     */
    @OnClick({R.id.iv_title_return})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_return) {
            finish();
        }
    }
}
