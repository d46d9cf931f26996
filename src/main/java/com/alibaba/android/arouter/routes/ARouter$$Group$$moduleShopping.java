/*
 * Fills the caller's route map with the thirty-one routes of the "moduleshopping" group:
 * twenty-nine activities and two fragments. The only method, loadInto, keeps no state. Its whole
 * effect is thirty-one put calls, in the order written, on the map it is given. Keys keep their
 * mixed case, while each RouteMeta stores the same path lowercased together with the group string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleshopping.address.ui.ReceivingAddressListActivity;
import com.jz.community.moduleshopping.address.ui.SelectAddressActivity;
import com.jz.community.moduleshopping.cardGoods.ui.CardHomeActivity;
import com.jz.community.moduleshopping.confirmOrder.ui.NewConfirmOrderActivity;
import com.jz.community.moduleshopping.coupon.ui.CouponListActivity;
import com.jz.community.moduleshopping.examine.ui.GoodDetailExamineActivity;
import com.jz.community.moduleshopping.goodsDetail.ui.GoodsNoteActivity;
import com.jz.community.moduleshopping.goodsDetail.ui.NewGoodDetailActivity;
import com.jz.community.moduleshopping.groupbuying.ui.GroupBuyingActivity;
import com.jz.community.moduleshopping.identityCard.ui.IdentityCardListActivity;
import com.jz.community.moduleshopping.integralGoods.ui.IntegralExchangeGoodsDetailActivity;
import com.jz.community.moduleshopping.integralGoods.ui.IntegralExchangeHistoryActivity;
import com.jz.community.moduleshopping.integralGoods.ui.IntegralHomeActivity;
import com.jz.community.moduleshopping.orderDetail.ui.OrderDetailActivity;
import com.jz.community.moduleshopping.orderList.fragment.OrderFragment;
import com.jz.community.moduleshopping.orderList.view.ui.OrderAssembleHtml5Activity;
import com.jz.community.moduleshopping.orderList.view.ui.OrderDeliverActivity;
import com.jz.community.moduleshopping.orderList.view.ui.OrderEvaluatedActivity;
import com.jz.community.moduleshopping.orderList.view.ui.OrderListActivity;
import com.jz.community.moduleshopping.orderList.view.ui.OrderPaymentActivity;
import com.jz.community.moduleshopping.orderList.view.ui.OrderReceivingActivity;
import com.jz.community.moduleshopping.shop.ui.CollectShopAndCommodityActivity;
import com.jz.community.moduleshopping.shop.ui.CollectShopOrCommodityFailureActivity;
import com.jz.community.moduleshopping.shop.ui.GetDiscountCouponActivity;
import com.jz.community.moduleshopping.shop.ui.GoodsListActivity;
import com.jz.community.moduleshopping.shop.ui.ShopDetailsActivity;
import com.jz.community.moduleshopping.shop.ui.ShopHomeActivity;
import com.jz.community.moduleshopping.shopCart.ui.ShopCartActivity;
import com.jz.community.moduleshopping.shopCart.ui.ShoppingCartFragment;
import com.jz.community.moduleshopping.timeLimit.ui.TimeLimitActivity;
import com.jz.community.moduleshopping.webview.WebViewActivity;

import java.util.Map;

/**
 * Has no fields. The map is supplied by the caller, so the class can be instantiated and called
 * any number of times with the same result.
 */
