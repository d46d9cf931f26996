/*
 * Declares the contract used by NearShopActivity. The presenter fetches shop categories by
 * platform id and pages of shops by location and filters. The view gets categories, a page of
 * shops or an error, and each page reply and each error carries a from value.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;

public interface NearShopView extends MVPContract {
    interface View extends MVPContract.View {
       void shopCategorys(CategoriesBean categoriesBean);
       void shopDownStairsData(ShopDownStairsBean shopDownStairsBeans,int from);
       void showErro(String error,int from);
    }
    interface Presenter extends MVPContract.Presenter<NearShopView.View>{
        void showShopCategorys(String platformId);
        /**
         * NearShopActivity passes its page size in the restTime position, an empty areaId, and
         * from 1 for a first page or 2 for a later page.
         */
        void showShopDownStairs(int page,int restTime,String lon,String lat,String areaId,String mainBusinessIds,String limitDistance,int sort,int from);
    }

}
