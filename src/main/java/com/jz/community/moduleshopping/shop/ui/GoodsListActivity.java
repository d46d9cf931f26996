/*
 * Shows all goods of one shop by placing a ShopGoodListFragment into this activity's layout.
 * initView sets the title, reads the shop id from the intent and adds the fragment, and the back
 * button finishes the activity.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.shop.fragment.ShopGoodListFragment;

/**
 * 商品列表
 */
@Route(path = "/moduleShopping/Shop_all_goods")
public class GoodsListActivity extends BaseMvpActivity {
    @BindView(R2.id.title_name)
    TextView mTitleName;

    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_fragment_new_shop_goods_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);

        mTitleName.setText("全部商品");
        // The id comes from the "shopId" extra and goes to the fragment without any check.
        String shopId = getIntent().getStringExtra("shopId");

        // The fragment is added in initView; the 2 is a mode argument passed to
        // ShopGoodListFragment.newInstance, and its meaning lies in that class.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_goods_list_layout, ShopGoodListFragment.newInstance(shopId, 2))
                .commit();
    }

    /**
     * There is no data to load here; the fragment loads the goods itself.
     */
    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R2.id.title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * No presenter is used; the fragment does the loading.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
