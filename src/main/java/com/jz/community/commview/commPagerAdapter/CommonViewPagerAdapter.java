/*
 * FragmentPagerAdapter over a growing list of fragments, each paired with a stable id from a
 * counter. Inserting at a position shifts later fragments. getItemId therefore returns the stored
 * id instead of the position, and getItemPosition reports each fragment's current index.
 */
package com.jz.community.commview.commPagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 Fragment 分页适配器，页按 addFragment 的顺序（或给定位置）排列
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in step with fragments: each add inserts at the same index in both lists.
     */
    private final List<Long> itemIds = new ArrayList<>();
    /**
     * Only increases, so ids stay unique after middle inserts; adding A, B, then C at 0 gives the
     * order C, A, B with ids 2, 0, 1.
     */
    private long nextItemId;

    public CommonViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        itemIds.add(nextItemId++);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment, int position) {
        fragments.add(position, fragment);
        itemIds.add(position, nextItemId++);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // A fragment missing from the list reports POSITION_NONE, so the pager drops its page.
        return index >= 0 ? index : POSITION_NONE;
    }
}
