/*
 * Swaps the login screen's view for a dynamic proxy that records what it is called with, then
 * calls the activity's presenter directly. The test checks that the server's captcha data arrives
 * through onStartCaptchaSuccess, with a non-empty challenge, on the main looper's thread.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.bean.StartCaptchaBean;
import com.cyvidor.suyidai.ui.contract.LoginContract;

import org.junit.Test;

import java.lang.reflect.Proxy;

/** A real presenter, wired by App, answers its view on the main thread. */
public class RequestPipelineTest extends AppTestCase {

    @Test
    public void dataReachesTheViewOnTheMainThread() {
        LoginActivity activity = launch(LoginActivity.class, null);
        Object[] answer = new Object[3];
        // Each call overwrites all three slots: the method name, its first argument and the
        // calling thread. args is null for methods without parameters, so slot 1 stays null then.
        LoginContract.IView view = (LoginContract.IView) Proxy.newProxyInstance(
                LoginContract.IView.class.getClassLoader(), new Class[]{LoginContract.IView.class},
                (proxy, method, args) -> {
                    answer[0] = method.getName();
                    answer[1] = args == null ? null : args[0];
                    answer[2] = Thread.currentThread();
                    return null;
                });
        activity.presenter.attachView(view);
        activity.presenter.postStartCaptcha(activity, "13700000001");
        // Polls until the proxy has been called at least once, because the answer arrives after
        // postStartCaptcha returns.
        waitUntil(() -> answer[0] != null);
        assertEquals("onStartCaptchaSuccess", answer[0]);
        assertFalse(((StartCaptchaBean) answer[1]).getChallenge().isEmpty());
        assertEquals(Looper.getMainLooper().getThread(), answer[2]);
    }
}
