/*
 * Shows a horizontal row of time slots and a paged vertical list of goods for the selected slot.
 * initData requests the slots, and setTimeData picks one in updateTimeLimitStatus. That choice
 * loads goods page 0, and setLimitTime computes the seconds until the slot starts or ends.
 * refreshCountTime waits that long and then requests the slots again, so the cycle repeats.
 * oldPosition (the selected slot index) and page_goods (the next zero-based page) are shared by
 * refresh, load-more, clicks and the event handler. remindPosition ties a reminder response back
 * to its row.
 */
package com.jz.community.moduleshopping.timeLimit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.goodsDetail.ui.NewGoodDetailActivity;
import com.jz.community.moduleshopping.timeLimit.bean.LimitGoodsInfo;
import com.jz.community.moduleshopping.timeLimit.bean.LimitTimeBean;
import com.jz.community.moduleshopping.timeLimit.presenter.TimeLimitPresenter;
import com.jz.community.moduleshopping.timeLimit.ui.adapter.LimitGoodsAdapter;
import com.jz.community.moduleshopping.timeLimit.ui.adapter.LimitTimeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 限时购
 */
@Route(path = "/moduleShopping/timeLimit")
public class TimeLimitActivity extends BaseMvpActivity<TimeLimitView.View, TimeLimitPresenter>
        implements TimeLimitView.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.time_limit_back)
    ImageButton timeLimitBack;
    @BindView(R2.id.time_limit_title)
    TextView timeLimitTitle;
    @BindView(R2.id.time_limit_toolbar)
    Toolbar timeLimitToolbar;
    @BindView(R2.id.time_limit_rv)
    RecyclerView timeLimitRv;
    @BindView(R2.id.time_limit_refresh)
    SmartRefreshLayout limitRefresh;
    @BindView(R2.id.time_limit_goods_rv)
    RecyclerView timeLimitGoodsRv;
    /**
     * Optional intent extra. When it is set, slot selection considers only the slot with this id.
     */
    private String marketingId;

    private LimitTimeAdapter adapterTime;
    private LimitGoodsAdapter adapterGoods;

    /**
     * Zero-based index of the next goods page to request. It is reset to 0 before every refresh
     * and incremented in setData after each non-empty page.
     */
    private int page_goods = 0;
    private int size_goods = 10;
    private String cityId;
    /**
     * Seconds until the next slot reload. Only values above 0 start a countdown.
     */
    private long refreshTime;
    /**
     * Index into adapterTime's data of the selected slot. It starts at 0 and keeps its old value
     * when no slot qualifies.
     */
    private int oldPosition;
    /**
     * Row whose reminder request is in flight; sendTipsError leaves it unchanged.
     */
    private int remindPosition;
    private long mCurTime;
    private long startTime;
    private long endTime;
    /**
     * The running countdown; dispose() cancels it.
     */
    private Disposable interval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_time_limit;
    }

    @Override
    protected TimeLimitPresenter createPresenter() {
        return new TimeLimitPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(timeLimitToolbar);
        setTitleState();
        initTitle("限时购", "");
        // Registration covers both @Subscribe methods below and is undone in onDestroy.
        EventBus.getDefault().register(this);

        // The region id is stored as text and sent with every slot and goods request.
        cityId = "" + BaseSpUtils.getInstance().getRegion(mActivity).getId();
        marketingId = getIntent().getStringExtra("marketingId");
    }

    //设置标题栏
    private void setTitleState() {
        timeLimitToolbar.setBackgroundResource(R.mipmap.limit_title_top_bg);
        timeLimitBack.setImageResource(R.mipmap.ic_back_white);
        timeLimitTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent appEvent) {
        // Any AppEvent with tag 4009 closes this screen.
        if (appEvent.tag == 4009) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapters must exist before the request below, because setTimeData writes the
        // response into adapterTime.
        initRecyclerView();
        mPresenter.initTimeData(cityId);
    }

    private void initRecyclerView() {
        //线性布局
        LinearLayoutManager timeLayoutManger = new LinearLayoutManager(mActivity);
        timeLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeLimitRv.setLayoutManager(timeLayoutManger);
        adapterTime = new LimitTimeAdapter(R.layout.module_shopping_item_limit_time, new ArrayList<>());
        timeLimitRv.setAdapter(adapterTime);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        timeLimitGoodsRv.setLayoutManager(manager);
        adapterGoods = new LimitGoodsAdapter(R.layout.module_shopping_item_home_list_time, new ArrayList<>());

        limitRefresh.setOnRefreshListener(this);

        timeLimitGoodsRv.setAdapter(adapterGoods);
        // Scrolling to the end of the goods list calls onLoadMoreRequested on this activity.
        adapterGoods.setOnLoadMoreListener(this, timeLimitGoodsRv);

        adapterTime.setOnItemClickListener((adapter, view, position) -> timeItemClick(position));

        adapterGoods.setOnItemClickListener((adapter, view, position) -> {
            Intent detail=new Intent(mActivity, NewGoodDetailActivity.class);
            // The detail page gets a URL ending in the tapped row's goodsId.
            detail.putExtra("url","https://api.shop.example/gds/goods-sqrs/"+ adapterGoods.getData().get(position).getGoodsId());
            startActivity(detail);
        });

        adapterGoods.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the tx_flash_bt child view is handled; taps on other children do nothing.
            switch (view.getId()) {
                case R.id.tx_flash_bt:
                    timeGoodsItemChildClick(position);
                    break;
            }
        });
    }

    //限时购商品时间item点击
    private void timeItemClick(int position) {
        // Tapping the slot that is already selected does nothing, so the list is not reloaded.
        if (position!=oldPosition) {
            timeLimitGoodsRv.scrollToPosition(0);
            adapterTime.change(position);
            oldPosition = position;
            // The page is reset before the request so the reply replaces the list and later
            // load-more calls start from page 1.
            page_goods = 0;
            mPresenter.initGoodsData(adapterTime.getData().get(oldPosition).getId(), cityId, page_goods, size_goods, true);

            // Status "1" measures to the slot's end and "0" to its start; any other status leaves
            // the time fields unchanged. refreshCountTime is not called here, so a running
            // countdown keeps its original length.
            if (adapterTime.getData().get(position).getTimeLimitStatus().equals("1")) {
                setLimitTime(true);
            }else if (adapterTime.getData().get(position).getTimeLimitStatus().equals("0")){
                setLimitTime(false);
            }
        }
    }

    //限时购商品提醒点击事件
    private void timeGoodsItemChildClick(int position) {
        // Stops here when showIsLoginDialog returns false.
        if (!BaseUserUtils.showIsLoginDialog(this)) {
            return;
        }
        // The status comes from the slot selected at the last list refresh. "0" toggles a
        // reminder, "1" opens the detail page, and any other value ignores the tap.
        if ("0".equals(adapterGoods.getTimeLimitStatus())) {
            // Saved so sendTipsSuccess can flip the remind flag of this same row.
            remindPosition = position;
            long id = ConverterUtils.toLong(adapterGoods.getData().get(position).getGoodsId());
            // Sends status 0 when the row's remind is 0 and -1 otherwise; for example, remind 1
            // sends -1.
            mPresenter.sendTips(id,
                    adapterTime.getData().get(oldPosition).getDiscountSeckillInfo().getStartSeckillTime(),
                    adapterGoods.getData().get(position).getRemind() == 0 ? 0 : -1);
        } else if ("1".equals(adapterGoods.getTimeLimitStatus())) {
            //跳转到商品详情
            Intent detailIntent = new Intent(mActivity, NewGoodDetailActivity.class);
            detailIntent.putExtra("url","https://api.shop.example/gds/goods-sqrs/"+ adapterGoods.getData().get(position).getGoodsId());
            startActivity(detailIntent);
        }
    }


    //返回时间列表
    @Override
    public void setTimeData(List<LimitTimeBean> data) {
        // An empty or null reply keeps the old slots and starts no countdown, so the automatic
        // reload cycle stops there.
        if (Preconditions.isNullOrEmpty(data)) {
            return;
        }

        adapterTime.setNewData(data);
        updateTimeLimitStatus(data);
    }

    //更新页面状态
    private void updateTimeLimitStatus(List<LimitTimeBean> data) {

        // Reset so that only a countdown computed during this pass is started.
        refreshTime = 0;
        // Picks the first slot that qualifies, then breaks. With marketingId set, a slot qualifies
        // only if its id matches and its status is "1" or "0". Without it, a slot qualifies on
        // status "1" or "0", or the last slot is picked when the last slot's status is "3". For
        // example, statuses ["2","1","3"] select index 2 at i = 0, before index 1 is checked.
        for (int i = 0; i < data.size(); i++) {
            if (!Preconditions.isNullOrEmpty(marketingId)) {
                if (marketingId.equals(data.get(i).getId())) {
                    if (data.get(i).getTimeLimitStatus().equals("1")) {
                        oldPosition=i;
                        setLimitTime(true);
                        setScrollToPosition(oldPosition);
                        break;
                    }else if (data.get(i).getTimeLimitStatus().equals("0")){
                        oldPosition=i;
                        setLimitTime(false);
                        setScrollToPosition(oldPosition);
                        break;
                    }
                }
            } else {
                if (data.get(i).getTimeLimitStatus().equals("1")) {
                    oldPosition=i;
                    setLimitTime(true);
                    setScrollToPosition(oldPosition);
                    break;
                } else if (data.get(i).getTimeLimitStatus().equals("0")) {
                    oldPosition=i;
                    setLimitTime(false);
                    setScrollToPosition(oldPosition);
                    break;
                }else if (ArrayUtil.getLastElement(data).getTimeLimitStatus().equals("3")) {
                    // This branch selects the final slot and loads its goods, but never calls
                    // setLimitTime, so no countdown follows.
                    oldPosition=data.size()-1;
                    setScrollToPosition(oldPosition);
                    break;
                }
            }
        }

        // refreshTime stays 0 if the chosen slot never reached setLimitTime.
        if (refreshTime>0){
            // The countdown is started only after oldPosition and refreshTime are both final for
            // this pass.
            refreshCountTime(refreshTime);
        }

    }

    /**
     * The parameter shadows the field of the same name; the argument is what gets scrolled to,
     * highlighted and loaded.
     */
    private void setScrollToPosition(int oldPosition) {
        page_goods = 0;
        timeLimitRv.scrollToPosition(oldPosition);
        LinearLayoutManager lm = (LinearLayoutManager) timeLimitRv
                .getLayoutManager();
        //滚动到指定位置并置于列表开头
        lm.scrollToPositionWithOffset(oldPosition, 0);
        adapterTime.change(oldPosition);
        // The goods request uses the same index that was just highlighted, as a refresh from page
        // 0.
        mPresenter.initGoodsData(adapterTime.getData().get(oldPosition).getId(), cityId, page_goods, size_goods, true);
    }

    //修改刷新时间
    private void setLimitTime(boolean isBeginTime) {
        // Reads the slot at oldPosition, so callers must set oldPosition first. All three times
        // are in seconds; for example, a start 90 s after the current time gives refreshTime 90
        // when the slot is not yet running.
        mCurTime = RxTimeTool.string2Milliseconds(adapterTime.getData().get(oldPosition).getCurrentTime()) / 1000L;//获取当前时间
        startTime = RxTimeTool.string3Milliseconds(adapterTime.getData().get(oldPosition).getDiscountSeckillInfo().getStartSeckillTime()) / 1000L;
        endTime = RxTimeTool.string3Milliseconds(adapterTime.getData().get(oldPosition).getDiscountSeckillInfo().getEndSeckillTime()) / 1000L;
        if (isBeginTime) {
            // For a running slot, the countdown targets its end; a zero or negative result starts
            // no countdown.
            refreshTime = endTime - mCurTime;
        } else {
            refreshTime=startTime - mCurTime;
        }
    }

    //返回商品列表
    @Override
    public void setGoodsData(LimitGoodsInfo vhList, boolean isRefresh) {
        // The pull-to-refresh indicator stops for every reply, empty or not.
        limitRefresh.finishRefresh();
        // An empty first page clears the whole list and shows the empty view; an empty later
        // page ends load-more and keeps the rows already shown.
        if (Preconditions.isNullOrEmpty(vhList) || Preconditions.isNullOrEmpty(vhList.getContent())) {
            if (!isRefresh) {
                adapterGoods.loadMoreEnd();
                return;
            }
            adapterGoods.setNewData(new ArrayList<>());
            adapterGoods.setEmptyView(noDataView(timeLimitGoodsRv, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
            return;
        }
        if (isRefresh) {
            // The goods adapter takes the slot status only on a refresh, so appended pages share
            // the status of the page that replaced the list.
            adapterGoods.setTimeLimitStatus(adapterTime.getData().get(oldPosition).getTimeLimitStatus());
            setData(true,vhList.getContent(),vhList);
        }else{
            setData(false,vhList.getContent(),vhList);
        }
    }

    private void setData(boolean isRefresh, List data ,LimitGoodsInfo vhList) {
        // Incremented before the check. With totalPages 3, the first page makes page_goods 1 and
        // allows more, and the third makes it 3, which ends load-more.
        page_goods++;
        if (isRefresh) {
            adapterGoods.setNewData(data);
        } else {
            adapterGoods.addData(data);
        }
        if (vhList.getTotalPages() <= page_goods) {
            adapterGoods.loadMoreEnd();
        } else {
            adapterGoods.loadMoreComplete();
        }
    }


    @Override
    public void showError(String message) {
        // Any failed slot or goods request sets the empty view, marks load-more as failed and
        // stops the refresh indicator.
        adapterGoods.setEmptyView(noDataView(timeLimitGoodsRv, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
        adapterGoods.loadMoreFail();
        limitRefresh.finishRefresh();
    }

    @Override
    public void sendTipsSuccess(BaseResponseInfo info) {
        showNormal(info.getMessage());

        // A remind of 0 becomes 1, and any other value becomes 0, matching the status that
        // timeGoodsItemChildClick sent.
        int remind = adapterGoods.getData().get(remindPosition).getRemind();
        if (remind == 0) {
            adapterGoods.getData().get(remindPosition).setRemind(1);
        } else {
            adapterGoods.getData().get(remindPosition).setRemind(0);
        }
        adapterGoods.notifyDataSetChanged();

        // With exactly one goods row and the selected slot at status "0", this posts tag 4027.
        // This activity receives that tag itself and reloads goods page 0.
        if (!Preconditions.isNullOrEmpty(adapterGoods) && !Preconditions.isNullOrEmpty(adapterGoods.getData()) && adapterGoods.getData().size() == 1) {
            if (!Preconditions.isNullOrEmpty(adapterTime) && !Preconditions.isNullOrEmpty(adapterTime.getData()) && "0".equals(adapterTime.getData().get(oldPosition).getTimeLimitStatus())) {
                EventBus.getDefault().post(new AppEvent(4027));
            }
        }
    }

    @Override
    public void sendTipsError(String message) {
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests the page page_goods points to for the selected slot, with isRefresh false, so
        // the reply is appended.
        mPresenter.initGoodsData(adapterTime.getData().get(oldPosition).getId(), cityId, page_goods, size_goods, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no slots loaded there is nothing to reload, but the indicator still has to be
        // stopped.
        if (Preconditions.isNullOrEmpty(adapterTime.getData())) {
            limitRefresh.finishRefresh();
            return;
        }
        page_goods = 0;
        mPresenter.initGoodsData(adapterTime.getData().get(oldPosition).getId(), cityId, page_goods, size_goods, true);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent bus) {
        // Tag 4027 does the same as a pull-to-refresh: page 0 of the selected slot replaces the
        // list.
        if (bus.tag == 4027) {
            if (Preconditions.isNullOrEmpty(adapterTime.getData())) {
                limitRefresh.finishRefresh();
                return;
            }
            page_goods = 0;
            mPresenter.initGoodsData(adapterTime.getData().get(oldPosition).getId(), cityId, page_goods, size_goods, true);
        }
    }

    //开启时间刷新
    private void refreshCountTime(long time) {
        // Any earlier countdown is cancelled first so at most one is running.
        dispose();
        // Emits every second, starting one second in. take(time) completes after time ticks, about
        // time seconds in (90 gives about 90 s); the tick values are unused. Completion reloads the
        // slots, and setTimeData starts the next countdown.
        interval = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(time)//设置循环的总的时间
                .map(aLong -> time - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程接收倒计时
                .subscribe(aLong -> {

                }, e -> {
                }, () -> {
                    // Only normal completion reloads; an error ends the countdown with no reload.
                    mPresenter.initTimeData(cityId);
                });
    }

    private void dispose() {
        // A countdown that has already completed or been disposed is left in the field.
        if (interval != null && !interval.isDisposed()) {
            interval.dispose();
            interval = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the countdown so its completion cannot request slots after the screen is gone.
        dispose();
    }

    @Override
    public Context getContext() {
        return this;
    }


}
