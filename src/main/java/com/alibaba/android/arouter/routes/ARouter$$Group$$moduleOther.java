/*
 * Adds the single activity route "/moduleOther/cardScan" for CardScanActivity under group
 * "moduleother". This group is distinct from "moduleothers", although both point at classes in the
 * same scan package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleothers.scan.ui.CardScanActivity;

import java.util.Map;

public class ARouter$$Group$$moduleOther implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moduleOther/cardScan", RouteMeta.build(RouteType.ACTIVITY, CardScanActivity.class, "/moduleother/cardscan", "moduleother", null, -1, Integer.MIN_VALUE));
  }
}
