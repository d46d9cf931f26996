/*
 * A ScrollView that takes over a touch gesture from its children once the finger has moved
 * vertically more than the system touch slop since ACTION_DOWN. Smaller movements fall through to
 * ScrollView's own interception logic.
 */
package com.jz.community.modulemine.push_hand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {

    /**
     * Raw screen Y of the last ACTION_DOWN, the reference point for later moves.
     */
    private int touch;
    private int slop;

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSlop(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                touch = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int newTouch = (int) ev.getRawY();
                // For example, with a slop of 8 and a down at y=500, a move to 506 is passed on,
                // while a move to 510 (distance 10) is intercepted.
                if (Math.abs(newTouch - touch) > slop) {
                    return true; // filter it ourselves!
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setSlop(Context con) {
        ViewConfiguration config = ViewConfiguration.get(con);
        // Scaled to screen density, so the threshold is the same physical distance on every
        // device.
        slop = config.getScaledTouchSlop(); // default one
    }

}
