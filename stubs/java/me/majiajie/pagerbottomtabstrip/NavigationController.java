// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip): the handle of a built tab bar.
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    private final PageNavigationView bar;

    NavigationController(PageNavigationView bar) {
        this.bar = bar;
    }

    /** Tapping a tab shows its page, and turning to a page selects its tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        bar.setupWithViewPager(viewPager);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        bar.listeners.add(listener);
    }

    public void setHasMessage(int index, boolean hasMessage) {
        bar.items.get(index).setHasMessage(hasMessage);
    }
}
