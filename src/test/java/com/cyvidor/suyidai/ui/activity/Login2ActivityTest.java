package com.cyvidor.suyidai.ui.activity;

import static com.cyvidor.suyidai.ui.activity.LoginActivityTest.click;
import static com.cyvidor.suyidai.ui.activity.LoginActivityTest.logIn;
import static com.cyvidor.suyidai.ui.activity.LoginActivityTest.sendCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Login2ActivityTest extends AppTestCase {

    @Test
    public void applyingWithoutUserLogsInThenOpensTheProductPage() {
        Bundle extras = new Bundle();
        extras.putLong("product_id", 2);
        ProductDetailsActivity details = launch(ProductDetailsActivity.class, extras);
        TextView name = details.findViewById(R.id.tvDetailsName);
        // The submit button needs the loaded details, so the test waits for the product name to
        // arrive.
        waitUntil(() -> "闪借宝".contentEquals(name.getText()));
        click(details, R.id.btnSubmit);
        // The start happens synchronously in the click, so no waiting is needed before reading it.
        Intent toLogin = shadowOf(details).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), toLogin.getComponent().getClassName());

        // Built from the intent the product page produced, so the login screen gets exactly the
        // extras that page set.
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class, toLogin).setup().get();
        String code = sendCode(activity, R.id.view_et_phone, R.id.view_btn_sms, "13900000001");
        logIn(activity, R.id.view_et_code, R.id.view_login_btn, code);
        Intent next = waitForStart(activity);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.loan.example/product/2.html", next.getStringExtra("url"));
        assertEquals(2, next.getLongExtra("product_id", 0));
        assertTrue(activity.isFinishing());
        assertEquals("13900000001", SharedUtil.getString(activity, "phone", null));
    }

    @Test
    public void otherTargetsOpenMainOrJustClose() {
        Bundle extras = new Bundle();
        extras.putString("KEY_TO", "main");
        Login2Activity toMain = launch(Login2Activity.class, extras);
        // Turning "show_geet" off makes the code request go straight to the server without the
        // captcha step.
        SharedUtil.setInt(toMain, "show_geet", 0);
        String code = sendCode(toMain, R.id.view_et_phone, R.id.view_btn_sms, "13900000002");
        logIn(toMain, R.id.view_et_code, R.id.view_login_btn, code);
        assertEquals(MainActivity.class.getName(), waitForStart(toMain).getComponent().getClassName());

        // No code is sent here; the code from the previous request for the same phone is reused
        // for the login.
        Login2Activity noTarget = launch(Login2Activity.class, null);
        ((EditText) noTarget.findViewById(R.id.view_et_phone)).setText("13900000002");
        logIn(noTarget, R.id.view_et_code, R.id.view_login_btn, code);
        // With no target the screen only finishes; the null check below shows it started nothing.
        waitUntil(noTarget::isFinishing);
        assertNull(shadowOf(noTarget).getNextStartedActivity());
    }
}
