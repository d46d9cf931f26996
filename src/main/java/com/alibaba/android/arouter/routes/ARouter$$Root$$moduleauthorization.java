/*
 * Maps the group name moduleAuthorization to its group class, telling ARouter which class to load
 * when a path in that group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleauthorization implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moduleAuthorization", ARouter$$Group$$moduleAuthorization.class);
  }
}
