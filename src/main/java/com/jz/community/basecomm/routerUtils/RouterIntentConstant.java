/*
 * Holds the route path strings handed to the router helpers, grouped by the feature area in each
 * section banner. Each value is a compile-time String constant, so callers inline the literal and
 * a change here reaches a caller only once it is rebuilt. Under ARouter's default grouping the
 * first path segment names the group, so every path must start with a slash and have at least two
 * segments, and must equal the path declared on its target page character for character.
 */
package com.jz.community.basecomm.routerUtils;

/**
 * Description: 跳转传递传参的常量
 */

public class RouterIntentConstant {
    /**
     * appmodule 启动过引导页
     */
    public final static String APP_MODULE_STARTUP_GUIDE="/appModule/startUpGuide";
    /**
     * appmodule 默认模块初始化页面跳转
     */
    public final static String APP_MODULE_MAIN = "/appModule/home";

    //**************************************module_authorization 模块***************************************************
    public final static String MODULE_AUTHORIZATION_LOGIN = "/moduleAuthorization/login";
    /**
     * Register and reset-password share the moduleAuthorization group with the login route above,
     * so all three load together the first time any is used.
     */
    public final static String MODULE_AUTHORIZATION_REGISTER = "/moduleAuthorization/register";
    public final static String MODULE_AUTHORIZATION_RESET_PWD = "/moduleAuthorization/resetpwd";


    //*******************************************Module_Mine 模块*****************************************************


    public static final String CARD_SCAN  = "/moduleOther/cardScan";
    /**
     * CARD_SCAN just above sits under this banner, but its first segment is moduleOther, so the
     * router files it in that group, not in moduleMine.
     */
    public static final String MODULE_MINE_HOME = "/moduleMine/home";
    public static final String PUSH_MESSAGE = "/moduleMine/message";
    public static final String RECHARGE_PHONE = "/moduleMine/phoneFare";
    public static final String SIGN = "/moduleMine/sign";
    public static final String MY_INTEGRAL = "/moduleMine/myIntegral";
    /**
     * These two use the target class name as the last segment, unlike the short lower-case names
     * above; paths are compared exactly, so the case must be copied as is.
     */
    public static final String MODULE_MINE_INTEGRAL_MALL="/moduleMine/IntegralMallActivity";
    public static final String MODULE_MINE_INTEGRAL_CENTER="/moduleMine/IntegralCenterActivity";

    public static final String MY_CARD = "/moduleMine/MyCard";
    public static final String MONEY_EXCHANGE = "/moduleMine/MoneyExchange";
    public static final String MONEY_PURCHASE = "/moduleMine/MoneyPurchase";
    public static final String CARD_MONEY_HISTORY = "/moduleMine/CardMoneyHistory";
    public static final String SHARE_GIFT = "/moduleMine/shareGift";
    /**
     * Same path as CARD_MONEY_HISTORY, so both names open the same page and the router cannot tell
     * them apart.
     */
    public static final String CARD_MONEY_SHELL_HISTORY = "/moduleMine/CardMoneyHistory";
    public static final String MODULE_MINE_PUSH_HAND_ACTIVITY = "/moduleMine/PushHandActivity";



    //**************************************module_shopping 模块***************************************************
    public final static String MODULE_SHOPPING_HOME = "/moduleShopping/home";
    /**
     * These routes share the moduleShopping group with MODULE_SHOPPING_HOME above.
     */
    public static final String CARD_HOME  = "/moduleShopping/cardHome";
    public static final String TIME_LIMIT  = "/moduleShopping/timeLimit";
    public static final String INTEGRAL_GOODS  = "/moduleShopping/integralGoods";
    public static final String MODULE_SHOPPING_INTEGRAL_GOODS_DETAIL = "/moduleShopping/IntegralGoodsDetail";
    public static final String MODULE_SHOPPING_INTEGRAL_HISTORY = "/moduleShopping/IntegralHistory";
    public static final String MODULE_SHOPPING_CARD_LIST = "/moduleShopping/CardList";
    public static final String MODULE_SHOPPING_COUPON = "/moduleShopping/coupon";
    public final static String MODULE_SHOPPING_ORDER = "/moduleShopping/order";

    //快递代收模块
    public final static String EXPRESS_HOME = "/moduleExpress/express";
    /**
     * Though under the express banner, these six paths all start with moduleshoppingguide, forming
     * a group apart from the express route above.
     */
    public final static String NEAR_SHOP = "/moduleshoppingguide/nearShopping";
    public final static String NEAR_SHOP_GOODS = "/moduleshoppingguide/NearShopGoodsActivity";
    public static final String FEATURE_MUSEUM_LIST = "/moduleshoppingguide/FeatureMuseumListActivity";
    public static final String MODULE_PUSH_GOODS_LIST  = "/moduleshoppingguide/PushingGoodsActivity";
    public static final String SEARCH = "/moduleshoppingguide/search";
    public static final String FEATURE_MUSEUM_SEARCH = "/moduleshoppingguide/MuseumSearchActivity";

    public final static String MODULE_SHOPPING_ADDRESS_LIST = "/moduleShopping/addressList";  //地址管理列表
    public final static String MODULE_SHOPPING_SELECT_ADDRESS_LIST = "/moduleShopping/selectAddress";  //选择地址列表

