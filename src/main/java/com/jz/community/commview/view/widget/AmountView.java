/*
 * Quantity stepper made of a minus button, a number label and a plus button, which keeps amount
 * between min_num and max_num. A press inside the limits changes amount by one, redraws the icons
 * and label through changeState and reports beyond=false. A press at a limit leaves amount
 * unchanged, shows a toast, disables the pressed button and reports beyond=true. setAmountNum
 * seeds the amount and limits from outside, and the listener is optional.
 */
package com.jz.community.commview.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.commview.R;

import es.dmoral.toasty.Toasty;

/**
 * 加减器
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private ImageView mIvSubtract;
    private TextView mEtAmount;
    private ImageView mIvAdd;
    private Context mContext;
    private OnAmountChangeListener mListener;

    /**
     * Changed only by add, subtract and setAmountNum.
     */
    private int amount = 1;

    /**
     * Both limits start at 1, so until setAmountNum runs a press on either button hits a limit.
     */
    private int max_num = 1; //初始值
    private int min_num = 1; //初始最小值

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.amount_view, this);
        mIvSubtract = (ImageView) findViewById(R.id.iv_subtract);
        mEtAmount = (TextView) findViewById(R.id.et_amount);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);
        mIvSubtract.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_subtract) {
            subtract();
        } else if (id == R.id.iv_add) {
            add();
        } else {
            Log.e("AmountView", "其他");
        }
    }

    private void subtract() {
        if (amount <= min_num) {
            //数量已达最小值
            Toasty.normal(mContext, "兑换数量最少是1份！").show();
            // The listener receives add=false from the subtract button. beyond=true means a limit was hit
            // and the amount did not change.
            changeListener(false, true, amount);
            // Only subtract is disabled; a later successful add re-enables it through
            // setClickable(true, true).
            setClickable(true, false);
        } else {
            amount--;

            changeState();
            setClickable(true, true);
            changeListener(false, false, amount);
        }
    }

    private void add() {
        if (amount >= max_num) {
            // When max_num is 0 or negative no toast appears, but the listener still gets
            // beyond=true.
            if(max_num > 0){
                Toasty.normal(mContext, " 该商品限购，最多只可购买" + max_num + "份！").show();
            }
            changeListener(true, true, amount);
            // Plus is disabled at the limit; a later successful subtract re-enables it.
            setClickable(false, true);
        } else {
            // amount is below max_num here, so the increment cannot pass the limit or overflow
            // even when max_num is Integer.MAX_VALUE.
            amount++;

            changeState();
            setClickable(true, true);
            changeListener(true, false, amount);
        }
    }


    /**
     * Greys subtract at the minimum and add at the maximum: with min 1, max 3 and amount 3,
     * subtract is active and add is greyed; with min equal to max, both are greyed.
     */
    private void changeState() {
        if (amount <= min_num) {
            mIvSubtract.setImageResource(R.mipmap.icon_subtract_goods_no_click);
            if (amount < max_num) {
                mIvAdd.setImageResource(R.mipmap.icon_increase_goods_yes_click);
            } else {
                mIvAdd.setImageResource(R.mipmap.icon_increase_goods_no_click);
            }
        } else if (amount >= max_num) {
            mIvSubtract.setImageResource(R.mipmap.icon_subtract_goods_yes_click);
            mIvAdd.setImageResource(R.mipmap.icon_increase_goods_no_click);
        } else {
            mIvSubtract.setImageResource(R.mipmap.icon_subtract_goods_yes_click);
            mIvAdd.setImageResource(R.mipmap.icon_increase_goods_yes_click);
        }
        mEtAmount.setText(String.valueOf(amount));
    }

    private void setClickable(boolean addClick, boolean subtractClick) {
        mIvAdd.setClickable(addClick);
        mIvSubtract.setClickable(subtractClick);
    }

    private void changeListener(boolean add, boolean beyond, int result) {
        if (mListener != null) {
            mListener.onAmountChange(add, beyond, result);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * Values are stored as given; add and subtract compare only against these bounds, so callers
     * keep min <= num <= max.
     */
    public void setAmountNum(int num, int max, int min) {
        amount = num;
        max_num = max;
        min_num = min;
        mEtAmount.setText(String.valueOf(num));
        changeState();
    }

    public void setAmountNum(int num) {
        amount = num;
        // With max at Integer.MAX_VALUE, add effectively never reports a limit; min is reset to 1.
        max_num = Integer.MAX_VALUE;
        min_num = 1;
        changeState();
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Clickable and enabled are always switched together for the label.
     */
    public void setEtClickable(boolean isClick){
        if(isClick == false){
            mEtAmount.setClickable(false);
            mEtAmount.setEnabled(false);
        }else{
            mEtAmount.setClickable(true);
            mEtAmount.setEnabled(true);
        }
    }

    /**
     * add tells which button was pressed, beyond is true when a limit blocked the press, and
     * result is the amount after it.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(boolean add, boolean beyond, int result);
    }

}
