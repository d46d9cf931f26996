/*
 * Casts the given object to BindingPhoneView.View and passes it to the presenter's setPresenter;
 * any other object type throws ClassCastException.
 */
package com.jz.community.modulemine.ui;

public final class BindingPhoneView$Presenter$_CC {
    public static void $default$setPresenter(BindingPhoneView.Presenter view, Object presenter) {
        view.setPresenter((BindingPhoneView.View) presenter);
    }
}
