/*
 * Registers five activity routes of the "moduleorigin" group into the caller's map. They cover
 * OriginHomeActivity, OriginGoodsDetailActivity, OriginConfirmOrderActivity,
 * OriginOrderDetailActivity and OriginReleaseEvaluateActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleorigin.evaluate.activity.OriginReleaseEvaluateActivity;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.activities.OriginHomeActivity;
import com.jz.community.moduleorigin.order.ui.OriginConfirmOrderActivity;
import com.jz.community.moduleorigin.order.ui.OriginOrderDetailActivity;

import java.util.Map;

/**
 * Implements IRouteGroup through its single method loadInto and has no fields. Every call does the
 * same five puts on whatever map it is handed.
 */
public class ARouter$$Group$$moduleOrigin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key here ends in the destination class's simple name, and the stored path is that key
    // lowercased. For example, "/moduleOrigin/OriginConfirmOrderActivity" is stored as
    // "/moduleorigin/originconfirmorderactivity".
    atlas.put("/moduleOrigin/OriginConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, OriginConfirmOrderActivity.class, "/moduleorigin/originconfirmorderactivity", "moduleorigin", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleOrigin/OriginGoodsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OriginGoodsDetailActivity.class, "/moduleorigin/origingoodsdetailactivity", "moduleorigin", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleOrigin/OriginHomeActivity", RouteMeta.build(RouteType.ACTIVITY, OriginHomeActivity.class, "/moduleorigin/originhomeactivity", "moduleorigin", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleOrigin/OriginOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OriginOrderDetailActivity.class, "/moduleorigin/originorderdetailactivity", "moduleorigin", null, -1, Integer.MIN_VALUE));
    // A new route in this group would follow the same pattern: a "/moduleOrigin/" key, its
    // lowercased path and the group string "moduleorigin".
    atlas.put("/moduleOrigin/OriginReleaseEvaluateActivity", RouteMeta.build(RouteType.ACTIVITY, OriginReleaseEvaluateActivity.class, "/moduleorigin/originreleaseevaluateactivity", "moduleorigin", null, -1, Integer.MIN_VALUE));
  }
}
