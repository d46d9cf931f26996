/*
 * Forwards an object to the presenter's setPresenter after casting it to the detail view type.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

public final class GoodsDetailView$Presenter$_CC {
    public static void $default$setPresenter(GoodsDetailView.Presenter presenter, Object obj) {
        presenter.setPresenter((GoodsDetailView.View) obj);
    }
}
