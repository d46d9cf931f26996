/*
 * ViewPager that coordinates touch interception with an optional outer ViewGroup. On touch down it
 * blocks the parent from intercepting. On each move it compares the total horizontal and vertical
 * travel since down. Every other action releases the parent. Without setNestedpParent it behaves
 * as a plain ViewPager.
 */
package com.jz.community.basecomm.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 嵌在可滚动父布局里的 ViewPager：横向拖动时不让父布局拦截
 */
public class DecoratorViewPager extends ViewPager {

    /**
     * Touch-down coordinates. The direction test measures from here rather than from the previous
     * move.
     */
    private ViewGroup nestedParent;
    private float downX, downY;

    public DecoratorViewPager(Context context) {
        super(context);
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedpParent(ViewGroup nestedParent) {
        this.nestedParent = nestedParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Blocking interception at down stops the parent from taking the gesture
                    // before its direction is known.
                    nestedParent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 横向拖动归自己，竖向拖动还给父布局
                    boolean horizontal = Math.abs(ev.getX() - downX) >= Math.abs(ev.getY() - downY);
                    // Equal travel counts as horizontal. For example, dx = 10 and dy = 30 gives
                    // false, so the parent may intercept and scroll vertically.
                    nestedParent.requestDisallowInterceptTouchEvent(horizontal);
                    break;
                default:
                    // Besides up and cancel, multi-touch pointer actions land here because
                    // getAction includes the pointer index bits.
                    nestedParent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
