/*
 * Runs the login screen's network calls (SMS code sending, captcha start, verify-login and code
 * login) and reports each to LoginContract.IView. Every method builds one ModelAndView request
 * from the view returned for IView and the inherited model helper. A success event maps the
 * response to a view callback, and a failure event handles ApiException. Failures are reported
 * differently per call: onFail gets the exception for login and SMS sending, showToastMsg gets the
 * message for the captcha start, and onVerifyFail gets the message for verify-login.
 */
package com.cyvidor.suyidai.ui.presenter;

import android.content.Context;

import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.LoginBean;
import com.cyvidor.suyidai.bean.StartCaptchaBean;
import com.cyvidor.suyidai.net.MainService;
import com.cyvidor.suyidai.ui.contract.LoginContract;

import javax.inject.Inject;

public class LoginPresenter extends QuickPresenter implements LoginContract.IPresenter {

    @Inject
    public LoginPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    /**
     * Sends phone and authCode to login and hands the resulting LoginBean to onLoginSuccess.
     */
    @Override
    public void postLogin(Context context, String phone, String authCode) {
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).login(phone, authCode),
                        new ViewEvent<LoginContract.IView, LoginBean>() {
                            @Override
                            public void call(LoginContract.IView view, LoginBean bean) {
                                view.onLoginSuccess(bean);
                            }
                        }, new ViewEvent<LoginContract.IView, ApiException>() {
                            @Override
                            public void call(LoginContract.IView view, ApiException bean) {
                                view.onFail(bean);
                            }
                        });
    }

    /**
     * startCaptcha is called with no arguments. Its StartCaptchaBean goes to
     * onStartCaptchaSuccess, and a failure only shows the error message as a toast.
     */
    @Override
    public void postStartCaptcha(Context context, String phone) {
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).startCaptcha(),
                        new ViewEvent<LoginContract.IView, StartCaptchaBean>() {
                            @Override
                            public void call(LoginContract.IView view, StartCaptchaBean bean) {
                                view.onStartCaptchaSuccess(bean);
                            }
                        }, new ViewEvent<LoginContract.IView, ApiException>() {
                            @Override
                            public void call(LoginContract.IView view, ApiException bean) {
                                view.showToastMsg(bean.getMessage());
                            }
                        });
    }

    /**
     * All five strings are forwarded in order to verifyLogin. The String response is discarded,
     * and success is signalled by onVerifyLogin with no data.
     */
    @Override
    public void postVerifyLogin(String phone, String codeType, String challenge, String validate, String seccode) {
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).verifyLogin(phone, codeType, challenge, validate, seccode),
                        new ViewEvent<LoginContract.IView, String>() {
                            @Override
                            public void call(LoginContract.IView view, String bean) {
                                view.onVerifyLogin();
                            }
                        }, new ViewEvent<LoginContract.IView, ApiException>() {
                            @Override
                            public void call(LoginContract.IView view, ApiException bean) {
                                // Only the message reaches onVerifyFail, which keeps verify errors
                                // apart from the onFail path used by the other login calls.
                                view.onVerifyFail(bean.getMessage());
                            }
                        });
    }

    /**
     * Sends phone and codeType to sendSmsCodeForJSD. The response string is ignored and the view is
     * only told that a code was sent.
     */
    @Override
    public void sendSmsCodeForJSD(String phone, String codeType) {
        ModelAndView.create(view(LoginContract.IView.class), modelHelper())
                .request(service(MainService.class).sendSmsCodeForJSD(phone,codeType),
                        new ViewEvent<LoginContract.IView, String>() {
                            @Override
                            public void call(LoginContract.IView view, String s) {
                                view.onGetCode();
                            }
                        }, new ViewEvent<LoginContract.IView, ApiException>() {
                            @Override
                            public void call(LoginContract.IView view, ApiException bean) {
                                view.onFail(bean);
                            }
                        });
    }
}
