/*
 * Runs one asynchronous AMap POI search from its constructor and reports the items through
 * IPoiSearchResult. The query uses the given keyword and city code, a fixed list of category
 * types, and the first page of at most 10 items. When flag is true, the search is also bounded to
 * a circle of radius 2000 around lat and log.
 */
package com.jz.community.basecomm.loaction;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class PoiManager {

    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    public  interface IPoiSearchResult {
        public void poiSearchResult(List<PoiItem> poiItemList);
    }

    /**
     * Pipe-separated POI categories passed as the query's type filter.
     */
    private static final String SEARCH_CONTENT = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
            "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    public PoiManager(Context context, double lat, double log, String keyWord, boolean flag,final IPoiSearchResult iPoiSearchResult,String cityCode) {
        //构建 Poi 查询条件
        query = new PoiSearch.Query(keyWord, SEARCH_CONTENT, cityCode);
        query.setPageSize(10);// 设置每页最多返回多少条poi-item
        query.setPageNum(0);// 设置查第一页

        poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {

                // The callback receives null both for a code other than 1000 and for an empty or
                // missing list, so it never gets an empty list.
                if (resultCode == 1000) {
                    if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() >
                            0) {
                        ArrayList<PoiItem> poiItems = poiResult.getPois();

                        iPoiSearchResult.poiSearchResult(poiItems);
                    } else {
                        iPoiSearchResult.poiSearchResult(null);
                    }
                } else {
                    iPoiSearchResult.poiSearchResult(null);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Without flag, lat and log are ignored and only the city code limits the area.
        if (flag) {
            LatLonPoint lp = new LatLonPoint(lat, log);
            //设置搜索边界
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));
        }
        poiSearch.searchPOIAsyn();// 异步搜索


    }
}
