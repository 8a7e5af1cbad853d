/*
 * Base class for fragments that delays a one-time lazyLoad until the fragment is both visible and
 * has a view. Visibility comes from setUserVisibleHint in a pager or from onHiddenChanged when
 * shown and hidden, and is kept in isVisible. onViewCreated binds views, runs initData and
 * setListener, then fires onVisible if visibility arrived first. isFirst lets lazyLoad run once
 * per instance. Loading dialog, toast, navigation and RecyclerView helpers mirror BaseActivity but
 * find views under rootView.
 */
package com.cyvidor.suyidai.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvoza.evderel.core.HasDaggerInject;
import com.galvoza.evderel.mvp.BaseView;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.utils.StringUtil;
import com.cyvidor.suyidai.utils.ToastUtils;
import com.cyvidor.suyidai.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment implements BaseView, HasDaggerInject<ActivityComponent> {

    protected View rootView;
    /**
     * Assigned in onViewCreated, so it is still null while initView runs inside onCreateView.
     */
    protected Activity mContext;

    private LoadingDialog loadingDialog;
    /**
     * Not reset when the view is destroyed and rebuilt, so one fragment instance lazy-loads once
     * even if its view is recreated.
     */
    protected boolean isFirst = true;//第一次加载
    protected boolean isVisible;

    public BaseFragment() {
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    protected void setListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass inflates and returns the root view; binding waits until onViewCreated.
        return initView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        rootView = view;
        init(view);
        // Covers visibility that arrived before the view existed, when onVisible was skipped; e.g.
        // hint true, then view created, then lazyLoad runs here.
        if (isVisible) {
            onVisible();
        }
    }

    private void init(View view){
        // Views are bound before initData so data setup can use them; listeners are attached last.
        ButterKnife.bind(this, view);
        initData();
        setListener();
    }

    /**
     * 跳转Activity
     *
     * @param cls
     */
    public void doIntent(Class cls) {
        doIntent(cls, null);
    }

    /**
     * 跳转Activity
     *
     * @param cls
     * @param bundle
     */
    public void doIntent(Class cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 使用show()和hide()方式Fragment生命周期变化
     *
     *
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing calls onVisible, which lazy-loads only the first time; hiding calls onInVisible.
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }


    /**
     * 当前的Fragment是否对用户可见: false不可见，true可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pager adapters may call this before onViewCreated; onVisible then waits for the view,
        // and onViewCreated runs it.
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            if (getView() != null) {
                onVisible();
            }
        } else {
            // Becoming invisible calls onInVisible even when no view exists yet, so overrides must
            // not assume one.
            isVisible = false;
            onInVisible();
        }
    }


    public void showLoading() {
        // One dialog per fragment, built against the host activity on first use and reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        // Example: first visible, so lazyLoad runs and isFirst becomes false; hidden then shown
        // again, nothing reloads.
        if (isFirst) {
            lazyLoad();
            isFirst = false;
        }
    }

    protected void onInVisible() {
    }

    @Override
    public void showToastMsg(String msg) {
        // The dialog closes even when msg is empty and no toast is shown.
        dismissLoading();
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.shortToast(getActivity(), msg);
        }
    }

    public RecyclerView initCommonRecyclerView(BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration) {
        // rootView is set in onViewCreated, so these helpers work only after that point.
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(quickAdapter);
        return recyclerView;
    }

    public RecyclerView initHorizontalRecyclerView(BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration) {
        return initHorizontalRecyclerView(null, quickAdapter, itemDecoration);
    }

    public RecyclerView initHorizontalRecyclerView(RecyclerView recyclerView, BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration) {
        return initHorizontalRecyclerView(recyclerView, quickAdapter, itemDecoration, false);
    }

    public RecyclerView initHorizontalRecyclerView(RecyclerView recyclerView, BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration, boolean reverseLayout) {
        // A null view falls back to the one with id recyclerView under rootView; the shorter
        // overloads pass reverseLayout = false.
        if (recyclerView == null) {
            recyclerView = rootView.findViewById(R.id.recyclerView);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, reverseLayout));
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(quickAdapter);
        return recyclerView;
    }

    public RecyclerView initGridRecyclerView(BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration, int spanCount) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return initGridRecyclerView(recyclerView, quickAdapter, itemDecoration, spanCount);
    }

    public RecyclerView initGridRecyclerView(RecyclerView recyclerView, BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration, int spanCount) {
        // spanCount sets the number of columns, e.g. 3 puts three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(quickAdapter);
        return recyclerView;
    }
}
