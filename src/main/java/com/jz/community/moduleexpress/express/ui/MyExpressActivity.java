/*
 * Shows the user's packages on a two-page screen whose tab bar and ViewPager mirror each other.
 * initData builds two tab entries and two UnclaimedPackageFragment pages, created with 0 and 1 in
 * the same order. It then links tab selection to the page, and page swipes back to the tab. The
 * back button closes the screen and the logistic button opens ExpressSubmitActivity.
 */
package com.jz.community.moduleexpress.express.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.moduleexpress.R;
import com.jz.community.moduleexpress.R2;
import com.jz.community.moduleexpress.express.UnclaimedPackageFragment;
import com.jz.community.moduleexpress.express.info.TabEntity;

import java.util.ArrayList;

/**
 * 我的快递
 */
@Route(path = "/moduleExpress/express")
public class MyExpressActivity extends BaseMvpActivity {

    /**
     * Filled from the layout by MyExpressActivity_ViewBinding. Each id must exist in the content
     * layout, or binding fails before these fields are used.
     */
    @BindView(R2.id.express_back)
    ImageView expressBack;
    @BindView(R2.id.express_title)
    TextView expressTitle;
    @BindView(R2.id.express_logistic)
    Button expressLogistic;
    @BindView(R2.id.express_toolbar)
    Toolbar expressToolbar;
    @BindView(R2.id.express_list_tab)
    CommonTabLayout expressListTab;
    @BindView(R2.id.viewpager_express_count)
    ViewPager viewpagerExpressCount;

    /**
     * Tab entries in display order. Entry i must line up with the fragment shown at page i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Label for tab 0, whose page is UnclaimedPackageFragment.newInstance(0).
     */
    private String title_1 = "待领取";

    /**
     * Label for tab 1, whose page is UnclaimedPackageFragment.newInstance(1).
     */
    private String title_2 = "已签收";

    @Override
    protected int getContentView() {
        return R.layout.module_express_activity_manger_express;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(expressToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        initViewPager();
    }

    /***
     * 初始化TAB和ViewPager
     */
    private void initViewPager() {
        // Tab order and fragment order must match. Both listeners pass the position straight
        // across, so tab 0 selects the page made with 0 and tab 1 the page made with 1.
        mTabEntities.add(new TabEntity(title_1));
        mTabEntities.add(new TabEntity(title_2));

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(UnclaimedPackageFragment.newInstance(0));
        adapter.addFragment(UnclaimedPackageFragment.newInstance(1));
        // A limit of 2 keeps both pages attached while the other is shown, so neither fragment is
        // rebuilt when switching.
        viewpagerExpressCount.setOffscreenPageLimit(2);
        expressListTab.setTabData(mTabEntities);
        // Tab-to-page direction: choosing a tab moves the pager. Reselecting the current tab does
        // nothing.
        expressListTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpagerExpressCount.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpagerExpressCount.setAdapter(adapter);
        viewpagerExpressCount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator in step when the user swipes pages. The tab-to-page
                // direction is wired by the tab select listener.
                expressListTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * No presenter is created, because this screen has no MVP logic of its own.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void addListener() {
        super.addListener();
        expressBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        expressLogistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ExpressSubmitActivity on top without finishing this screen, so pressing
                // back returns here.
                startActivity(new Intent(MyExpressActivity.this, ExpressSubmitActivity.class));
            }
        });
    }
}
