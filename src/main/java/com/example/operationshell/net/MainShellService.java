/*
 * Declares the Retrofit endpoints of the shell product flow: captcha start and verification, SMS
 * code, login, applying, listing and cancelling applications, and the product list. Each method
 * posts to a path constant from Api, resolved against the base URL of the Retrofit instance that
 * creates the service, and returns a Flowable of a RespBase wrapping the decoded payload.
 * Parameters become form fields under the exact keys in their @Field annotations.
 */
package com.example.operationshell.net;

import com.example.operationshell.bean.HomePageBean;
import com.example.operationshell.bean.LoginBean;
import com.example.operationshell.bean.OrderPageBean;
import com.example.operationshell.bean.StartCaptchaBean;
import com.galvoza.evderel.util.RespBase;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainShellService {
    //极点

    /**
     * 极点---获取极点参数
     *
     * @return Flowable<RespBase<StartCaptchaBean>>
     */
    @POST(Api.startCaptcha)
    Flowable<RespBase<StartCaptchaBean>> startCaptcha();

    /**
     * 极点---验证登录
     *
     * @return Flowable<RespBase<String>>
     */
    @POST(Api.verifyLogin)
    @FormUrlEncoded
    Flowable<RespBase<String>> verifyLogin(
            @Field("phone") String phone,
            @Field("codeType") String codeType,
            @Field("geetest_challenge") String geetestChallenge,
            @Field("geetest_validate") String geetestValidate,
            @Field("geetest_seccode") String geetestSeccode
    );

    /**
     * 壳产品--登录接口
     *
     * @param phone      手机号码
     * @param verifyCode 验证码
     * @return Flowable<RespBase<LoginBean>>
     */
    @POST(Api.loginByVerificationCode)
    @FormUrlEncoded
    Flowable<RespBase<LoginBean>> login(
            @Field("phone") String phone,
            @Field("verifyCode") String verifyCode);

    /**
     * 壳产品---申请产品
     */
    @FormUrlEncoded
    @POST(Api.shellProductApply)
    Flowable<RespBase<String>> apply(@Field("amount") String amount,
                                     @Field("card_no") String cardNo,
                                     @Field("deadline") String deadline,
                                     @Field("product_id") String productId,
                                     @Field("real_name") String realName,
                                     @Field("tel") String tel,
                                     @Field("userId") String userId);

    /**
     * 壳产品 --- 获取申请记录
     */
    @FormUrlEncoded
    @POST(Api.shellProductApplyProduceList)
    Flowable<RespBase<List<OrderPageBean>>> getApplyProduceList(@Field("userId") String userId);

    /**
     * 壳产品 --- 取消订单
     */
    @FormUrlEncoded
    @POST(Api.shellProductApplyProduceListCancelOrder)
    Flowable<RespBase<String>> opreationCancelOrder(@Field("id") String id);

    /**
     * 壳产品 --- 获取产品列表信息
     */
    @POST(Api.shellProductList)
    Flowable<RespBase<List<HomePageBean>>> getProduceList();

    /**
     * 壳产品--- 发送验证码
     *
     * @param phone    手机号
     * @param codeType 获取渠道
     */
    @FormUrlEncoded
    @POST(Api.sendSmsCodeForJSD)
    Flowable<RespBase<String>> sendSmsCodeForJSD(@Field("phone") String phone,
                                                 @Field("code_type") String codeType);

}
