/*
 * Home tab that lists HomePageBean products with pull-to-refresh. The inflating initView is
 * trivial; the view-taking initView builds the RecyclerView with a 1 dp divider and an adapter
 * over the fragment's own list. initData attaches the presenter, reads the stored user id, starts
 * autoRefresh and registers the refresh and load-more listeners, both of which call
 * presenter.getPageData. Results come back to onSucceed or onFail. Tapping an item builds a Bundle
 * from that item and the saved session values, then opens ShellApplyActivity.
 */
package com.example.operationshell.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.operationshell.R;
import com.example.operationshell.adapter.HomePageFragmentAdapter;
import com.example.operationshell.bean.HomePageBean;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.contract.HomePageContract;
import com.example.operationshell.decoration.DividerItemDecoration;
import com.example.operationshell.present.HomePagePresenter;
import com.example.operationshell.ui.ShellApplyActivity;
import com.example.operationshell.utils.AppUtils;
import com.example.operationshell.utils.SharedUtil;
import com.galvoza.evderel.util.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePageFragment extends BaseFragment implements HomePageContract.View, HomePageFragmentAdapter.OnClickApply {

    /**
     * This field is package-private and non-final so HomePageFragment_MembersInjector can assign
     * it. It must be set before initData calls attachView.
     */
    @Inject
    HomePagePresenter presenter;
    RecyclerView recyclerView;

    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the data from the last onSucceed. onClick reads items from it by adapter position, so
     * it must stay in step with what the adapter shows.
     */
    List<HomePageBean> list;
    HomePageFragmentAdapter homePageFragmentAdapter;
    /**
     * Read from shared preferences in initData; it is an empty string when no user_id is stored.
     */
    String userId ;

    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the tab becomes visible the list jumps back to the top. The super call still
        // performs the one-time lazyLoad.
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shell_home_page, container, false);
    }

    @Override
    protected void initView(View view) {
        list = new ArrayList<HomePageBean>();
        recyclerView = view.findViewById(R.id.recyclerView_shell);
        mRefreshLayout = view.findViewById(R.id.refreshLayout_shell);
        homePageFragmentAdapter = new HomePageFragmentAdapter(getActivity(), list);
        homePageFragmentAdapter.setOnClickApply(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider height is 1 dp converted to pixels by AppUtils.dip2px, and it is drawn in
        // the background colour.
        recyclerView.addItemDecoration(new DividerItemDecoration(
                0,AppUtils.dip2px(1, getActivity())
                , ContextCompat.getColor(getActivity(),R.color.background)));
        recyclerView.setAdapter(homePageFragmentAdapter);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        userId = SharedUtil.getString(getActivity(),"user_id","");
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getPageData();
            }
        });
        // Load-more requests the same page as refresh, and onSucceed replaces the list, so
        // scrolling to the end reloads the data rather than appending to it.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getPageData();
            }
        });
    }
    @Override
    public void onSucceed(List<HomePageBean> datas) {
        // Clearing and refilling means each response replaces everything shown.
        list.clear();
        this.list.addAll(datas);
        finishRefreshAndLoadMore();
        // The adapter receives the response list itself, while list keeps the fragment's own copy
        // for onClick.
        homePageFragmentAdapter.updataDataSouce(datas);
    }

    @Override
    public void onFail(ApiException e) {
        // Both indicators are stopped so the spinner does not stay up. showToastMsg then hides any
        // loading dialog and shows the error text.
        finishRefreshAndLoadMore();
        showToastMsg(e.getMessage());
    }

    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void inject(ActivityShellComponent component) {
        component.inject(this);
    }

    @Override
    public void onClick(int position) {
        // The size check ignores taps while no data has loaded.
        if(list.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title",list.get(position).getProduct_name());
            // Session values come from SharedUtil. The strings default to empty, and login
            // defaults to true when nothing is stored. The key names used here become the extras
            // ShellApplyActivity receives.
            bundle.putString("user_id",SharedUtil.getString(getActivity(),"user_id",""));
            String token = SharedUtil.getString(getActivity(),"token","");
            String phone = SharedUtil.getString(getActivity(),"phone","");
            boolean isLogin = SharedUtil.getBoolean(getActivity(),"login",true);
            bundle.putString("token",token);
            bundle.putString("phone",phone);
            bundle.putBoolean("login",isLogin);
            bundle.putString("produce_id",list.get(position).getId());
            bundle.putString("month_rate",list.get(position).getLoan_rate());
            doIntent(ShellApplyActivity.class,bundle);
        }
    }
}
