/*
 * Builds its three child TextViews in the constructor and keeps the count in currentNumber, which
 * both click handlers read and changeNumber writes. The chainable setters only store limits or the
 * number, so they can be called in any order and take effect at the next click.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：减号、当前数量、加号。数量在 1 与 min(购买上限, 库存) 之间，
 * 超出时回调 OnWarnListener 的提示方法，数量变化时回调 onCurrentCount。
 */
public class NumberButton extends LinearLayout {

    /**
     * Both limits start at Integer.MAX_VALUE, so until a setter is called the plus button never
     * warns.
     */
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private int currentNumber = 1;
    private final TextView countTv;
    private OnWarnListener onWarnListener;

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int buyMax);

        void onCurrentCount(int currentNum);
    }

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView subTv = createButton(context, "-");
        // Kept in a field because changeNumber and setCurrentNumber both rewrite its text.
        countTv = createButton(context, String.valueOf(currentNumber));
        TextView addTv = createButton(context, "+");
        subTv.setOnClickListener(v -> {
            // At 1 the minus click does nothing and calls no listener.
            if (currentNumber > 1) {
                changeNumber(currentNumber - 1);
            }
        });
        addTv.setOnClickListener(v -> {
            // Inventory is checked before buyMax, so the inventory warning wins when both limits
            // are reached. With inventory 3, buyMax 3 and count 3 only onWarningForInventory
            // fires; with inventory 5, buyMax 3 and count 3, onWarningForBuyMax fires.
            if (currentNumber >= inventory) {
                if (onWarnListener != null) onWarnListener.onWarningForInventory(inventory);
            } else if (currentNumber >= buyMax) {
                if (onWarnListener != null) onWarnListener.onWarningForBuyMax(buyMax);
            } else {
                changeNumber(currentNumber + 1);
            }
        });
    }

    private TextView createButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 28 dp turned into pixels through the screen density, for example 84 px at density 3.
        tv.setMinWidth((int) (28 * context.getResources().getDisplayMetrics().density));
        addView(tv);
        return tv;
    }

    /**
     * Only path that calls onCurrentCount; it relies on its caller to have range-checked the
     * value.
     */
    private void changeNumber(int number) {
        currentNumber = number;
        countTv.setText(String.valueOf(number));
        if (onWarnListener != null) {
            onWarnListener.onCurrentCount(number);
        }
    }

    public NumberButton setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public NumberButton setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    /**
     * Sets the count and label with no range check and without calling onCurrentCount.
     */
    public NumberButton setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        countTv.setText(String.valueOf(currentNumber));
        return this;
    }

    public NumberButton setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }
}
