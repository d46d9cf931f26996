/*
 * Holds the network endpoint addresses the app calls, as public static final String constants and
 * nothing else. Most are built by joining one of three host prefixes declared at the top to a
 * service path. Several others spell a full address out as a literal and so do not follow the
 * prefixes. Every initializer is a constant expression, so the compiler folds each into a single
 * literal and inlines it into any class that reads it. Changing a value therefore needs those
 * classes recompiled too. Values ending in a slash or '=' are prefixes that take an appended id or
 * value, while the rest are complete paths.
 */
package com.jz.community.basecomm.constant;

/**
 * The class has no methods and no instance fields, so every value is read through the class name
 * and an instance would carry no data. Each initializer refers to earlier fields by simple name. A
 * new host prefix must therefore be declared above the first constant that concatenates it, since
 * a forward simple-name reference in a field initializer does not compile.
 */
public class Constant {
    /**
     * Main prefix for the app's own services. It ends with a slash, so each path appended below
     * starts without one: for example SHOP_INFOR_URL is this prefix followed by shp/shops/.
     * Several constants further down write the same host out as a literal instead of concatenating
     * this field, so editing it does not move those.
     */
    public static final String HTTP_URL_BASE_HEAD = "https://api.mall.example/";
    /**
     * Prefix for the web-page host. GET_OPEN_GROUPBUYING_URL and WIT_ACCESS_CONTROL point at that
     * host but write it out in full rather than concatenating this field, so they do not follow a
     * change here.
     */
    public static final String HTTP_URL_BASE_H5_HEAD = "https://h5.mall.example/";
    /**
     * Second service prefix, used by the GET_ORIGIN_* family and by the add-on, review and
     * nearby-market constants near the end. All of those paths start with kps/. Because they share
     * this one field, that family can point at another host without touching the main prefix.
     */
    public static final String HTTP_URL_BASE_ORIGIN_HEAD = "https://sapi.grocer.example/";

    /**
     * Full endpoint of the WeChat open platform user-info call, kept apart from the app hosts.
     * Under that platform's OAuth flow it takes the access token and openid returned by the token
     * endpoint below, so the token request has to complete first.
     */
    public static final String HTTP_WECHAT_URL_BASE_HEAD = "https://api.weixin.qq.com/sns/userinfo";
    /**
     * Token endpoint of the same OAuth flow, where an authorization code is exchanged for an
     * access token and openid that then feed the user-info request above. The constant carries no
     * query string, so every parameter is added after a '?'.
     */
    public static final String HTTP_WECHAT_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Geocoding endpoint of an external map web service, written as a full address rather than
     * built on a prefix. It has no query string, so request parameters start with a '?'.
     */
    public static final String HTTP_ADCODE_URL_BASE_HEAD = "http://restapi.amap.com/v3/geocode/geo";

