/*
 * Binds the toolbar and the image view of PushHandIntroduceActivity from a root view and clears
 * both on unbind. There are no click handlers, so only the two fields need undoing. Each lookup
 * throws if its id is missing or has an unexpected type.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

/**
 * Non-null target marks the binding as active. unbind clears it, and a repeated unbind then
 * throws.
 */
public class PushHandIntroduceActivity_ViewBinding implements Unbinder {
    private PushHandIntroduceActivity target;

    @UiThread
    public PushHandIntroduceActivity_ViewBinding(PushHandIntroduceActivity target) {
        // Looks the views up from the window's decor view, which holds the content view once it
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushHandIntroduceActivity_ViewBinding(PushHandIntroduceActivity target, View source) {
        this.target = target;

        // The description strings are used only in the exception message when a view is missing or
        // mistyped.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.push_hand_introduce_img = Utils.findRequiredViewAsType(source, R.id.push_hand_introduce_img, "field 'push_hand_introduce_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushHandIntroduceActivity target = this.target;
        // The guard makes a second unbind throw IllegalStateException instead of repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.push_hand_introduce_img = null;
    }
}
