/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method maps to one POST endpoint and
 * returns a Flowable of RespBase that wraps the expected bean or list, and callers subscribe to it
 * and unwrap the RespBase themselves. With Retrofit's RxJava 2 adapter, the request is sent only
 * when the Flowable is subscribed. Paths without a leading slash resolve against the Retrofit base
 * URL. postAppOpenRecord's leading slash resolves from the host root, and getHost's full address
 * replaces the base entirely. AutoInjectShellRepository registers this interface with the
 * RepositoryStore.
 */
package com.cyvidor.suyidai.net;

import com.galvoza.evderel.util.RespBase;
import com.cyvidor.suyidai.bean.ActivityBean;
import com.cyvidor.suyidai.bean.CreditBean;
import com.cyvidor.suyidai.bean.FindTrmpBean;
import com.cyvidor.suyidai.bean.HomeBean;
import com.cyvidor.suyidai.bean.HostBean;
import com.cyvidor.suyidai.bean.LoginBean;
import com.cyvidor.suyidai.bean.MainInfoBean;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.bean.ProductBean;
import com.cyvidor.suyidai.bean.ProjectCheckBean;
import com.cyvidor.suyidai.bean.StartCaptchaBean;
import com.cyvidor.suyidai.bean.SwitchBean;
import com.cyvidor.suyidai.bean.WelcomeBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods marked FormUrlEncoded send their Field arguments as a form body. int and long arguments
 * go as decimal text, so pageNo 2 becomes pageNo=2, and a null String argument leaves its field
 * out. Some wire names differ from the parameter names: findIosPutaway sends channel as id, and
 * addProductPv sends user_id as userId and product_id as pid. verifyLogin uses codeType where
 * sendSmsCodeForJSD uses code_type. getHomeMarket and getMarket post identical fields to the same
 * path. getHotBanner shares its path with findNowFirstActiveUrl but sends no body.
 */
public interface MainService {
    /**
     * 极验初始化
     */
    @POST("geetest/startCaptcha")
    Flowable<RespBase<StartCaptchaBean>> startCaptcha();

    /**
     * 极验校验
     */
    @FormUrlEncoded
    @POST("geetest/verifyLogin")
    Flowable<RespBase<String>> verifyLogin(@Field("phone") String phone,
                                           @Field("codeType") String codeType,
                                           @Field("geetest_challenge") String geetest_challenge
            , @Field("geetest_validate") String geetest_validate
            , @Field("geetest_seccode") String geetest_seccode);

    /**
     * 开关查询
     */
    @FormUrlEncoded
    @POST("system/findIosPutaway")
    Flowable<RespBase<SwitchBean>> findIosPutaway(@Field("id") String channel, @Field("version") String version);

    /**
     * 详情页配置
     */
    @POST("api/findAppOptionProductDetailBanner")
    Flowable<RespBase<ProjectCheckBean>> findAppOptionProductDetailBanner();

    /**
     * 广告页
     */
    @FormUrlEncoded
    @POST("product/getAdvertisementImgs")
    Flowable<RespBase<List<WelcomeBean>>> findNowFirstActiveUrl(@Field("client_model") String client_model);


    /**
     * 查询app广告
     */
    @FormUrlEncoded
    @POST("/api/findAppOption")
    Flowable<RespBase<WelcomeBean>> postAppOpenRecord(@Field("app_id") String appId,
                                                      @Field("app_key") String appKey,
                                                      @Field("channel") String channel,
                                                      @Field("client_id") String client_id,
                                                      @Field("client_id_type") String client_id_type,
                                                      @Field("client_model") String client_model,
                                                      @Field("client_os") String client_os,
                                                      @Field("imei") String imei,
                                                      @Field("network") String network,
                                                      @Field("location") String location,
                                                      @Field("plat") String plat,
                                                      @Field("source") String source,
                                                      @Field("user_id") String user_id,
                                                      @Field("version") String version);