    /**
     * Ends with a slash so a segment can be appended. SMS_VALIDATE_CODE_URL below has the same
     * path without the slash. They are distinct strings, so choose by whether a trailing segment
     * is added.
     */
    public static final String SMS_CODE_URL = HTTP_URL_BASE_HEAD + "uuc/verification-codes/";
    public static final String REGIONS_URL = HTTP_URL_BASE_HEAD + "dic/ty-config-regions";
    public static final String REGISTER_URL = HTTP_URL_BASE_HEAD + "uuc/users/register";
    public static final String LOGIN_NEW_URL = HTTP_URL_BASE_HEAD + "lgn/pwdLogin";
    public static final String LOGIN_NEW_CODE_URL = HTTP_URL_BASE_HEAD + "lgn/vercodeLogin";
    public static final String LOGIN_WECHAT_NEW_URL = HTTP_URL_BASE_HEAD + "lgn/thirdPartyLogin";
    public static final String LOGIN_REFRESH_TOKEN_URL = HTTP_URL_BASE_HEAD + "lgn/refreshToken";
    public static final String LOGIN_OUT = HTTP_URL_BASE_HEAD + "lgn/caslogout";
    public static final String SMS_LOGIN_CODE_URL = HTTP_URL_BASE_HEAD + "lgn/loginVercode";
    public static final String SAVE_WXCHAT_INFO_URL = HTTP_URL_BASE_HEAD + "lgn/completedInfo4App";
    public static final String CHANNEL_OUT_CATEGORIES = HTTP_URL_BASE_HEAD + "chn/chunnel-show-categories-shop";
    public static final String WEXIN_OPENID_URL = HTTP_URL_BASE_HEAD + "lgn/info";
    public static final String BINGDING_USER_URL = HTTP_URL_BASE_HEAD + "uuc/user-auths";
    public static final String USER_MSG_URL = HTTP_URL_BASE_HEAD + "uuc/users/baseinfo";
    public static final String UPDATE_USER_MSG_URL = HTTP_URL_BASE_HEAD + "uuc/users";
    public static final String UPDATE_IMAGE_URL = HTTP_URL_BASE_HEAD + "uuc/upload-inco";
    public static final String UPDATE_USER_AVATAR_URL = HTTP_URL_BASE_HEAD + "uuc/user-icons";
    /**
     * Trailing slash: an appended segment gives the main prefix, then uuc/user-auths/exist/, then
     * that segment. Without the append the request goes to the bare exist/ path.
     */
    public static final String BINGDING_ISWX_USER_URL = HTTP_URL_BASE_HEAD + "uuc/user-auths/exist/";
    public static final String REGIONS = HTTP_URL_BASE_HEAD + "dic/ty-config-regions/prefecture-level-city";
    public static final String CATEGORIES = HTTP_URL_BASE_HEAD + "gds/categories";
    public static final String SMS_VALIDATE_CODE_URL = HTTP_URL_BASE_HEAD + "uuc/verification-codes";
    public static final String BINGDING_USER_NAME_URL = HTTP_URL_BASE_HEAD + "uuc/user-auths/bind/user-name";
    public static final String UPDATE_VERSION = HTTP_URL_BASE_HEAD + "shp/app-versions/max";
    /**
     * Prefix form: appending a shop id such as 42 yields the main prefix followed by shp/shops/42.
     * NEARSHOP_INFOES and GET_FEATURE_BANNER_ITEM hold the same path without the slash and so take
     * no appended segment.
     */
    public static final String SHOP_INFOR_URL = HTTP_URL_BASE_HEAD + "shp/shops/";
    public static final String GET_SHOP_GOODS_CATEGORY_URL = HTTP_URL_BASE_HEAD + "gds/goods-sqrs-category/";
    public static final String GET_SHOP_GOODS_LIST_URL = HTTP_URL_BASE_HEAD + "gds/goods-sqrs-mode/";
    public static final String NEARSHOP_INFOES = HTTP_URL_BASE_HEAD + "shp/shops";
    public static final String GOODS_DETAIL_PREMIUM_URL = HTTP_URL_BASE_HEAD + "gds/goods-premium-goodsid";
    public static final String GOODS_CART_NUM_URL = HTTP_URL_BASE_HEAD + "cat/carts-sum";
    public static final String GOODS_CART_URL = HTTP_URL_BASE_HEAD + "cat/carts";
    public static final String ORDER_SHOP_USERID = HTTP_URL_BASE_HEAD + "shp/sundrys/user-id";
    /**
     * ORDER_URL and ORDER_LIST_URL hold identical text, but they are separate constants, so
     * editing one leaves the other at the old path. Any difference between the two calls comes
     * from the request the caller builds, not from the address.
     */
    public static final String ORDER_URL = HTTP_URL_BASE_HEAD + "ods/orders";
    public static final String ORDER_NEW_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/order";
    public static final String ORDER_PLATFORM_NEW_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/order/platform";
    public static final String ORDER_PAY_URL = HTTP_URL_BASE_HEAD + "ods/orders/pay";
    public static final String GOODS_DETAIL_URL = HTTP_URL_BASE_HEAD + "gds/goods-sqrs/";
    public static final String ORDER_LIST_URL = HTTP_URL_BASE_HEAD + "ods/orders";
    public static final String ORDER_DETAIL_URL = HTTP_URL_BASE_HEAD + "ods/orderinfo/";
    /**
     * Ends in a slash for an appended order id: id 7 gives ods/orders/per-cancle/7 after the
     * prefix. The path has to match the server exactly, so keep its spelling.
     */
    public static final String ORDER_CANCEL_STATUS_URL = HTTP_URL_BASE_HEAD + "ods/orders/per-cancle/";
    public static final String ADD_USER_ADDRESS_URL = HTTP_URL_BASE_HEAD + "uuc/user-addres";
    /**
     * DELETE_USER_ADDRESS_URL and ADD_USER_ADDRESS_URL differ only by the trailing slash. The
     * slash form takes an appended segment; the other is used as is.
     */
    public static final String DELETE_USER_ADDRESS_URL = HTTP_URL_BASE_HEAD + "uuc/user-addres/";
    /**
     * Takes a segment appended after user-id/.
     */
    public static final String GET_USER_ADDRESS_URL = HTTP_URL_BASE_HEAD + "uuc/user-addres/user-id/";
    public static final String GOODS_CLEAR_CART_URL = HTTP_URL_BASE_HEAD + "cat/carts-ids";
    public static final String GOODS_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/receive";
    public static final String GOODS_NOTE_URL = HTTP_URL_BASE_HEAD + "dis/note/amount/";
    public static final String RECEIVE_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-receive";
    public static final String GOODS_EVALUATE_LABEL_URL = HTTP_URL_BASE_HEAD + "pls/goods-comment/info/statis";
    public static final String GOODS_SKU_URL = HTTP_URL_BASE_HEAD + "ods/orders/goods-limit";
    public static final String GOODS_EVALUATE_URL = HTTP_URL_BASE_HEAD + "pls/goods-comment/default";
    public static final String GOODS_EVALUATE_LIST_URL = HTTP_URL_BASE_HEAD + "pls/goods-comment-list";
    public static final String GOODS_EVALUATE_REPORT_URL = HTTP_URL_BASE_HEAD + "pls/goods-comment-inform";
    public static final String GOODS_EVALUATE_REVIEW = HTTP_URL_BASE_HEAD + "pls/goods-comment/zp";
    /**
     * PURCHASE_MONEY and MONEY_PURCHASE_INFO further down resolve to the same wlt/ent path. Each
     * is its own constant, so a path change has to be made in both.
     */
    public static final String PURCHASE_MONEY = HTTP_URL_BASE_HEAD + "wlt/ent";
    public static final String ORDER_POSTAGE = HTTP_URL_BASE_HEAD + "ods/orders/shippingFee";
    public static final String INTEGRAL_URL = HTTP_URL_BASE_HEAD + "inl/user-integrals/page";
    public static final String INTEGRAL_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/integral";
    public static final String UPDATE_USER_ACCOUNT_CASH_URL = HTTP_URL_BASE_HEAD + "shr/user-accounts";
    public static final String GET_USER_ACCOUNT_CASH_URL = HTTP_URL_BASE_HEAD + "shr/user-cash-logs";
    public static final String CHECK_USER_ACCOUNT_CASH_URL = HTTP_URL_BASE_HEAD + "shr/user-cash-logs/verify";
    public static final String GET_CAPTIAL_FILOE_LIST_URL = HTTP_URL_BASE_HEAD + "shr/money-operations/token";
    public static final String BIND_WECHAT_USER_ACCOUNT_URL = HTTP_URL_BASE_HEAD + "shr/user-accounts";
    public static final String GET_IS_BIND_WECHAT_USER_ACCOUNT_URL = HTTP_URL_BASE_HEAD + "shr/user-accounts/token";
    public static final String GET_INTEGRAL_BALANCE = HTTP_URL_BASE_HEAD + "inl/user-integrals/token";
    public static final String INTEGRAL_HISTORY_URL = HTTP_URL_BASE_HEAD + "inl/integral-exchange-logs/token";
    public static final String LIMIT_POSTAGE_URL = HTTP_URL_BASE_HEAD + "sale/time-limit/shoppingFee";
    public static final String LIMIT_GOODS_SKUN_URL = HTTP_URL_BASE_HEAD + "sale/time-limit/goods-limit";

