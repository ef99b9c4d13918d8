/*
 * Relative endpoint paths for the server's mobile API, all under "/m/". They cover account
 * registration, login, verification codes, password reset and change, home and past listings,
 * product and order details, base data, order submission, order counts and lists, subscription
 * list, create and delete, and the two app payment channels. None carries a host: HttpRequest
 * prepends the base URL taken from URLenu, or URLenu.DEFAULT_URL when none is given, to whatever
 * path string it receives. A path here works only with a base that has no trailing slash, or the
 * join produces a double slash.
 */
package com.selnetor.data.net.url;

public class NetUrl {

    /**
     * 会员注册
     */
    public static final String MY_REGIST = "/m/account/regist";
    /*
    会员登陆
     */
    public static final String APP_LOGIN = "/m/account/login";

    /**
     * 发送验证码(注册)
     */
    public static final String SEN_CODE_REGIST = "/m/account/regverificationCode";
    /**
     * 发送验证码(找回密码)
     */
    public static final String SEN_CODE_PAW = "/m/account/pwdverificationCode";
    /**
     * 找回密码（重置密码）
     */
    public static final String RETRIEVE_PASSWORD = "/m/account/resetLpwd";
    /**
     * 修改密码
     */
    public static final String CHANGE_PASSWORD = "/m/account/updatepwd";
    /*
    首页
     */
    public static final String HOME_URL = "/m/home";

    /*
    登陆
     */
    public static final String LOGIN_URL = "/m/login";

    /*
    首页，已结束展会
     */
    public static final String PAST_EVENTS_URL = "/m/previous";


    /*
    展会详情
     */
    public static final String PRODUCTS_INFO_URL = "/m/products";

    /*
    订单信息
     */
    public static final String ORDER_INFO_URL = "/m/order";


    /*
    国籍及证件类型列表
     */
    public static final String NATIONALITIES_CREDENTIALS_LIST_URL = "/m/baseData";

    /*
    提交订单
     */
    public static final String SUBMIT_ORDER_URL = "/m/bookOrder";

    /*
    我的订单
     */
    public static final String MY_ORDER_COUNT_URL="/m/myOrderCount";

    /*
    订单列表
     */
    public static final String ORDER_LIST_URL="/m/myOrders";

    /*
    我的订阅列表
     */
    public static final String MY_SUBSCRIBE_URL="/m/subscribes";

    /*
    新增订阅
     */
    public static final String CREATE_SUBSCRIBE_URL="/m/createSubscribe";

    /*
    删除订阅
     */
    public static final String DELETE_SUBSCRIBE_URL="/m/deleteSubscribe";


    /*
    1支付宝app支付
     */
    public static final String ALIPAY_FOR_APP_URL="/m/pay/alipay";

    /*
    2微信支付
     */
    public static final String WEIXIN_FOR_APP_URL="/m/pay/weixin";
}
