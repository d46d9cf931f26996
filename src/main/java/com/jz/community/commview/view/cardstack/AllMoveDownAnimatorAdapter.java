/*
 * Animates a card stack change after the new layout is already in place. Each card is shifted back
 * to its old top and slides to zero together with the others over 300 ms. The clicked card's
 * holder is told when the animation starts and ends.
 */
package com.jz.community.commview.view.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开/收起动画：每张卡片从原位置平移到新位置（展开时选中卡片上移到顶，其余卡片全部下移到底部）
 */
public class AllMoveDownAnimatorAdapter {
    private static final long DURATION = 300;
    private final CardStackView cardStackView;

    public AllMoveDownAnimatorAdapter(CardStackView cardStackView) {
        this.cardStackView = cardStackView;
    }

    /**
     * oldTops 为变化前各卡片的顶部位置；卡片已按新位置布局，这里从旧位置平移回来
     */
    void animate(final CardStackView.ViewHolder holder, final boolean isExpanding, final int position, int[] oldTops, int[] newTops) {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < cardStackView.getChildCount() && i < oldTops.length; i++) {
            View child = cardStackView.getChildAt(i);
            // Starts at oldTop - newTop and ends at 0; e.g. a card moving from 140 to 400 starts
            // at -260, so it first appears unmoved and then slides down. newTops must be at least
            // as long as the loop bound.
            animators.add(ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, oldTops[i] - newTops[i], 0f));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                holder.onAnimationStateChange(CardStackView.ANIMATION_STATE_START, isExpanding, position);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                holder.onAnimationStateChange(CardStackView.ANIMATION_STATE_END, isExpanding, position);
            }
        });
        set.start();
    }
}
