/*
 * Shows two reward totals in a header above a two-tab pager, where tab 0 holds
 * AlreadyRewardFragment and tab 1 holds WaitRewardFragment. initView makes the toolbar transparent
 * and calls initViewPager. initViewPager builds both fragments around the shared
 * SmartRefreshLayout, links the tabs to the pager and starts an automatic refresh. Each refresh
 * reloads the header totals through GetPushHandRewardTask and reloads the fragment lists. The
 * field paramsType follows the visible page; it picks which list later refreshes reload and which
 * fragment the HeaderViewPager scrolls. Header scrolling fades the header and tab strip to white
 * and allows pull-to-refresh only at the top.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.viewpager.HeaderViewPager;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.push_hand.adapter.PushHandRewardViewPagerAdapter;
import com.jz.community.modulemine.push_hand.bean.Reword;
import com.jz.community.modulemine.push_hand.fragment.AlreadyRewardFragment;
import com.jz.community.modulemine.push_hand.fragment.WaitRewardFragment;
import com.jz.community.modulemine.push_hand.task.GetPushHandRewardTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 收益明细
 */
public class PushHandRewardActivity extends BaseMvpActivity implements ViewPager.OnPageChangeListener, HeaderViewPager.OnScrollListener, OnRefreshListener {
    @BindView(R2.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R2.id.push_hand_reward_SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.title_new_back_left)
    ImageButton backBtn;
    @BindView(R2.id.push_hand_reward_back_btn)
    ImageButton back_btn;
    @BindView(R2.id.title_name)
    TextView title_name;
    @BindView(R2.id.push_hand_reward_head_layout)
    LinearLayout headLayout;
    @BindView(R2.id.push_hand_already_reward)
    TextView push_hand_already_reward;
    @BindView(R2.id.push_hand_already_reward_number)
    TextView push_hand_already_reward_number;
    @BindView(R2.id.push_hand_wait_reward)
    TextView push_hand_wait_reward;
    @BindView(R2.id.push_hand_wait_reward_number)
    TextView push_hand_wait_reward_number;
    @BindView(R2.id.push_hand_reward_tab_parent_layout)
    RelativeLayout push_hand_reward_tab_parent_layout;
    @BindView(R2.id.push_hand_reward_tab_layout)
    RelativeLayout push_hand_reward_tab_layout;
    @BindView(R2.id.push_hand_reward_tab_layout1)
    RelativeLayout push_hand_reward_tab_layout1;
    @BindView(R2.id.push_hand_reward_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.push_hand_reward_hint_layout)
    LinearLayout push_hand_reward_hint_layout;
    @BindView(R2.id.push_hand_reward_view_pager)
    ViewPager viewPager;
    @BindView(R2.id.push_hand_header_viewpager)
    HeaderViewPager headerViewpager;
    //tab标题
    private String[] titles = null;
    //viewpager适配器
    private PushHandRewardViewPagerAdapter pagerAdapter;
    //默认页面
    private int paramsType = 0;
    private AlreadyRewardFragment alreadyRewardFragment;
    private WaitRewardFragment waitRewardFragment;
    /**
     * Stays false until the first onRefresh; that call loads both lists, and every later refresh
     * loads only the page that paramsType selects.
     */
    private boolean isLoaded = false;
    private static PushHandRewardActivity instance;

    /**
     * Returns the activity stored by the last initView call, or null if no instance has run
     * initView yet or that activity has been destroyed.
     */
    public static PushHandRewardActivity getInstance() {
        return instance;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_push_hand_reward;
    }

    @Override
    protected void initView() {
        super.initView();
        // Overwritten by each activity that runs initView, so getInstance returns the most recent
        // one.
        instance = PushHandRewardActivity.this;
        initTitle(getString(R.string.push_hand_my_reward), null);
        setImmersionBar(title_toolbar);//设置顶部沉浸
        // The toolbar starts transparent so the header shows through, and onScroll later hides it
        // once the header is scrolled out.
        title_toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        title_name.setTextColor(ContextCompat.getColor(this, R.color.white));//收益明细不变色
        backBtn.setImageResource(R.mipmap.ic_back_white);//返回键不变色
        initViewPager();
    }

    //初始化tab和viewpager
    private void initViewPager() {
        //初始化tab
        titles = new String[]{getString(R.string.push_hand_already_reward), getString(R.string.push_hand_wait_reward)};
        //初始化pager适配器
        pagerAdapter = new PushHandRewardViewPagerAdapter(getSupportFragmentManager());
        //page1
        alreadyRewardFragment = new AlreadyRewardFragment();
        // Both fragments get the same SmartRefreshLayout that this activity listens to, so one
        // pull gesture serves whichever page is showing.
        alreadyRewardFragment = AlreadyRewardFragment.newInstance(smartRefreshLayout);
        //page2
        waitRewardFragment = new WaitRewardFragment();
        waitRewardFragment = WaitRewardFragment.newInstance(smartRefreshLayout);
        //添加到适配器中
        pagerAdapter.addFragment(alreadyRewardFragment);
        // The order of addition fixes the page indices: 0 is the already-rewarded list and 1 is
        // the waiting list, which matches titles, the onRefresh switch and the page callbacks.
        pagerAdapter.addFragment(waitRewardFragment);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        slidingTabLayout.setViewPager(viewPager, titles);
        // paramsType is 0 here, so the first tab is selected, which agrees with the container set
        // two lines below.
        slidingTabLayout.setCurrentTab(paramsType);
        viewPager.addOnPageChangeListener(this);
        headerViewpager.setOnScrollListener(this);//设置滑动监听
        headerViewpager.setCurrentScrollableContainer(alreadyRewardFragment);//设置默认显示的page
        smartRefreshLayout.setOnRefreshListener(this);
        // Starts a refresh that reaches onRefresh; isLoaded is still false then, so both lists
        // load at once.
        smartRefreshLayout.autoRefresh();//自动刷新
    }

