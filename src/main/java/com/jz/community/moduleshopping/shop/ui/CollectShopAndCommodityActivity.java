/*
 * Hosts a two-page pager of collected goods (page 0) and collected shops (page 1) under a sliding
 * tab strip, and runs one shared edit mode for whichever page is showing. The right toolbar text
 * toggles between 编辑 and 完成. That shows or hides the bottom operation bar and calls updateUI(true)
 * or cancelOperation on the current fragment. The select-all box flips isChecked and forwards it
 * through check. Switching pages, or the current page having no items, resets everything to the
 * non-edit state; the public initUiView and isShowEditText perform that reset.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderList.adapter.CommonViewPagerAdapter;
import com.jz.community.moduleshopping.shop.fragment.CollectCommodityFragment;
import com.jz.community.moduleshopping.shop.fragment.CollectShopFragment;

/**
 * 商品/店铺收藏页面
 */

@Route(path = "/moduleShopping/CollectShopAndCommodityActivity")
public class CollectShopAndCommodityActivity extends BaseMvpActivity {
    @BindView(R2.id.collect_tab)
    SlidingTabLayout mCollectTab;
    @BindView(R2.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R2.id.viewpager)
    ViewPager mViewpager;
    @BindView(R2.id.ll_operation_root)
    LinearLayout mLlOperationRoot;
    @BindView(R2.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(R2.id.check_box)
    TextView mCheckBox;
    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;

    /**
     * Titles in page order; they must match the order of the addFragment calls in initTitleTab,
     * goods first, then shops.
     */
    private String[] titles = {"商品", "店铺"};
    private CollectCommodityFragment mCollectCommodityFragment;
    private CollectShopFragment mCollectShopFragment;
    private CommonViewPagerAdapter mViewPagerAdapter;
    /**
     * Select-all state of the visible page; setIsAllChoose turns it into the checkbox icon, and it
     * returns to false whenever edit mode ends.
     */
    private boolean isChecked = false;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_collect_shop_and_commodity;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);
        // Paint the unchecked icon up front, since isChecked starts false.
        setIsAllChoose(isChecked);
        initTitleTab();
    }

    private void initTitleTab() {
        // Both fragments stay in fields because the page listener, the click handlers and
        // getListDdataNumber call into them directly by page index.
        mCollectShopFragment = CollectShopFragment.newInstance();
        mCollectCommodityFragment = CollectCommodityFragment.newInstance();
        mViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        // Indices 0 and 1 here are the same values compared against getCurrentItem throughout the
        // class.
        mViewPagerAdapter.addFragment(mCollectCommodityFragment, 0);
        mViewPagerAdapter.addFragment(mCollectShopFragment, 1);
        mViewpager.setAdapter(mViewPagerAdapter);
        mCollectTab.setViewPager(mViewpager, titles);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving a page ends edit mode on both fragments, not just the one left, then
                // resets the label, select-all state and operation bar; isShowEditText then hides
                // the edit text if the newly shown page is empty.
                mCollectCommodityFragment.cancelOperation();
                mCollectShopFragment.cancelOperation();
                mTvRightText.setText("编辑");
                isChecked = false;
                setIsAllChoose(isChecked);
                SHelper.gone(mLlOperationRoot);
                isShowEditText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /*
         *全选
         */
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle select-all and apply it only to the visible page; for example, on page 1
                // a first tap sets isChecked to true and calls mCollectShopFragment.check(true).
                isChecked = !isChecked;
                setIsAllChoose(isChecked);
                if (mViewpager.getCurrentItem() == 0) {
                    mCollectCommodityFragment.check(isChecked);
                } else if (mViewpager.getCurrentItem() == 1) {
                    mCollectShopFragment.check(isChecked);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_right_text, R2.id.tv_affirm})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_right_text) {
            // The label itself is the edit state: 编辑 means not editing and 完成 means editing; any
            // other text makes the click do nothing.
            String text = mTvRightText.getText().toString();
            if (!TextUtils.isEmpty(text) && "编辑".equals(text)) {
                SHelper.vis(mLlOperationRoot);
                if (mViewpager.getCurrentItem() == 0) {
                    mCollectCommodityFragment.updateUI(true);
                } else if (mViewpager.getCurrentItem() == 1) {
                    mCollectShopFragment.updateUI(true);
                }
                mTvRightText.setText("完成");
            } else if (!TextUtils.isEmpty(text) && "完成".equals(text)) {
                SHelper.gone(mLlOperationRoot);
                if (mViewpager.getCurrentItem() == 0) {
                    mCollectCommodityFragment.cancelOperation();
                } else if (mViewpager.getCurrentItem() == 1) {
                    mCollectShopFragment.cancelOperation();
                }
                mTvRightText.setText("编辑");
                isChecked = false;
                setIsAllChoose(isChecked);
            }

        } else if (i == R.id.tv_affirm) {
            if (mViewpager.getCurrentItem() == 0) {
                // The affirm button calls updateUI(false) on the visible page's fragment only, and
                // leaves the label and operation bar unchanged here.
                mCollectCommodityFragment.updateUI(false);
            } else if (mViewpager.getCurrentItem() == 1) {
                mCollectShopFragment.updateUI(false);
            }
        }
    }

    /**
     * 恢复初始状态
     */
    public void initUiView() {
        // Unlike isShowEditText, this resets only the activity's own controls; it neither cancels
        // the fragments' edit state nor changes whether the edit text is visible.
        mTvRightText.setText("编辑");
        isChecked = false;
        setIsAllChoose(isChecked);
        SHelper.gone(mLlOperationRoot);
    }

    /**
     * 获取当前列表数量
     *
     * @return 当前页列表的数据条数
     */
    private int getListDdataNumber() {
        // Any index other than 0 or 1 counts as zero items.
        int index = mViewpager.getCurrentItem();
        if (index == 0) {
            return mCollectCommodityFragment.getDataCount();
        } else if (index == 1) {
            return mCollectShopFragment.getDataCount();
        }
        return 0;
    }

    /**
     * When the current page has items, the edit text is shown; with zero items, the edit text and
     * operation bar are hidden and both fragments leave edit mode, so an emptied list cannot stay
     * in edit mode.
     */
    public void isShowEditText() {
        if (getListDdataNumber() > 0) {
            SHelper.vis(mTvRightText);
        } else {
            SHelper.gone(mTvRightText);
            SHelper.gone(mLlOperationRoot);
            mCollectCommodityFragment.cancelOperation();
            mCollectShopFragment.cancelOperation();
            mTvRightText.setText("编辑");
            isChecked = false;
            setIsAllChoose(isChecked);
        }
    }

    /**
     * The bounds are set to the drawable's minimum size because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws nothing without bounds.
     */
    private void setIsAllChoose(boolean isChecked) {
        if (isChecked) {
            Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.icon_shop_checbox_choose);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCheckBox.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.icon_shop_checbox);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCheckBox.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
