// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout), served only as an AndroidX build: a scrolling row of
// tabs tied to a ViewPager; tapping a tab turns the pager to it, turning the pager selects the tab.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip strip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Tabs titled by the pager adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        // A pager without an adapter gives an empty tab row here, whereas the library throws
        // IllegalStateException when the pager or its adapter is null.
        PagerAdapter adapter = vp.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        bind(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // Titles are not checked against the page count, unlike the library, which throws
        // IllegalStateException when they are empty or differ in number from the pages.
        bind(vp, Arrays.asList(titles));
    }

    private void bind(ViewPager vp, List<String> titles) {
        this.viewPager = vp;
        strip.current = vp.getCurrentItem();
        strip.setTabs(titles, null, null, false, position -> viewPager.setCurrentItem(position));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        strip.select(position);
        if (position < strip.getChildCount()) {
            smoothScrollTo(strip.getChildAt(position).getLeft() - getWidth() / 3, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        select(currentTab);
    }

    public void setTextSelectColor(int textSelectColor) {
        strip.selectColor = textSelectColor;
        strip.select(strip.current);
    }

    public void setTextUnselectColor(int textUnselectColor) {
        strip.unselectColor = textUnselectColor;
        strip.select(strip.current);
    }

    public void setIndicatorColor(int indicatorColor) {
        strip.indicatorColor = indicatorColor;
        strip.invalidate();
    }
}
