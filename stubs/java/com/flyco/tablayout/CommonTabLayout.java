// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout), served only as an AndroidX build: equal-width tabs
// made from CustomTabEntity items; a tap selects the tab and tells the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {

    private final TabStrip strip;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null list fails with a NullPointerException and an empty one leaves no tabs, whereas the
     * library's setTabData throws IllegalStateException in both cases.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        List<String> titles = new ArrayList<>();
        int[] selected = new int[tabEntities.size()];
        int[] unselected = new int[tabEntities.size()];
        for (int i = 0; i < tabEntities.size(); i++) {
            titles.add(tabEntities.get(i).getTabTitle());
            selected[i] = tabEntities.get(i).getTabSelectedIcon();
            unselected[i] = tabEntities.get(i).getTabUnselectedIcon();
        }
        strip.setTabs(titles, selected, unselected, true, strip::select);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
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
