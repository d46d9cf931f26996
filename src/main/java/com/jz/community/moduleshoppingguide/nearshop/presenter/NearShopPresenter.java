/*
 * Loads nearby shop listings and goods categories for the near-shop view through NearShopModelImp.
 * Both requests report errors through showErro. The listing request carries a caller-supplied flag
 * through to both outcomes, while the category request passes -1 in its place.
 */
package com.jz.community.moduleshoppingguide.nearshop.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModel;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModelImp;
import com.jz.community.moduleshoppingguide.nearshop.ui.NearShopView;

public class NearShopPresenter extends BaseLifeCyclePresent<NearShopView.View> implements NearShopView.Presenter {
    private NearShopModel nearShopModel;
    private NearShopView.View view;

    public NearShopPresenter(NearShopView.View view) {
        this.view = view;
        this.nearShopModel = new NearShopModelImp(view.getContext());
    }

    @Override
    public void showShopCategorys(String spid) {
        nearShopModel.showShopCategorys(spid, new OnLoadListener<CategoriesBean>() {
            @Override
            public void onSuccess(CategoriesBean result) {

                view.shopCategorys(result);
            }

            @Override
            public void onFail(String msg, int code) {
                // -1 stands where showShopDownStairs passes the caller's flag, so the view
                // receives -1 for category failures.
                view.showErro(msg, -1);
            }
        });
    }

    @Override
    public void showShopDownStairs(int page, int pageSize, String longitude, String latitude, String msg, String type,
                                   String scope, int platformId, int flag) {
        // All filter and paging arguments go to the model unchanged; flag is not sent with the
        // request and only travels to the callbacks.
        nearShopModel.showShopDownStairs(page, pageSize, longitude, latitude, msg, type, scope, platformId, new OnLoadListener<ShopDownStairsBean>() {
            @Override
            public void onSuccess(ShopDownStairsBean result) {
                // Success and failure receive the same flag: a call with flag 2 ends in either
                // shopDownStairsData(result, 2) or showErro(msg, 2).
                view.shopDownStairsData(result, flag);
            }

            @Override
            public void onFail(String msg, int code) {
                view.showErro(msg, flag);
            }
        });
    }


}
