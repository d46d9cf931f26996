/*
 * Vertical layout whose first child is a header, which vertical drags scroll out of view before
 * the content moves. The scroll offset runs from 0 to the header height. An upward drag is taken
 * while the header still shows, a downward one only when the helper reports the current list at
 * its top, and otherwise touches go to the children.
 */
package com.jz.community.commview.view.scrollablelayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 头部可收起的竖直布局：第一个子视图是头部，其余为内容。上滑时先收起头部再滚动列表，
 * 下滑时列表滚到顶后再放出头部
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    /**
     * Largest scroll offset: the header's measured height, or 0 when there are no children.
     */
    private int maxY() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 内容区高度为整个布局的高度，头部收起后内容占满
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each content child is remeasured to the full layout height, so it fills the view once
        // the header is scrolled away.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The layout's own height is the spec size, so the children extend beyond it and the extra
        // part is reached by scrolling.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy > 0;
                    // A dy above zero means the finger moved up. Once set, dragging stays set
                    // until the next DOWN.
                    dragging = up ? getScrollY() < maxY() : getScrollY() > 0 && helper.isTop();
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - ev.getY());
            lastY = ev.getY();
            // Clamped to 0..header height; e.g. with a 300 px header at offset 250, an 80 px
            // upward drag stops at 300.
            scrollTo(0, Math.max(0, Math.min(maxY(), getScrollY() + dy)));
        }
        return true;
    }
}
