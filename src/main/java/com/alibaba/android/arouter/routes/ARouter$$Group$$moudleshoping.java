/*
 * Registers the single commit-evaluate activity route of the moudleshoping group, which the
 * moduleshopping root class lists as its third group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleshopping.evaluate.ui.activity.EvaluateActivity;

import java.util.Map;

public class ARouter$$Group$$moudleshoping implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the first segment, moudleshoping, selects the group; the stored path lowercases
    // commitEvaluate, while the key keeps the capital E.
    atlas.put("/moudleshoping/evaluate/commitEvaluate", RouteMeta.build(RouteType.ACTIVITY, EvaluateActivity.class, "/moudleshoping/evaluate/commitevaluate", "moudleshoping", null, -1, Integer.MIN_VALUE));
  }
}
