/*
 * Shows every order list as five tabs, with a sliding tab strip over a pager and an advice image
 * below. initView reveals the tab strip, which the four single-list screens here leave untouched,
 * and sets the title and toolbar styling. initData builds one OrderListFragment per entry in
 * titles, using the entry's position as the fragment index. It then links the strip to the pager
 * with the same titles and asks AdviceUtils to fill the bound image. The titles array fixes both
 * the page count and each page's index.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.advice.AdviceUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderList.adapter.CommonViewPagerAdapter;
import com.jz.community.moduleshopping.orderList.fragment.OrderListFragment;

/**
 * 描述：订单首页 订单列表
 *
 */
@Route(path = "/moduleShopping/orderList")
public class OrderListActivity extends BaseMvpActivity {
    /**
     * Tab labels in page order, where position i becomes fragment index i. Indexes 1 to 4 are also
     * used by OrderPaymentActivity (1), OrderDeliverActivity (2), OrderReceivingActivity (3) and
     * OrderEvaluatedActivity (4), which show the matching title.
     */
    private String titles[] =  {"全部", "待付款", "待发货", "待收货", "待评价"};
    @BindView(R2.id.title_toolbar)
    Toolbar orderHomeToolbar;
    @BindView(R2.id.order_home_tab)
    SlidingTabLayout orderHomeTab;
    @BindView(R2.id.order_home_viewpager)
    ViewPager orderHomeViewpager;
    @BindView(R2.id.order_home_advice_img)
    ImageView order_home_advice_img;
    /**
     * After initViewPager it refers to the last fragment the loop creates, index 4.
     */
    private OrderListFragment orderListFragment;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_fragment_order_home;
    }

    @Override
    protected void addListener() {
        super.addListener();

    }

    @Override
    protected void initView() {
        // Only this screen makes the shared layout's tab strip visible.
        SHelper.vis(orderHomeTab);
        initTitle("订单列表","");
        setImmersionBar(orderHomeToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        initViewPager();
        getAdvice();
    }

    private void initViewPager() {
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            orderListFragment =  OrderListFragment.newInstance(i);
            // Uses the overload that also takes the position; the single-list screens call the
            // one-argument form.
            adapter.addFragment(orderListFragment,i);
        }
        // With five pages, every page is at most four positions from any other, so a limit of 5
        // keeps all tab fragments alive once created instead of destroying them on swipes.
        orderHomeViewpager.setOffscreenPageLimit(5);
        orderHomeViewpager.setAdapter(adapter);
        // Must come after setAdapter: SlidingTabLayout rejects a pager without an adapter and a
        // titles array whose length differs from the page count.
        orderHomeTab.setViewPager(orderHomeViewpager, titles);
    }

    private void getAdvice(){
        // Gives AdviceUtils this activity and the bound image view; the view must already be bound
        // when initData runs.
        AdviceUtils.getAdvice(3,this,order_home_advice_img);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is supplied to the base class.
        return null;
    }
}
