/*
 * Base class for app screens that fixes the startup order and supplies shared helpers. onCreate
 * locks portrait, inflates and binds the layout a subclass names, styles the status bar, then
 * calls initView, initData and initListener in that order. One lazily built LoadingDialog backs
 * showLoading and dismissLoading and is closed on destroy and before any toast. Runtime
 * permissions go through doRequestPermissions, which stores one listener and request code and
 * answers either at once or from onRequestPermissionsResult.
 */
package com.cyvidor.suyidai.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvoza.evderel.core.HasDaggerInject;
import com.galvoza.evderel.mvp.BaseView;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.utils.StatusBarUtil;
import com.cyvidor.suyidai.utils.StringUtil;
import com.cyvidor.suyidai.utils.ToastUtils;
import com.cyvidor.suyidai.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import evderel.webview.PermissionsContract;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, HasDaggerInject<ActivityComponent>, PermissionsContract {

    protected Context mContext;
    private LoadingDialog loadingDialog;
    /**
     * Only the most recent listener is kept; a second request made before the first result arrives
     * replaces it.
     */
    private PermissionsContract.PermissionListener listener;

    public BaseActivity() {
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Return 0 to skip inflation and view binding; any other value is handed to setContentView.
     */
    protected abstract int setContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Every subclass is held in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // setContentViewId is called twice, so it should return the same id both times; a 0 leaves
        // the activity with no content and ButterKnife unbound.
        if (setContentViewId() != 0){
            setContentView(setContentViewId());
            ButterKnife.bind(this);
        }
        // Runs after the layout is set and before initView, so an override of setStatusBar already
        // has the inflated views.
        setStatusBar();
        // initData runs after initView so data loading can rely on views already set up;
        // initListener comes last.
        initView();
        initData();
        initListener();
    }

    /**
     * 设置沉浸式状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);// 白色状态栏
        StatusBarUtil.StatusBarLightMode(this);// 黑色字
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng measures page sessions from paired onResume and onPause calls; placing both here
        // gives every subclass the pairing with no extra code.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still showing so it does not outlive the window it is attached to.
        dismissLoading();
    }

    /**
     * One dialog per activity is built on first use and reused; the isShowing check keeps repeated
     * calls from showing it twice.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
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

    /**
     * Does nothing when the layout has no tv_title_text view, so screens without a title bar can
     * call it without error.
     */
    public void setTitleText(int msg) {
        TextView tv_title_text = findViewById(R.id.tv_title_text);
        if (tv_title_text != null) {
            tv_title_text.setText(msg);
        }
    }

    public void setTitleText(String msg) {
        TextView tv_title_text = findViewById(R.id.tv_title_text);
        if (tv_title_text != null) {
            tv_title_text.setText(msg);
        }
    }

    private void setReturnListener() {
        View iv_title_return = findViewById(R.id.iv_title_return);
        if (iv_title_return != null) {
            iv_title_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReturn();
                }
            });
        }
    }

    public void onReturn() {
        finish();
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
        // A null bundle starts the target with no extras.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showToastMsg(String msg) {
        // Loading is dismissed even when msg is empty and no toast appears, so a failed request
        // with no message still clears the dialog.
        dismissLoading();
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.shortToast(this, msg);
        }
    }

    public void onShowLoading(boolean isShow) {
        onShowLoading(isShow, true);
    }

    /**
     * Empty by default; the one-argument form passes cancelable = true.
     */
    public void onShowLoading(boolean isShow, boolean cancelable) {
    }

    /**
     * Needs a view with id recyclerView in the current layout; it gets a vertical
     * LinearLayoutManager, the optional decoration, then the adapter.
     */
    public RecyclerView initCommonRecyclerView(BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(quickAdapter);
        return recyclerView;
    }


    /**
     * Like initCommonRecyclerView but laid out as a grid, e.g. spanCount 2 puts two items per row.
     */
    public RecyclerView initGridRecyclerView(BaseQuickAdapter quickAdapter, RecyclerView.ItemDecoration itemDecoration, int spanCount) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(quickAdapter);
        return recyclerView;
    }

    /**
     * Starts at 1 and is overwritten by each doRequestPermissions call; only a result carrying the
     * latest code reaches the listener.
     */
    private int PERMISSION_REQUEST_CODE = 1;

    //请求权限
    @Override
    public void doRequestPermissions(@NonNull String[] permissions, int requestCode, PermissionsContract.PermissionListener listener){
        // If every permission is already held, including an empty array, the granted callback
        // fires at once with no system dialog; otherwise only missing ones are asked for, e.g.
        // with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested.
        this.PERMISSION_REQUEST_CODE = requestCode;
        this.listener = listener;
        if (myCheckPermissions(permissions)) {
            if (listener != null) {listener.onPermissionsGranted(requestCode);}
        } else {
            List<String> deniedPermissionList = getDeniedPermissions(permissions);
            // With nothing to ask for, denial is reported directly instead of showing a prompt.
            if (deniedPermissionList.size() < 1) {
                if (listener != null) { listener.onPermissionsDenied(requestCode);}
            } else {
                ActivityCompat.requestPermissions(this, deniedPermissionList.toArray(new String[deniedPermissionList.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, such as one from a replaced request, skip the
        // listener and reach only super.
        if (listener != null && PERMISSION_REQUEST_CODE == requestCode) {
            if (isVerifyPermissions(grantResults)) {
                listener.onPermissionsGranted(requestCode);
            }else {
                listener.onPermissionsDenied(requestCode);
            }

        }
    }

    // 检查是否具有权限
    private boolean myCheckPermissions(@NonNull String[] permissions) {
        // Android 6.0以下操作系统无需动态申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // A single permission not granted returns false; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取需要申请的权限集合
     *
     * @param permissions
     * @return
     */
    private List<String> getDeniedPermissions(@NonNull String[] permissions) {
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is also listed when the system says a rationale should be shown, not
            // only when it is denied.
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(this,
                    permission) || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }

    /**
     * 启动系统设置
     */
    private void toSettings() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    // 所有权限都已授予时返回true
    private boolean isVerifyPermissions(@NonNull int[] grantResults) {
        // An empty result array, which the system sends when a request is cancelled, grants nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }


}
