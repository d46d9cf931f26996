/*
 * Maps the group name moduleOrigin to its group class, so ARouter knows which route table to load
 * on first use of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleorigin implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moduleOrigin", ARouter$$Group$$moduleOrigin.class);
  }
}
