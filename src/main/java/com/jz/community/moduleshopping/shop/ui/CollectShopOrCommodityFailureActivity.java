/*
 * Shows a placeholder screen for a collected shop or goods item that can no longer be opened,
 * picking its hint texts and title from the integer "type" extra. initView reads the type before
 * initUi fills the texts, and initData then calls getShopDiscountCouponListTask.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;

/**
 * 商品或店铺失效界面
 */

@Route(path = "/moduleShopping/CollectShopOrCommodityFailureActivity")
public class CollectShopOrCommodityFailureActivity extends BaseMvpActivity {
    @BindView(R2.id.empty_img)
    ImageView mEmptyImg;
    @BindView(R2.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R2.id.tv_recommend_information_hint)
    TextView mTvRecommendInformationHint;
    @BindView(R2.id.recyclerview_recommend_data)
    RecyclerView mRecyclerviewRecommendData;
    @BindView(R2.id.tv_recommend_data_root)
    LinearLayout mTvRecommendDataRoot;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;

    /**
     * Value of the "type" extra: 1 for a shop, 2 for goods, and 0, also the default when the extra
     * is absent, for a lost page; any other value leaves the layout's texts unchanged.
     */
    private int mType;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_cooolect_shop_or_commodity_failure;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);
        mType = getIntent().getIntExtra("type",0);
        initUi();
    }

    private void initUi(){
        // Types 1 and 2 set all three texts; type 0 sets only the empty hint, so the title and
        // recommendation hint keep the layout's text.
        if (mType == 1){
            mTvEmptyHint.setText("店铺关闭啦，再去逛逛其他商铺");
            mTvRecommendInformationHint.setText("根据您的收藏，为您推荐如下店铺");
            mTitleName.setText("店铺不存在");
        }else if (mType == 2){
            mTvEmptyHint.setText("商品失效啦，再去看看其他商品");
            mTvRecommendInformationHint.setText("根据您的收藏，为您推荐如下商品");
            mTitleName.setText("商品不存在");
        }else if(mType == 0){
            mTvEmptyHint.setText("您收藏的页面丢失了，请稍后重试");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getShopDiscountCouponListTask();
    }

    @OnClick(R2.id.title_back)
    public void onViewClicked() {
        finish();
    }

    private void getShopDiscountCouponListTask(){
    }
}
