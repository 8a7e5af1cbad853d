/*
 * Phone-number login screen: the user gets an SMS code, either directly or after passing a
 * captcha, then logs in with phone and code. On success the user id, token and phone are saved in
 * shared preferences and the next screen is chosen from the launch intent. Button clicks arrive in
 * onClick, which validates input and calls the injected presenter, and results are handled in the
 * LoginContract.IView callbacks such as onStartCaptchaSuccess, onVerifyLogin, onGetCode,
 * onLoginSuccess and onFail. The captcha dialog is driven by gt3GeetestUtils together with the
 * listeners object at the bottom. initView creates the countdown and captcha helper that the
 * clicks and callbacks use, so both are null until it has run.
 */
package com.cyvidor.suyidai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.operationshell.ShellMainActivity;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.galvoza.evderel.util.ApiException;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.LoginBean;
import com.cyvidor.suyidai.bean.StartCaptchaBean;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.ui.contract.LoginContract;
import com.cyvidor.suyidai.ui.presenter.LoginPresenter;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.utils.StatusBarUtil;
import com.cyvidor.suyidai.utils.StringUtil;
import com.cyvidor.suyidai.utils.TimeCount;
import com.cyvidor.suyidai.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 用户登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.btn_sms)
    TextView btn_sms;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    /**
     * Set by LoginActivity_MembersInjector; it is attached to this view in initView and detached
     * in onDestroy.
     */
    @Inject
    LoginPresenter presenter;
    /**
     * Launch extra "from", null when absent; the value "advertising" changes where a successful
     * login goes and how onKeyDown treats keys.
     */
    private String from = null;
    private TimeCount timeCount;
    private GT3GeetestUtilsBind gt3GeetestUtils;

    @Override
    protected void initView() {
        presenter.attachView(this);
        // Countdown of 60000 in steps of 1000, bound to btn_sms; onVerifyLogin and onGetCode start
        // it and onDestroy cancels it.
        timeCount = new TimeCount(this, btn_sms, 60000, 1000);//倒计时类
        // Captcha helper with debug off and two timeouts, 15000 overall and 10000 for the web
        // view; cancelAllTask in onDestroy and gt3DialogOnError stops its pending work.
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.setDebug(false);
        gt3GeetestUtils.setTimeout(15000);
        gt3GeetestUtils.setWebviewTimeout(10000);
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.transparencyBar(LoginActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    public void onStartCaptchaSuccess(StartCaptchaBean bean) {
        if (bean != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("success", bean.getSuccess());
                jsonObject.put("challenge", bean.getChallenge());
                jsonObject.put("gt", bean.getGt());
                jsonObject.put("sessionid", bean.getSessionid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gt3GeetestUtils.gtSetApi1Json(jsonObject);
            // The two address arguments are the start-captcha and verify endpoints; the listeners
            // object receives the dialog's callbacks.
            gt3GeetestUtils.getGeetest(LoginActivity.this, "http://mgapi.lender.example/geetest/startCaptcha", "http://mgapi.lender.example/geetest/verifyLogin", null, listeners);
        }
    }

    /**
     * 验证登录
     */
    @Override
    public void onVerifyLogin() {
        timeCount.start();
        // 关闭验证
        gt3GeetestUtils.gt3TestFinish();
        MobclickAgent.onEvent(LoginActivity.this, "getCode");
        StatService.onEvent(LoginActivity.this, "getCode", "获取验证码");
    }

    /**
     * 验证失败
     *
     * @param msg
     */
    @Override
    public void onVerifyFail(String msg) {
        showToastMsg(msg);
        gt3GeetestUtils.gt3TestClose();
    }

    @Override
    public void onGetCode() {
        timeCount.start();
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        dismissLoading();
        if (bean != null) {
            StatService.onEvent(LoginActivity.this, "doLogin", "登录");
            MobclickAgent.onEvent(LoginActivity.this, "doLogin");
            SharedUtil.setString(this, "user_id", bean.getUser_id());
            SharedUtil.setString(this, "token", bean.getToken());
            SharedUtil.setString(this, "phone", getPhone());
            SharedUtil.setBoolean(LoginActivity.this, "login", true);
            // Only an advertising launch reads KEY_TO. "details" opens product details with
            // product_id (0 when that extra is missing). "WEB" opens the web view with the passed
            // url and product_id. Any other value falls through to the main screen.
            if (from != null && from.equals("advertising")) {
                Bundle bundle = new Bundle();
                if (getIntent().getStringExtra("KEY_TO").equals("details")) {
                    bundle.putLong("product_id", getIntent().getLongExtra("product_id", 0));
                    bundle.putString("from", "advertising");
                    doIntent(ProductDetailsActivity.class, bundle);
                } else if (getIntent().getStringExtra("KEY_TO").equals("WEB")) {
                    bundle.putString("url",
                            getIntent().getStringExtra("url"));
                    bundle.putLong("product_id", getIntent().getLongExtra("product_id", 0));
                    bundle.putString("from", "advertising");
                    doIntent(WebViewActivity.class, bundle);
                } else {
                    // App.isShell picks the main screen: 0 opens MainActivity and any other value
                    // opens ShellMainActivity. The same choice is repeated below and in onKeyDown.
                    if (App.isShell == 0) {
                        doIntent(MainActivity.class);
                    } else {
                        doIntent(ShellMainActivity.class);
                    }
                }
            } else {
                if (App.isShell == 0) {
                    doIntent(MainActivity.class);
                } else {
                    doIntent(ShellMainActivity.class);
                }
            }
            // Runs on every successful path, so back does not return to the login form.
            finish();
        }
    }


    @Override
    public void onFail(ApiException exception) {
        dismissLoading();
        showToastMsg(exception.getMessage());
    }

    @OnClick({R.id.btn_login, R.id.btn_sms, R.id.tvAgreement, R.id.tvRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sms:
                // show_geet defaults to 1 when unset, so the captcha path is used unless another
                // value was stored. The other path asks for a code directly with type "2", the
                // same type that postVerifyLogin receives.
                if (SharedUtil.getInt(this, "show_geet", 1) == 1) {
                    if (verifyPhone(getPhone())) {
                        gt3GeetestUtils.showLoadingDialog(LoginActivity.this, null);
                        // The loading dialog cannot be dismissed by touch while the start-captcha
                        // request runs.
                        gt3GeetestUtils.setDialogTouch(false);
                        presenter.postStartCaptcha(this, getPhone());
                    }
                } else {
                    if (verifyPhone(getPhone()))
                        presenter.sendSmsCodeForJSD(getPhone(), "2");
                }

                break;
            case R.id.btn_login:
                // The agreement box is checked before any validation; break skips the rest of this
                // case.
                if (!mCheckBox.isChecked()) {
                    showToastMsg("请阅读并同意《用户协议》后再登陆!");
                    break;
                }
                // && short-circuits, so an invalid phone shows only the phone toast and the code
                // is not checked.
                if (verifyPhone(getPhone()) && registerVerify(getCode())) {
                    showLoading();
                    presenter.postLogin(this, getPhone(), getCode());
                }
                break;
            case R.id.tvAgreement:
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",
                        "http://mg.lender.example/h5/registrationAgreement/agreement.html" + "?" + "name" + "=DemoApp" + "&" + "company" + "=DemoCompany");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tvRegister:
                Intent intent2 = new Intent(LoginActivity.this, WebViewActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("url",  "http://agreement.partner.example/reg.html?app=DemoLoan&cop=DemoPartner&host=demo.example");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 验证手机号
     *
     * @param phone
     * @return
     */
    private boolean verifyPhone(String phone) {
        // Three outcomes: an empty phone gives the input_phone toast and false; a value accepted
        // by AppUtils.isMobileExact gives true; anything else gives the input_right_phone toast
        // and false.
        if (StringUtil.isEmpty(phone))
            ToastUtils.shortToast(this, R.string.input_phone);
        else if (AppUtils.isMobileExact(phone))
            return true;
        else
            ToastUtils.shortToast(this, R.string.input_right_phone);
        return false;
    }

    /**
     * 验证注册输入信息
     *
     * @return
     */
    private boolean registerVerify(String code) {
        // Only emptiness is checked; any non-empty code passes here.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.shortToast(LoginActivity.this, R.string.input_password);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();
        gt3GeetestUtils.cancelAllTask();
        presenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (from != null && from.equals("advertising")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
                if (App.isShell == 0) {
                    doIntent(MainActivity.class);
                } else {
                    doIntent(ShellMainActivity.class);
                }
                return true;
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callbacks for the captcha dialog, passed to getGeetest in onStartCaptchaSuccess.
     */
    GT3GeetestBindListener listeners = new GT3GeetestBindListener() {

        /**
         * 配置bind/unbind判断需要的id
         *
         * @return
         */
        @Override
        public Map<String, String> gt3UserInfo() {
            return super.gt3UserInfo();
        }

        /**
         * 验证框关闭回调
         *
         * @param status 关闭状态
         */
        @Override
        public void gt3CloseDialog(int status) {
            Log.i("result", "gt3CloseDialog-->num: " + status);
        }

        /**
         * 获取获取验证二次validate的结果
         *
         * @param status 二次validate的状态
         * @param result 二次validate的结果
         */
        @Override
        public void gt3GetDialogResult(boolean status, String result) {
            // On success the result JSON must hold geetest_challenge, geetest_validate and
            // geetest_seccode; these go to postVerifyLogin with the current phone and type "2". A
            // missing key or bad JSON is only printed, so no request is sent and the dialog is
            // left as it is. A false status closes the dialog.
            if (status) {
                try {
                    JSONObject res_json = new JSONObject(result);
                    presenter.postVerifyLogin(getPhone(), "2", res_json.getString("geetest_challenge"), res_json.getString("geetest_validate"), res_json.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                gt3GeetestUtils.gt3TestClose();
        }

        /**
         * 验证过程出错
         *
         * @param errorInfo
         */
        @Override
        public void gt3DialogOnError(String errorInfo) {
            Log.i("result", "gt3DialogOnError: " + errorInfo);
            // Logs the error and cancels the helper's pending work.
            gt3GeetestUtils.cancelAllTask();
        }

        /**
         * dialog滑动成功后，执行二次验证前调用
         *
         * @param result dialog滑动成功后的所有验证信息
         */
        @Override
        public void gt3DialogSuccessResult(String result) {
            // A status of "success" finishes the dialog, while any other status or an empty result
            // closes it. Unparsable JSON or a missing status key is only printed and leaves the
            // dialog open.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject res_json = new JSONObject(result);
                    if ("success".equals(res_json.getString("status"))) {
                        // 自定义版本可以在这里关闭弹框
                        gt3GeetestUtils.gt3TestFinish();
                    } else
                        // 自定义版本可以在这里关闭弹框
                        gt3GeetestUtils.gt3TestClose();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // 自定义版本可以自定义为，出错就关闭弹框
                gt3GeetestUtils.gt3TestClose();
            }
        }

        /**
         * 第一次验证回调
         */
        @Override
        public Map<String, String> gt3CaptchaApi1() {
            Log.i("result", "gt3CaptchaApi1: ");
            // The only extra first-step parameter is "time", holding the current epoch
            // milliseconds as a string.
            Map<String, String> map = new HashMap<>();
            map.put("time", System.currentTimeMillis() + "");
            return map;
        }

        /**
         * dialog 加载之后回调
         */
        @Override
        public void gt3DialogReady() {
            Log.i("result", "gt3DialogReady: ");
        }

        /**
         * 获取验证统计json
         */
        @Override
        public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
            Log.i("result", "gt3GeetestStatisticsJson-->" + jsonObject);
        }

        /**
         * 判断是否使用内置二次验证
         *
         * @return
         */
        @Override
        public boolean gt3SetIsCustom() {
            Log.i("result", "gt3SetIsCustom: ");
            // Always answers true; the log call is its only other effect.
            return true;
        }

        @Override
        public void gt3FirstResult(JSONObject result) {
        }

        /**
         * 第二次验证回调
         */
        @Override
        public Map<String, String> gt3SecondResult() {
            // No extra parameters are supplied for the second step.
            return null;
        }
    };
}