    public final static String MODULE_SHOPPING_GOODS_DETAIL = "/moduleShopping/goodsDetail";  //商品详情
    /**
     * Has three segments; the group still comes from the first, moduleShopping, so the extra level
     * only lengthens the path.
     */
    public final static String MODULE_SHOPPING_GOODS_NOTE = "/moduleShopping/goods/Note";  //商品笔记
    public final static String MODULE_SHOPPING_CART = "/moduleShopping/cart";  //购物车
    public final static String MODULE_SHOPPING_CONFIRM_ORDER = "/moduleShopping/confirmOrder";  //确认订单
    public final static String MODULE_SHOPPING_ORDER_LIST = "/moduleShopping/orderList";  //订单列表
    public final static String MODULE_SHOPPING_ORDER_DETAIL = "/moduleShopping/orderDetail";  //订单详情
    public final static String MODULE_SHOPPING_ORDER_EVALUTAED = "/moduleShopping/orderEvaluated";  //订单评价
    public final static String MODULE_SHOPPING_ORDER_PAYMENT = "/moduleShopping/orderPayment";  //订单支付

    public final static String MODULE_SHOPPING_EXAMINE_DETAIL="/moduleShopping/goodDetailExamineActivity";
    public final static String MODULE_SHOPPING_ORDER_DELIVE="/moduleShopping/orderDeliver";
    public final static String MODULE_SHOPPING_ORDER_RECEIVING="/moduleShopping/orderReceiving";
    public final static String MODULE_SHOPPING_ORDER_HTML_ASSEMBLE="/moduleShopping/orderAssemble";
    public final static String MODULE_SHOPPING_GROUP_ACTIVITY="/moduleShopping/GroupBuyingActivity";
    public static final  String MODULE_SHOPPING_SHARE_WEB="/moduleShopping/WebViewActivity";
    /**
     * The shop routes use underscores and a capital first letter in the last segment, such as
     * Shop_home, and are matched literally.
     */
    public static final String MODULE_SHOPPING_SHOP_ALL_GOODS = "/moduleShopping/Shop_all_goods";
    public static final String MODULE_SHOPPING_SHOP_DETAILS = "/moduleShopping/Shop_details";
    public static final String MODULE_SHOPPING_SHOP_DISCOUNT_COUPON_LIST = "/moduleShopping/Shop_discount_coupon_list";
    public static final String MODULE_SHOPPING_SHOP_HOME = "/moduleShopping/Shop_home";
    public static final String MODULE_SHOPPING_SHOP_CART = "/moduleShopping/shopCart";
    /**
     * The two collect routes lack the MODULE_SHOPPING prefix in their names but still start with
     * moduleShopping, so they belong to that group.
     */
    public static final String MODULE_COLLECT_SHOP_AND_COMMODITY = "/moduleShopping/CollectShopAndCommodityActivity";
    public static final String MODULE_COLLECT_SHOP_AND_COMMODITY_FAILURE = "/moduleShopping/CollectShopOrCommodityFailureActivity";

    //*************************************module_origin 模块****************************************************
    public static final String MODULE_ORIGIN_ORDER_DETAIL="/moduleOrigin/OriginOrderDetailActivity";
    /**
     * All five origin routes share the moduleOrigin group and end in the target class name.
     */
    public static final String MODULE_ORIGIN_GOODS_DETAIL_ACTIVITY="/moduleOrigin/OriginGoodsDetailActivity";
    public static final String MODULE_ORIGIN_CONFIRM_ORDER = "/moduleOrigin/OriginConfirmOrderActivity";
    public static final String MODULE_ORIGIN_HOME_ACTIVITY = "/moduleOrigin/OriginHomeActivity";
    public static final String MODULE_ORIGIN_RELEASE_EVALUATE="/moduleOrigin/OriginReleaseEvaluateActivity";


    //*******************************************Module_show 模块*****************************************************
    public final static String MODULE_DISCOVERY_MINE_NOTE = "/moduleShow/NoteMineActivity";
    /**
     * MODULE_DISCOVERY_MINE_NOTE just above carries a discovery name, yet its path lies in the
     * moduleShow group with these two.
     */
    public static final String MODULE_SHOW_NOTE_DETAIL = "/moduleShow/DisDetailActivity";
    public static final String MODULE_SHOW_TOPIC_DETAIL = "/moduleShow/TopicDetailActivity";

    //**************************************module_others 模块***************************************************
    public final static String MODULE_OTHERS_HOME = "/moduleOthers/home";


    //**************************************评价***************************************************
    public final static String EVALUATE  = "/moudleshoping/evaluate/commitEvaluate";
    /**
     * EVALUATE above starts with moudleshoping, while these three start with
     * moudel_shopping_evaluate, so the evaluate routes fall into two separate groups.
     */
    public final static String EVALUATE_SUCCESS  = "/moudel_shopping_evaluate/success";
    public final static String EVALUATE_ALL  = "/moudel_shopping_evaluate/center";
    public final static String EVALUATE_REVIEW  = "/moudel_shopping_evaluate/review";


}
