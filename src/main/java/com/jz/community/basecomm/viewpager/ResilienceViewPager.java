/*
 * Gives a ViewPager an elastic pull at its first and last pages. A drag past the edge moves the
 * whole view by a damped share of the finger movement, and release animates it back. lastX and
 * overScrolling carry state across one gesture, and other moves go to normal ViewPager handling.
 */
package com.jz.community.basecomm.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首尾页继续拖动时带阻尼地拉出一段，松手后弹回
 */
public class ResilienceViewPager extends ViewPager {

    /**
     * A 100 px drag adds 35 px of translation.
     */
    private static final float RESISTANCE = 0.35f;
    private float lastX;
    private boolean overScrolling;

    public ResilienceViewPager(Context context) {
        super(context);
    }

    public ResilienceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous event, so each MOVE adds only its own step.
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
                // A positive translation keeps the pull active while the finger moves back, so the
                // view eases home.
                boolean pullFirst = getCurrentItem() == 0 && (dx > 0 || getTranslationX() > 0);
                boolean pullLast = getCurrentItem() == last && (dx < 0 || getTranslationX() < 0);
                // isEdge only gates the start of a pull; once overScrolling is set, later moves
                // skip it.
                if ((pullFirst || pullLast) && (overScrolling || isEdge())) {
                    overScrolling = true;
                    setTranslationX(getTranslationX() + dx * RESISTANCE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (overScrolling) {
                    overScrolling = false;
                    animate().translationX(0).setDuration(200).start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isEdge() {
        // Page i rests at offset i × (width + margin); page 2 with width 1080 and margin 20 gives
        // 2200.
        return getScrollX() == getCurrentItem() * (getWidth() + getPageMargin());
    }
}
