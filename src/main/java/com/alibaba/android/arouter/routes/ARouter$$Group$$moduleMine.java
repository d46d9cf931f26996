/*
 * Populates the caller's route map with thirteen entries of the "modulemine" group: twelve
 * activities and one fragment. Each put pairs a mixed-case key with a RouteMeta that holds the
 * destination class, the same path lowercased and the group name. The key is what the map is
 * indexed by, so renaming one here means renaming it wherever that string is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.modulemine.integral.ui.IntegralCenterActivity;
import com.jz.community.modulemine.integral.ui.IntegralMallActivity;
import com.jz.community.modulemine.integral.ui.MyIntegralActivity;
import com.jz.community.modulemine.message.ui.MessageActivity;
import com.jz.community.modulemine.money.ui.CardShellHistoryActivity;
import com.jz.community.modulemine.money.ui.MoneyExchangeActivity;
import com.jz.community.modulemine.money.ui.MoneyPurchaseActivity;
import com.jz.community.modulemine.myCard.ui.MyCardActivity;
import com.jz.community.modulemine.push_hand.activities.PushHandActivity;
import com.jz.community.modulemine.rechargephone.ui.activity.PhoneFareActivity;
import com.jz.community.modulemine.ui.activity.ShareGiftActivity;
import com.jz.community.modulemine.ui.activity.SignActivity;
import com.jz.community.modulemine.ui.fragment.MineFragment;

import java.util.Map;

public class ARouter$$Group$$moduleMine implements IRouteGroup {
  /**
   * The method keeps no state and only calls put on the given map. The map grows by thirteen
   * entries unless some of these keys were already present, in which case those values are
   * replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says CardMoneyHistory, but the destination is CardShellHistoryActivity. The
    // lowercased path "/modulemine/cardmoneyhistory" follows the key, not the class name.
    atlas.put("/moduleMine/CardMoneyHistory", RouteMeta.build(RouteType.ACTIVITY, CardShellHistoryActivity.class, "/modulemine/cardmoneyhistory", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/IntegralCenterActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralCenterActivity.class, "/modulemine/integralcenteractivity", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/IntegralMallActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralMallActivity.class, "/modulemine/integralmallactivity", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/MoneyExchange", RouteMeta.build(RouteType.ACTIVITY, MoneyExchangeActivity.class, "/modulemine/moneyexchange", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/MoneyPurchase", RouteMeta.build(RouteType.ACTIVITY, MoneyPurchaseActivity.class, "/modulemine/moneypurchase", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/MyCard", RouteMeta.build(RouteType.ACTIVITY, MyCardActivity.class, "/modulemine/mycard", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/PushHandActivity", RouteMeta.build(RouteType.ACTIVITY, PushHandActivity.class, "/modulemine/pushhandactivity", "modulemine", null, -1, Integer.MIN_VALUE));
    // This is the only entry here built with RouteType.FRAGMENT, for MineFragment. The other
    // twelve are ACTIVITY routes.
    atlas.put("/moduleMine/home", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/modulemine/home", "modulemine", null, -1, Integer.MIN_VALUE));
    // Key styles are mixed: some keys are capitalised words or class names, like PushHandActivity,
    // and others are lower camel case, like message. Each key is stored exactly as written.
    atlas.put("/moduleMine/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/modulemine/message", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/myIntegral", RouteMeta.build(RouteType.ACTIVITY, MyIntegralActivity.class, "/modulemine/myintegral", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/phoneFare", RouteMeta.build(RouteType.ACTIVITY, PhoneFareActivity.class, "/modulemine/phonefare", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/shareGift", RouteMeta.build(RouteType.ACTIVITY, ShareGiftActivity.class, "/modulemine/sharegift", "modulemine", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleMine/sign", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/modulemine/sign", "modulemine", null, -1, Integer.MIN_VALUE));
  }
}
