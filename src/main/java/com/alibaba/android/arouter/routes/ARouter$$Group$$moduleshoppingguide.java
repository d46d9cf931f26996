/*
 * Registers six activity routes of the moduleshoppingguide group into the route map passed to
 * loadInto. The moduleshoppingguide root class maps this group name to this class, so ARouter
 * calls loadInto to fill its route table the first time a path in this group is requested. Each
 * entry is then found by its exact path key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jz.community.moduleshoppingguide.farmer.ui.FeatureMuseumListActivity;
import com.jz.community.moduleshoppingguide.farmer.ui.MuseumSearchActivity;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopActivity;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopGoodsActivity;
import com.jz.community.moduleshoppingguide.pushhome.ui.PushingGoodsListActivity;
import com.jz.community.moduleshoppingguide.search.ui.SearchActivity;

import java.util.Map;

public class ARouter$$Group$$moduleshoppingguide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta holds the activity class, a lowercased copy of the path, the group name, no
    // parameter map, priority -1 and extra Integer.MIN_VALUE. The map key keeps its mixed case
    // while the stored path does not.
    atlas.put("/moduleshoppingguide/FeatureMuseumListActivity", RouteMeta.build(RouteType.ACTIVITY, FeatureMuseumListActivity.class, "/moduleshoppingguide/featuremuseumlistactivity", "moduleshoppingguide", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleshoppingguide/MuseumSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MuseumSearchActivity.class, "/moduleshoppingguide/museumsearchactivity", "moduleshoppingguide", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleshoppingguide/NearShopGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, NearShopGoodsActivity.class, "/moduleshoppingguide/nearshopgoodsactivity", "moduleshoppingguide", null, -1, Integer.MIN_VALUE));
    // The key ends in PushingGoodsActivity while the target class is PushingGoodsListActivity, so
    // callers must use this key, not the class name.
    atlas.put("/moduleshoppingguide/PushingGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, PushingGoodsListActivity.class, "/moduleshoppingguide/pushinggoodsactivity", "moduleshoppingguide", null, -1, Integer.MIN_VALUE));
    // Here and for search the key is not built from the class name, so the path string is the only
    // link to NearShopActivity and SearchActivity.
    atlas.put("/moduleshoppingguide/nearShopping", RouteMeta.build(RouteType.ACTIVITY, NearShopActivity.class, "/moduleshoppingguide/nearshopping", "moduleshoppingguide", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleshoppingguide/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/moduleshoppingguide/search", "moduleshoppingguide", null, -1, Integer.MIN_VALUE));
  }
}
