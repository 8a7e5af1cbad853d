/*
 * Defines the login screen's contract, covering SMS code sending, a captcha start step, verified
 * login and plain login. The view reports each outcome through its own callback and exposes
 * getPhone and getCode so that input can be read from it. Failures arrive through onVerifyFail as
 * a message or onFail as an ApiException.
 */
package com.cyvidor.suyidai.ui.contract;

import android.content.Context;

import com.galvoza.evderel.mvp.BaseView;
import com.galvoza.evderel.util.ApiException;
import com.cyvidor.suyidai.bean.LoginBean;
import com.cyvidor.suyidai.bean.StartCaptchaBean;

/**
 * <p>Describe：登录
 */
public interface LoginContract {

    interface IView extends BaseView {
        void onLoginSuccess(LoginBean loginBean);//登录成功
        void onGetCode();
        void onStartCaptchaSuccess(StartCaptchaBean startCaptchaBean);
        String getCode();//获取验证码
        void onVerifyLogin();
        String getPhone();
        void onVerifyFail(String msg);

        void onFail(ApiException e);
    }

    interface IPresenter {
        //验证码
        void sendSmsCodeForJSD(String phone, String codeType);

        //登录
        void postLogin(Context context, String phone, String code);

        //发送注册随机数
        void postStartCaptcha(Context context, String phone);

        //验证登录
        void postVerifyLogin(String phone, String codeType, String challenge, String validate, String seccode);
    }
}
