/*
 * A SwipeRecyclerView whose layout manager and optional divider come from XML attributes, and
 * which keeps its parent from intercepting gestures that start inside it. The two-argument
 * constructor reads layout_style, divide_line_style and spanCount and applies them. The
 * one-argument constructor applies none of them and sets no layout manager here.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jz.community.basecommunity.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 自定义RecyclerView
 */
public class CustomRecyclerView extends SwipeRecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView);
        layoutStyle = typedArray.getInt(R.styleable.CustomRecyclerView_layout_style, 0);
        divideLine = typedArray.getInt(R.styleable.CustomRecyclerView_divide_line_style, 0);
        // spanCount defaults to 2 and is read before setLayoutStyle runs, because grid cases 2 and
        // 3 use it. After the one-argument constructor it stays 0, and GridLayoutManager rejects a
        // span count below 1.
        spanCount = typedArray.getInteger(R.styleable.CustomRecyclerView_spanCount,2);
        typedArray.recycle();
        setLayoutStyle(layoutStyle);
        setDivideLineStyle(divideLine);
    }

    /**
     * 0 means no divider, 1 gives vertical divider lines, and any other non-zero value gives
     * horizontal ones; for example, 2 selects HORIZONTAL.
     */
    private void setDivideLineStyle(int divideLineStyle) {
        if(divideLineStyle != 0) {
            int style = divideLineStyle != 1 ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
            this.addItemDecoration(new DividerItemDecoration(getContext(), style));
        }
    }

    private int layoutStyle;
    private int divideLine;

    private int spanCount ;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event first clears the parent's disallow-intercept request before normal dispatch;
        // onInterceptTouchEvent sets it again on ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.dispatchTouchEvent(ev);
    }

    public void setLayoutStyle(int layoutStyle) {
        RecyclerView.LayoutManager layoutManager;
        // The attribute default of 0 selects the horizontal list, not the vertical list used by
        // the default branch for unknown values such as 7.
        switch (layoutStyle) {
            case 0: //LinearLayout水平布局
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                break;
            case 1: //LinearLayout垂直布局
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                break;
            case 2: //GridLayout垂直布局
                layoutManager = new GridLayoutManager(getContext(), spanCount, LinearLayoutManager.VERTICAL, false);
                break;
            case 3: //GridLayout水平布局
                layoutManager = new GridLayoutManager(getContext(), spanCount, LinearLayoutManager.HORIZONTAL, false);
                break;
            default:
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                break;

        }
        setLayoutManager(layoutManager);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // Down asks ancestors not to intercept, up and cancel release that request, and move
            // leaves it unchanged. The result is still whatever the base class decides.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
