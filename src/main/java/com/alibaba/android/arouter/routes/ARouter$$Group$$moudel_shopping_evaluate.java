/*
 * Maps three activity paths of the moudel_shopping_evaluate group (center, review and success) to
 * their activity classes in the route map given to loadInto. The moduleshopping root class
 * registers this class under the same group name, so these entries are read when a path in this
 * group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleshopping.evaluate.ui.activity.EvaluateCenterActivity;
import com.jz.community.moduleshopping.evaluate.ui.activity.EvaluateSuccessActivity;
import com.jz.community.moduleshopping.evaluate.ui.activity.ReviewActivity;

import java.util.Map;

public class ARouter$$Group$$moudel_shopping_evaluate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the path's first segment and the key used by the root class;
    // these paths are already lowercase, so key and stored path are equal.
    atlas.put("/moudel_shopping_evaluate/center", RouteMeta.build(RouteType.ACTIVITY, EvaluateCenterActivity.class, "/moudel_shopping_evaluate/center", "moudel_shopping_evaluate", null, -1, Integer.MIN_VALUE));
    atlas.put("/moudel_shopping_evaluate/review", RouteMeta.build(RouteType.ACTIVITY, ReviewActivity.class, "/moudel_shopping_evaluate/review", "moudel_shopping_evaluate", null, -1, Integer.MIN_VALUE));
    atlas.put("/moudel_shopping_evaluate/success", RouteMeta.build(RouteType.ACTIVITY, EvaluateSuccessActivity.class, "/moudel_shopping_evaluate/success", "moudel_shopping_evaluate", null, -1, Integer.MIN_VALUE));
  }
}