    //获取对应数量
    private void getReword() {
        //获取奖励金额等
        new GetPushHandRewardTask(PushHandRewardActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The cast assumes the task hands back a Reword, and any other type would throw
                // ClassCastException here.
                Reword reword = (Reword) result;
                // If the result fails this check, the header views are left untouched and keep
                // their previous text and visibility.
                if (!Preconditions.isNullOrEmpty(reword)) {
                    SHelper.vis(headLayout);
                    // The money value is parsed from the bean to a double and then formatted by
                    // roundByGoodPrice before display.
                    push_hand_already_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(reword.getHasBeenRewarded().getCountMoney())));
                    // The count is converted to an int, boxed and turned back into text, and then
                    // the push_hand_invite_num string is appended; for example "3" becomes "3"
                    // followed by that suffix.
                    push_hand_already_reward_number.setText(ConverterUtils.toString(Integer.valueOf(ConverterUtils.toInt(reword.getHasBeenRewarded().getCountStroke())))
                            + getString(R.string.push_hand_invite_num));
                    push_hand_wait_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(reword.getToReward().getCountMoney())));
                    push_hand_wait_reward_number.setText(ConverterUtils.toString(Integer.valueOf(ConverterUtils.toInt(reword.getToReward().getCountStroke())))
                            + getString(R.string.push_hand_invite_num));
                }
            }
        }).execute();
    }

    //提示按钮点击效果
    private boolean isHideClick = false;
    //点击返回键
    @OnClick(R2.id.push_hand_reward_back_btn)
    public void PushHandRewardBackClick() {
        //处理返回
        finish();
    }

    //隐藏提示
    @OnClick(R2.id.push_hand_reward_hint_btn)
    public void PushHandHintHideClick() {
        // The hint layout is set to gone, so it gives up its space in the layout rather than only
        // turning invisible.
        isHideClick = true;
        SHelper.gone(push_hand_reward_hint_layout);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created; this screen loads its data through the task and the fragments
        // directly.
        return null;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this activity, so destroying an older
        // instance never wipes a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The header totals are refetched on every refresh, whatever the list branch below does.
        getReword();
        //下拉刷新
        if (isLoaded) {
            // Case 0 reloads the already-rewarded list and case 1 reloads the waiting list; any
            // other value reloads no list.
            switch (paramsType) {
                case 0:
                    alreadyRewardFragment.loadListData(true);
                    break;
                case 1:
                    waitRewardFragment.loadListData(true);
                    break;
            }
        } else {
            // The first refresh fills both tabs, so the second tab already has data the first time
            // it is shown.
            alreadyRewardFragment.loadListData(true);
            waitRewardFragment.loadListData(true);
            isLoaded = true;
        }
    }

    //滑动
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the index of the leftmost visible page, so paramsType and
        // the scroll container follow the drag before a page is selected.
        paramsType = position;
        if (position == 0) {
            headerViewpager.setCurrentScrollableContainer(alreadyRewardFragment);
        } else {
            headerViewpager.setCurrentScrollableContainer(waitRewardFragment);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The settled selection sets the same state as onPageScrolled, so both end on the chosen
        // page.
        paramsType = position;
        if (position == 0) {
            headerViewpager.setCurrentScrollableContainer(alreadyRewardFragment);
        } else {
            headerViewpager.setCurrentScrollableContainer(waitRewardFragment);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onScroll(int scrollY, int scrollRange) {
        //根据滑动归属计算渐变透明度
        int alpha = (int) ((scrollY / (float) headLayout.getHeight()) * 255);
        // At the very top, pull-to-refresh is allowed and both backgrounds are fully transparent.
        if (scrollY <= 0) { //滑动距离为0
            smartRefreshLayout.setEnableRefresh(true);
            headLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            push_hand_reward_tab_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            SHelper.gone(back_btn);
            SHelper.vis(title_toolbar);
        } else if (scrollY < headLayout.getHeight()) {//滑动距离小于顶部栏高度
            // Refresh is disabled for any partial scroll, so a pull can only start a refresh when
            // the header is fully shown.
            smartRefreshLayout.setEnableRefresh(false);
            headLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            push_hand_reward_tab_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            SHelper.gone(back_btn);
            SHelper.vis(title_toolbar);
        } else if (scrollY >= headLayout.getHeight()) { //达到顶部栏高度
            // The solid white state, and the swap of toolbar for back_btn, happen once
            // scrollY reaches or passes the header height.
            smartRefreshLayout.setEnableRefresh(false);
            // A solid color resource is used here instead of argb, so the tab strip is fully
            // opaque while the toolbar is swapped for back_btn.
            headLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            push_hand_reward_tab_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            SHelper.vis(back_btn);
            SHelper.gone(title_toolbar);
        }
    }
}
