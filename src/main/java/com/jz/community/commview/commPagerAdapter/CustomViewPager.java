/*
 * ViewPager that returns false from both touch hooks, so it neither intercepts swipes from
 * children nor moves pages by dragging; pages change only through setCurrentItem.
 */
package com.jz.community.commview.commPagerAdapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页主框架的 ViewPager：只随底部导航 setCurrentItem 切换，不响应左右滑动
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