    public static final String GET_DISCOVERY_NOTES_NEARBY = HTTP_URL_BASE_HEAD + "dis/note/nearby";
    public static final String GET_DISCOVERY_NOTES_LIST = HTTP_URL_BASE_HEAD + "dis/note";
    public static final String NOTE_REFRESH_COUNT = HTTP_URL_BASE_HEAD + "dis/note/count";
    public static final String NOTE_NUM_URL = HTTP_URL_BASE_HEAD + "dis/note/newNum";
    public static final String ADD_NOTE_BROWSE_COUNT = HTTP_URL_BASE_HEAD + "dis/note/addPageView";
    public static final String TIME_LIMIT_TIME = HTTP_URL_BASE_HEAD + "sale/time-buy/app/list";
    /**
     * Ends with byPage/ and a slash, so an id segment follows. DELETE_NOTE_COMMENT below also
     * takes an appended segment, while POST_NOTE_COMMENT, without the slash, is used bare.
     */
    public static final String GET_NOTE_COMMENT = HTTP_URL_BASE_HEAD + "dis/comment/byPage/";
    public static final String DELETE_NOTE_COMMENT = HTTP_URL_BASE_HEAD + "dis/comment/";
    public static final String POST_NOTE_COMMENT = HTTP_URL_BASE_HEAD + "dis/comment";
    public static final String DELETE_NOTE_COMMENT_REPLY = HTTP_URL_BASE_HEAD + "dis/reply/";
    public static final String POST_NOTE_COMMENT_REPLY = HTTP_URL_BASE_HEAD + "dis/reply";
    /**
     * Like and unlike are separate paths, each ending in a slash, and the target id is appended:
     * id 9 gives dis/note-thumbs/up/9 after the prefix.
     */
    public static final String POST_NOTE_LIKE_UP = HTTP_URL_BASE_HEAD + "dis/note-thumbs/up/";
    public static final String POST_NOTE_LIKE_DOWN = HTTP_URL_BASE_HEAD + "dis/note-thumbs/down/";
    public static final String PHONE_FARE = HTTP_URL_BASE_HEAD + "chn/phone-recharge-logs";
    public static final String FARE_DEAL_LIST = HTTP_URL_BASE_HEAD + "chn/phone-recharge-logs/year";
    public static final String PHONE_FARE_LIST = HTTP_URL_BASE_HEAD + "chn/chunnel-phone-charges";
    public static final String FIND_UPLOAD_URL = HTTP_URL_BASE_HEAD + "dis/resource";
    public static final String ORDER_UPLOAD_IMAGE = HTTP_URL_BASE_HEAD + "ods/upload/image";
    public static final String RESET_PASSWORD_URL = HTTP_URL_BASE_HEAD + "uuc/users/reset-pwd/verification-code";
    public static final String SPECIAL_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/special";
    public static final String GET_FEATURE_LIST = HTTP_URL_BASE_HEAD + "shp/shops/help-farmers";

    public static final String GET_ADVICE_INFO = HTTP_URL_BASE_HEAD + "chn/chunnel-manage-valid";
    public static final String GET_BANNER_LIST = HTTP_URL_BASE_HEAD + "chn/helpFarmers-banner-open";
    public static final String GET_FEATURE_RECOMMEND = HTTP_URL_BASE_HEAD + "chn/helpFarmers-curatorRecommend-open";
    public static final String GET_FARMER_LIST = HTTP_URL_BASE_HEAD + "gds/goods-helpFarmers";
    public static final String GET_DISTRICT_SHOPPING = HTTP_URL_BASE_HEAD + "ods/orders/shopping-list";
    public static final String SPECIAL_COUPON_ORDER_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/order-id";
    public static final String GET_EVALUATE_ITEM_COUNT = HTTP_URL_BASE_HEAD + "ods/orders/comment-counts";
    public static final String INTEGRAL_EXCHANGE_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-receive/integral";
    public static final String SEARCH_HOT_KEYWORD_URL = HTTP_URL_BASE_HEAD + "chn/chunnel-hotsearch/onetoten";
    /**
     * Prefix for one hot-search entry, with a segment appended after the slash.
     * SEARCH_HOT_KEYWORD_URL above is complete as written.
     */
    public static final String SEARCH_UPDATE_HOT_KEYWORD_URL = HTTP_URL_BASE_HEAD + "chn/chunnel-hotsearch/";
    public static final String CUSTOM_SERVICE_OLD_URL = "http://kefu.easemob.com/webim/im.html?tenantId=YOUR_EASEMOB_TENANT_ID";
    /**
     * Ends with the chatPaneId= parameter and no value, so the value is appended directly with no
     * separator. It is a full address on its own host, not built from a prefix.
     */
    public static final String CUSTOM_SERVICE_NEW_URL = "https://kefu.mall.example/index.html?chatPaneId=";
    /**
     * Takes an order segment appended after express/.
     */
    public static final String ORDER_TRACK_URL = HTTP_URL_BASE_HEAD + "ods/orders/express/";
    public static final String CHECK_INVOICE = HTTP_URL_BASE_HEAD + "fav/order-invoice/check";
    public static final String MY_SHELL_URL = HTTP_URL_BASE_HEAD + "wlt/card/shell-user-log";
    public static final String APPLY_PUSH_HAND = HTTP_URL_BASE_HEAD + "fcb/users/groupLeader";
    public static final String GET_PUSH_HAND_APPLY = HTTP_URL_BASE_HEAD + "fcb/users/groupLeader/selfForApp";
    public static final String GET_EXAMINE_LIST = HTTP_URL_BASE_HEAD + "chn/chunnel-tasting-report-list";
    public static final String EXAMINE_LIST_URL = HTTP_URL_BASE_HEAD + "chn/chunnel-tasting-report-list";
    public static final String GET_GOODS_EXAMINE = HTTP_URL_BASE_HEAD + "chn/chunnel-tasting-report";
    public static final String RECEIVE_COUPON_MODE_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-receive/other";
    public static final String ORDER_INVOICE_STATUS = HTTP_URL_BASE_HEAD + "fav/order-info";
    public static final String ORDER_INVOICE_LIST = HTTP_URL_BASE_HEAD + "ods/orders-invoice";
    public static final String ORDER_ELECTRONIC_NOTICE = HTTP_URL_BASE_HEAD + "fav/invoice-explain";
    public static final String ORDER_INVOICE_ADD = HTTP_URL_BASE_HEAD + "fav/order-invoice-info";
    public static final String ORDER_ELECTRONIC_INVOICE = HTTP_URL_BASE_HEAD + "fav/user-invoice";
    public static final String GET_PUSH_HAND_CODE = HTTP_URL_BASE_HEAD + "shr/wechat-messages";
    public static final String PUT_PUSH_HAND_APPLY = HTTP_URL_BASE_HEAD + "fcb/users/groupLeader/complete";
    public static final String GET_ORDER_LIST_NUM_URL = HTTP_URL_BASE_HEAD + "ods/orders/num-tag";
    /**
     * Full literal on the web-page host. HTTP_URL_BASE_H5_HEAD is not used to build it, so
     * changing that prefix leaves this address as it is.
     */
    public static final String GET_OPEN_GROUPBUYING_URL = "https://h5.mall.example/fcb/activities/supplier";
    public static final String GET_GOODS_SHAREID_URL = HTTP_URL_BASE_HEAD + "gds/goods-shares";
    public static final String DELETE_PUSHID_URL = HTTP_URL_BASE_HEAD + "bms/quitpushid";
    public static final String BIND_JUPSH_URL = HTTP_URL_BASE_HEAD + "bms/savejpushid";
    public static final String UPDATE_FAVORATE_GOODS_URL = HTTP_URL_BASE_HEAD + "fav/favorate-goods";
    public static final String GET_USER_FAVORATE_GOODS_URL = HTTP_URL_BASE_HEAD + "fav/favorate-goods/";
    public static final String UPDATE_FAVORATE_SHOP_URL = HTTP_URL_BASE_HEAD + "fav/favorate-shop";
    public static final String GET_USER_FAVORATE_SHOP_URL = HTTP_URL_BASE_HEAD + "fav/favorate-shop";
    public static final String REMOVE_USER_FAVORATE_MORE_GOODS_URL = HTTP_URL_BASE_HEAD + "fav/favorate-goods/batch";
    public static final String REMOVE_USER_FAVORATE_MORE_SHOP_URL = HTTP_URL_BASE_HEAD + "fav/favorate-shop/batch";
    /**
     * SHOP_FAVORATE_URL, GOODS_FAVORATE_URL and GET_USER_FAVORATE_GOODS_URL end in a slash for an
     * appended segment, while the UPDATE_ and batch forms are used bare. GOODS_FAVORATE_URL and
     * GET_USER_FAVORATE_GOODS_URL hold identical text.
     */
    public static final String SHOP_FAVORATE_URL = HTTP_URL_BASE_HEAD + "fav/favorate-shop/";
    public static final String GOODS_FAVORATE_URL = HTTP_URL_BASE_HEAD + "fav/favorate-goods/";

