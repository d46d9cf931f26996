/*
 * Shows the to-ship order list on its own screen, which is opened through the route on the class.
 * It returns the same order-home layout as the four other screens here. initView styles the
 * toolbar and sets the title. initData fills the pager with a single OrderListFragment built for
 * index 2, which is the position of the same title in OrderListActivity's five-tab list.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderList.adapter.CommonViewPagerAdapter;
import com.jz.community.moduleshopping.orderList.fragment.OrderListFragment;

/**
 * 描述：订单首页  -待发货
 *
 */
@Route(path = "/moduleShopping/orderDeliver")
public class OrderDeliverActivity extends BaseMvpActivity {
    @BindView(R2.id.title_toolbar)
    Toolbar orderHomeToolbar;
    @BindView(R2.id.order_home_viewpager)
    ViewPager orderHomeViewpager;
    /**
     * Holds the only page in the pager; initViewPager sets it.
     */
    private OrderListFragment orderListFragment;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_fragment_order_home;
    }

    @Override
    protected void initView() {
        setImmersionBar(orderHomeToolbar);
        initTitle("待发货","");
    }

    @Override
    protected void initData() {
        super.initData();
        initViewPager();
    }

    private void initViewPager() {
        // The adapter is built without titles, and no tab strip is attached to this pager, unlike
        // in OrderListActivity.
        CommonViewPagerAdapter fragmentPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        // Index 2 matches titles[2] in OrderListActivity, where each tab's fragment is created
        // with its own position.
        orderListFragment = OrderListFragment.newInstance(2);
        fragmentPagerAdapter.addFragment(orderListFragment);
        // With one page and no tab strip attached, this screen cannot switch to any other order
        // list.
        orderHomeViewpager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Supplies no presenter (null) to the base class.
        return null;
    }
}
