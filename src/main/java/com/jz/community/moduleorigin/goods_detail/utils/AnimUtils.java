/*
 * Moves a caller-supplied ImageView in a straight line between two views' window positions, on top
 * of the decor view, then removes it and calls an optional listener. A separate method plays a
 * one-shot scale-and-rotate pulse on any view. The constructor only stores references, and each
 * call reads the positions afresh, so layout changes between calls are picked up.
 */
package com.jz.community.moduleorigin.goods_detail.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Add-to-cart animation: the icon flies from the add button to the cart button over the
 * activity's content, and the listener is told when it lands.
 */
public class AnimUtils {

    private Activity activity;
    private View startView;
    private View endView;
    private ImageView moveView;

    public AnimUtils(Activity activity, View startView, View endView, ImageView moveView) {
        this.activity = activity;
        this.startView = startView;
        this.endView = endView;
        this.moveView = moveView;
    }

    /**
     * moveView must have no parent when this is called, or addView throws, so a second fly with
     * the same view has to wait for the first to end; listener may be null.
     */
    public void addShopCart(OnAnimEndListener listener) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Attached to the decor view so it draws above the activity's content; the translations
        // below then set its on-screen offset.
        root.addView(moveView);
        int[] start = new int[2];
        int[] end = new int[2];
        // Both positions are top-left corners in window coordinates.
        startView.getLocationInWindow(start);
        endView.getLocationInWindow(end);
        // X and Y share the set's duration and default interpolator, so they move in step along a
        // straight line; start (100, 800) and end (600, 120) pass (350, 460) halfway.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(moveView, "translationX", start[0], end[0]);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(moveView, "translationY", start[1], end[1]);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveX, moveY);
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // End also fires after a cancel, so the icon is detached either way before the
                // listener runs.
                root.removeView(moveView);
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        set.start();
    }

    /**
     * Shrinks, grows and rocks the view once, as a badge that has just changed.
     */
    public void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        // Four values give evenly spaced keyframes over the animation's progress: with scaleSmall
        // 0.8 and scaleLarge 1.2 the scale reaches 0.8 at one third, 1.2 at two thirds and 1 at
        // the end, so the view finishes unchanged.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, scaleSmall, scaleLarge, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, scaleSmall, scaleLarge, 1f);
        PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat("rotation", 0f, -shakeDegrees, shakeDegrees, 0f);
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Called after moveView has been removed from the decor view.
     */
    public interface OnAnimEndListener {
        void onAnimEnd();
    }
}
