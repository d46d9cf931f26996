/*
 * Vertical LinearLayout that scrolls itself between 0 and the header's height before or after the
 * inner list scrolls. onMeasure makes it taller than its given height by exactly the header
 * height. dispatchTouchEvent handles every gesture itself: it tracks velocity, starts a drag once
 * vertical movement passes the slop, and scrolls while the header is not fully hidden or while the
 * list is at its top and the finger pulls down. On release it flings with the Scroller, which
 * computeScroll advances frame by frame. scrollTo clamps every position and reports it to the
 * listener.
 */
package com.jz.community.basecomm.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 竖向布局：第一个子 View 是头部，其余为内容（通常是 ViewPager）。
 * 向上滑先把头部滚走，再交给内容列表；向下滑时列表到顶后再把头部拉回。
 */
public class HeaderViewPager extends LinearLayout {

    /**
     * Answers whether the current page's scrollable view is at its top, which gates pulling the
     * header back down.
     */
    private final HeaderScrollHelper scrollHelper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private View headView;
    /**
     * Header height from onMeasure, and the upper bound of this view's own scrollY.
     */
    private int maxY;
    /**
     * downX and downY anchor the drag decision. lastY gives the per-move delta.
     */
    private float downX, downY, lastY;
    private boolean dragging;
    private int lastScrollerY;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        scrollHelper.setCurrentScrollableContainer(container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is treated as the header. onMeasure repeats this lookup in case no
        // children existed at inflation.
        headView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (headView == null) {
            headView = getChildAt(0);
        }
        if (headView != null) {
            // Measuring the header with an unspecified height lets it take its full natural
            // height, which becomes the scroll range.
            measureChildWithMargins(headView, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = headView.getMeasuredHeight();
            // 内容区高度等于自身高度，头部滚走后正好铺满
            int height = MeasureSpec.getSize(heightMeasureSpec) + maxY;
            // For example, with a given height of 1600 and a 400px header, the view measures
            // exactly 2000. Scrolled by 400, the remaining 1600 fills the visible area.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (velocityTracker == null) {
            // Created lazily and recycled on up or cancel, so each gesture starts with fresh
            // velocity samples.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                dragging = false;
                // A new touch stops any fling still running.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up. Going from 500 to 480 gives 20, pushing
                // the header 20px further off screen.
                float dy = lastY - y;
                lastY = y;
                // Once vertical travel exceeds the slop and also exceeds horizontal travel,
                // dragging stays set for the rest of the gesture. Horizontal swipes never set it,
                // so the ViewPager keeps them.
                if (!dragging && Math.abs(y - downY) > touchSlop && Math.abs(y - downY) > Math.abs(x - downX)) {
                    dragging = true;
                }
                // 头部没滚完、或列表已到顶且向下拉时，由自己滚动
                if (dragging && (!isStickied() || (scrollHelper.isTop() && dy < 0 && getScrollY() > 0))) {
                    // The 0.5 offset rounds upward moves, but the cast truncates toward zero, so
                    // dy = -3.2 gives -2.
                    scrollBy(0, (int) (dy + 0.5f));
                    if (getScrollY() > 0 && getScrollY() < maxY) {
                        // While partly scrolled, children receive a cancel so they do not scroll
                        // or click at the same time. At 0 or maxY the event passes through, and
                        // the inner list continues the motion.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Velocity is in px per second, capped at the system maximum. The sign is
                    // flipped so a positive value means an increasing scrollY.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocityY = (int) -velocityTracker.getYVelocity();
                    // Flings only while the header is still partly visible, and are bounded to
                    // 0..maxY. Once the header is stuck, the inner list handles its own fling.
                    if (Math.abs(velocityY) > minimumVelocity && !isStickied()) {
                        lastScrollerY = getScrollY();
                        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxY);
                        // invalidate triggers the redraw in which computeScroll starts stepping
                        // the Scroller.
                        invalidate();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Children always receive the event, possibly turned into a cancel. Returning true keeps
        // the rest of the gesture coming to this view.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current position and requests another frame until the
        // fling ends or is aborted.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            scrollTo(0, currY);
            lastScrollerY = currY;
            postInvalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is ignored, and y is clamped to 0..maxY: with maxY 400, a request for 450 scrolls to
        // 400. The listener is called on every call, even when the position does not change.
        int target = Math.max(0, Math.min(y, maxY));
        super.scrollTo(0, target);
        if (onScrollListener != null) {
            onScrollListener.onScroll(target, maxY);
        }
    }

    /**
     * 头部是否已完全滚走
     */
    public boolean isStickied() {
        return getScrollY() >= maxY;
    }
}
