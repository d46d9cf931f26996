/*
 * Shows the paged card balance log, titled either as a transaction list or as invitation rewards
 * depending on the pushHandFrom intent extra. Requests go out through MoneyDetailPresenter, whose
 * results come back in setMoneyDetailData and showError. A shared page counter and the isRefresh
 * flag tie the steps together: pull-to-refresh and the external reload event reset page to 0, each
 * successful page advances it, and load-more requests its current value. LoadSir wraps the content
 * layout to show an error state whose reload repeats the last request.
 */
package com.jz.community.modulemine.money.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.money.presenter.MoneyDetailPresenter;
import com.jz.community.modulemine.money.ui.adapter.MoneyDetailAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 马二明细
 */
@Route(path = "/moduleMine/CardMoneyHistory")
public class CardMoneyHistoryActivity extends BaseMvpActivity<MoneyDetailView.View, MoneyDetailPresenter> implements MoneyDetailView.View
        , OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R.id.money_detail_rv)
    RecyclerView moneyDetailRv;
    @BindView(R.id.money_detail_refresh)
    SmartRefreshLayout moneyDetailRefresh;
    @BindView(R.id.card_money_layout)
    LinearLayout card_money_layout;

    private MoneyDetailAdapter adapter_money;

    private LoadService loadService;
    private View noDataView;
    private View loadingView;

    /**
     * Total page count from the last non-empty response, compared with page to decide when
     * load-more ends.
     */
    private int totalPage = 0;
    /**
     * Index of the next page to request, starting at 0. It only advances in setData, so a failed
     * or empty response leaves it unchanged.
     */
    private int page = 0;
    private int size = 10;
    private int pushHandFromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_money_detail;
    }

    @Override
    protected MoneyDetailPresenter createPresenter() {
        return new MoneyDetailPresenter(this);
    }

    /**
     * Runs on the main thread because it touches the adapter. It only receives events while
     * registered, which spans initView to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        if (event.tag == 4004) {
            //刷新数据
            if (adapter_money != null) {
                adapter_money.replaceData(new ArrayList());
            }
            // Clears the list and restarts from the first page. isRefresh is not reset here, so
            // the next result is added to the emptied adapter rather than replacing it.
            page = 0;
            mPresenter.initMoneyDetailList(page, size, pushHandFromType);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // Defaults to 0 when the extra is absent; only the value 1 selects the invitation-reward
        // title and empty text.
        pushHandFromType = getIntent().getIntExtra("pushHandFrom", 0);
        if (pushHandFromType == 1) {
            titleName.setText("邀请奖励");
        } else {
            titleName.setText("交易明细");
        }
        EventBus.getDefault().register(this);
        // The reload listener fires only while the error state is showing. It switches to the
        // loading state and re-requests the current page with the current isRefresh, so a failed
        // load-more is retried as a load-more.
        loadService = LoadSir.getDefault().register(card_money_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (loadService.getCurrentCallback() == ErrorCallback.class) {
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.initMoneyDetailList(page, size, pushHandFromType);
                }
            }
        });
        loadService.setCallBack(ErrorCallback.class, (context, view) -> {
        });
        // Inflated against the list's parent without attaching, so the adapter can show it as its
        // empty view later.
        noDataView = getLayoutInflater().inflate(R.layout.comm_empty_view, (ViewGroup) moneyDetailRv.getParent(), false);
        ImageView empty = noDataView.findViewById(R.id.empty_img);
        TextView emptyTv = noDataView.findViewById(R.id.empty_tv);
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, (ViewGroup) moneyDetailRv.getParent(), false);
        if (pushHandFromType == 1) {
            emptyTv.setText("暂无邀请奖励！");
        } else {
            emptyTv.setText("暂无交易明细！");
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request goes out before initRecyclerView creates adapter_money, so
        // setMoneyDetailData and showError rely on the adapter existing by the time a result is
        // delivered.
        mPresenter.initMoneyDetailList(page, size, pushHandFromType);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        moneyDetailRefresh.setOnRefreshListener(this);
        // Bottom loading belongs to the adapter's load-more listener; the refresh layout only
        // handles pull-to-refresh.
        moneyDetailRefresh.setEnableLoadMore(false);
        moneyDetailRv.setLayoutManager(layoutManager);
        adapter_money = new MoneyDetailAdapter(R.layout.module_mine_item_money, new ArrayList());
        adapter_money.setOnLoadMoreListener(this, moneyDetailRv);
        moneyDetailRv.setAdapter(adapter_money);
    }

    @Override
    public void setMoneyData(MoneyInfoBean bean) {

    }

    @Override
    public void setMoneyDetailData(MoneyDetailBean bean) {
        // Any successful response dismisses the LoadSir state and stops the pull-to-refresh
        // spinner before the list is updated.
        loadService.showSuccess();
        freshEnd();
        // With no body or no _embedded, the empty view is shown, load-more ends, and page and
        // totalPage stay unchanged.
        if (Preconditions.isNullOrEmpty(bean) || Preconditions.isNullOrEmpty(bean.get_embedded())) {
            adapter_money.setEmptyView(noDataView);
            adapter_money.notifyDataSetChanged();
            adapter_money.loadMoreEnd();
        } else {
            // The total is read only when _embedded is present, so getPage must be non-null
            // whenever the list is.
            totalPage = bean.getPage().getTotalPages();
            setData(bean.get_embedded().getCardPackageLogs());
        }
    }

    @Override
    public void showError(String error) {
        freshEnd();
        // Covers the whole content layout with the error view, whether the failure came from the
        // first load, a refresh or a load-more.
        loadService.showCallback(ErrorCallback.class);
    }

    private void freshEnd() {
        moneyDetailRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks the next result as a replacement for the whole list instead of an addition.
        isRefresh = true;
        page = 0;
        mPresenter.initMoneyDetailList(page, size, pushHandFromType);
    }

    /**
     * Starts true so the first page replaces the adapter's empty list.
     */
    private boolean isRefresh = true;

    private void setData(List newsList) {
        // Page is advanced before comparing. With totalPage 3, the first result sets page to 1 and
        // calls loadMoreComplete, the second sets it to 2, and the third sets it to 3, where 3 <=
        // 3 calls loadMoreEnd.
        page++;
        if (isRefresh) {
            adapter_money.setNewData(newsList);
        } else {
            adapter_money.addData(newsList);
        }
        if (totalPage <= page) {
            adapter_money.loadMoreEnd();
        } else {
            adapter_money.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page as it stands, which setData has already moved past the last loaded page.
        isRefresh = false;
        mPresenter.initMoneyDetailList(page, size, pushHandFromType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the event bus no longer holds this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        // MoneyDetailPresenter builds its model from this context when it is created.
        return this;
    }
}
