/*
 * Pager adapter for the home tabs. The page count and titles come from the category list, and each
 * page's fragment comes from the fragment list at the same index.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jz.community.moduleshoppingguide.home.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.home.ui.fragment.HomeFindFragment;

import java.util.List;

public class HomeAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fm;
    private List<CategoriesBean> list;//标题集合
    private List<Fragment> itemFragmentList;//内容集合
    /**
     * Only returned by the getter; no method shown assigns it.
     */
    private HomeFindFragment homeFindFragment;

    public HomeFindFragment getHomeFindFragment() {
        return homeFindFragment;
    }

    public HomeAdapter(FragmentManager fm, List<CategoriesBean> list, List<Fragment> itemFragmentList) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.itemFragmentList = itemFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The count comes from list, so itemFragmentList needs at least as many entries as list,
        // in the same order.
        return itemFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the name of the category at the same index.
        return list.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page on
        // notifyDataSetChanged, so replaced fragments or titles show up.
        return POSITION_NONE;
    }
}