    /**
     * 查询首页活动
     */
    @FormUrlEncoded
    @POST("account/findNowFirstActiveUrl")
    Flowable<RespBase<ActivityBean>> findHomeActiveUrl(@Field("client_model") String client_model);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("account/loginByVerificationCode")
    Flowable<RespBase<LoginBean>> login(@Field("phone") String phone,
                                        @Field("verifyCode") String verifyCode);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("account/sendSmsCodeForJSD")
    Flowable<RespBase<String>> sendSmsCodeForJSD(@Field("phone") String phone,
                                                 @Field("code_type") String code_type);


    /**
     * Home首页数据
     */
    @FormUrlEncoded
    @POST("productNew/findIndexConditionPage")
    Flowable<RespBase<HomeBean>> findIndexConditionPage(@Field("putaway") String putaway,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("pageNo") int pageNo,
                                                        @Field("type") int type);


    /**
     * Home导航
     */
    @POST("system/findHomeAvigation")
    Flowable<RespBase<MainInfoBean>> findHomeAvigation();

    /**
     * Welcome服务host
     */
    @POST("http://api.loan.example/system/findMGHost")
    Flowable<RespBase<HostBean>> getHost();

    /**
     * Hot产品列表
     */
    @FormUrlEncoded
    @POST("productNew/getProuctSercConditionPage")
    Flowable<RespBase<MarketBean>> getHomeMarket(@Field("putaway") String putaway,
                                                 @Field("serchType") String serchType,
                                                 @Field("pageNo") int pageNo,
                                                 @Field("pageSize") int pageSize);


    /**
     * Hot产品列表
     */
    @FormUrlEncoded
    @POST("productNew/getProuctSercConditionPage")
    Flowable<RespBase<MarketBean>> getMarket(@Field("putaway") String putaway,
                                                 @Field("serchType") String serchType,
                                                 @Field("pageNo") int pageNo,
                                                 @Field("pageSize") int pageSize);

    /**
     * Hot产品列表的新品推荐
     */
    @FormUrlEncoded
    @POST("productNew/productListByChannelCheck")
    Flowable<RespBase<MarketBean>> productListByChannelCheck(@Field("putaway") String putaway,
                                                             @Field("serchType") String serchType,
                                                             @Field("pageNo") int pageNo,
                                                             @Field("pageSize") int pageSize);


    /**
     * Hot产品列表的热门推荐Banner
     */
    @POST("system/findBannerInfoList")
    Flowable<RespBase<List<MarketBean.BannerBean>>> getBanner();


    /**
     * Hot产品列表的热门推荐Banner
     */
    @POST("product/getAdvertisementImgs")
    Flowable<RespBase<List<MarketBean.BannerBean>>> getHotBanner();


    /**
     * 信用卡数据
     */
    @POST("bank/findProductCreditCardAll")
    Flowable<RespBase<List<CreditBean>>> findProductCreditCardAll();

    /**
     * 跑马灯消息
     */
    @POST("account/findTrumpetList")
    Flowable<RespBase<List<FindTrmpBean>>> findTrumpetList();


    /**
     * Product
     */
    @FormUrlEncoded
    @POST("product/findProductInfoDetailsByIdNew")
    Flowable<RespBase<ProductBean>> findProductInfoDetailsById(@Field("id") long id,
                                                               @Field("serchType") int serchType,
                                                               @Field("userId") String userId);


    /**
     * Product_Item计数
     */
    @FormUrlEncoded
    @POST("product/insertBrowsingHistory")
    Flowable<RespBase<String>> insertBrowsingHistory(@Field("user_id") String user_id,
                                                     @Field("product_id") long product_id,
                                                     @Field("is_arrive") int is_arrive);


    /**
     * 详情PV
     */
    @FormUrlEncoded
    @POST("product/addProductPv")
    Flowable<RespBase<String>> addProductPv(@Field("userId") String user_id,
                                            @Field("pid") long product_id);

}
