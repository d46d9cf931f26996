/*
 * Feeds a view pager from a list of fragments, kept in the order they were added; each position
 * maps straight to a list index.
 */
package com.jz.community.modulemine.push_hand.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 推手奖励（已获得 / 待获得）viewpager对应的适配器
 */
public class PushHandRewardViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public PushHandRewardViewPagerAdapter(FragmentManager fm) {
        super(fm);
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
     * Add every page before the adapter is attached, because this method doesn't call
     * notifyDataSetChanged. getItem with a position past the end of the list throws
     * IndexOutOfBoundsException.
     */
    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }
}
