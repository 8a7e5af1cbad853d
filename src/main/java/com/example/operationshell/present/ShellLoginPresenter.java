/*
 * Sends the login screen's four requests through MainShellService and sends each result to
 * ShellLoginContract.IView. Every method builds a ModelAndView from the view and the model helper,
 * then passes request a service call, a success ViewEvent and an ApiException ViewEvent. The
 * methods report failure in three different ways. postLogin and sendSmsCodeForJSD pass the whole
 * exception to onFail. postStartCaptcha shows only its message through showToastMsg.
 * postVerifyLogin passes only its message to onVerifyFail.
 */
package com.example.operationshell.present;

import android.content.Context;

import com.example.operationshell.bean.LoginBean;
import com.example.operationshell.bean.StartCaptchaBean;
import com.example.operationshell.contract.ShellLoginContract;
import com.example.operationshell.net.MainShellService;
import com.galvoza.evderel.event.ViewEvent;
import com.galvoza.evderel.execute.impl.ModelAndView;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.presenter.QuickPresenter;
import com.galvoza.evderel.util.ApiException;

import javax.inject.Inject;

/**
 * Presenter for login: SMS-code login, starting a captcha, the verify-login step and sending the
 * SMS code.
 */
public class ShellLoginPresenter extends QuickPresenter implements ShellLoginContract.IPresenter {


    @Inject
    public ShellLoginPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void postLogin(Context context, String phone, String verifyCode) {
        // phone and verifyCode go to the login call as given. On success the view gets the full
        // LoginBean, so the view decides what to keep from it.
        ModelAndView.create(view(ShellLoginContract.IView.class), modelHelper())
                .request(service(MainShellService.class).login(phone, verifyCode),
                        new ViewEvent<ShellLoginContract.IView, LoginBean>() {

                            @Override
                            public void call(ShellLoginContract.IView iView, LoginBean loginBean) {
                                iView.onLoginSuccess(loginBean);

                            }
                        },
                        new ViewEvent<ShellLoginContract.IView, ApiException>() {
                            @Override
                            public void call(ShellLoginContract.IView iView, ApiException apiException) {
                                iView.onFail(apiException);
                            }
                        });
    }

    @Override
    public void postStartCaptcha(Context context, String phone) {
        // startCaptcha is called with no arguments. The StartCaptchaBean it returns goes to
        // onStartCaptchaSuccess for the view to use.
        ModelAndView.create(view(ShellLoginContract.IView.class), modelHelper())
                .request(service(MainShellService.class).startCaptcha(),
                        new ViewEvent<ShellLoginContract.IView, StartCaptchaBean>() {

                            @Override
                            public void call(ShellLoginContract.IView iView, StartCaptchaBean startCaptchaBean) {
                                iView.onStartCaptchaSuccess(startCaptchaBean);
                            }
                        },
                        new ViewEvent<ShellLoginContract.IView, ApiException>() {
                            @Override
                            public void call(ShellLoginContract.IView iView, ApiException apiException) {
                                // A failure here shows a toast with the exception's message, so
                                // the view never gets the ApiException object itself.
                                iView.showToastMsg(apiException.getMessage());
                            }
                        });
    }

    @Override
    public void postVerifyLogin(String phone, String codeType, String geetestChallenge, String geetestValidate, String geetestSeccode) {
        // The five strings are forwarded in order: phone, codeType, geetestChallenge,
        // geetestValidate, geetestSeccode. All of them are Strings, so swapping two would still
        // compile.
        ModelAndView.create(view(ShellLoginContract.IView.class), modelHelper())
                .request(service(MainShellService.class).verifyLogin(phone, codeType, geetestChallenge, geetestValidate, geetestSeccode),
                        new ViewEvent<ShellLoginContract.IView, String>() {

                            @Override
                            public void call(ShellLoginContract.IView iView, String s) {
                                // Success is signalled with no argument, so the string payload
                                // does not reach the view.
                                iView.onVerifyLogin();
                            }
                        },
                        new ViewEvent<ShellLoginContract.IView, ApiException>() {
                            @Override
                            public void call(ShellLoginContract.IView iView, ApiException apiException) {
                                // Only the message text reaches onVerifyFail. A view that needs
                                // the error code or type cannot get it from here.
                                iView.onVerifyFail(apiException.getMessage());
                            }
                        });

    }

    @Override
    public void sendSmsCodeForJSD(String phone, String codeType) {
        // phone and codeType are forwarded unchanged. As with verify-login, success calls
        // onGetCode without the response string.
        ModelAndView.create(view(ShellLoginContract.IView.class), modelHelper())
                .request(service(MainShellService.class).sendSmsCodeForJSD(phone, codeType),
                        new ViewEvent<ShellLoginContract.IView, String>() {

                            @Override
                            public void call(ShellLoginContract.IView iView, String s) {
                                iView.onGetCode();
                            }
                        },
                        new ViewEvent<ShellLoginContract.IView, ApiException>() {
                            @Override
                            public void call(ShellLoginContract.IView iView, ApiException apiException) {
                                // This failure goes to onFail with the full ApiException, the same
                                // callback that postLogin uses.
                                iView.onFail(apiException);
                            }
                        });

    }
}
