/*
 * Runs a login screen where the user enters a phone number and an SMS code, and hands each network
 * step to the injected LoginPresenter, which answers through the LoginContract.IView callbacks
 * below. Tapping the SMS button checks the phone and then, when the "show_geet" preference is 1
 * (the default), starts a captcha: postStartCaptcha leads to onStartCaptchaSuccess, the captcha
 * dialog's result goes to postVerifyLogin, and onVerifyLogin starts the countdown. Otherwise the
 * code is requested directly and onGetCode starts the countdown. Logging in needs the agreement
 * box ticked, a valid phone and a non-empty code. On success the user data is saved and the screen
 * routes by the "KEY_TO" extra. initView must run before any click, because it attaches the
 * presenter and creates the countdown and the captcha utility that the handlers use.
 */
package com.cyvidor.suyidai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.galvoza.evderel.util.ApiException;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.LoginBean;
import com.cyvidor.suyidai.bean.StartCaptchaBean;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.ui.contract.LoginContract;
import com.cyvidor.suyidai.ui.presenter.LoginPresenter;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.utils.StringUtil;
import com.cyvidor.suyidai.utils.TimeCount;
import com.cyvidor.suyidai.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class Login2Activity extends BaseActivity implements LoginContract.IView {

    /**
     * Read through getPhone. It is used for validation, the SMS and captcha requests, and is saved
     * as "phone" after login.
     */
    @BindView(R.id.view_et_phone)
    EditText view_et_phone;

    @BindView(R.id.view_login_btn)
    TextView btn_login;

    /**
     * Handed to TimeCount in initView, so the countdown acts on this button.
     */
    @BindView(R.id.view_btn_sms)
    TextView btn_sms;

    @BindView(R.id.view_et_code)
    EditText view_et_code;

    /**
     * Login stops with a toast unless this agreement box is ticked.
     */
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    /**
     * Created in initView, started once a code is sent, and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @Inject
    LoginPresenter presenter;

    /**
     * "WEB" or "main" picks the screen opened after login. Null or any other value just closes
     * this screen.
     */
    private String toWhere = null;


    @Override
    protected int setContentViewId() {
        return R.layout.view_login;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        // Attached before any request so that presenter callbacks reach this view. It is detached
        // in onDestroy.
        presenter.attachView(this);

        // 60000 ms in 1000 ms ticks gives 60 one-second steps on btn_sms.
        timeCount = new TimeCount(Login2Activity.this, btn_sms, 60000, 1000);

        // 初始化极验验证工具
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.setDebug(false);
        // Both values are in milliseconds: 15 * 1000 = 15000 and 10 * 1000 = 10000.
        gt3GeetestUtils.setTimeout(15 * 1000);
        gt3GeetestUtils.setWebviewTimeout(10 * 1000);
    }

    @Override
    protected void initData() {
        // Read once at start-up. It is null when the extra is absent.
        toWhere = getIntent().getStringExtra("KEY_TO");

    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public String getPhone() {
        // Trimmed, so stray spaces do not fail the isMobileExact check.
        return view_et_phone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return view_et_code.getText().toString().trim();
    }

    /**
     * Follows postStartCaptcha. It copies four bean fields into the JSON the captcha utility
     * needs, then opens the dialog. A null bean does nothing.
     */
    @Override
    public void onStartCaptchaSuccess(StartCaptchaBean bean) {

        // 设置外部url，启动一次验证
        if (bean != null) {
            JSONObject captchaApi1Json = new JSONObject();
            try {
                captchaApi1Json.put("success", bean.getSuccess());
                captchaApi1Json.put("challenge", bean.getChallenge());
                captchaApi1Json.put("gt", bean.getGt());
                captchaApi1Json.put("sessionid", bean.getSessionid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Must be set before getGeetest, because gt3SetIsCustom returns true and the library
            // then uses this custom data.
            gt3GeetestUtils.gtSetApi1Json(captchaApi1Json);

            // Passes the listener below, so every dialog event is handled in this class.
            gt3GeetestUtils.getGeetest(Login2Activity.this, "http://api.lender.example/geetest/startCaptcha",
                    "http://api.lender.example/geetest/verifyLogin", null, listeners);
        }

    }

    /**
     * Success of postVerifyLogin: starts the countdown, closes the captcha dialog as passed, and
     * records the "getCode" event in both analytics services.
     */
    @Override
    public void onVerifyLogin() {
        timeCount.start();
        gt3GeetestUtils.gt3TestFinish();
        MobclickAgent.onEvent(this, "getCode");
        StatService.onEvent(this, "getCode", "获取验证码");
    }
    /**
     * Direct SMS path with no captcha. It only starts the countdown and records the same event.
     */
    @Override
    public void onGetCode() {
        timeCount.start();
        MobclickAgent.onEvent(this, "getCode");
        StatService.onEvent(this, "getCode", "获取验证码");
    }

    @Override
    public void onVerifyFail(String message) {
        showToastMsg(message);
        // Closes the captcha dialog after a failed verification, so it does not stay open over the
        // error.
        gt3GeetestUtils.gt3TestClose();
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Hides the loading shown before postLogin, even when the bean is null.
        dismissLoading();
        if (bean != null) {
           StatService.onEvent(this, "doLogin", "登录");
           MobclickAgent.onEvent(this, "doLogin");

            //存储登录信息
            SharedUtil.setString(this, "user_id", bean.getUser_id());
            SharedUtil.setString(this, "token", bean.getToken());
            SharedUtil.setString(this,"phone",getPhone());
            // Saves the session values, the login flag last, for later screens to read.
            SharedUtil.setBoolean(this, "login", true);

            // The "WEB" route forwards the caller's "url" and "product_id" extras. product_id
            // falls back to 0 when it is absent.
            if (toWhere != null && toWhere.equals("WEB")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", getIntent().getStringExtra("url"));
                bundle.putLong("product_id", getIntent().getLongExtra("product_id", 0));
                doIntent(WebViewActivity.class, bundle);
            }else if(toWhere!=null&&toWhere.equals("main")){
                doIntent(MainActivity.class);
            }
            // Runs for every non-null bean, whatever the route.
            finish();
        }
    }

    @Override
    public void onFail(ApiException e) {
        // Also hides the loading shown before postLogin.
        dismissLoading();
        showToastMsg(e.getMessage());
    }


    @OnClick({R.id.view_login_btn, R.id.view_btn_sms,R.id.view_login_finish,R.id.tvAgreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_btn_sms:
                //获取验证码
                if (SharedUtil.getInt(this, "show_geet", 1) == 1) { // 是否启用极验验证
                    //启动验证
                    if (verifyPhone(getPhone())) {
                        // The loading dialog cannot be dismissed by touch while the captcha start
                        // request is pending.
                        gt3GeetestUtils.showLoadingDialog(this, null);
                        gt3GeetestUtils.setDialogTouch(false);
                        // Its answer arrives in onStartCaptchaSuccess.
                        presenter.postStartCaptcha(this, getPhone());
                    }
                } else {
                    // The same "2" is passed to postVerifyLogin in the captcha path.
                    if (verifyPhone(getPhone()))
                        presenter.sendSmsCodeForJSD(getPhone(), "2");
                }
                break;
            case R.id.view_login_btn:
                // Checked before any field validation, so an unticked box gives only this message.
                if(!mCheckBox.isChecked()){
                    showToastMsg("请阅读并同意《用户协议》后再登陆!");
                    return;
                }
                // Short-circuit: the code is checked only when the phone passes, so at most one
                // toast is shown.
                if (verifyPhone(getPhone()) && registerVerify(getCode())) {
                    showLoading();
                    presenter.postLogin(this, getPhone(), getCode());
                }
                break;
            case R.id.view_login_finish:
                finish();
                break;
            case R.id.tvAgreement:
                // Opens the agreement page in WebViewActivity through the "url" extra.
                Intent intent=new Intent(Login2Activity.this, WebViewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url", "http://web.lender.example/docs/registrationAgreement/agreement.html?name=DemoApp&company=ExampleCompany");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Empty input shows input_phone, a number failing isMobileExact shows input_right_phone, and
     * only a passing number returns true.
     */
    private boolean verifyPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.shortToast(this, R.string.input_phone);
        } else if (!AppUtils.isMobileExact(phone)) {
            ToastUtils.shortToast(this, R.string.input_right_phone);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Only checks that the code is non-empty. The toast uses the input_password string.
     */
    private boolean registerVerify(String code) {
        boolean isVerify = true;
        if (TextUtils.isEmpty(code)) {
            ToastUtils.shortToast(this, R.string.input_password);
            isVerify = false;
        }
        return isVerify;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and captcha tasks so that none of them runs on this screen after it
        // is destroyed.
        timeCount.cancel();
        gt3GeetestUtils.cancelAllTask();
        presenter.detachView();
    }


    /**
     * Created in initView. Used by the click handler, the presenter callbacks and the listener
     * below.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;

    /**
     * Receives the captcha dialog's events. Only gt3GetDialogResult sends data on to the
     * presenter.
     */
    GT3GeetestBindListener listeners = new GT3GeetestBindListener() {

        /**
         * 弹窗关闭
         */
        @Override
        public void gt3CloseDialog(int num) {
            Log.i("result", "gt3CloseDialog-->num: " + num);
        }

        @Override
        public Map<String, String> gt3UserInfo() {
            return super.gt3UserInfo();
        }

        /**
         * 验证码加载失败回调
         *
         * @param msg 加载失败信息
         */
        @Override
        public void gt3DialogOnError(String msg) {
            Log.i("result", "gt3DialogOnError: " + msg);
            // On a load error, stops all pending captcha tasks.
            gt3GeetestUtils.cancelAllTask();
        }

        /**
         * 拿到第一个url返回的数据
         */
        @Override
        public void gt3FirstResult(JSONObject result) {
        }

        /**
         * 设置自定义参数
         * true代表自定义
         */
        @Override
        public boolean gt3SetIsCustom() {
            Log.i("result", "gt3SetIsCustom: ");
            // True selects the custom parameters, which pairs with the JSON set in
            // onStartCaptchaSuccess and the map below.
            return true;
        }

        /**
         * 拿到自定义api1数据
         */
        @Override
        public Map<String, String> gt3CaptchaApi1() {
            Log.i("result", "gt3CaptchaApi1: ");
            Map<String, String> map = new HashMap<>();
            // Adds the current time in milliseconds, as a decimal string, to the custom
            // parameters.
            map.put("time", System.currentTimeMillis() + "");
            return map;
        }

        /**
         * 验证结果回调
         */
        @Override
        public void gt3DialogSuccessResult(String res) {
            // An empty result closes the dialog. A "status" of "success" finishes it, and any
            // other status closes it. Unparsable JSON is only printed and leaves the dialog as it
            // is.
            if (TextUtils.isEmpty(res)) {
                gt3GeetestUtils.gt3TestClose();
            } else {
                try {
                    JSONObject res_json = new JSONObject(res);
                    String status = res_json.getString("status");
                    if ("success".equals(status)) {
                        gt3GeetestUtils.gt3TestFinish();
                    } else {
                        gt3GeetestUtils.gt3TestClose();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 拿到第二个url的数据
         */
        @Override
        public Map<String, String> gt3SecondResult() {
            return null;
        }

        @Override
        public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
            Log.i("result", "gt3GeetestStatisticsJson-->" + jsonObject);
        }

        /**
         * 验证码准备好了
         */
        @Override
        public void gt3DialogReady() {
            Log.i("result", "gt3DialogReady: ");
        }

        /**
         * 获取验证结果
         *
         * @param isSuccess 是否成功
         * @param result    二次验证结果
         */
        @Override
        public void gt3GetDialogResult(boolean isSuccess, String result) {
            // On success, the three captcha values in the result JSON go with the phone to
            // postVerifyLogin. If a key is missing, getString throws and no request is sent. On
            // failure the dialog is closed.
            if (isSuccess) {
                try {
                    JSONObject geetest_result = new JSONObject(result);
                    presenter.postVerifyLogin(getPhone(), "2",
                            geetest_result.getString("geetest_challenge"),
                            geetest_result.getString("geetest_validate"),
                            geetest_result.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                gt3GeetestUtils.gt3TestClose();
            }
        }
    };

}
