/*
 * Shows or hides its first child as a drawer and tracks the state in isOpen; openDrawerView and
 * closeDrawer both go through switchDrawer, which sets the flag, then the child's visibility, then
 * tells the listener.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose first child is a drawer that opens downwards over the rest. Opening or closing
 * it tells the switch listener.
 */
public class VerticalDrawerLayout extends FrameLayout {

    /**
     * Starts true; nothing in the constructors changes the first child's visibility.
     */
    private boolean isOpen = true;
    private OnSwitchListener onSwitchListener;

    public VerticalDrawerLayout(Context context) {
        super(context);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    public boolean isDrawerOpen() {
        return isOpen;
    }

    public void openDrawerView() {
        switchDrawer(true);
    }

    public void closeDrawer() {
        switchDrawer(false);
    }

    private void switchDrawer(boolean open) {
        isOpen = open;
        // With no children only the flag and listener change; GONE, unlike INVISIBLE, frees the
        // drawer's space.
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(open ? View.VISIBLE : View.GONE);
        }
        if (onSwitchListener != null) {
            // Called on every switch, even when the state did not change.
            onSwitchListener.onSwitch(open);
        }
    }

    public interface OnSwitchListener {
        void onSwitch(boolean isOpen);
    }
}
