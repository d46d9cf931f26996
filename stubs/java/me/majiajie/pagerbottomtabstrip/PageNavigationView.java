// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip): a bottom tab bar: the items share the width
// equally; tapping one checks it and tells the listeners (onRepeat when it was already selected).
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class PageNavigationView extends LinearLayout {

    final List<BaseTabItem> items = new ArrayList<>();
    final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    int selected = -1;
    private ViewPager viewPager;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected && position < items.size()) {
                    select(position, true);
                }
            }
        });
        if (pager.getCurrentItem() != selected && pager.getCurrentItem() < items.size()) {
            select(pager.getCurrentItem(), false);
        }
    }

    void select(int index, boolean notify) {
        int old = selected;
        if (index == old) {
            if (notify) {
                for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onRepeat(index);
                }
            }
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        if (notify) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onSelected(index, old);
            }
        }
    }

    public class CustomBuilder {
        private final List<BaseTabItem> newItems = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            newItems.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            items.clear();
            listeners.clear();
            selected = -1;
            viewPager = null;
            for (int i = 0; i < newItems.size(); i++) {
                final int index = i;
                BaseTabItem item = newItems.get(i);
                item.setOnClickListener(v -> select(index, true));
                items.add(item);
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            if (!items.isEmpty()) {
                select(0, false);
            }
            return new NavigationController(PageNavigationView.this);
        }
    }
}
