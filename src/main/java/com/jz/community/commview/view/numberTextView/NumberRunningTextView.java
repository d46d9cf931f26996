/*
 * Counts a number up from 0 to the given value over one second, showing the same number of
 * decimals as the input. Text that does not parse as a number is shown as it is.
 */
package com.jz.community.commview.view.numberTextView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 数字滚动显示：setContent 给出的数值从 0 递增到该值（1 秒），小数位数与给出的文字相同；
 * 不是数字的文字直接显示
 */
public class NumberRunningTextView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        // Stops a running count so that two animators never write to the text.
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(content.trim());
        } catch (Exception e) {
            setText(content);
            return;
        }
        // Decimal places of the input; e.g. "12.50" keeps 2, while "1E+3" has scale -3 and is
        // shown with none.
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            BigDecimal value = target.multiply(BigDecimal.valueOf((float) animation.getAnimatedValue()));
            // Rounds down, so at fraction 0.5 "12.50" shows 6.25, and the last frame shows exactly
            // the target.
            setText(value.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
        });
        animator.start();
    }
}
