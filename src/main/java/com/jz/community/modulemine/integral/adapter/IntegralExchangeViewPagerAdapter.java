/*
 * Supplies the exchange-center ViewPager with fragments and tab titles kept in two parallel lists.
 * The title at index i names the fragment at index i, and the page count comes from the fragment
 * list alone.
 */
package com.jz.community.modulemine.integral.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 积分兑换中心viewpaper对应的适配器
 */
public class IntegralExchangeViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private List<CharSequence> titleList;

    /**
     * Both lists are used as given, so the caller must keep them the same length and in the same
     * order.
     */
    public IntegralExchangeViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<CharSequence> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    public IntegralExchangeViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentList = new ArrayList<>();
        this.titleList = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Adding to both lists together keeps titles aligned with their fragments.
     */
    public void addFragment(CharSequence charSequence, Fragment fragment) {
        titleList.add(charSequence);
        fragmentList.add(fragment);
    }

    public void addFragment(Fragment fragment) {
        addFragment("", fragment);
    }

    /**
     * Inserts into both lists at pos with an empty title, so pos must lie between 0 and the
     * current size.
     */
    public void addFragment(Fragment fragment, int pos) {
        titleList.add(pos, "");
        fragmentList.add(pos, fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the title list by page position, so it must hold an entry for every fragment.
        return titleList.get(position);
    }
}
