/*
 * Base class for the app's fragments, which drives a fixed setup order. onCreateView delegates
 * inflation to the inflating initView. onViewCreated then stores the host activity and root view
 * and calls the view-taking initView, initData and setListener in that order, so initData can rely
 * on the views being bound. Show/hide changes and pager visibility hints both update isVisible and
 * call onVisible or onInVisible. The first onVisible triggers lazyLoad once. It also keeps one
 * LoadingDialog per fragment, which showToastMsg dismisses.
 */
package com.example.operationshell.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.utils.StringUtil;
import com.example.operationshell.utils.ToastUtils;
import com.example.operationshell.weight.LoadingDialog;
import com.galvoza.evderel.core.HasShellDaggerInject;
import com.galvoza.evderel.mvp.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView, HasShellDaggerInject<ActivityShellComponent> {
    protected Activity mContext;
    protected View rootView;
    /**
     * isFirst starts true and is cleared by the base onVisible, so lazyLoad runs at most once per
     * fragment instance as long as overrides call super.
     */
    protected boolean isFirst = true;
    protected boolean isVisible;
    private LoadingDialog loadingDialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        rootView = view;
        init(view);
    }

    private void init(View view) {
        initView(view);
        initData();
        setListener();
    }

    /**
     * This overload inflates and returns the root view; the other binds views inside the root
     * after it has been created.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    protected abstract void initData();

    protected void setListener() {
    }

    protected void lazyLoad() {
    }

    /**
     * A null bundle skips putExtras, so the target activity starts with no extras.
     */
    public void doIntent(Class cls) {
        doIntent(cls, null);
    }

    public void doIntent(Class cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void onInVisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 状态正常接受到fragment的时候
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    public void showLoading() {
        // The dialog is created on first use and reused afterwards. The isShowing check keeps
        // repeated calls from showing it twice.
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

    protected void onVisible() {
        if (isFirst) {
            lazyLoad();
            isFirst = false;
        }
    }

    @Override
    public void showToastMsg(String msg) {
        // Every call hides the loading dialog first, even with an empty message. A message that
        // StringUtil counts as empty is not toasted.
        dismissLoading();
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.shortToast(getActivity(), msg);
        }
    }
}
