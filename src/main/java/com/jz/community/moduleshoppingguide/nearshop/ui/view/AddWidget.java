/*
 * Builds a horizontal row of three TextViews in code, minus, count and plus, and keeps the
 * quantity in count. Clicks change count and report it through the single OnAddClick listener,
 * while setCount, setTvText and resetCount let the owner overwrite it, for example when a list row
 * is reused or an add fails. The visibility of count and minus is recomputed from count and
 * needSub in setTvText, except that addAnim reveals them directly.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加减购物车控件：减号、数量、加号。加减时先改数量，再回调 OnAddClick；
 * 不需要减号时（setNeedSub(false)）减号一直隐藏，点数量回调 onNumClick。
 */
public class AddWidget extends LinearLayout {

    private final TextView subView;
    private final TextView countView;
    private final TextView addView;
    private OnAddClick onAddClick;
    private boolean needSub = true;
    private int count;

    public AddWidget(Context context) {
        this(context, null);
    }

    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subView = newButton(context, "－");
        countView = newButton(context, "0");
        addView = newButton(context, "＋");
        // These calls are LinearLayout.addView; the plus-button field of the same name is a
        // different member. Children go in left to right: minus, count, plus.
        addView(subView);
        addView(countView);
        addView(addView);
        // The plus click only raises count; the text and visibility stay unchanged until setCount,
        // setTvText or addAnim runs, e.g. from 0 a click gives count 1 while the count view is
        // still hidden.
        addView.setOnClickListener(v -> {
            count++;
            if (onAddClick != null) {
                onAddClick.onAddClick(v, this, count);
            }
        });
        // Count never goes below zero: from 1 it becomes 0, count and minus hide, then
        // onSubClick(this, 0) fires; at 0 the callback still fires with 0.
        subView.setOnClickListener(v -> {
            if (count > 0) {
                count--;
            }
            setTvText(count);
            if (onAddClick != null) {
                onAddClick.onSubClick(this, count);
            }
        });
        countView.setOnClickListener(v -> {
            if (onAddClick != null) {
                onAddClick.onNumClick();
            }
        });
        setTvText(0);
    }

    private static TextView newButton(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels, e.g. density 3.0 gives a minimum width of 72 px.
        textView.setMinWidth((int) (24 * context.getResources().getDisplayMetrics().density));
        return textView;
    }

    public void setAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    public void setNeedSub(boolean needSub) {
        this.needSub = needSub;
        // Redraws with the current count so the minus view shows or hides at once.
        setTvText(count);
    }

    /**
     * 设置数量（列表复用时还原该行的数量）
     */
    public void setCount(int count) {
        this.count = count;
        setTvText(count);
    }

    /**
     * 加购失败时退回加号多加的数量
     */
    public void resetCount(int num) {
        // Floors at zero, e.g. count 3 and num 2 give 1, while count 1 and num 5 give 0.
        count = Math.max(0, count - num);
        setTvText(count);
    }

    /**
     * 显示数量；数量为 0 时数量和减号隐藏
     */
    public void setTvText(int num) {
        count = num;
        countView.setText(String.valueOf(num));
        countView.setVisibility(num > 0 ? VISIBLE : GONE);
        subView.setVisibility(needSub && num > 0 ? VISIBLE : GONE);
    }

    /**
     * 第一次加购后展开数量和减号
     */
    public void addAnim(int duration) {
        countView.setVisibility(VISIBLE);
        // Starts the count view transparent and fades it in over duration milliseconds; its text
        // is not set here, so the count should be set first. Minus appears at once, without
        // fading.
        countView.setAlpha(0f);
        countView.animate().alpha(1f).setDuration(duration).start();
        if (needSub) {
            subView.setVisibility(VISIBLE);
        }
    }

    public interface OnAddClick {
        void onAddClick(View view, AddWidget addWidget, int count);

        void onSubClick(AddWidget addWidget, int count);

        void onNumClick();
    }
}
