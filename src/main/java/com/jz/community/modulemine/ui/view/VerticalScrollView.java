/*
 * Stretches a header view when the user drags down while the scroll view is already at the top,
 * and springs the header back on release. setPullZoomView records the header and its resting
 * height. dispatchTouchEvent grows the header's layout height by a fifth of the drag distance, and
 * resetZoomView animates it back. setPullZoomView must be called before the first touch, because
 * every event reads the header's layout params.
 */
package com.jz.community.modulemine.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    private View zoomView;
    private int zoomViewInitHeight = 0;

    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
        // MATCH_PARENT and WRAP_CONTENT are negative flags rather than pixel heights, so the real
        // height is read after layout through post.
        zoomViewInitHeight = zoomView.getLayoutParams().height;
        if (zoomViewInitHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
                zoomViewInitHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            zoomView.post(new Runnable() {
                @Override
                public void run() {
                    zoomViewInitHeight = zoomView.getHeight();
                }
            });
        }
    }

    /**
     * mFirstPosition is the finger's y where zooming starts. mScaling stays true from the first
     * downward move at the top until the finger lifts.
     */
    private float mFirstPosition = 0;
    private Boolean mScaling = false;

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void resetZoomView() {
        final ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        final float startHeight = zoomView.getLayoutParams().height;
        ValueAnimator animator = ObjectAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                // Interpolates linearly over 200 ms from the stretched height back to the resting
                // one, so going from 300 to 200 passes 250 at the halfway point.
                lp.height = (int) (startHeight - (startHeight - zoomViewInitHeight) * percent);
                zoomView.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // A new gesture starts with the parent allowed to intercept.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = ev.getX() - downX;
                float yDistance = ev.getY() - downY;
                boolean flag = Math.abs(yDistance) <= Math.abs(xDistance);
                if (Math.abs(yDistance) > Math.abs(xDistance)) {
                    if (yDistance > 0) {
                        // The else below belongs to the inner if. Before scaling starts, a
                        // downward drag away from the top breaks out and lets the ScrollView
                        // scroll normally. At the top, the start point is re-recorded on each move
                        // until scaling begins.
                        if (!mScaling)
                            if (getScrollY() == 0) {
                                mFirstPosition = ev.getY();// 滚动到头部时，记录位置
                            } else {
                                break;
                            }
                        double delY = ev.getY() - mFirstPosition;
                        // Only a fifth of the finger travel is applied, so dragging 100 px past
                        // the start point grows the header by 20 px.
                        int distance = (int) (delY * 0.2);
                        if (distance >= 0) {
                            mScaling = true;
                            layoutParams.height = zoomViewInitHeight + distance;
                            zoomView.setLayoutParams(layoutParams);
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // This view keeps upward vertical drags so the parent does not take them.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else {
                    // Here flag is always true, so the parent may take mostly horizontal drags.
                    getParent().requestDisallowInterceptTouchEvent(!flag);
                }
                break;
            case MotionEvent.ACTION_UP:
                mScaling = false;
                // Every lift starts the spring-back, and when no zoom happened the animation runs
                // from the resting height to itself.
                resetZoomView();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