    public static final String CHANGE_PASSWORD =  HTTP_URL_BASE_HEAD + "uuc/users/reset-pwd/user-id";
    /**
     * MONEY_INFO and MONEY_EXGHANGE both resolve to wlt/card, and MONEY_DETAIL, MONEY_RECHARGE and
     * MONEY_EXGHANGE_CODE extend that same path. A change to the card path must be repeated in
     * each of them.
     */
    public static final String MONEY_INFO = HTTP_URL_BASE_HEAD +"wlt/card";
    public static final String MONEY_PURCHASE_INFO =HTTP_URL_BASE_HEAD + "wlt/ent";
    public static final String MONEY_RECHARGE = HTTP_URL_BASE_HEAD + "wlt/card/pay";
    public static final String MONEY_EXGHANGE_CODE  = HTTP_URL_BASE_HEAD + "wlt/card/code";
    public static final String MONEY_EXGHANGE = HTTP_URL_BASE_HEAD + "wlt/card";
    public static final String MONEY_DETAIL = HTTP_URL_BASE_HEAD + "wlt/card/log";
    public static final String RED_PACKET_DATA = HTTP_URL_BASE_HEAD + "rps/redpacketlog";
    public static final String SIGN_AWARD =  HTTP_URL_BASE_HEAD + "sgn/open-base-treasure";
    public static final String SHARE_GIFT = HTTP_URL_BASE_HEAD + "rps/sharepageurl";
    public static final String MESSAGE_LIST_DATA = HTTP_URL_BASE_HEAD + "bms/pushlist";
    public static final String READ_MESSAGE = HTTP_URL_BASE_HEAD + "bms/inforead";
    public static final String MY_CARD_URL  = HTTP_URL_BASE_HEAD + "wlt/my-card";
    public static final String REFRESH_CARD_URL  = HTTP_URL_BASE_HEAD + "wlt/card/qr-code";
    public static final String CARD_HOME_URL = HTTP_URL_BASE_HEAD+"chn/card-categories";
    public static final String CARD_BRAND_URL = HTTP_URL_BASE_HEAD +"gds/goods-sqrs-brand";
    public static final String CHUNNEL_HOME_PAGE = HTTP_URL_BASE_HEAD + "chn/chunnel-home-page";
    public static final String CHUNNEL_NEWBORN = HTTP_URL_BASE_HEAD + "yhq/coupon/new-user";
    public static final String PUSH_GIFT_PACKAGE_URL =  HTTP_URL_BASE_HEAD +"shr/share-giftpacks-goodsid";
    public static final String GET_PUSH_HAND = HTTP_URL_BASE_HEAD +"shr/push-users/token";
    public static final String UNREAD_COUNT = HTTP_URL_BASE_HEAD +"bms/unreadcount";
    /**
     * The trailing 273 is fixed in the path, so reading another code table needs a new constant
     * rather than an argument.
     */
    public static final String COMM_CUSTOM_SERVICE_URL = HTTP_URL_BASE_HEAD + "dic/code-tables/273";
    /**
     * Same pattern as the line above, with a fixed pcode value of 500 built into the path.
     */
    public static final String COMM_REFUND_REASON_URL = HTTP_URL_BASE_HEAD + "dic/code-tables/pcode/500";
    /**
     * Ends in cityCode with no slash. Whatever follows, whether a path segment or a query
     * parameter, needs its own separator added.
     */
    public static final String CHUNNEL_CATEGORIES = HTTP_URL_BASE_HEAD +"chn/chunnel-categories-sqr/cityCode";
    public static final String CHUNNEL_CATEGORIES_HOME = HTTP_URL_BASE_HEAD + "chn/chunnel-categories/cityCode";
    public static final String SHOP_CART_POSTAGE = HTTP_URL_BASE_HEAD + "chn/chunnel-shop-postage-open";
    public static final String SHOP_POSTAGE_URL = HTTP_URL_BASE_HEAD + "shp/shop-postage-qygs/shop-city";
    public static final String CHUNNEL_SHOW_CATEGORIES = HTTP_URL_BASE_HEAD + "chn/chunnel-show-categories";
    public static final String GET_PUSH_HAND_REWORD = HTTP_URL_BASE_HEAD + "shr/share-bounty";
    public static final String GET_HOME_ACTIVITY  = HTTP_URL_BASE_HEAD + "chn/chunnel-popout";
    public static final String GET_HOME_CENTER_BANNER = HTTP_URL_BASE_HEAD + "chn/chunnel-banner-center";
    public static final String SHOP_DOWN_STAIRS = HTTP_URL_BASE_HEAD + "shp/shop-down-stairs";
    //小区动态 话题 邻里圈
    public static final String GET_TOPIC_LIST = HTTP_URL_BASE_HEAD + "dis/topic/forHome";
    public static final String GET_TOPIC_DETAIL = HTTP_URL_BASE_HEAD + "dis/topic/";
    public static final String GET_TOPIC_USER_STATE = HTTP_URL_BASE_HEAD + "dis/note/user";

