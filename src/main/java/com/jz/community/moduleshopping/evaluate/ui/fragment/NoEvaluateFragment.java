/*
 * Pages orders from the presenter into a pull-to-refresh RecyclerView. onViewCreated builds the
 * list and subscribes to the RxBus "RefreshEvent" tag. initLazy starts the first load through
 * autoRefresh. onRefresh and matching bus events reset page to 0 and reload, while load-more asks
 * for the next page. The presenter answers through showListInfo or requestFail. loadEvaluateData
 * sets mIsRefresh before each request, and showListInfo reads it to replace or append. Subclasses
 * change only the type, adapter mode, empty text and which events reload.
 */
package com.jz.community.moduleshopping.evaluate.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.evaluate.adapter.EvaluateCenterAdapter;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;
import com.jz.community.moduleshopping.evaluate.presenter.EvaluatePresenter;
import com.jz.community.moduleshopping.evaluate.view.CommitEvaluateView;
import com.jz.community.moduleshopping.evaluate.view.RefreshEvent;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心 - 待评价：分页加载待评价订单，评价提交后（RefreshEvent）重新加载
 */
public class NoEvaluateFragment extends BaseMvpFragment<CommitEvaluateView.View, EvaluatePresenter> implements
        CommitEvaluateView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView evaluateList;
    private SmartRefreshLayout evaluateRefresh;
    private EvaluateCenterAdapter evaluateCenterAdapter;
    private PageInfo pageBean;
    /**
     * Index of the next page to request, starting at 0. A refresh resets it to 0, and showListInfo
     * advances it only when a non-empty page arrives.
     */
    private int page = 0;
    /**
     * Tells whether the latest request was a refresh. showListInfo reads it to choose setNewData
     * or addData.
     */
    private boolean mIsRefresh;
    /**
     * Kept so onDestroy can unregister the same observable under the same tag.
     */
    private Observable<RefreshEvent> refreshRxBusObser;

    /**
     * 订单类型 01:待评价 02:已评价
     */
    protected String getEvaluateType() {
        return "1";
    }

    /**
     * EvaluateCenterAdapter 的模式：0 待评价，1 已评价
     */
    protected int getActionType() {
        return 0;
    }

    protected String getEmptyText() {
        return "暂无待评价的商品";
    }

    /**
     * 待评价列表只在评价提交后（类型1）刷新
     */
    protected boolean isRefreshEvent(RefreshEvent event) {
        return event.getType() == 1;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_order;
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        EvaluatePresenter presenter = new EvaluatePresenter(this);
        presenter.setPresenter(this);
        return presenter;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        evaluateList = view.findViewById(R.id.fragment_order_list);
        evaluateRefresh = view.findViewById(R.id.fragment_order_refresh);
        evaluateRefresh.setOnRefreshListener(this);
        evaluateList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        evaluateCenterAdapter = new EvaluateCenterAdapter(getActivity(), new ArrayList<NewOrderListInfo.EmbeddedBean.OrderInfoesBean>(), getActionType(), 0);
        // Load-more starts disabled, so the empty list cannot ask for a page before the first
        // refresh has run.
        evaluateCenterAdapter.setEnableLoadMore(false);
        evaluateCenterAdapter.setOnLoadMoreListener(this, evaluateList);
        evaluateList.setAdapter(evaluateCenterAdapter);
        refreshRxBusObser = RxBus.getInstance().register("RefreshEvent", RefreshEvent.class);
        // A matching event reruns the refresh path without the pull animation. Errors from the bus
        // go to the empty error consumer and are ignored.
        refreshRxBusObser.subscribe(event -> {
            if (isRefreshEvent(event)) {
                // Resetting page first makes the reload ask for page 0 again.
                page = 0;
                loadEvaluateData(true, false);
            }
        }, throwable -> {
        });
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // autoRefresh opens the header and calls onRefresh, so the first load takes the same path
        // as a pull.
        evaluateRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        loadEvaluateData(true, false);
        // Load-more is switched off during a refresh, so scrolling cannot ask for a next page
        // while page 0 is loading.
        evaluateCenterAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page, which is already past the pages shown. mIsRefresh false makes
        // showListInfo append.
        loadEvaluateData(false, false);
    }

    private void loadEvaluateData(boolean isRefresh, boolean showLoading) {
        mIsRefresh = isRefresh;
        // page is sent as a string. Every caller in this class passes showLoading as false.
        mPresenter.getInfo(getEvaluateType(), ConverterUtils.toString(page), showLoading);
    }

    @Override
    public void showListInfo(NewOrderListInfo info) {
        // Every response closes the pull header first, whether or not it has data.
        evaluateRefresh.finishRefresh();
        // A null answer, a null embedded object or an empty order list counts as no data. A
        // refresh then clears the list and shows the empty view, a load-more ends paging, and page
        // is not advanced.
        if (Preconditions.isNullOrEmpty(info) || Preconditions.isNullOrEmpty(info.get_embedded())
                || Preconditions.isNullOrEmpty(info.get_embedded().getOrderInfoes())) {
            if (mIsRefresh) {
                evaluateCenterAdapter.setNewData(new ArrayList<>());
                evaluateCenterAdapter.setEmptyView(noDataView(evaluateList, R.mipmap.ic_not_order, getEmptyText(), null, null));
            } else {
                evaluateCenterAdapter.loadMoreEnd();
            }
            return;
        }
        pageBean = info.getPage();
        List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean> orders = info.get_embedded().getOrderInfoes();
        // page counts the pages received, so after the first page it is 1 and the next load-more
        // asks for page 1.
        page++;
        if (mIsRefresh) {
            evaluateCenterAdapter.setNewData(orders);
        } else {
            evaluateCenterAdapter.addData(orders);
        }
        // Paging ends when there is no page info or totalPages is reached. With totalPages 3,
        // after the first page page is 1 and 1 < 3, so loading continues. After the third page
        // page is 3, so loadMoreEnd is called.
        if (Preconditions.isNullOrEmpty(pageBean) || pageBean.getTotalPages() <= page) {
            evaluateCenterAdapter.loadMoreEnd();
        } else {
            evaluateCenterAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("RefreshEvent", refreshRxBusObser);
    }

    @Override
    public void requestFail(String errorMsg) {
        // On failure only the header is closed. The list and page stay as they were.
        evaluateRefresh.finishRefresh();
    }

    /**
     * The remaining callbacks belong to CommitEvaluateView.View and do nothing in this list.
     */
    @Override
    public void showTabContent(List<LabBean> data) {
    }

    @Override
    public void showImage(UploadImageBean data) {
    }

    @Override
    public void getCountSuccess(ConmentCountBean data) {
    }

    @Override
    public void commitSuccess(BaseResponseInfo data, String commitText) {
    }

    @Override
    public void checkGoodsDetailSucess(GoodsCommentDetailBean vo) {
    }

    @Override
    public void goodsReviewSuccess(GoodsReviewBean vo) {
    }
}
