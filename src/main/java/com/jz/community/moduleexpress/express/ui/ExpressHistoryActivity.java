/*
 * Shows a titled screen with a sliding tab bar over a view pager that holds one
 * ExpressHistoryFragment per tab. Views are bound before initView sets the title and toolbar
 * immersion, and initData then builds the pager. Each fragment gets its tab index as its type, so
 * the order of titles decides which type each page receives. No presenter is used.
 */
package com.jz.community.moduleexpress.express.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.moduleexpress.R;

/**
 * 寄件记录activity
 */

public class ExpressHistoryActivity extends BaseMvpActivity {


    @BindView(R.id.express_history_tab)
    SlidingTabLayout expressHistoryTab;
    @BindView(R.id.express_history_viewpager)
    ViewPager expressHistoryViewpager;
    @BindView(R.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @Override
    protected int getContentView() {
        return R.layout.module_express_express_history_layout;
    }


    @Override
    protected void initView() {
        titleName.setText("寄件记录");
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        initViewPager();
    }

    /**
     * Order matters: index 0 to 3 becomes both the fragment type and the tab label for that page.
     * The trailing comma adds no element.
     */
    private String[] titles = new String[]{"待支付", "待出库", "已寄出", "已取消",};

    private void initViewPager() {
        CommonViewPagerAdapter mCommonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            ExpressHistoryFragment instance = ExpressHistoryFragment.newInstance(i);
            mCommonViewPagerAdapter.addFragment(instance, i);
        }
        // With four pages, a limit of 4 keeps every fragment alive while switching tabs, so none
        // is recreated.
        expressHistoryViewpager.setOffscreenPageLimit(4);
        expressHistoryViewpager.setAdapter(mCommonViewPagerAdapter);
        // Must come after setAdapter, because the tab layout reads its pages from the pager and
        // expects titles to match the page count.
        expressHistoryTab.setViewPager(expressHistoryViewpager, titles);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returning null means no presenter is attached to this activity.
        return null;
    }
}
