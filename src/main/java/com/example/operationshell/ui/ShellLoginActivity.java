/*
 * Signs a user in with a phone number and an SMS code. When the stored show_geet flag is 1,
 * requesting a code goes through a captcha first; otherwise the presenter is asked to send the SMS
 * directly. Both routes end by starting the 60-second countdown on the send-code view. The captcha
 * route calls postStartCaptcha, feeds the server's challenge to the captcha SDK, posts the solved
 * result through postVerifyLogin and closes the dialog in onVerifyLogin or onVerifyFail. Login
 * posts the phone and code, and on success stores the user id, token, phone and a login flag
 * before opening the main screen.
 */
package com.example.operationshell.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.example.operationshell.R;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.base.BaseActivity;
import com.example.operationshell.bean.LoginBean;
import com.example.operationshell.bean.StartCaptchaBean;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.contract.ShellLoginContract;
import com.example.operationshell.present.ShellLoginPresenter;
import com.example.operationshell.utils.AppUtils;
import com.example.operationshell.utils.SharedUtil;
import com.example.operationshell.utils.StatusBarUtil;
import com.example.operationshell.utils.StringUtil;
import com.example.operationshell.utils.TimeCount;
import com.example.operationshell.utils.ToastUtils;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.galvoza.evderel.util.ApiException;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ShellLoginActivity extends BaseActivity implements View.OnClickListener, ShellLoginContract.IView {

    private MaterialEditText edTeleNum;
    private MaterialEditText edVeriNum;
    private Button btLogin;
    private TextView tvGetVeriNum;
    /**
     * Counts 60000 ms down in 1000 ms steps on the send-code view. It starts only after a code has
     * been sent, from onVerifyLogin or onGetCode.
     */
    private TimeCount timeCount;
    boolean     continueCount=true;
    private String from = null;
    @Inject
    ShellLoginPresenter presenter;

    private GT3GeetestUtilsBind gt3GeetestUtils;
    private Button btGetVeriNum;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_shell_login;
    }

    @Override
    protected void initView() {
        // Attaching first means presenter callbacks can reach this view as soon as any request is
        // made.
        presenter.attachView(this);
        edTeleNum = findViewById(R.id.ed_input_tele_num_shell_login);
        edVeriNum = findViewById(R.id.ed_input_veri_num_shell_login);
        btLogin = findViewById(R.id.bt_login_shell_login);
        tvGetVeriNum = findViewById(R.id.bt_send_veri_num_shell_login);
        btLogin.setOnClickListener(this);
        tvGetVeriNum.setOnClickListener(this);
        timeCount = new TimeCount(this, tvGetVeriNum, 60000, 1000);
        from = getIntent().getStringExtra("from");

        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.setDebug(false);
        gt3GeetestUtils.setTimeout(15000);
        gt3GeetestUtils.setWebviewTimeout(10000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, R.color.color_status_blue);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();
        gt3GeetestUtils.cancelAllTask();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.bt_login_shell_login){
            // Each check shows its own toast on failure. Login is sent only when the phone is
            // valid and the code is non-empty.
            if (verifyPhone(getPhone())&&registerVerify(getCode())) {
                showLoading();
                presenter.postLogin(this,getPhone(),getCode());
            }
        }else if (viewId == R.id.bt_send_veri_num_shell_login){
            // show_geet defaults to 1 when it was never stored, so the captcha route is taken
            // unless another value has been saved.
            if(SharedUtil.getInt(this,"show_geet",1)==1){
                if (verifyPhone(getPhone())) {
                    // The loading dialog stays until the SDK takes over in onStartCaptchaSuccess.
                    // Touches outside the dialog do not dismiss it.
                    gt3GeetestUtils.showLoadingDialog(this, null);
                    gt3GeetestUtils.setDialogTouch(false);
                    presenter.postStartCaptcha(ShellLoginActivity.this, getPhone());
                }
            }else{
                if (verifyPhone(getPhone())) {
                    // On this direct route, onGetCode starts the countdown when the request
                    // succeeds.
                    presenter.sendSmsCodeForJSD(getPhone(), "2");
                }
            }
        }
    }
    /**
     * 验证手机号
     */
    private boolean verifyPhone(String phone) {

        if (StringUtil.isEmpty(phone)) {
            ToastUtils.shortToast(this, R.string.input_phone);
            return false;
        } else if (!AppUtils.isMobileExact(phone)) {
            ToastUtils.shortToast(this, R.string.input_right_phone);
            return false;
        }
        return true;
    }
    /**
     * 验证码非空校验
     * */
    private boolean registerVerify(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.shortToast(this, R.string.input_password);
            return false;
        }
        return true;
    }
    @Override
    public void inject(ActivityShellComponent activityShellComponent) {
        activityShellComponent.inject(this);
    }

    @Override
    public String getPhone() {
        // Trimming keeps surrounding spaces out of validation and out of the request.
        return edTeleNum.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return edVeriNum.getText().toString().trim();
    }

    @Override
    public void onStartCaptchaSuccess(StartCaptchaBean bean) {
        // When the bean is null, the captcha SDK is never started.
        if (bean != null) {
            int success = bean.getSuccess();
            String gt = bean.getGt();
            String challenge = bean.getChallenge();
            String sessionid = bean.getSessionid();
            // Repackages the server's start-captcha fields as the JSON the SDK expects for its
            // first step. A failed put is only logged, and the partly filled object is still
            // passed on.
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("success", success);
                jsonBody.put("challenge", challenge);
                jsonBody.put("gt", gt);
                jsonBody.put("sessionid", sessionid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gt3GeetestUtils.gtSetApi1Json(jsonBody);
            // Passes the start and verify endpoints together with the listeners field. From here
            // on, captcha results arrive in gt3GetDialogResult.
            gt3GeetestUtils.getGeetest(this, "http://api.shell.example/geetest/startCaptcha", "http://api.shell.example/geetest/verifyLogin", null, listeners);
        }
    }

    @Override
    public void onVerifyLogin() {
        // The countdown starts only after the server accepts the captcha. The dialog is then
        // marked finished, and a getCode event goes to both analytics SDKs.
        timeCount.start();
        gt3GeetestUtils.gt3TestFinish();
        MobclickAgent.onEvent(this,"getCode");
        StatService.onEvent(this,"getCode","获取验证码");
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        dismissLoading();
        // Values are stored only for a non-null bean. Any exception while storing is swallowed,
        // and the main screen opens anyway.
        if (bean!=null){
            try {
                StatService.onEvent(this,"doLogin","登录");
                MobclickAgent.onEvent(this,"doLogin");
                SharedUtil.setString(this,"user_id",bean.getUser_id());
                SharedUtil.setString(this,"token",bean.getToken());
                SharedUtil.setString(this,"phone",getPhone());
                SharedUtil.setBoolean(this,"login",true);
            }catch (Exception e){

            }
            doIntent(ShellMainActivity.class);
            finish();
        }else {
            // With a null bean the user stays on this screen, and only a log line is written.
            Log.i("3ompact","lunach_activity_fail");
        }
    }

    @Override
    public void onFail(ApiException exception) {
        dismissLoading();
        // Every presenter failure routed here clears the loading state before the message is
        // toasted.
        showToastMsg(exception.getMessage());

    }

    @Override
    public void onGetCode() {
        timeCount.start();
    }

    @Override
    public void onVerifyFail(String msg) {
        showToastMsg(msg);
        // After the server's message is shown, the captcha dialog is closed so the user can
        // request a code again.
        gt3GeetestUtils.gt3TestClose();
    }
    /**
     * This field initializer runs during construction, so listeners is already set when
     * onStartCaptchaSuccess passes it to the SDK.
     */
    GT3GeetestBindListener listeners = new GT3GeetestBindListener() {
        @Override
        public Map<String, String> gt3UserInfo() {
            return super.gt3UserInfo();
        }

        @Override
        public void gt3CloseDialog(int num) {
            Log.i("result", "gt3CloseDialog-->num: " + num);
        }

        @Override
        public void gt3GetDialogResult(boolean status, String result) {
            // For a solved captcha, the challenge, validate and seccode values are forwarded with
            // the phone. If any of them is missing, the JSONException is only logged and no
            // verification request is sent.
            if (status) {
                try {
                    JSONObject res_json = new JSONObject(result);
                    presenter.postVerifyLogin(getPhone(),"2", res_json.getString("geetest_challenge"), res_json.getString("geetest_validate"), res_json.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                // An unsolved captcha simply closes the dialog.
                gt3GeetestUtils.gt3TestClose();
            }
        }

        @Override
        public void gt3FirstResult(JSONObject geetest) {

        }

        @Override
        public void gt3DialogOnError(String error) {
            Log.i("result", "gt3DialogOnError: " + error);
            // An SDK error cancels all of the SDK's pending tasks.
            gt3GeetestUtils.cancelAllTask();
        }

        @Override
        public void gt3DialogSuccessResult(String s) {
            // The dialog is finished only when the result's status is "success". An empty result
            // or any other status closes it instead.
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject result = new JSONObject(s);
                    String status = result.getString("status");
                    if ("success".equals(status)) {
                        gt3GeetestUtils.gt3TestFinish();
                    }else{
                        gt3GeetestUtils.gt3TestClose();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                gt3GeetestUtils.gt3TestClose();
            }
        }

        @Override
        public Map<String, String> gt3CaptchaApi1() {
            Log.i("result", "gt3CaptchaApi1: ");
            Map<String, String> map = new HashMap<>();
            // The map handed back to the SDK carries only the current time in milliseconds under
            // "time".
            map.put("time", String.valueOf(System.currentTimeMillis()));
            return map;
        }

        @Override
        public Map<String, String> gt3SecondResult() {
            return null;
        }

        @Override
        public void gt3DialogReady() {
            Log.i("result", "gt3DialogReady: ");
        }

        @Override
        public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
            Log.i("result", "gt3GeetestStatisticsJson-->" + jsonObject);
        }

        @Override
        public boolean gt3SetIsCustom() {
            Log.i("result", "gt3SetIsCustom: ");
            return true;
        }
    };

}
