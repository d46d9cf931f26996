/*
 * Feeds a ViewPager from a caller-held list of fragments and a matching list of titles, both
 * indexed by page position. instantiateItem keeps the pager showing those exact instances even
 * when the FragmentManager returns a different fragment registered under the page's tag, such as
 * one restored after the activity is recreated.
 */
package com.jz.community.moduleshopping.evaluate.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class EvaluateCenterFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private List<String> titleList;
    private FragmentManager mFragmentManager;

    public EvaluateCenterFragmentAdapter(FragmentManager fragmentManager, List<Fragment> list, List<String> title) {
        super(fragmentManager);
        mFragmentManager=fragmentManager;
        this.mList=list;
        this.titleList=title;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // Removes the fragment the manager returned and adds the list's instance under the same
        // tag in one transaction; commitAllowingStateLoss lets this commit even after state has
        // been saved.
        if (fragment != getItem(position)){
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.remove(fragment);
            fragment = getItem(position);
            ft.add(container.getId(),fragment,tag);
            ft.attach(fragment);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
