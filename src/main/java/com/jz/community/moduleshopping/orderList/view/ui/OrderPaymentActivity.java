/*
 * Shows the to-pay order list on its own screen, which is opened through the route on the class.
 * The layout is the shared order-home one. initView styles the toolbar and sets the title.
 * initData fills the pager with a single OrderListFragment for index 1, the position the same
 * title holds in OrderListActivity's five-tab list, so both screens build that list with the same
 * argument.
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
 * 描述：订单首页  -待付款
 *
 */
@Route(path = "/moduleShopping/orderPayment")
public class OrderPaymentActivity extends BaseMvpActivity {
    @BindView(R2.id.title_toolbar)
    Toolbar orderHomeToolbar;
    @BindView(R2.id.order_home_viewpager)
    ViewPager orderHomeViewpager;
    /**
     * The single page shown in the pager, created in initViewPager.
     */
    private OrderListFragment orderListFragment;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_fragment_order_home;
    }

    @Override
    protected void initView() {
        setImmersionBar(orderHomeToolbar);
        initTitle("待付款","");
    }


    @Override
    protected void initData() {
        super.initData();
        initViewPager();
    }
    private void initViewPager() {
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
       // Index 1 corresponds to titles[1] in OrderListActivity, the title this screen also sets.
       orderListFragment =  OrderListFragment.newInstance(1);
        adapter.addFragment(orderListFragment);
        // No titles and no tab strip are involved, so the pager holds exactly one page.
        orderHomeViewpager.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Hands no presenter (null) to the base class.
        return null;
    }
}
