/*
 * Backs a ViewPager with two parallel lists, fragments and tab titles, where index i in each
 * belongs to the same page. Pages are either passed in whole through the first constructor or
 * appended one at a time to the empty lists the second constructor creates. The page count comes
 * from the fragment list alone.
 */
package com.jz.community.moduleshopping.orderList.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    private List<CharSequence> titleList;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CharSequence> titles) {
        super(fm);
        this.fragmentList = fragments;
        this.titleList = titles;
    }

    public CommonViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList=new ArrayList<>();
        titleList=new ArrayList<>();
    }

    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(CharSequence title, Fragment fragment) {
        titleList.add(title);

        fragmentList.add(fragment);

    }

    public void addFragment(Fragment fragment){
        addFragment("",fragment);
    }

    /**
     * Appends only the fragment and adds no title entry.
     */
    public void addFragment(Fragment fragment,int i) {
        fragmentList.add(fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
