/*
 * Start screen. initData sends the device details to the presenter, and the answer, success or
 * failure, decides where the user goes. onSuccess stores the options and sets App.isShell, then
 * either leaves at once when there is no ad image or shows the ad with a three-second countdown.
 * goOn and openAd pick the next screen, and leave closes this one. Whichever of skip tap,
 * countdown end, ad tap or failure comes first wins, and later ones do nothing once the activity
 * is finishing.
 */
package com.cyvidor.suyidai.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.WelcomeBean;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.ui.contract.WelcomeContract;
import com.cyvidor.suyidai.ui.presenter.WelcomePresenter;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ui.ShellLoginActivity;
import com.galvoza.evderel.util.ApiException;

import java.util.UUID;

import javax.inject.Inject;

/**
 * 启动页: 获取开关配置与广告, 展示广告后按配置跳转
 */
public class AdActivity extends BaseActivity implements WelcomeContract.View {

    /**
     * Filled by App's lifecycle injector during onCreate, before initView calls attachView on it.
     */
    @Inject
    WelcomePresenter presenter;

    private ImageView ivAd;
    private TextView tvAdSkip;
    /**
     * Null until an ad is shown; leave cancels it so the countdown cannot keep changing the text
     * after the user has moved on.
     */
    private CountDownTimer countDown;
    /**
     * Null until onSuccess, so openAd ignores ad taps that come before the answer.
     */
    private WelcomeBean bean;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initView() {
        presenter.attachView(this);
        ivAd = findViewById(R.id.iv_ad);
        tvAdSkip = findViewById(R.id.tv_ad_skip);
    }

    @Override
    protected void initData() {
        // The id is also hashed into a name-based UUID, so the same device always sends the same
        // uuid; String.valueOf turns a null id into the text "null" instead of throwing.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Storage figures are for the volume holding the app's files: the total bytes, and the
        // used bytes computed as total minus available.
        StatFs statFs = new StatFs(getFilesDir().getPath());
        long total = statFs.getTotalBytes();
        presenter.findAppOption(deviceId, "android", "", UUID.nameUUIDFromBytes(String.valueOf(deviceId).getBytes()).toString(),
                App.getInstance().getStoredUserId(), getString(R.string.app_name), Build.MODEL, Build.VERSION.RELEASE,
                App.getInstance().getChannel(), App.getInstance().getChannel(), Build.BRAND, Build.MANUFACTURER,
                String.valueOf(total), String.valueOf(total - statFs.getAvailableBytes()));
    }

    @Override
    protected void initListener() {
        tvAdSkip.setOnClickListener(v -> goOn());
        ivAd.setOnClickListener(v -> openAd());
    }

    @Override
    public void onSuccess(WelcomeBean bean) {
        this.bean = bean;
        // Every option is stored before any branch, so the checks in goOn see this answer's
        // values.
        SharedUtil.setInt(this, "show_login", bean.getShow_login());
        SharedUtil.setInt(this, "show_geet", bean.getShow_geet());
        SharedUtil.setInt(this, "show_page", bean.getShow_page());
        SharedUtil.setInt(this, "show_status", bean.getShow_status());
        SharedUtil.setString(this, "putaway", bean.getPutaway());
        SharedUtil.setString(this, "key_activity_url", bean.getActivity_url());
        SharedUtil.setString(this, "key_activity_name", bean.getActivity_name());
        SharedUtil.setString(this, "key_activity_skip", bean.getActivity_skip());
        SharedUtil.setString(this, "key_bar_url", bean.getBar_url());
        SharedUtil.setString(this, "key_bar_name", bean.getBar_name());
        SharedUtil.setString(this, "key_bar_skip", bean.getBar_skip());
        SharedUtil.setLong(this, "product_id", bean.getProduct_id());
        // Must be set before goOn runs, since goOn checks the shell switch first.
        App.isShell = bean.getIs_shell();
        if (TextUtils.isEmpty(bean.getAd_img())) {
            goOn();
            return;
        }
        Glide.with(this).load(bean.getAd_img()).into(ivAd);
        // Three seconds with a tick each second, and the label rounds the remaining time up: 2400
        // ms left shows 跳过 3 and 1400 ms shows 跳过 2.
        countDown = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAdSkip.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                goOn();
            }
        }.start();
    }

    @Override
    public void onFail(ApiException e) {
        // On failure, the options stored by an earlier run and the current App.isShell decide the
        // route; in a new process isShell is still 0, so the loan route is taken.
        goOn();
    }

    /**
     * 广告点击: 产品id进详情, 否则打开链接; 未登录先登录
     */
    private void openAd() {
        if (bean == null || TextUtils.isEmpty(bean.getAd_img())) {
            return;
        }
        // A non-empty stored user id counts as logged in.
        boolean login = !TextUtils.isEmpty(App.getInstance().getStoredUserId());
        Bundle bundle = new Bundle();
        bundle.putString("from", "advertising");
        Class target;
        if (bean.getAd_product_id() != 0) {
            bundle.putLong("product_id", bean.getAd_product_id());
            bundle.putString("KEY_TO", "details");
            // Either way the bundle carries KEY_TO and the target data, so LoginActivity receives
            // them when the user is not logged in.
            target = login ? ProductDetailsActivity.class : LoginActivity.class;
        } else {
            bundle.putString("url", bean.getAd_skip());
            bundle.putString("KEY_TO", "WEB");
            target = login ? WebViewActivity.class : LoginActivity.class;
        }
        leave(target, bundle);
    }

    /**
     * Checks run in this order. The shell switch wins over everything. Otherwise, a device where
     * is_first was never stored as true goes to WelcomeActivity. Next, show_login 1 with no stored
     * user goes to LoginActivity with KEY_TO main. Anything else goes to MainActivity. Example:
     * isShell 0, is_first true, show_login 1 and no user id lead to LoginActivity.
     */
    private void goOn() {
        boolean login = !TextUtils.isEmpty(App.getInstance().getStoredUserId());
        if (App.isShell != 0) {
            leave(login ? ShellMainActivity.class : ShellLoginActivity.class, null);
        } else if (!SharedUtil.getBoolean(this, "is_first", false)) {
            leave(WelcomeActivity.class, null);
        } else if (SharedUtil.getInt(this, "show_login", 0) == 1 && !login) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TO", "main");
            bundle.putString("from", "advertising");
            leave(LoginActivity.class, bundle);
        } else {
            leave(MainActivity.class, null);
        }
    }

    /**
     * The isFinishing check turns a second call into a no-op: a skip tap landing just as the
     * countdown finishes opens only one screen. Cancelling first stops further ticks either way.
     */
    private void leave(Class cls, Bundle bundle) {
        if (countDown != null) {
            countDown.cancel();
        }
        if (!isFinishing()) {
            doIntent(cls, bundle);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        presenter.detachView();
    }
}
