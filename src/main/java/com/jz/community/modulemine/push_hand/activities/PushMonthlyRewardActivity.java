/*
 * Shows the user's reward summary for one month, plus a paged list of that month's records. The
 * month string monthParam is shared by both requests. It starts as the current year and month and
 * is replaced when the year-month picker reports a date. Each refresh, whether pulled or started
 * by autoRefresh, resets page to 0, fetches the summary and fetches the first list page. Load-more
 * fetches the next page and appends it. setData advances page after each page that arrives and
 * ends load-more once page reaches the total page count.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.push_hand.adapter.MonthlyAdapter;
import com.jz.community.modulemine.push_hand.bean.MonthlyRewardInfo;
import com.jz.community.modulemine.push_hand.bean.MyMonthlyRewardInfo;
import com.jz.community.modulemine.push_hand.task.GetMonthlyRewardTask;
import com.jz.community.modulemine.push_hand.task.GetMyMonthlyRewardTask;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：月度奖励
 */
public class PushMonthlyRewardActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnDateSetListener {

    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R2.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.push_hand_year_tv)
    TextView pushHandYearTv;
    @BindView(R2.id.push_hand_year_layout)
    LinearLayout pushHandYearLayout;
    @BindView(R2.id.push_hand_sellNum_tv)
    TextView pushHandSellNumTv;
    @BindView(R2.id.push_hand_reward_goods_layout)
    LinearLayout pushHandRewardGoodsLayout;
    @BindView(R2.id.push_hand_reward_line)
    View pushHandRewardLine;
    @BindView(R2.id.push_hand_bounty_tv)
    TextView pushHandBountyTv;
    @BindView(R2.id.push_hand_reward_bounty_layout)
    LinearLayout pushHandRewardBountyLayout;
    @BindView(R2.id.push_hand_reward_layout)
    LinearLayout pushHandRewardLayout;
    @BindView(R2.id.push_hand_no_reward_layout)
    LinearLayout pushHandNoRewardLayout;
    @BindView(R2.id.push_hand_monthly_reward_RecyclerView)
    RecyclerView pushHandMonthlyRewardRecyclerView;
    @BindView(R2.id.push_hand_monthly_reward_RefreshLayout)
    SmartRefreshLayout pushHandMonthlyRewardRefreshLayout;
    /**
     * Year-month picker built once in initTime; the date picked in it is delivered to this
     * activity's onDateSet.
     */
    private TimePickerDialog mDialogYearMonth;
    /**
     * Month sent to both tasks, as formatted by RxTimeTool; set in initView and replaced in
     * onDateSet.
     */
    private String monthParam;
    /**
     * Index of the next list page to request; zeroed on refresh and raised only in setData when a
     * page arrives, so a successful first request for page 0 leaves it at 1.
     */
    private int page;
    private MonthlyAdapter adapter;
    /**
     * Last list response; setData reads its page totals, so it must be assigned before setData
     * runs, as getData does.
     */
    private MonthlyRewardInfo monthlyRewardInfo;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_push_hand_monthy_reward_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("月度奖励", "");
        // The current year and month are shown in the header before any request so the user sees
        // which month is loading.
        monthParam = RxTimeTool.getYearAndMonth(RxTimeTool.getYear(), RxTimeTool.getMonth());
        pushHandYearTv.setText(monthParam);
        setImmersionBar(titleToolbar);
        // The picker must exist before the year layout can be clicked, because pushHandYearClick
        // shows it directly.
        initTime();
    }

    @Override
    protected void initData() {
        super.initData();
        handleBindAdapter();
    }

    private void initTime() {
        // YEAR_MONTH limits the wheels to year and month, and setCallBack(this) routes the chosen
        // time to onDateSet.
        mDialogYearMonth = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setCallBack(this)
                .setThemeColor(ContextCompat.getColor(this, R.color.white))
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.color999999))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.font_black))
                .setTitleStringId("")
                .setWheelItemTextSize(15)
                .build();
    }


    /**
     * description ：月份选择
     */
    @OnClick(R2.id.push_hand_year_layout)
    public void pushHandYearClick() {
        // The tag names this dialog fragment inside the fragment manager.
        mDialogYearMonth.show(getSupportFragmentManager(), "year_month");
    }

    /**
     * Fetches the summary for monthParam and switches between the reward panel and the no-reward
     * panel; only one of the two is visible afterwards.
     */
    private void getMyMonthlyReward() {
        // 获取我的的月度奖励 ，，， 获取当前月份 ，如果进入改界面没有设置月份那么就是用当前月份，设置之后使用设置之后的月份
        new GetMyMonthlyRewardTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                MyMonthlyRewardInfo rewardInfo = (MyMonthlyRewardInfo) result;
                if (!Preconditions.isNullOrEmpty(rewardInfo)) {
                    // The reward panel needs both converted values above zero; for example, a
                    // bounty of 12.5 with a sell count of 0 falls to the no-reward panel.
                    if (ConverterUtils.toDouble(rewardInfo.getBounty()) > 0 && ConverterUtils.toDouble(rewardInfo.getSellNum()) > 0) {
                        SHelper.vis(pushHandRewardLayout);
                        SHelper.gone(pushHandNoRewardLayout);
                        // The count gets the suffix "个" and the bounty the currency suffix "元",
                        // each after rounding by CharacterUtils.roundByScale.
                        pushHandSellNumTv.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(rewardInfo.getSellNum())) + "个");
                        pushHandBountyTv.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(rewardInfo.getBounty())) + "元");
                    } else {
                        SHelper.vis(pushHandNoRewardLayout);
                        SHelper.gone(pushHandRewardLayout);
                    }
                } else {
                    // A null or empty response is treated the same as a zero reward.
                    SHelper.vis(pushHandNoRewardLayout);
                    SHelper.gone(pushHandRewardLayout);
                }

            }
        }).execute(monthParam);
    }

    /**
     * Sets up the refresh listener, starts the first refresh through autoRefresh, then attaches an
     * empty adapter whose load-more is bound to the RecyclerView.
     */
    private void handleBindAdapter() {
        pushHandMonthlyRewardRefreshLayout.setOnRefreshListener(this);
        // autoRefresh leads to onRefresh, which performs the first load of both the summary and
        // the list.
        pushHandMonthlyRewardRefreshLayout.autoRefresh();
        adapter = new MonthlyAdapter(new ArrayList<>());
        adapter.setOnLoadMoreListener(this, pushHandMonthlyRewardRecyclerView);
        pushHandMonthlyRewardRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pushHandMonthlyRewardRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onLoadMoreRequested() {
        getData(false);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page makes getData(true) ask for page "0", and setData then replaces the list
        // instead of appending.
        page = 0;
        getMyMonthlyReward();
        getData(true);
    }

    /**
     * Requests page number page for monthParam; isRefresh decides whether rows replace or extend
     * the list, and which empty-response branch applies.
     */
    private void getData(final boolean isRefresh) {
        new GetMonthlyRewardTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                monthlyRewardInfo = (MonthlyRewardInfo) result;
                // Called on every response, load-more included, so the refresh indicator stops
                // whichever path started the request.
                pushHandMonthlyRewardRefreshLayout.finishRefresh();
                // A missing body or _embedded clears the list and shows the empty view on refresh;
                // on load-more the loaded rows stay and load-more ends.
                if (!Preconditions.isNullOrEmpty(monthlyRewardInfo) && !Preconditions.isNullOrEmpty(monthlyRewardInfo.get_embedded())) {
                    setData(isRefresh, monthlyRewardInfo.get_embedded().getShareMonthSellLogs());
                } else if (!isRefresh) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(noDataView(pushHandMonthlyRewardRecyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
                }
            }
        }).execute(ConverterUtils.toString(page), monthParam);
    }

    /**
     * With totalPages 3: refresh loads page 0 and page becomes 1, so 3 <= 1 is false and load-more
     * stays open; after two load-mores page is 3 and loadMoreEnd closes it.
     */
    private void setData(boolean isRefresh, List data) {
        // Incrementing first makes page equal the number of pages loaded, which is also the index
        // to request next.
        page++;
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        if (monthlyRewardInfo.getPage().getTotalPages() <= page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * description ：日期选择dialog
     *
     * @param timePickerView
     * @param millseconds
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked milliseconds are formatted into the new month, and autoRefresh then reloads
        // the summary and the list for it from page 0.
        monthParam = RxTimeTool.getDateToString(millseconds);
        pushHandYearTv.setText(monthParam);
        pushHandMonthlyRewardRefreshLayout.autoRefresh();

    }
}
