package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.example.operationshell.ShellMainActivity;

import org.junit.Test;

import java.time.Duration;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void codeThroughCaptchaCountsDownAndLoginOpensMain() {
        LoginActivity activity = launch(LoginActivity.class, null);
        int verified = server.count("geetest/verifyLogin");
        int direct = server.count("account/sendSmsCodeForJSD");
        String code = sendCode(activity, R.id.et_phone, R.id.btn_sms, "13800000001");
        // With preferences at their defaults the code request goes through the captcha
        // verification call, and the direct SMS call is not used.
        assertEquals(verified + 1, server.count("geetest/verifyLogin"));
        assertEquals(direct, server.count("account/sendSmsCodeForJSD"));

        TextView sms = activity.findViewById(R.id.btn_sms);
        waitUntil(() -> !sms.isEnabled());
        assertTrue(sms.getText().toString().matches("\\d+s"));
        // Advancing the main looper by 61 seconds lets the countdown run out, after which the
        // button is enabled again and shows its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(sms.isEnabled());
        assertEquals("获取验证码", sms.getText().toString());

        logIn(activity, R.id.et_code, R.id.btn_login, code);
        assertEquals(MainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = prefs();
        // A successful login stores the user id, token, phone and a logged-in flag in the app's
        // preferences.
        assertFalse(prefs.getString("user_id", "").isEmpty());
        assertFalse(prefs.getString("token", "").isEmpty());
        assertEquals("13800000001", prefs.getString("phone", null));
        assertTrue(prefs.getBoolean("login", false));
    }

    @Test
    public void codeSentDirectlyAndWrongCodeShowsServerMessageThenShellMain() {
        LoginActivity activity = launch(LoginActivity.class, null);
        SharedUtil.setInt(activity, "show_geet", 0);
        int verified = server.count("geetest/verifyLogin");
        int direct = server.count("account/sendSmsCodeForJSD");
        String code = sendCode(activity, R.id.et_phone, R.id.btn_sms, "13800000002");
        // With "show_geet" at 0 the direct SMS endpoint is hit once and the captcha verification
        // count stays the same.
        assertEquals(verified, server.count("geetest/verifyLogin"));
        assertEquals(direct + 1, server.count("account/sendSmsCodeForJSD"));
        TextView sms = activity.findViewById(R.id.btn_sms);
        waitUntil(() -> !sms.isEnabled());

        // A code the server rejects shows the server's message as a toast and opens nothing.
        logIn(activity, R.id.et_code, R.id.btn_login, "000000");
        waitForToast("验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same screen then sends a valid login to the shell main screen once App.isShell is 1.
        App.isShell = 1;
        logIn(activity, R.id.et_code, R.id.btn_login, code);
        assertEquals(ShellMainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
    }

    @Test
    public void checksComeBeforeAnyRequest() {
        LoginActivity activity = launch(LoginActivity.class, null);
        int logins = server.count("account/loginByVerificationCode");
        click(activity, R.id.btn_login);
        waitForToast("请阅读并同意《用户协议》后再登陆!");
        ((CheckBox) activity.findViewById(R.id.mCheckBox)).setChecked(true);
        click(activity, R.id.btn_login);
        waitForToast(activity.getString(R.string.input_phone));
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345678901");
        click(activity, R.id.btn_login);
        waitForToast(activity.getString(R.string.input_right_phone));
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000003");
        click(activity, R.id.btn_login);
        waitForToast(activity.getString(R.string.input_password));
        assertEquals(logins, server.count("account/loginByVerificationCode"));
    }

    @Test
    public void loginFromAnAdOpensTheAdvertisedProduct() {
        Bundle extras = new Bundle();
        extras.putString("from", "advertising");
        extras.putString("KEY_TO", "details");
        extras.putLong("product_id", 2);
        LoginActivity activity = launch(LoginActivity.class, extras);
        // Coming from an ad with KEY_TO "details", the login passes the product id and the "from"
        // marker on to the details screen.
        logIn(activity, R.id.et_code, R.id.btn_login, sendCode(activity, R.id.et_phone, R.id.btn_sms, "13800000004"));
        Intent next = waitForStart(activity);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getLongExtra("product_id", 0));
        assertEquals("advertising", next.getStringExtra("from"));
    }

    @Test
    public void agreementAndRegisterLinksOpenTheirPages() {
        LoginActivity activity = launch(LoginActivity.class, null);
        click(activity, R.id.tvAgreement);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // Both links open the web screen with fixed urls, checked here as exact strings.
        assertEquals("http://mg.lender.example/h5/registrationAgreement/agreement.html?name=DemoApp&company=DemoCompany",
                agreement.getStringExtra("url"));
        click(activity, R.id.tvRegister);
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("http://agreement.partner.example/reg.html?app=DemoLoan&cop=DemoPartner&host=demo.example",
                register.getStringExtra("url"));
    }

    /** Clicks and lets ButterKnife's debouncing re-enable clicks. */
    static void click(Activity activity, int id) {
        // Idling afterwards runs the main-looper post that re-enables clicks, so a later click in
        // the same test is not swallowed.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters the phone, taps "get code" and returns the code the server sent to it. */
    static String sendCode(Activity activity, int phoneId, int smsId, String phone) {
        ((EditText) activity.findViewById(phoneId)).setText(phone);
        click(activity, smsId);
        waitUntil(() -> server.lastCode(phone) != null);
        return server.lastCode(phone);
    }

    /** Ticks the agreement box, enters the code and taps login. */
    static void logIn(Activity activity, int codeId, int loginId, String code) {
        ((CheckBox) activity.findViewById(R.id.mCheckBox)).setChecked(true);
        ((EditText) activity.findViewById(codeId)).setText(code);
        // Without the ticked box the login stops at the agreement check, so the box is set first.
        click(activity, loginId);
    }
}