    /**
     * These four write the main host out in full instead of using HTTP_URL_BASE_HEAD, so they keep
     * their address if that prefix changes. CIRCLE_DYNAMIC matches NEIGHBOR_PERSONS_INFO and
     * NEIGHBOR_PUBLISH, and CIRCLES_MSG matches NEIGHBOR_MSG and NEIGHBOR_PERSONS. Those matches
     * hold only while the prefix keeps its present value.
     */
    public static final String CIRCLE_DYNAMIC  = "https://api.mall.example/ncs/oauth2/blogs";
    public static final String CIRCLES_MSG =  "https://api.mall.example/ncs/oauth2/circles";
    public static final String NEIGH_HEADLINE = "https://api.mall.example/chn/chunnel-headline/neigh";
    public static final String STARTUP_ADV_URL = "https://api.mall.example/chn/chunnel-begin-advertisings/random";
    //签到领豆
    public static final String MEMBER_SIGN_DATA = "https://api.mall.example/sgn/sign";
    public static final String CLICK_SIGN = "https://api.mall.example/sgn/sign";
    public static final String MEMBER_SIGN_ADV = "https://api.mall.example/sgn/sign/advertising";
    //兑换积分
    public static final String GET_INTEGRAL_TITLE = HTTP_URL_BASE_HEAD + "inl/integral-sections";
    public static final String GET_INTEGRAL_LIST = HTTP_URL_BASE_HEAD + "inl/integral-goods/condition";
    public static final String GET_LIMITED_LIST = HTTP_URL_BASE_HEAD + "inl/integral-goods/limit-buy";
    public static final String GET_INTEGRAL_GOODS_URL = HTTP_URL_BASE_HEAD+ "inl/integral-goods";
    public static final String GET_INTEGRAL_RECOMMEND_GOODS_URL = HTTP_URL_BASE_HEAD+ "inl/integral-superior-recommend";
    public static final String GET_INTEGRAL_COUPON_EXCHANGE_URL = HTTP_URL_BASE_HEAD+ "inl/integral-exchange/coupon";
    public static final String GET_INTEGRAL_COUPON_CONFIRM_EXCHANGE_URL = HTTP_URL_BASE_HEAD+ "inl/integral-exchange/confirm";
    // check wifi
    public static final String CHECK_WIFI_REGISTER = HTTP_URL_BASE_HEAD + "sqr-wifi-stag/sqr/"+"addWifiUser";
    public static final String WIFI_SERVER = HTTP_URL_BASE_HEAD + "sqr-wifi-stag/sqr/";
    /**
     * Full address on a separate host, outside every prefix in this class.
     */
    public static final String GET_WIFI_ACCOUNT = "http://accounts.hotspot.example/api/app_account_states";
    // 天天充值领红包
    public static final String MONEY_RECHARGE_ACTIVE = "https://api.mall.example/chn/chunnel-card-activities";
    //会员日
    public static final String ADD_WIFI_DAY_URL = HTTP_URL_BASE_HEAD + "sqr-wifi-stag/sqr/updatePlus";
    public static final String UPDATE_WIFI_DAY_URL = HTTP_URL_BASE_HEAD + "sqr-wifi-stag/sqr/updateMinus";
    public static final String WIFI_DAY_URL = HTTP_URL_BASE_HEAD + "sqr-wifi-stag/sqr/search/";
    /**
     * The status, login and logout constants share one separate host written out three times. Each
     * is a complete path with no trailing slash.
     */
    public static final String CHECK_WIFI_STATE =  "http://portal.wifi.example/status";
    public static final String WIFI_ATTESTATION = "http://portal.wifi.example/login";
    public static final String WIFI_LOGOUT = "http://portal.wifi.example/logout";
    public static final String GET_PUSH_HAND_MONTHLY_URL = HTTP_URL_BASE_HEAD + "shr/month-bounty";
    public static final String GET_PUSH_AGREE = HTTP_URL_BASE_HEAD + "shr/driver-agreement";
    public static final String GET_PUSH_AGREE_OK = HTTP_URL_BASE_HEAD + "shr/driver-agreement-agree";
    public static final String GET_PUSH_CATEGORIES_TYPE_URL = HTTP_URL_BASE_HEAD + "chn/chunnel-categories-type";
    public static final String GET_PUSH_HAND_TOTAL_MONTHLY_URL = HTTP_URL_BASE_HEAD +"shr/total-bounty";
    /**
     * Already carries a query string with a fixed number parameter, so any further parameter must
     * be joined with '&'. A second '?' would become part of that parameter's value.
     */
    public static final String GET_PUSH_HAND_RULE = HTTP_URL_BASE_HEAD + "chn/advertisement/page?number=95498310067109888";
    public static final String GET_ID_CARD_LIST_URL = HTTP_URL_BASE_HEAD + "uuc/user-identity-cards/page";
    public static final String ADD_ID_CARD_LIST_URL = HTTP_URL_BASE_HEAD + "uuc/user-identity-cards";
    public static final String ADD_USER_SELF_URL = HTTP_URL_BASE_HEAD +  "shp/user-self-sites";
    public static final String SHOP_NEAR_SELF_ADDRESS_URL = HTTP_URL_BASE_HEAD + "netpoint/netpoints/distance";
    public static final String SHOP_NEAR_SHOP_SELF_ADDRESS_URL = HTTP_URL_BASE_HEAD + "shp/shops/distance-shop";
    public static final String GHT_TAB_CONTENT = HTTP_URL_BASE_HEAD + "pls/label-word/category";
    //邻里圈
    public static final String NEIGHBOR_MSG = HTTP_URL_BASE_HEAD +"ncs/oauth2/circles";
    /**
     * Same text as NEIGHBOR_MSG plus a trailing slash, so an id segment is appended. NEIGHBOR_MSG
     * and NEIGHBOR_PERSONS are identical and are used without one.
     */
    public static final String NEIGHBOR_MAIN_USER = HTTP_URL_BASE_HEAD +"ncs/oauth2/circles/";
    public static final String NEIGHBOR_ADD = HTTP_URL_BASE_HEAD +"ncs/oauth2/circleuser";
    public static final String NEIGHBOR_NEAR = HTTP_URL_BASE_HEAD +"ncs/oauth2/circles/nearHood";
    public static final String NEIGHBOR_QUIT = HTTP_URL_BASE_HEAD +"ncs/oauth2/circlequit";
    public static final String NEIGHBOR_PERSONS = HTTP_URL_BASE_HEAD +"ncs/oauth2/circles";
    public static final String NEIGHBOR_PERSONS_INFO = HTTP_URL_BASE_HEAD +"ncs/oauth2/blogs";
    public static final String NEIGHBOR_PUBLISH = HTTP_URL_BASE_HEAD +"ncs/oauth2/blogs";
    public static final String NEIGHBOR_PUBLISH_UPLOAD = HTTP_URL_BASE_HEAD +"ncs/oauth2/images";
    public static final String NEIGHBOR_PUBLISH_TIPS = HTTP_URL_BASE_HEAD +"ncs/oauth2/blog-types";

