/*
 * Pages a fixed set of five PreferentialFragment tabs, whose titles come from nameList. getItem
 * creates each fragment with its index as a string and caches it in fragments. instantiateItem
 * compares the fragment returned by FragmentPagerAdapter with that cache. If they differ, it swaps
 * in a fresh instance under the same tag.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.jz.community.moduleshoppingguide.home.ui.fragment.PreferentialFragment;

public class PreferentialAdapter extends FragmentPagerAdapter {
    /**
     * Tab titles. The length of this array sets both the page count and the size of the fragment
     * cache.
     */
    private String[] nameList = new String[]{"全部", "可用券", "折扣", "预售", "免邮"};
    private FragmentManager fm;
    /**
     * Slot i holds the fragment that getItem last created for page i. A slot stays null until
     * getItem runs for that page.
     */
    private PreferentialFragment[] fragments = new PreferentialFragment[nameList.length];

    public PreferentialAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public PreferentialFragment getItem(int position) {
        // The page index is passed as a string, so page 2 receives "2".
        fragments[position] = PreferentialFragment.newInstance("" + position);
        return fragments[position];
    }

    @Override
    public int getCount() {
        return nameList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return nameList[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreferentialFragment fragment = (PreferentialFragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // This is true when the superclass returned a fragment found in the FragmentManager
        // instead of one that getItem created through this array. The found fragment is removed
        // and a new instance is added under its tag. The commit allows state loss, so it does not
        // throw after the host's state has been saved.
        if (fragment != fragments[position]) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            fragment = getItem(position);
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
