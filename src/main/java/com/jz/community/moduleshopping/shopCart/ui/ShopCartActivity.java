/*
 * Routed at /moduleShopping/shopCart, this screen shows the cart layout. In initData it gives its
 * ViewPager an adapter that holds a single ShoppingCartFragment. createPresenter returns null, so
 * the screen has no presenter of its own.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderList.adapter.CommonViewPagerAdapter;

@Route(path = "/moduleShopping/shopCart")
public class ShopCartActivity extends BaseMvpActivity{

    @BindView(R2.id.cart_viewpager)
    ViewPager cartViewpager;

    /**
     * Kept as a field so the activity keeps a reference to the only page in the pager.
     */
    private ShoppingCartFragment shoppingCartFragment;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_cart;
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    private void initViewPager() {
        // cartViewpager must already be bound when this runs, or setAdapter throws
        // NullPointerException.
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(this.getSupportFragmentManager());
        shoppingCartFragment = new ShoppingCartFragment();
        adapter.addFragment(shoppingCartFragment);
        cartViewpager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