    //环球馆
    public static final String  GET_OVER_SEAS_GIFT = HTTP_URL_BASE_HEAD +"hat/snap-up/forApp";
    public static final String GET_OVER_SEAS_BIG_AREA =HTTP_URL_BASE_HEAD +"hat/main-brands/app";
    public static final String GET_OVER_SEAS_BANNER = HTTP_URL_BASE_HEAD +"chn/chunnel-banner-haitao";
    public static final String GET_OVER_RECOMMEND  = HTTP_URL_BASE_HEAD +"hat/special-event/forApp";
    //邻里圈动态
    public static final String DIS_MESSAGE_FLAG_URL = HTTP_URL_BASE_HEAD + "dis/discovery";
    public static final String GET_DISCOVERY_BACKGROUNF = HTTP_URL_BASE_HEAD +"dis/background";
    public static final String DIS_UPLOAD_FILE_PERCENT_URL = HTTP_URL_BASE_HEAD +"dis/resource/percent";
    public static final String INIT_PROGRESS_URL = HTTP_URL_BASE_HEAD +"dis/resource/initProgress";
    public static final String POST_UPLOAD_SINGLE_URL = HTTP_URL_BASE_HEAD + "dis/resource/single";
    public static final String NOTE_MINE_COUNT = HTTP_URL_BASE_HEAD + "dis/note/user-statistic";
    /**
     * Ends in user/, so an id segment is appended. GET_TOPIC_USER_STATE holds dis/note/user
     * without the slash and stands alone.
     */
    public static final String NOTE_MINE_LIST = HTTP_URL_BASE_HEAD + "dis/note/user/";
    public static final String GET_HOME_MENU_URL = HTTP_URL_BASE_HEAD+"chn/chunnel-entrance/open";
    /**
     * Takes a segment appended after user/, while COUPON_RECEIVE_URL and the other coupon-receive
     * paths are complete.
     */
    public static final String COUPON_LIST_URL = HTTP_URL_BASE_HEAD+"yhq/coupon-receive/user/";
    /**
     * Same template endpoint as GET_INTEGRAL_RULE, REGISTER_AGREE_URL, GET_TAXES_HTML_URL and
     * GET_BUY_HTML_URL, differing only in the fixed type value. Because that value already opens
     * the query string, extra parameters need '&'.
     */
    public static final String COUPON_LIST_RULE_URL = HTTP_URL_BASE_HEAD+"chn/templates/integral/content?type=7006";
    public static final String GET_SHOP_BANNER_URL = HTTP_URL_BASE_HEAD +"shp/shop-banners/shop";
    public static final String DOMINOS_NEARBY_URL = HTTP_URL_BASE_HEAD + "dmn/dominos/nearby";
    /**
     * Ends with a slash for a segment appended after invite-shop/.
     */
    public static final String ADD_SHOP_URL = HTTP_URL_BASE_HEAD +"chn/invite-shop/";

    public static final String ORDER_COMMONIT = HTTP_URL_BASE_HEAD+"pls/comment-order";   //用户发表订单商品评论
    public static final String COUPON_RECEIVE_URL = HTTP_URL_BASE_HEAD+"yhq/coupon-receive/all";
    public static final String COUPON_INFO_ORDER = HTTP_URL_BASE_HEAD + "yhq/coupon-info/order-list";
    public static final String GOODS_CART_SPELL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/shopping-cart";
    public static final String GET_SHOP_DISCOUNT_COUPON_URL = HTTP_URL_BASE_HEAD + "yhq/coupon-info/shop";
    public static final String SHOP_DISTRIBUTIONS_URL = HTTP_URL_BASE_HEAD +"shp/shop-distributions/shops";
    public static final String GET_SHOP_GRADE_URL   = HTTP_URL_BASE_HEAD+"fav/favorate-shop/grade";
    public static final String ORDER_ALL_EVALUATE = HTTP_URL_BASE_HEAD + "ods/orders/comment";
    public static final String CHECK_GOODS_COMMENT_DETALS = HTTP_URL_BASE_HEAD + "pls/order-comment/order";
    public static final String COMMIT_EVALUATE = HTTP_URL_BASE_HEAD + "pls/order-comment";
    public static final String UPDATE_EVALUATE_IMAGE = HTTP_URL_BASE_HEAD + "pls/upload/image";

