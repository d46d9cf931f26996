/*
 * Maps three group names to their group classes, so this module answers for paths starting with
 * moduleShopping, moudel_shopping_evaluate or moudleshoping. Each group's table is loaded
 * separately when one of its paths is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleshopping implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moduleShopping", ARouter$$Group$$moduleShopping.class);
    routes.put("moudel_shopping_evaluate", ARouter$$Group$$moudel_shopping_evaluate.class);
    routes.put("moudleshoping", ARouter$$Group$$moudleshoping.class);
  }
}
