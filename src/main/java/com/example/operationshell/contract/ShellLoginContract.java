/*
 * Declares the login screen's presenter and view. The presenter starts a captcha, verifies it with
 * three challenge strings plus phone and code type, sends an SMS code and logs in; the view
 * exposes the entered phone and code and receives captcha data, login data, verification and
 * code-sent signals, and two kinds of failure.
 */
package com.example.operationshell.contract;

import android.content.Context;

import com.example.operationshell.base.BaseView;
import com.example.operationshell.bean.LoginBean;
import com.example.operationshell.bean.StartCaptchaBean;
import com.galvoza.evderel.util.ApiException;

public interface ShellLoginContract {

    interface IPresenter {
        void postStartCaptcha(Context context, String phone);

        void postLogin(Context context, String phone, String verifyCode);

        void postVerifyLogin(String phone, String codeType, String geeResponseChallengere, String geeResponseValidate, String geeResponseSeccode);

        void sendSmsCodeForJSD(String phone, String codeType);
    }

    interface IView extends BaseView {
        void onStartCaptchaSuccess(StartCaptchaBean bean);

        void onLoginSuccess(LoginBean bean);

        void onVerifyLogin();

        String getPhone();

        String getCode();

        void onFail(ApiException e);

        void onGetCode();

        void onVerifyFail(String msg);
    }
}
