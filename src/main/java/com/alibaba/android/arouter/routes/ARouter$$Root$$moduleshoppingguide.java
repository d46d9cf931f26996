/*
 * Maps the group name moduleshoppingguide to the group class that registers its six activity
 * routes, loaded on first use of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleshoppingguide implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moduleshoppingguide", ARouter$$Group$$moduleshoppingguide.class);
  }
}