    public static final String EXPRESS_URL = HTTP_URL_BASE_HEAD + "ods/orders/express-info";
    /**
     * Order refund prefix with a segment after the slash. ORDER_SHARE_REFUND and
     * REFUND_EXPRESS_URL are complete paths.
     */
    public static final String APPLY_REFUND_URL = HTTP_URL_BASE_HEAD + "ods/orders/refund/";
    public static final String ORDER_SHARE_REFUND = HTTP_URL_BASE_HEAD + "ods/orders/share-refund";
    public static final String BINGDING_WECHAT = HTTP_URL_BASE_HEAD +"uuc/users/bind/user-auth";
    public static final String GET_GOODS_SHARE_CODE_URL = HTTP_URL_BASE_HEAD+"shp/wechats/create-code";
    public static final String REFUND_EXPRESS_URL = HTTP_URL_BASE_HEAD+"ods/orders/refund-express";
    public static final String  FLOOR_CATEGORY_SQRS = HTTP_URL_BASE_HEAD+"gds/floor-category-sqrs";
    public static final String  FLOOR_GOODS_INFOES = HTTP_URL_BASE_HEAD+"gds/floor/goods-sqrs";
    public static final String  GET_RELATION_ORDER = HTTP_URL_BASE_HEAD+"ods/orders/user-goods";
    public static final String  GET_RELATION_PRAISE = HTTP_URL_BASE_HEAD+"pls/find/good-comment";
    public static final String  GET_RELATION_HOT_SALE = HTTP_URL_BASE_HEAD+"gds/goods-discover-best";
    public static final String GET_RELATION_RECOMMEND = HTTP_URL_BASE_HEAD+"chn/chunnel-recommend";
    public static final String PREFERENTIAL_AREA = HTTP_URL_BASE_HEAD+"gds/sqrs/preferential-area";
    /**
     * CHUNNEL_RECOMMEND repeats the path of GET_RELATION_RECOMMEND, and GOODS_INFOES_FOR_ID below
     * repeats SHOW_GOODS_INFOES. Each pair has to be changed together to stay equal.
     */
    public static final String CHUNNEL_RECOMMEND =  HTTP_URL_BASE_HEAD+"chn/chunnel-recommend";
    public static final String SHOW_GOODS_INFOES = HTTP_URL_BASE_HEAD+ "gds/goods-sqrs";

    public static final String GOODS_INFOES_FOR_ID = HTTP_URL_BASE_HEAD +"gds/goods-sqrs";
    public static final String SEND_TIPS = HTTP_URL_BASE_HEAD +"sale/time-buy/app/remind";
    public static final String HOME_ACTIVE_URL = HTTP_URL_BASE_HEAD +"chn/chunnel-activity-settings";
    public static final String PUSH_HAND_MINE_INVITE  = HTTP_URL_BASE_HEAD + "shr/push-users/condition";

    public static final String TIME_LIMIT_GOODS = HTTP_URL_BASE_HEAD+"sale/time-buy/app/top";
    /**
     * Prefix ending in app/ for an appended segment. TIME_LIMIT_GOODS, SEND_TIPS and the goodInfo
     * path sit under the same sale/time-buy/app path as complete values.
     */
    public static final String TIME_LIMIT_GOODS_LIST = HTTP_URL_BASE_HEAD+"sale/time-buy/app/";

    /**
     * Ends with token= and no value, so the token string is appended directly. It is a full
     * literal on the web-page host, not built from HTTP_URL_BASE_H5_HEAD.
     */
    public static final String WIT_ACCESS_CONTROL = "https://h5.mall.example/sqr/entrance?token=";
    public static final String PUSH_HAND_INVITE_LIST = HTTP_URL_BASE_HEAD + "shr/share-bounty-list";

    public static final String TIME_LIMIT_GOODS_DETAIL_URL = HTTP_URL_BASE_HEAD + "sale/time-buy/app/goodInfo";
    public static final String TIME_LIMIT_GOODS_ORDER_URL =  HTTP_URL_BASE_HEAD + "sale/time-limit/order";
    public static final String GROUP_PAYMENT_URL = HTTP_URL_BASE_HEAD + "fcb/orders/payment";

    public static final String POST_COLLECTION_INFO = HTTP_URL_BASE_HEAD + "ses/sensors-messages";

    /**
     * From here the kps/ constants are built on HTTP_URL_BASE_ORIGIN_HEAD. They are declared final
     * static, which Java treats the same as static final.
     */
    public final static String GET_ORIGIN_SEARCH_GOODS = HTTP_URL_BASE_ORIGIN_HEAD + "kps/home/search-products";

    public final static String GET_ORIGIN_CATEGORIES_TITLE = HTTP_URL_BASE_ORIGIN_HEAD + "kps/home/all-front-category";

    public final static String GET_ORIGIN_FRESH_CONTENT = HTTP_URL_BASE_ORIGIN_HEAD + "kps/home/top-products";

    public final static String GET_ORIGIN_FRESH_TITLE = HTTP_URL_BASE_ORIGIN_HEAD + "kps/home/front-category";

    public final static String GET_ORIGIN_HOME_BANNER = HTTP_URL_BASE_ORIGIN_HEAD + "kps/banners/CityNum";

    public final static String GET_ORIGIN_HOME_LIMIT = HTTP_URL_BASE_ORIGIN_HEAD + "kps/home/showLimited";

    public final static String GET_ORIGIN_HOME_DATA = HTTP_URL_BASE_ORIGIN_HEAD + "kps/home/products";

    public final static String GET_ORIGIN_LIMIT_REMIND = HTTP_URL_BASE_ORIGIN_HEAD + "kps/setRushPurchaseReminder";

    public final static String GET_ORIGIN_GOODS_EXPLAIN = HTTP_URL_BASE_ORIGIN_HEAD + "kps/delivery-explain";

    public final static String GET_ORIGIN_GOODS_RECOMMEND = HTTP_URL_BASE_ORIGIN_HEAD + "kps/recommend-products";

    /**
     * Takes a product segment appended after products/. The next constant does the same after
     * productsByNo/.
     */
    public final static String GET_ORIGIN_GOODS_BY_ID = HTTP_URL_BASE_ORIGIN_HEAD + "kps/products/";

