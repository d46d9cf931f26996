/*
 * Adds one fragment route, "/moduleOthers/home", for QRHomeFragment under group "moduleothers".
 * The trailing s keeps this key and group apart from the "moduleOther" entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleothers.scan.ui.QRHomeFragment;

import java.util.Map;

public class ARouter$$Group$$moduleOthers implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moduleOthers/home", RouteMeta.build(RouteType.FRAGMENT, QRHomeFragment.class, "/moduleothers/home", "moduleothers", null, -1, Integer.MIN_VALUE));
  }
}
