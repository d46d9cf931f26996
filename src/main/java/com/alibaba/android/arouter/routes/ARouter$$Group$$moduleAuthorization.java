/*
 * Fills the caller's route map with three activity routes in the "moduleauthorization" group, for
 * LoginActivity, RegisterActivity and LoginResetPwdActivity. Entries are only added, never
 * removed. Calling loadInto again on the same map replaces these three keys, because Map.put
 * overwrites an existing key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleauthorization.login.ui.LoginActivity;
import com.jz.community.moduleauthorization.login.ui.LoginResetPwdActivity;
import com.jz.community.moduleauthorization.register.ui.RegisterActivity;

import java.util.Map;

public class ARouter$$Group$$moduleAuthorization implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every build call passes null for the parameter-type map and the same trailing -1 and
    // Integer.MIN_VALUE. The routes therefore differ only in key, class and path.
    atlas.put("/moduleAuthorization/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/moduleauthorization/login", "moduleauthorization", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleAuthorization/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/moduleauthorization/register", "moduleauthorization", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleAuthorization/resetpwd", RouteMeta.build(RouteType.ACTIVITY, LoginResetPwdActivity.class, "/moduleauthorization/resetpwd", "moduleauthorization", null, -1, Integer.MIN_VALUE));
  }
}
