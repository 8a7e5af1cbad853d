/*
 * Runs the login screen against an API host that cannot be reached and taps the SMS button with a
 * phone number filled in; it waits for the network-failure toast, then checks that the button is
 * still enabled.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;

import org.junit.BeforeClass;
import org.junit.Test;

/** With the server down the screen shows a readable message and starts no countdown. */
public class RequestPipelineOfflineTest extends AppTestCase {

    @BeforeClass
    public static void serverUnreachable() {
        // Set in @BeforeClass so the host is in place before the first activity of this class is
        // launched.
        System.setProperty("api.host", "http://127.0.0.1:9/");
    }

    @Test
    public void networkFailureShowsAReadableMessage() {
        LoginActivity activity = launch(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000002");
        LoginActivityTest.click(activity, R.id.btn_sms);
        waitForToast("网络连接失败，请检查网络");
        assertTrue(activity.findViewById(R.id.btn_sms).isEnabled());
    }
}
