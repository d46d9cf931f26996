/*
 * Serves a fixed list of fragments as pager pages, and takes the tab title for page i from the
 * same index in titleList.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TopicFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titleList; //标题集合
    private List<Fragment> mList;
    private FragmentManager mFragmentManager;

    public TopicFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
        super(fm);
        this.mFragmentManager = fm;
        this.mList = list;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int i) {
        return mList.get(i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titleList needs at least as many entries as the fragment list, or this throws
        // IndexOutOfBoundsException for the later pages.
        return titleList.get(position);
    }
}
