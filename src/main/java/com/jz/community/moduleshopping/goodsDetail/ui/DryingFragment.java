/*
 * Declares a fragment whose createPresenter returns null and whose layout ID is 0. Instances come
 * from the static newInstance factory, which sets no arguments.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;

public class DryingFragment extends BaseMvpFragment {
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    public static DryingFragment newInstance() {
        DryingFragment fragment = new DryingFragment();
        return fragment;
    }
}
