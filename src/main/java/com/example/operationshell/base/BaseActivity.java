/*
 * Abstract base for the app's screens: onCreate locks the screen to portrait, sets the layout a
 * subclass names, styles the status bar, and then calls the subclass's initView and initData in
 * that order. It also gives subclasses shared helpers for starting other activities, showing long
 * toasts through BaseView, and showing or hiding one LoadingDialog that is created on first use.
 * Implementing HasShellDaggerInject ties subclasses to ActivityShellComponent.
 */
package com.example.operationshell.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.operationshell.R;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.utils.StatusBarUtil;
import com.example.operationshell.weight.LoadingDialog;
import com.galvoza.evderel.core.HasShellDaggerInject;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, HasShellDaggerInject<ActivityShellComponent> {


    /**
     * Null until the first showLoading call, then reused, so every later show and dismiss cycle
     * works on this same dialog.
     */
    private LoadingDialog loadingDialog;
    private int PERMISSION_REQUEST_CODE = 1;
    protected Context mContext;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Portrait is requested before the layout is set, so every subclass screen is fixed to
        // portrait unless it changes the request itself.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A subclass returning 0 gets no layout here and must set one itself before its initView
        // touches views; a non-zero id is read twice, so it should return the same value both
        // times.
        if (setContentViewId() != 0) {
            setContentView(setContentViewId());
        }
        // Styling runs after the content is set and before initView, so an override of
        // setStatusBar already has the layout attached.
        setStatusBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, R.color.trans);
        StatusBarUtil.StatusBarLightMode(this);
    }

    protected void initStatusBar() {

    }

    protected abstract int setContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    public void onReturn() {
        this.finish();
    }

    public void doIntent(Class cls) {
        doIntent(cls, null);
    }

    /**
     * A null bundle adds no extras; doIntent(cls) comes through here with null and starts cls with
     * a bare intent.
     */
    public void doIntent(Class cls, Bundle mBundle) {
        Intent i = new Intent(this, cls);
        if (mBundle != null) {
            i.putExtras(mBundle);
        }
        startActivity(i);
    }

    /**
     * show toast msg
     **/
    @Override
    public void showToastMsg(String msg) {
        // Null or empty messages are dropped without a toast, so callers need no check.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void onShowLoading(boolean isShow) {
        onShowLoading(isShow, true);
    }

    public void onShowLoading(boolean isShow, boolean isCanCancel) {
    }

    /**
     * Builds the dialog on first use and shows it only when hidden, so two calls show it once.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(BaseActivity.this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing before the first showLoading or when the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 检查权限
     **/
    private boolean myCheckPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(this, permission) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 启动应用的设置
     **/
    private void toSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * 确认所有权限是否都已授权
     **/
    private boolean isVerifyPermissions(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

}
