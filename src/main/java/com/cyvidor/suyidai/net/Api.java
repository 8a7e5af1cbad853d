/*
 * Collects the server base address, endpoint paths meant to be joined onto it, and a few
 * standalone page addresses as string constants.
 */
package com.cyvidor.suyidai.net;

public class Api {

    /**
     * Ends in a slash, so the relative paths below join onto it with plain concatenation: HOST +
     * "geetest/startCaptcha" gives the full address stored in captchaURL.
     */
    public final static String HOST = "https://api.loan.example/";

    public final static String captchaURL = HOST + "geetest/startCaptcha";
    public final static String validateURL = HOST + "geetest/verifyLogin";
    /**
     * This is the only path here with a leading slash. Under Retrofit's URL resolution it starts
     * from the host root, so it matches the other paths only while HOST has no path segment of its
     * own.
     */
    public static final String postAppOpenRecord = "/api/findAppOption"; //启动获取广告，公告等
    /**
     * Names and paths do not line up: findHomeFirstActiveUrl holds the
     * account/findNowFirstActiveUrl path, while findNowFirstActiveUrl below holds the same
     * product/getAdvertisementImgs path as getBanner.
     */
    public static final String findHomeFirstActiveUrl = "account/findNowFirstActiveUrl";
    public static final String loginByVerificationCode = "account/loginByVerificationCode";
    public static final String sendSmsCodeForJSD = "account/sendSmsCodeForJSD";
    public static final String findIndexConditionPage = "productNew/findIndexConditionPage";
    public static final String findHomeAvigation = "system/findHomeAvigation";  //首页导航
    public static final String getHost = "system/findMGHost";  //host

    public static final String productListByChannelCheck = "productNew/productListByChannelCheck"; //新品推荐
    public static final String getProuctSercConditionPage = "productNew/getProuctSercConditionPage"; //热门推荐 //市场热门产品
    public static final String findBannerInfoList = "system/findBannerInfoList";  //热门推荐banner //市场热门banner
    public static final String findProductCreditCardAll = "bank/findProductCreditCardAll";  //信用卡数据
    public static final String findTrumpetList = "account/findTrumpetList";  //首页跑马灯

    public static final String findProductInfoDetailsById = "product/findProductInfoDetailsByIdNew"; //详情

    public static final String findIosPutaway = "system/findIosPutaway";  //开关
    public static final String getBanner = "product/getAdvertisementImgs";
    public static final String findNowFirstActiveUrl = "product/getAdvertisementImgs";  //广告页
    public final static String insertBrowsingHistory = "product/insertBrowsingHistory";

    public final static String addProductPv = "product/addProductPv";  // 详情pv
    public final static String startCaptcha = "geetest/startCaptcha";  // 极验-1
    public final static String verifyLogin = "geetest/verifyLogin";  // 极验-2
    public final static String findAppOptionProductDetailBanner = "api/findAppOptionProductDetailBanner";


    /**
     * These three are complete addresses on other hosts and need no HOST prefix.
     */
    public static final String HelpCenter = "http://help.loan.example/dkw/help/index.html";
    public final static String service = "http://q.url.cn/abn7Fo?_type=wpa&qidian=true";
    public final static String ships = "http://support.qq.com/product/18032";
}
