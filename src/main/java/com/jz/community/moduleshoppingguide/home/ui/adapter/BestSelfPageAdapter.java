package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;
import com.jz.community.moduleshoppingguide.home.ui.fragment.SelfGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：质量自营商品
 */

public class BestSelfPageAdapter extends FragmentStatePagerAdapter {
    private List<ChunnelCategoriesBean> list;
    private FragmentManager fm;

    /**
     * A null or empty list is replaced by a new empty list, so getCount returns 0 instead of
     * failing. A non-empty list is kept by reference, so later changes by the caller reach this
     * adapter.
     */
    public BestSelfPageAdapter(FragmentManager fm, List<ChunnelCategoriesBean> list) {
        super(fm);
        this.fm = fm;
        if (list != null && list.size() > 0) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    @Override
    public BaseMvpFragment getItem(int position) {
        return SelfGoodsFragment.newInstance(list.get(position).getId());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    //重写这个方法，将设置每个Tab的标题
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment from super may be one that was restored from saved state.
        BaseMvpFragment fragment = (BaseMvpFragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();

        // If it holds another category than this page's, for example one restored from saved
        // state, the old one is removed and a new one is added under the same tag and container.
        // The pager then finds it again by that tag.
        if (!TextUtils.equals(list.get(position).getId(), fragment.getArguments().getString("goodsCategoryId"))) {
            FragmentTransaction ft = fm.beginTransaction();

            ft.remove(fragment);
            fragment = this.getItem(position);
            ft.add(container.getId(), fragment, fragmentTag);
            ft.attach(fragment);
            // This commit allows state loss, so it does not throw after the host has saved its
            // state. The swap can then be lost on restore.
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
