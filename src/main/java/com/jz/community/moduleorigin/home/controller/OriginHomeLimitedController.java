/*
 * Drives the limited-time sale header. getView inflates the section, sets up a FocusLayoutManager
 * carousel and starts a repeating RxTimer that smooth-scrolls to the last focused position.
 * loadData fetches the sale items and splits them into ongoingList and notStartedList using each
 * item's own current, start and end times. It shows one of the lists through the two tabs, and
 * also fetches the nearest market to fill a title view owned by the caller. position is the state
 * shared between onFocusChanged, which writes it, and the timer, which reads it; getView must run
 * before loadData, and the context must be an Activity because every task casts it.
 */
package com.jz.community.moduleorigin.home.controller;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ccy.focuslayoutmanager.FocusLayoutManager;

import com.jz.community.basecomm.bean.NearMarket;
import com.jz.community.basecomm.task.RxTimer;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.adapter.OriginLimitedAdapter;
import com.jz.community.moduleorigin.home.bean.OriginHomeLimit;
import com.jz.community.moduleorigin.home.task.GetHomeLimitTask;
import com.jz.community.moduleorigin.home.task.GetHomeNearMarketTask;
import com.jz.community.moduleorigin.home.task.PostShopCartTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购
 */
public class OriginHomeLimitedController implements OriginLimitedAdapter.OnButtonClickListener,
        OriginLimitedAdapter.OnLimitFinishListener, FocusLayoutManager.OnFocusChangeListener,
        FocusLayoutManager.TrasitionListener {
    private Context context;
    /**
     * Title views passed in by the caller; this controller only makes the layout visible and sets
     * its text when a nearby market is found.
     */
    private TextView origin_home_title;
    private LinearLayout origin_home_title_layout;

    private LinearLayout origin_limited_layout;
    private TextView limit_tab_ongoing;
    private TextView limit_tab_not_started;
    private RecyclerView recyclerView;

    private OriginLimitedAdapter adapter;
    private FocusLayoutManager focusLayoutManager;

    /**
     * Index of the focused card as reported by onFocusChanged; each timer tick scrolls to it.
     */
    private int position;
    /**
     * Passed as the interval argument to RxTimer.interVal each time the timer is started.
     */
    private final int START_UP_TIMER = 8;

    /**
     * Both lists are cleared and refilled on every successful load; the tab listeners hand them to
     * the adapter as they are.
     */
    private List<OriginHomeLimit.EmbeddedBean.ContentBean> ongoingList = new ArrayList<>();
    private List<OriginHomeLimit.EmbeddedBean.ContentBean> notStartedList = new ArrayList<>();

    public OriginHomeLimitedController(Context context, LinearLayout origin_home_title_layout, TextView origin_home_title) {
        this.context = context;
        this.origin_home_title_layout = origin_home_title_layout;
        this.origin_home_title = origin_home_title;
    }

    public View getView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_origin_header_limited, null);
        origin_limited_layout = inflate.findViewById(R.id.origin_limited_layout);
        limit_tab_ongoing = inflate.findViewById(R.id.limit_tab_ongoing);
        limit_tab_not_started = inflate.findViewById(R.id.limit_tab_not_started);
        recyclerView = inflate.findViewById(R.id.origin_limited_recyclerView);

        adapter = new OriginLimitedAdapter(context, new ArrayList<>());
        setLayoutManager();
        adapter.setButtonClickListener(this);
        adapter.setOnLimitFinishListener(this);
        recyclerView.setAdapter(adapter);

        // The timer starts before any data loads. Until onFocusChanged reports a focus, position
        // stays 0. It is cancelled when the list leaves the window and started again when it
        // comes back.
        startUpTimer();
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startUpTimer();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                RxTimer.getInstance().cancelTimer();
            }
        });

        limit_tab_ongoing.setOnClickListener(v -> {
            // An empty list leaves the current tab and data untouched and only shows a toast.
            if (ongoingList.isEmpty()) {
                WpToast.l(context, "暂无进行中的抢购");
                return;
            }
            adapter.setData(ongoingList);
            // The shown tab is disabled so it cannot be clicked again, and only it carries the tab
            // background.
            limit_tab_ongoing.setEnabled(false);
            limit_tab_not_started.setEnabled(true);
            limit_tab_ongoing.setBackgroundResource(R.drawable.origin_home_limit_tab);
            limit_tab_not_started.setBackground(null);
        });

        limit_tab_not_started.setOnClickListener(v -> {
            if (notStartedList.isEmpty()) {
                WpToast.l(context, "暂无未开始的抢购");
                return;
            }
            adapter.setData(notStartedList);
            limit_tab_ongoing.setEnabled(true);
            limit_tab_not_started.setEnabled(false);
            limit_tab_not_started.setBackgroundResource(R.drawable.origin_home_limit_tab);
            limit_tab_ongoing.setBackground(null);
        });

        return inflate;
    }

    private void setLayoutManager() {
        // Cards are laid out in at most two stacked layers, with 46dp layer padding and a 36dp gap
        // between normal views, and auto-select snaps a card into focus; this controller is both
        // the focus listener and the transition listener.
        FocusLayoutManager.Builder builder = new FocusLayoutManager.Builder()
                .layerPadding(SHelper.dp2px(context, 46))
                .normalViewGap(SHelper.dp2px(context, 36))
                .focusOrientation(1)
                .isAutoSelect(true)
                .maxLayerCount(2)
                .setOnFocusChangeListener(this)
                .addTrasitionListener(this);
        focusLayoutManager = builder.build();
        recyclerView.setLayoutManager(focusLayoutManager);

        // pause auto-scrolling while the user scrolls, resume when idle
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RxTimer is reached through getInstance, so cancelling here stops the same timer
                // that startUpTimer and the detach listener use.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    RxTimer.getInstance().cancelTimer();
                } else {
                    startUpTimer();
                }
            }
        });
    }

    @Override
    public void onLimitFinish() {
        // A countdown ending in the adapter triggers a full reload, which regroups items by their
        // new times and fetches the nearby market again.
        loadData();
    }

    private void startUpTimer() {
        // Each tick reads position at that moment, so the scroll follows whichever card
        // onFocusChanged last reported.
        RxTimer.getInstance().interVal(START_UP_TIMER, number -> recyclerView.smoothScrollToPosition(position));
    }

    public void loadData() {
        new GetHomeLimitTask((Activity) context, o -> {
            OriginHomeLimit bean = (OriginHomeLimit) o;
            // A null bean or embedded block returns without changing visibility, so the section
            // keeps its previous state; only an empty content list hides it.
            if (Preconditions.isNullOrEmpty(bean) || Preconditions.isNullOrEmpty(bean.get_embedded())) {
                return;
            }
            List<OriginHomeLimit.EmbeddedBean.ContentBean> beanContent = bean.get_embedded().getContent();
            if (beanContent.size() == 0) {
                SHelper.gone(origin_limited_layout);
                return;
            }

            SHelper.vis(origin_limited_layout);
            ongoingList.clear();
            notStartedList.clear();
            for (OriginHomeLimit.EmbeddedBean.ContentBean content : beanContent) {
                long currentTime = RxTimeTool.string2Milliseconds(content.getCurrentTime());
                long activityStartTime = RxTimeTool.string2Milliseconds(content.getActivityStartTime());
                long activityEndTime = RxTimeTool.string2Milliseconds(content.getActivityEndTime());

                // Both bounds are strict, and the times come from the item's own strings, not the
                // device clock. Example: current 10:00, start 09:00, end 11:00 goes to ongoing; a
                // current time of exactly 09:00, exactly 11:00, or 12:00 goes to notStartedList,
                // which therefore also holds ended items.
                if (currentTime > activityStartTime && currentTime < activityEndTime) {
                    //已开始
                    ongoingList.add(content);
                } else {
                    //未开始或已结束
                    notStartedList.add(content);
                }
            }

            // The ongoing tab is preferred; the not-started tab is shown only when nothing is
            // ongoing.
            if (!ongoingList.isEmpty()) {
                adapter.setData(ongoingList);
                limit_tab_ongoing.setEnabled(false);
                limit_tab_not_started.setEnabled(true);
                limit_tab_ongoing.setBackgroundResource(R.drawable.origin_home_limit_tab);
                limit_tab_not_started.setBackground(null);
            } else {
                adapter.setData(notStartedList);
                limit_tab_ongoing.setEnabled(true);
                limit_tab_not_started.setEnabled(false);
                limit_tab_not_started.setBackgroundResource(R.drawable.origin_home_limit_tab);
                limit_tab_ongoing.setBackground(null);
            }

            // Posted so the jump runs from the view's message queue after the new data is set, not
            // inside this callback.
            recyclerView.post(() -> focusLayoutManager.scrollToPosition(1000));
        }).execute();
        // Called right after the limit task is started, not from its callback, so the market
        // request runs whatever the limit result is.
        getNearMarket();
    }

    private void getNearMarket() {
        new GetHomeNearMarketTask((Activity) context, o -> {
            NearMarket bean = (NearMarket) o;
            // A missing or empty market list leaves the title layout as it was and saves nothing.
            if (Preconditions.isNullOrEmpty(bean) || Preconditions.isNullOrEmpty(bean.get_embedded())
                    || bean.get_embedded().getContent() == null || bean.get_embedded().getContent().isEmpty()) {
                return;
            }
            SHelper.vis(origin_home_title_layout);
            // Only the first market's name is shown, but the full response is saved through
            // BaseSpUtils.
            origin_home_title.setText(bean.get_embedded().getContent().get(0)
                    .getName());
            BaseSpUtils.getInstance().saveNearMarket(context, bean);
        }).execute("1000");
    }

    @Override
    public void onItemButtonClick(int position, OriginHomeLimit.EmbeddedBean.ContentBean content) {
        // The cart request is sent only when showIsLoginDialog returns true.
        if (BaseUserUtils.showIsLoginDialog(context)) {
            new PostShopCartTask((Activity) context, o -> {
                // The cart response is read as a NearMarket only for its code and message: 200
                // means success, any other code shows the server's message, and a null response
                // shows a generic error toast.
                NearMarket bean = (NearMarket) o;
                if (Preconditions.isNullOrEmpty(bean)) {
                    WpToast.l(context, "服务器有误");
                } else {
                    if (bean.getCode() == 200) {
                        WpToast.l(context, context.getString(R.string.origin_home_add_success));
                        refreshCart();
                    } else {
                        WpToast.l(context, bean.getMessage());
                    }
                }
            }).execute(content.getId());
        }
    }

    private void refreshCart() {
        //刷新购物车数据
        ToCartRefreshEvent event = new ToCartRefreshEvent();
        event.setShopCartRefresh(true);
        // Posted on RxBus so any subscriber to ToCartRefreshEvent can reload cart data; this
        // controller does not subscribe itself.
        RxBus.getInstance().post(event);
    }

    @Override
    public void onFocusChanged(int currentItemPos, int currentItemHorizontalOffset) {
        // The horizontal offset is ignored; only the index is kept.
        this.position = currentItemPos;
    }

    @Override
    public void handleFocusingView(FocusLayoutManager focusLayoutManager, View focusView, int layer, float percent,
                                   float fraction) {
        // cancel pending touches while the focused view is switching
        if (percent > 0.8 && fraction > 0) {
            // Example: percent 0.9 with fraction 0.1, or percent 0.1 with fraction -0.1, sends a
            // cancel; percent 0.5 sends none. The synthetic ACTION_CANCEL at (0,0) makes the
            // recycler view end any touch already under way, so it does not finish as a tap on the
            // moving card.
            MotionEvent cancel = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0, 0, 0);
            recyclerView.dispatchTouchEvent(cancel);
        }
        if (percent < 0.2 && fraction < 0) {
            MotionEvent cancel = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0, 0, 0);
            recyclerView.dispatchTouchEvent(cancel);
        }
    }

    /**
     * Left empty, so layer and normal views get no transformation from this controller beyond what
     * FocusLayoutManager applies.
     */
    @Override
    public void handleLayerView(FocusLayoutManager manager, View item, int layer, int position, int currentLayerCounts,
                                float percent, float fraction) {

    }

    @Override
    public void handleNormalView(FocusLayoutManager manager, View item, int position, float percent, float fraction) {

    }
}
