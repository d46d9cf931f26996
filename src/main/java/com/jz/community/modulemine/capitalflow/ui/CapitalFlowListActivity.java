/*
 * Hosts the capital flow screen: a title bar and a sliding tab strip over a ViewPager that holds
 * one CapitalFlowListFragment per tab. Each tab's position is passed to its fragment as the type,
 * and the fragment turns that type into the request filter.
 */
package com.jz.community.modulemine.capitalflow.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.modulemine.R;

/**
 * 资金流水 主页
 */
public class CapitalFlowListActivity extends BaseMvpActivity {

    @BindView(R.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.capital_flow_tab)
    SlidingTabLayout capitalFlowTab;
    @BindView(R.id.capital_flow_viewpager)
    ViewPager capitalFlowViewpager;

    private CapitalFlowListFragment capitalFlowListFragment;

    /**
     * The order of these titles fixes each tab's type. Position 0 loads all records with an empty
     * filter, and positions 1, 2 and 3 send the filters "0", "1" and "2". The array length also
     * decides how many fragments are created and how many tabs are labelled.
     */
    private String[] titles = {"全部","邀请奖励","分享赚","提现"};

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returns null because this screen has no presenter work; loading happens inside each
        // fragment.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.capital_flow_home_layout;
    }

    @Override
    protected void initView() {
        initTitle("资金流水","");
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        initViewPager();
    }

    private void initViewPager() {
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            capitalFlowListFragment = CapitalFlowListFragment.newInstance(i);
            adapter.addFragment(capitalFlowListFragment,i);
        }
        // With four pages, a limit of 4 covers every other page, so a page that has been created
        // is kept instead of being destroyed when it is off screen.
        capitalFlowViewpager.setOffscreenPageLimit(4);
        capitalFlowViewpager.setAdapter(adapter);
        capitalFlowTab.setViewPager(capitalFlowViewpager,titles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
