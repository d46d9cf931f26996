/*
 * Feeds a ViewPager with fragments taken from a prebuilt list and with tab titles from a parallel
 * array, matched by index. The page count comes from the titles array, so the fragment list needs
 * at least that many entries, or getItem throws IndexOutOfBoundsException. When a page is
 * requested again, the same fragment instance from the list is returned.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GoodsTabHomeAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private List<Fragment> itemFragmentList;

    public GoodsTabHomeAdapter(FragmentManager fm, String[] titles, List<Fragment> itemFragmentList) {
        super(fm);
        this.titles = titles;
        this.itemFragmentList = itemFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return itemFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, not the fragment list; for example, 3 titles
        // and 4 fragments give 3 pages.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
