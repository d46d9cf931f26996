/*
 * Fades a header view in as the RecyclerView it depends on moves up toward it.
 */
package com.jz.community.moduleshopping.shop.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {

    private float deltaY;

    public SampleTitleBehavior() {
    }

    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first callback records the starting gap, the list's top minus the child's height; it
        // is recomputed while that gap is zero.
        if (deltaY == 0)
            deltaY = dependency.getY() - child.getHeight();
        float currY = dependency.getY() - child.getHeight();
        if (currY < 0)
            currY = 0;
        float delta = deltaY;
        // Example: start gap 300 and current gap 150 give alpha 1 - 150/300 = 0.5, and a gap
        // clamped to 0 gives full alpha 1.
        float ratio = delta == 0 ? 1.0f : 1.0f - (currY / delta);
        child.setAlpha(ratio);
        return true;
    }

}
