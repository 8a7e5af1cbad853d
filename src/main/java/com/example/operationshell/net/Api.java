/*
 * Collects the server address and request paths used by the network layer as compile-time string
 * constants, which lets them appear inside Retrofit annotations such as @POST. Most entries are
 * paths relative to HOST; a few are complete addresses on their own, and two join HOST with the
 * captcha paths to form full URLs.
 */
package com.example.operationshell.net;

public class Api {
    /**
     * Ends with a slash so that appending a relative path, as captchaURL and validateURL do,
     * yields a well-formed URL with no missing separator.
     */
    public static final String HOST = "https://api.shellapp.example/";

    /**
     * These three are complete addresses rather than paths under HOST.
     */
    public static final String HelpCenter = "http://help.shellapp.example/dkw/help/index.html";
    public static final String service = "http://q.url.cn/abn7Fo?_type=wpa&qidian=true";
    public static final String ships = "http://support.qq.com/product/18032";

    /**
     * Same path as startCaptcha with HOST prepended, giving its absolute form; validateURL does
     * the same for verifyLogin.
     */
    public static final String captchaURL = HOST + "geetest/startCaptcha";//公司后台
    public static final String validateURL = HOST + "geetest/verifyLogin";//公司后台

    //《壳产品接口》
    public static final String startCaptcha = "geetest/startCaptcha";//极点CaptchaURL
    public static final String verifyLogin = "geetest/verifyLogin";//极点验证登录
    public static final String loginByVerificationCode = "account/loginByVerificationCode";//登录
    /**
     * Name and value differ here: this constant holds the account/findNowFirstActiveUrl path,
     * while the constant named findNowFirstActiveUrl holds product/getAdvertisementImgs.
     */
    public static final String findHomeFirstActiveUrl = "account/findNowFirstActiveUrl";//首次进入弹出活动广告首页是否弹窗
    public static final String findNowFirstActiveUrl = "product/getAdvertisementImgs";//首页弹窗活动广告页
    public static final String findTrumpetList = "account/findTrumpetList";//小喇叭数据接口
    public static final String findScreeningList = "product/findScreeningList";//全部分类接口
    public static final String findBannerInfoList = "system/findBannerInfoList";//首页banner接口
    public static final String findOccupationList = "product/findOccupationList";//筛选职业列表接口

    //《业务接口》
    public static final String findHomeAvigation = "system/findHomeAvigation";//首页顶部推荐的导航,网贷推荐,信用卡推荐
    /**
     * Holds the productNew/pageProductListByVid path; go by the value, not the constant's name.
     */
    public static final String findProductByLimitDeadlineOrderCondition = "productNew/pageProductListByVid";//根据条件查询产品
    public static final String getProuctSercConditionPage = "productNew/getProuctSercConditionPage";//传产品名称关键字查询产品列表页
    public static final String findIosPutaway = "system/findIosPutaway";//控制下架模块接口
    public static final String sendSmsCodeForJSD = "account/sendSmsCodeForJSD";//发送验证码
    public static final String insertBrowsingHistory = "product/insertBrowsingHistory";//添加浏览记录
    public static final String postAppOpenRecord = "account/postAppOpenRecord";//安装记录
    public static final String findProductInfoDetailsById = "product/findProductInfoDetailsByIdNew";//传产品id查询产品详情


    //壳产品申请流程
    public static final String shellProductApply = "product/shell/shellProductApply";//申请
    public static final String shellProductApplyProduceList = "product/shellProductApplyList";//获取申请记录列表数据
    public static final String shellProductApplyProduceListCancelOrder = "product/shell/cancel";//取消订单
    public static final String shellProductList = "product/shellProductList";//最热产品列表
    public static final String findProductCreditCardAll = "bank/findProductCreditCardAll";//查询信用卡所有数据
}
