/*
 * Registers the two activity destinations of the "appmodule" group, MainActivity and
 * GuideActivity, into a route map that the caller supplies.
 */
package com.alibaba.android.arouter.routes;

import cn.talrator.communityPeople.home.ui.activity.MainActivity;
import cn.talrator.communityPeople.startup.ui.GuideActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$appModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the capital M of "appModule", but the path stored in the RouteMeta is
    // fully lowercased. The two strings therefore differ for both entries.
    atlas.put("/appModule/home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/appmodule/home", "appmodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/appModule/startUpGuide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/appmodule/startupguide", "appmodule", null, -1, Integer.MIN_VALUE));
  }
}
