/*
 * Click debouncing and a flying-badge animation. isFastClick shares one static timestamp across
 * all callers, so one accepted click suppresses rapid clicks anywhere in the process. The two
 * animation methods both build a red circular "1" label the size of the source view and add it to
 * a given root layout. They move it along a curve from the source view's window position to a
 * target point over 400 ms, then remove it when the animation stops.
 */
package com.jz.community.moduleshoppingguide.nearshop.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jz.community.moduleshoppingguide.R;

public class ViewUtil {

    /**
     * Time in milliseconds of the last click that was accepted, not the last one seen.
     */
    private static long lastClickTime;

    /**
     * Synchronized on the class, so concurrent callers read and update lastClickTime one at a
     * time.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 200) {
            return true;
        }
        // Only accepted clicks move the timestamp: with taps at 0, 150 and 300 ms, the 150 ms tap
        // is rejected and the 300 ms tap is accepted, since 300 - 0 ≥ 200.
        lastClickTime = time;
        return false;
    }

    public static void addTvAnim(View v, int[] mEndLocationCoord, Context mContext, final CoordinatorLayout rootview) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        Path path = new Path();
        path.moveTo(location[0], location[1]);
        // The control point sits at the target's x and 200 px above the start, so the label rises
        // before it curves down onto mEndLocationCoord, which must hold at least two values (x,
        // y).
        path.quadTo(mEndLocationCoord[0], location[1] - 200, mEndLocationCoord[0], mEndLocationCoord[1]);
        final TextView tv = new TextView(mContext);
        tv.setBackgroundResource(R.drawable.circle_red);
        tv.setText("1");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        // The label copies the source view's current width and height, so a view that has not been
        // laid out yet gives a zero-sized label.
        rootview.addView(tv, new CoordinatorLayout.LayoutParams(v.getWidth(), v.getHeight()));

        ViewAnimator
                .animate(tv)
                .path(path)
                .accelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Removing the label on stop keeps each call from leaving a view behind in
                        // rootview.
                        rootview.removeView(tv);
                    }
                })
                .start();
    }


    /**
     * Same animation as addTvAnim, but it adds the label to a RelativeLayout root using
     * FrameLayout.LayoutParams.
     */
    public static void addTvAnimGoodsDetail(View v, int[] mEndLocationCoord, Context mContext, final RelativeLayout rootview) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        Path path = new Path();
        path.moveTo(location[0], location[1]);
        path.quadTo(mEndLocationCoord[0], location[1] - 200, mEndLocationCoord[0], mEndLocationCoord[1]);
        final TextView tv = new TextView(mContext);
        tv.setBackgroundResource(R.drawable.circle_red);
        tv.setText("1");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        rootview.addView(tv, new FrameLayout.LayoutParams(v.getWidth(), v.getHeight()));

        ViewAnimator
                .animate(tv)
                .path(path)
                .accelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        rootview.removeView(tv);
                    }
                })
                .start();
    }

}
