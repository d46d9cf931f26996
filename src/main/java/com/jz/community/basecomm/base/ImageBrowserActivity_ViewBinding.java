/*
 * Binds the three views of ImageBrowserActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. unbind nulls the fields
 * and may be called only once.
 */
package com.jz.community.basecomm.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.basecommunity.R;

public class ImageBrowserActivity_ViewBinding implements Unbinder {
    private ImageBrowserActivity target;

    @UiThread
    public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target, View source) {
        this.target = target;

        // ButterKnife throws if a required view is missing or has the wrong type.
        target.browserBlackBg = Utils.findRequiredViewAsType(source, R.id.browser_black_bg, "field 'browserBlackBg'", RelativeLayout.class);
        target.browserPager = Utils.findRequiredViewAsType(source, R.id.browser_pager, "field 'browserPager'", ViewPager.class);
        target.browserNum = Utils.findRequiredViewAsType(source, R.id.browser_num, "field 'browserNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageBrowserActivity target = this.target;
        // A second unbind call fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.browserBlackBg = null;
        target.browserPager = null;
        target.browserNum = null;
    }
}
