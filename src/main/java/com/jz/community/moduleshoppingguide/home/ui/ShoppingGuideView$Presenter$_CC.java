package com.jz.community.moduleshoppingguide.home.ui;

public final class ShoppingGuideView$Presenter$_CC {
    /**
     * The cast runs before forwarding, so a view that is not a ShoppingGuideView.View throws
     * ClassCastException.
     */
    public static void $default$setPresenter(ShoppingGuideView.Presenter presenter, Object view) {
        presenter.setPresenter((ShoppingGuideView.View) view);
    }
}
