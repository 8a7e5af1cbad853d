/*
 * Orders tab that lists OrderPageBean items with pull-to-refresh and lets the user cancel an
 * order. All setup, including attaching the presenter and starting autoRefresh, happens in the
 * view-taking initView, so the injected presenter must be set before onViewCreated. Refresh and
 * load-more both call getOrderList with the stored user id, and the results arrive in onSucceed or
 * onFail. Tapping an item asks the presenter to cancel that order. A successful cancel reloads the
 * list and shows a toast; a failed cancel stops the indicators and shows the error.
 */
package com.example.operationshell.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.operationshell.R;
import com.example.operationshell.adapter.OrderPageFragmentAdapter;
import com.example.operationshell.bean.OrderPageBean;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.contract.OrderPageContract;
import com.example.operationshell.present.OrderPagePresenter;
import com.example.operationshell.utils.SharedUtil;
import com.galvoza.evderel.util.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderPageFragment extends BaseFragment implements OrderPageContract.View ,OrderPageFragmentAdapter.OnPositionClick{
    @Inject
    OrderPagePresenter presenter;
    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshLayout;
    List<OrderPageBean> list;
    OrderPageFragmentAdapter orderPageFragmentAdapter;
    /**
     * Read once in initView from shared preferences and empty when unset. Every list request,
     * including the reload after a cancel, uses this value.
     */
    String userId;

    public static OrderPageFragment newInstance() {
        Bundle args = new Bundle();
        OrderPageFragment fragment = new OrderPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }
    @Override
    protected void initView(View view) {
        presenter.attachView(this);
        list = new ArrayList<OrderPageBean>();
        userId =  SharedUtil.getString(getActivity(),"user_id","");
        mRefreshLayout = view.findViewById(R.id.srl_fragment_order_page);
        orderPageFragmentAdapter = new OrderPageFragmentAdapter(getContext(),list);
        orderPageFragmentAdapter.setOnPositionClick(this);
        recyclerView = view.findViewById(R.id.rv_fragment_order_page);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderPageFragmentAdapter);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getOrderList(userId);
            }
        });
        // Load-more asks for the same full list for the same user, and onSucceed replaces the list
        // contents, so it reloads rather than appending.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getOrderList(userId);
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shell_order_page,container,false);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void inject(ActivityShellComponent component) {
        component.inject(this);
    }
    @Override
    public void onSucceed(List<OrderPageBean> list) {
        // The parameter shadows the field. this.list is the fragment's copy that onClick reads,
        // while the adapter receives the response list itself.
        finishRefreshAndLoadMore();
        this.list.clear();
        this.list.addAll(list);
        orderPageFragmentAdapter.updataData(list);
    }

    @Override
    public void onFail(ApiException e) {
        finishRefreshAndLoadMore();
        showToastMsg(e.getMessage());
    }

    @Override
    public void onCancelOrderSucceed(String result) {
        // The reload shows the updated orders, and its result flows through onSucceed, which stops
        // the indicators. The toast call also hides any loading dialog.
        presenter.getOrderList(userId);
        showToastMsg("取消成功");
    }

    @Override
    public void onCancelOrderFail(ApiException e) {
        finishRefreshAndLoadMore();
        showToastMsg(e.getMessage());
    }

    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(int position) {
        // Concatenating with an empty string turns the id into a String. position indexes list,
        // which mirrors the last successful load.
        presenter.opreationCancelOrder(""+list.get(position).getId());
    }
}
