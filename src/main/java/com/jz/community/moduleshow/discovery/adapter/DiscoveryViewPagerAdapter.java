package com.jz.community.moduleshow.discovery.adapter;

import android.support.v4.app.FragmentManager;

import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;

/**
 * Pages of the discovery tab (new notes, nearby notes), in the order they are added.
 */
public class DiscoveryViewPagerAdapter extends CommonViewPagerAdapter {

    public DiscoveryViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