    public final static String GET_ORIGIN_GOODS_BY_CODE = HTTP_URL_BASE_ORIGIN_HEAD + "kps/productsByNo/";

    public final static String GET_ORIGIN_SHOP_COUPON_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/activities/enabledSingleExistActivityByProduct";

    /**
     * Takes a segment appended after findByItemIdOrderAfterSale/.
     */
    public final static String GET_ORIGIN_DETAIL_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/newAfterSale/findByItemIdOrderAfterSale/";

    /**
     * Sits among the kps/ constants but is built on HTTP_URL_BASE_HEAD, so it follows the main
     * host rather than the second one.
     */
    public final static String GET_HAT_AGREE_URL = HTTP_URL_BASE_HEAD + "hat/agreements";

    public final static String GET_ORIGIN_REFUND_MSG_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/newAfterSale/newSave";

    public final static String ORIGIN_UPLOAD_IMG = HTTP_URL_BASE_ORIGIN_HEAD + "kps/uploadFile";

    public final static String GET_ORIGIN_REFUND_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/upload";

    public final static String GET_ORIGIN_ORFER_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/orders";

    public final static String GET_ORIGIN_ORFER_DETAIL_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/orders/";

    public final static String GET_ORIGIN_AGAIN_ORFER_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/orders/again/";

    public final static String GET_ORIGIN_CANCEL_ORFER_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/orders/cancel";

    public final static String GET_ORIGIN_CONFIRM_ORFER_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/orders/pickup";

    public final static String GET_ORIGIN_PUBLISH_MSG = HTTP_URL_BASE_ORIGIN_HEAD + "kps/reviews";

    public final static String GET_ORIGIN_ORFER_PAY_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/orders/payment";

    public final static String GET_ORIGIN_POSTAGE_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/deliveryRule/single";

    /**
     * business/ and business/networks/ below both end in a slash and take an appended segment.
     * They differ only by the networks/ part.
     */
    public final static String GET_ORIGIN_SELF_AFFRESS_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/business/";

    public final static String GET_ORIGIN_SELF_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/business/networks/";

    public final static String POST_ORIGIN_CART = HTTP_URL_BASE_ORIGIN_HEAD + "kps/shoppingCart/addProduct";

    public final static String GET_ORIGIN_CART_NUM_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/shoppingCart/item";

    /**
     * itemNum/ takes an appended segment, whereas GET_ORIGIN_CART_NUM_URL at kps/shoppingCart/item
     * is used as is.
     */
    public final static String GET_ORIGIN_CART_NUMBER = HTTP_URL_BASE_ORIGIN_HEAD + "kps/shoppingCart/itemNum/";



    /**
     * These three, and the feature, template and check-device constants after them, go back to
     * HTTP_URL_BASE_HEAD even though they sit between kps/ blocks.
     */
    public final static String GET_HEALTHY_BANNER = HTTP_URL_BASE_HEAD + "aju/aiju-banner-aiju";

    public final static String GET_HEALTHY_GIFT = HTTP_URL_BASE_HEAD + "aju/snap-up/forApp";

    public final static String GET_HEALTHY_RECOMMEND = HTTP_URL_BASE_HEAD + "aju/special-event/forApp";

    public final static String GET_CHECK_DEVICE_URL = HTTP_URL_BASE_HEAD +"lgn/login/check-device";
    /**
     * GET_FEATURE_BANNER equals GET_SHOP_BANNER_URL, GET_FEATURE_MUSEUM_LIST equals
     * GET_FEATURE_LIST, and GET_FEATURE_MUSEUM_SEARCH equals GET_FARMER_LIST. Each pair is two
     * independent constants.
     */
    public final static String GET_FEATURE_BANNER = HTTP_URL_BASE_HEAD+"shp/shop-banners/shop";
    public final static String GET_FEATURE_MUSEUM_LIST = HTTP_URL_BASE_HEAD +"shp/shops/help-farmers";
    public final static String GET_FEATURE_MUSEUM_SEARCH = HTTP_URL_BASE_HEAD +"gds/goods-helpFarmers";
    public final static String GET_FEATURE_RECOMMEND_GRADE = HTTP_URL_BASE_HEAD +"pls/goods/grade";
    public final static String GET_FEATURE_BANNER_ITEM = HTTP_URL_BASE_HEAD+"shp/shops";
    public final static String GET_INTEGRAL_RULE =HTTP_URL_BASE_HEAD +"chn/templates/integral/content?type=7002";
    public final static String REGISTER_AGREE_URL = HTTP_URL_BASE_HEAD +"chn/templates/integral/content?type=7004";
    public final static String GET_TAXES_HTML_URL = HTTP_URL_BASE_HEAD +"chn/templates/integral/content?type=7009";
    public final static String GET_BUY_HTML_URL = HTTP_URL_BASE_HEAD +"chn/templates/integral/content?type=7008";

    /**
     * Add-on item constants on the second host. info/ and category/ take an appended segment,
     * while list is complete.
     */
    public final static String GET_ADD_ON_ITEM_URL = HTTP_URL_BASE_ORIGIN_HEAD + "kps/addOnItem/info/";

    public final static String GET_ADD_ON_ITEM_LIST_URL  = HTTP_URL_BASE_ORIGIN_HEAD + "kps/addOnItem/list";


    public final static String GET_ADD_ON_ITEM_CATEGORY_URL  = HTTP_URL_BASE_ORIGIN_HEAD + "kps/addOnItem/category/";


    public final static String GET_DETAIL_REVIEWS = HTTP_URL_BASE_ORIGIN_HEAD + "kps/reviews/product";


    /**
     * Extends the GET_DETAIL_REVIEWS path with a summary segment rather than adding a parameter to
     * it.
     */
    public final static String GET_DETAIL_REVIEWS_SUMMERARY  = HTTP_URL_BASE_ORIGIN_HEAD + "kps/reviews/product/summary";




    /**
     * Last kps/ constant: a complete path on HTTP_URL_BASE_ORIGIN_HEAD with no trailing slash.
     */
    public final static String GET_NEAR_MARKET  = HTTP_URL_BASE_ORIGIN_HEAD + "kps/home/supermarketNearView";
}
