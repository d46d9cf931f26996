/*
 * Adds one activity route, "/moduleExpress/express", for MyExpressActivity under group
 * "moduleexpress". A null map makes the put throw NullPointerException.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleexpress.express.ui.MyExpressActivity;

import java.util.Map;

public class ARouter$$Group$$moduleExpress implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moduleExpress/express", RouteMeta.build(RouteType.ACTIVITY, MyExpressActivity.class, "/moduleexpress/express", "moduleexpress", null, -1, Integer.MIN_VALUE));
  }
}