public class ARouter$$Group$$moduleShopping implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key names need not echo class names: CardList registers IdentityCardListActivity, and
    // cardHome further down registers CardHomeActivity.
    atlas.put("/moduleShopping/CardList", RouteMeta.build(RouteType.ACTIVITY, IdentityCardListActivity.class, "/moduleshopping/cardlist", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/CollectShopAndCommodityActivity", RouteMeta.build(RouteType.ACTIVITY, CollectShopAndCommodityActivity.class, "/moduleshopping/collectshopandcommodityactivity", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/CollectShopOrCommodityFailureActivity", RouteMeta.build(RouteType.ACTIVITY, CollectShopOrCommodityFailureActivity.class, "/moduleshopping/collectshoporcommodityfailureactivity", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/GroupBuyingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupBuyingActivity.class, "/moduleshopping/groupbuyingactivity", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/IntegralGoodsDetail", RouteMeta.build(RouteType.ACTIVITY, IntegralExchangeGoodsDetailActivity.class, "/moduleshopping/integralgoodsdetail", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/IntegralHistory", RouteMeta.build(RouteType.ACTIVITY, IntegralExchangeHistoryActivity.class, "/moduleshopping/integralhistory", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // Underscores survive lowercasing. "/moduleShopping/Shop_all_goods" is stored as
    // "/moduleshopping/shop_all_goods" and registers GoodsListActivity.
    atlas.put("/moduleShopping/Shop_all_goods", RouteMeta.build(RouteType.ACTIVITY, GoodsListActivity.class, "/moduleshopping/shop_all_goods", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/Shop_details", RouteMeta.build(RouteType.ACTIVITY, ShopDetailsActivity.class, "/moduleshopping/shop_details", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/Shop_discount_coupon_list", RouteMeta.build(RouteType.ACTIVITY, GetDiscountCouponActivity.class, "/moduleshopping/shop_discount_coupon_list", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/Shop_home", RouteMeta.build(RouteType.ACTIVITY, ShopHomeActivity.class, "/moduleshopping/shop_home", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // Here the key and the class share the name WebViewActivity. The path is simply the lowercased
    // key.
    atlas.put("/moduleShopping/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/moduleshopping/webviewactivity", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/addressList", RouteMeta.build(RouteType.ACTIVITY, ReceivingAddressListActivity.class, "/moduleshopping/addresslist", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/cardHome", RouteMeta.build(RouteType.ACTIVITY, CardHomeActivity.class, "/moduleshopping/cardhome", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // This is the first of the two fragment routes: "cart" registers ShoppingCartFragment. The
    // "shopCart" key near the end registers ShopCartActivity, so the fragment class and the
    // activity class are reached through different keys.
    atlas.put("/moduleShopping/cart", RouteMeta.build(RouteType.FRAGMENT, ShoppingCartFragment.class, "/moduleshopping/cart", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/confirmOrder", RouteMeta.build(RouteType.ACTIVITY, NewConfirmOrderActivity.class, "/moduleshopping/confirmorder", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/moduleshopping/coupon", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/goodDetailExamineActivity", RouteMeta.build(RouteType.ACTIVITY, GoodDetailExamineActivity.class, "/moduleshopping/gooddetailexamineactivity", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // This is the only key with three segments. The group argument is still "moduleshopping", and
    // the stored path keeps the inner slash as "/moduleshopping/goods/note".
    atlas.put("/moduleShopping/goods/Note", RouteMeta.build(RouteType.ACTIVITY, GoodsNoteActivity.class, "/moduleshopping/goods/note", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // The keys goodDetailExamineActivity, goods/Note and goodsDetail are close in spelling but
    // distinct. Each maps to its own class, with goodsDetail registering NewGoodDetailActivity.
    atlas.put("/moduleShopping/goodsDetail", RouteMeta.build(RouteType.ACTIVITY, NewGoodDetailActivity.class, "/moduleshopping/goodsdetail", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/integralGoods", RouteMeta.build(RouteType.ACTIVITY, IntegralHomeActivity.class, "/moduleshopping/integralgoods", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // This is the second fragment route: "order" registers OrderFragment. The other seven
    // order-prefixed keys that follow all register activities.
    atlas.put("/moduleShopping/order", RouteMeta.build(RouteType.FRAGMENT, OrderFragment.class, "/moduleshopping/order", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // The orderAssemble key registers OrderAssembleHtml5Activity, whose class name differs from
    // the key.
    atlas.put("/moduleShopping/orderAssemble", RouteMeta.build(RouteType.ACTIVITY, OrderAssembleHtml5Activity.class, "/moduleshopping/orderassemble", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // The keys orderDeliver, orderEvaluated, orderList, orderPayment and orderReceiving register
    // classes from the orderList view package. orderDetail instead registers OrderDetailActivity
    // from its own orderDetail package.
    atlas.put("/moduleShopping/orderDeliver", RouteMeta.build(RouteType.ACTIVITY, OrderDeliverActivity.class, "/moduleshopping/orderdeliver", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/moduleshopping/orderdetail", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/orderEvaluated", RouteMeta.build(RouteType.ACTIVITY, OrderEvaluatedActivity.class, "/moduleshopping/orderevaluated", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/orderList", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/moduleshopping/orderlist", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/orderPayment", RouteMeta.build(RouteType.ACTIVITY, OrderPaymentActivity.class, "/moduleshopping/orderpayment", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/orderReceiving", RouteMeta.build(RouteType.ACTIVITY, OrderReceivingActivity.class, "/moduleshopping/orderreceiving", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // Both selectAddress and addressList register classes from the address package. The first
    // registers SelectAddressActivity and the second ReceivingAddressListActivity.
    atlas.put("/moduleShopping/selectAddress", RouteMeta.build(RouteType.ACTIVITY, SelectAddressActivity.class, "/moduleshopping/selectaddress", "moduleshopping", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShopping/shopCart", RouteMeta.build(RouteType.ACTIVITY, ShopCartActivity.class, "/moduleshopping/shopcart", "moduleshopping", null, -1, Integer.MIN_VALUE));
    // This is the last put of the group. A new route needs one more put with the lowercased path
    // and the "moduleshopping" group string. Reusing an existing key would replace that earlier
    // entry, since Map.put overwrites.
    atlas.put("/moduleShopping/timeLimit", RouteMeta.build(RouteType.ACTIVITY, TimeLimitActivity.class, "/moduleshopping/timelimit", "moduleshopping", null, -1, Integer.MIN_VALUE));
  }
}
