/*
 * Hosts the order screen: a titled toolbar above a sliding tab strip and a ViewPager that holds
 * one OrderListFragment per entry of titles. The pager is built in initLazy, where tab index i
 * becomes the order type passed to OrderListFragment.newInstance. The order of titles must
 * therefore match the order types that fragment maps to statuses. No presenter is used, because
 * createPresenter returns null.
 */
package com.jz.community.moduleshopping.orderList.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderList.adapter.CommonViewPagerAdapter;

/**
 * Registers the fragment under this route path so that ARouter can open it by path.
 */
@Route(path = "/moduleShopping/order")
public class OrderFragment extends BaseMvpFragment {

    @BindView(R2.id.order_home_tab)
    SlidingTabLayout orderHomeTab;
    @BindView(R2.id.order_home_viewpager)
    ViewPager orderHomeViewpager;
    @BindView(R2.id.title_name)
    TextView orderHomeTitle;
    @BindView(R2.id.title_toolbar)
    Toolbar orderHomeToolbar;

    private OrderListFragment orderListFragment;
    private String[] titles = {"全部订单", "待付款", "待发货", "待收货", "待评价"};


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_order_home;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        orderHomeTitle.setText("订单列表");
    }

    @Override
    protected void initVisible() {
        setImmersionBar(orderHomeToolbar);
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        SHelper.vis(orderHomeTab);
        initViewPager();
    }

    private void initViewPager() {
        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(getChildFragmentManager());
        // This addFragment overload gives the pager adapter no titles, so the tab labels come from
        // titles, which is passed to the tab strip below.
        for (int i = 0; i < titles.length; i++) {
            orderListFragment = OrderListFragment.newInstance(i);
            commonViewPagerAdapter.addFragment(orderListFragment, i);
        }
        // An offscreen limit equal to the page count keeps all five list pages attached once
        // created, so switching tabs does not destroy their views.
        orderHomeViewpager.setOffscreenPageLimit(titles.length);
        orderHomeViewpager.setAdapter(commonViewPagerAdapter);
        orderHomeTab.setViewPager(orderHomeViewpager, titles);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
