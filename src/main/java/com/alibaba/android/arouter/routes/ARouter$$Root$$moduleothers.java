/*
 * Maps two distinct group names, moduleOther and moduleOthers, to separate group classes, so
 * ARouter can load either group's route table when a path in it is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleothers implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moduleOther", ARouter$$Group$$moduleOther.class);
    routes.put("moduleOthers", ARouter$$Group$$moduleOthers.class);
  }
}
