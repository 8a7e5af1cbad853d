/*
 * Exercises the shell login screen. It covers the local phone and code checks, getting a code with
 * and without the captcha step, and logging in with a wrong and then the right code. It also
 * checks the code button's countdown. Issued codes are read back from the backend with lastCode,
 * and a successful login is checked through the stored preferences and the main screen it starts.
 */
package com.example.operationshell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidor.suyidai.utils.SharedUtil;
import com.example.operationshell.R;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ShellTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ShellLoginActivityTest extends ShellTestCase {

    private ShellLoginActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private TextView codeButton() {
        return activity.findViewById(R.id.bt_send_veri_num_shell_login);
    }

    @Test
    public void phoneAndCodeChecksStopBeforeTheServer() {
        // Baseline for both endpoints, so the final compare shows that none of the three rejected
        // taps reached the backend.
        int requests = server.count("geetest/startCaptcha") + server.count("account/loginByVerificationCode");
        activity = launch(ShellLoginActivity.class, null);
        // Cases in order: empty phone, then an 11-digit number the check rejects, then a valid
        // phone with no code.
        click(R.id.bt_send_veri_num_shell_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_input_tele_num_shell_login, "12345678901");
        click(R.id.bt_send_veri_num_shell_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_input_tele_num_shell_login, PHONE);
        click(R.id.bt_login_shell_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, server.count("geetest/startCaptcha") + server.count("account/loginByVerificationCode"));
    }

    @Test
    public void codeThroughCaptchaThenWrongAndRightCode() {
        activity = launch(ShellLoginActivity.class, null);
        type(R.id.ed_input_tele_num_shell_login, PHONE);
        click(R.id.bt_send_veri_num_shell_login);
        // waitUntil polls until the code has been issued and the button has gone into its
        // countdown, neither of which is done when the click returns.
        waitUntil(() -> server.lastCode(PHONE) != null && !codeButton().isEnabled());
        assertEquals(1, server.count("geetest/verifyLogin"));
        // While counting down, the button shows the seconds left followed by "s", for example
        // "59s".
        assertTrue(codeButton().getText().toString().matches("\\d+s"));

        // A code the backend rejects: its error arrives as a toast and the screen stays open.
        type(R.id.ed_input_veri_num_shell_login, "000000");
        click(R.id.bt_login_shell_login);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());

        type(R.id.ed_input_veri_num_shell_login, server.lastCode(PHONE));
        click(R.id.bt_login_shell_login);
        assertEquals(ShellMainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A successful login stores the same four keys that signIn in ShellTestCase writes.
        SharedPreferences prefs = prefs();
        assertFalse(prefs.getString("user_id", "").isEmpty());
        assertFalse(prefs.getString("token", "").isEmpty());
        assertEquals(PHONE, prefs.getString("phone", ""));
        assertTrue(prefs.getBoolean("login", false));
    }

    @Test
    public void withoutCaptchaTheCodeIsSentDirectlyAndTheCountdownEnds() {
        // Set before launch; with show_geet at 0 the code is requested without the captcha, which
        // the unchanged startCaptcha count confirms.
        SharedUtil.setInt(RuntimeEnvironment.getApplication(), "show_geet", 0);
        int captchas = server.count("geetest/startCaptcha");
        activity = launch(ShellLoginActivity.class, null);
        type(R.id.ed_input_tele_num_shell_login, "13900001111");
        click(R.id.bt_send_veri_num_shell_login);
        waitUntil(() -> server.lastCode("13900001111") != null && !codeButton().isEnabled());
        assertEquals(captchas, server.count("geetest/startCaptcha"));
        // Advances the main looper's clock past the countdown; afterwards the button is enabled
        // again and shows its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeButton().isEnabled());
        assertEquals("获取验证码", codeButton().getText().toString());
    }
}
