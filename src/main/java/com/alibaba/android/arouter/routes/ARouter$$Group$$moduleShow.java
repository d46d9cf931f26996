/*
 * Registers three activity routes of the "moduleshow" group into the caller's map:
 * DisDetailActivity, NoteMineActivity and TopicDetailActivity. Each is keyed by "/moduleShow/"
 * followed by the class's simple name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleshow.discovery.activities.NoteMineActivity;
import com.jz.community.moduleshow.discovery.activities.TopicDetailActivity;
import com.jz.community.moduleshow.discovery.disDetail.ui.DisDetailActivity;

import java.util.Map;

public class ARouter$$Group$$moduleShow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lowercased, for example "/moduleshow/disdetailactivity". The
    // group string equals that path's first segment.
    atlas.put("/moduleShow/DisDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DisDetailActivity.class, "/moduleshow/disdetailactivity", "moduleshow", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShow/NoteMineActivity", RouteMeta.build(RouteType.ACTIVITY, NoteMineActivity.class, "/moduleshow/notemineactivity", "moduleshow", null, -1, Integer.MIN_VALUE));
    // As in the other entries, the parameter-type map is null and the trailing values are -1 and
    // Integer.MIN_VALUE.
    atlas.put("/moduleShow/TopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/moduleshow/topicdetailactivity", "moduleshow", null, -1, Integer.MIN_VALUE));
  }
}
