/*
 * Shows a paged list of orders in a recycler view, with pull-to-refresh and load-more. At start-up
 * it asks the presenter for a first batch and keeps at most five of those orders. It reports that
 * count to the registered size listener and then requests page 0 of a second list. Each page that
 * arrives gets the kept orders appended, goes into the adapter, and moves the page counter
 * forward. The page counter, the refresh flag and the kept orders are shared by these callbacks,
 * so a refresh resets the counter to zero before it requests again.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.evaluate.adapter.EvaluateCenterAdapter;
import com.jz.community.moduleshopping.evaluate.presenter.EvaluateSuccessPresenter;
import com.jz.community.moduleshopping.evaluate.view.EvaluateSuccessView;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moudel_shopping_evaluate/success")
public class EvaluateSuccessActivity extends BaseMvpActivity<EvaluateSuccessView.View, EvaluateSuccessPresenter> implements EvaluateSuccessView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_back)
    ImageButton mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;
    @BindView(R2.id.evaluate_success_recycleView)
    RecyclerView mEvaluateSuccessRecycleView;
    @BindView(R2.id.valuate_success_refresh)
    SmartRefreshLayout mValuateSuccessRefresh;
    @BindView(R2.id.ll_evaluate_success_head_top)
    LinearLayout mLlEvaluateSuccessHeadTop;
    /**
     * Built in initData over the still-empty allDataList, with the argument 2 and
     * allFirstDataSize, which is 0 at that point; pages later reach it only through setNewData or
     * addData.
     */
    private EvaluateCenterAdapter mAdapter;
    private PageInfo pageBean;
    /**
     * Set by getOrderListData and false until the first pull-to-refresh, so the first page
     * requested from showFirstDataList is appended with addData rather than replacing the list.
     */
    private boolean mIsRefresh;
    /**
     * Orders kept from the first batch, at most five; loadData appends them to the end of every
     * page that arrives.
     */
    private List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean> orderList = new ArrayList<>();
    private List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean> allDataList = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; setDataList advances it after each non-empty
     * page, and onRefresh sets it back to 0.
     */
    private int page = 0;
    //第一页数据的size
    private int allFirstDataSize;


    //创建Presenter
    @Override
    protected EvaluateSuccessPresenter createPresenter() {
        return new EvaluateSuccessPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_evaluate_success;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);
        mTitleName.setText("评价");
        // Starts the request chain: the reply arrives in showFirstDataList, which then requests
        // the second list.
        mPresenter.getFirstData(ConverterUtils.toString(0), ConverterUtils.toString(0), true);
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager llmanager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mValuateSuccessRefresh.setOnRefreshListener(this);
        mEvaluateSuccessRecycleView.setLayoutManager(llmanager);
        mAdapter = new EvaluateCenterAdapter(this, allDataList, 2, allFirstDataSize);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mEvaluateSuccessRecycleView);
        mAdapter.setHeaderView(setHeaderView(mEvaluateSuccessRecycleView));
        mEvaluateSuccessRecycleView.setAdapter(mAdapter);
    }

    @Override
    protected void addListener() {
        super.addListener();
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showFirstDataList(NewOrderListInfo bean) {
        //先发送 获取第一页无状态的代评价的数据
        if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded().getOrderInfoes())) {
            // Example: 8 orders returned, so indices 0 to 4 are copied and the size is 5; with 3
            // orders, the else branch copies all 3 and the size is 3.
            if (bean.get_embedded().getOrderInfoes().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    orderList.add(bean.get_embedded().getOrderInfoes().get(i));
                }
                //现获取的数据的size  需要赋值
                allFirstDataSize = 5;
                //刷新adapter
                mAdapter.notifyDataSetChanged();
            } else {
                orderList.addAll(bean.get_embedded().getOrderInfoes());
                allFirstDataSize = bean.get_embedded().getOrderInfoes().size();
            }
            // The second list is requested on both branches, with the loading indicator off.
            mPresenter.getSecondData(ConverterUtils.toString(0), ConverterUtils.toString(page), ConverterUtils.toString(2), false);
            // Calls whatever listener setSize registered; the else branch reports 0 instead.
            mAddAllSizeLisrenner.getSize(allFirstDataSize);
        } else {
            //默认size为0
            mAddAllSizeLisrenner.getSize(0);
            mPresenter.getSecondData(ConverterUtils.toString(0), ConverterUtils.toString(page), ConverterUtils.toString(2), false);
        }


    }

    @Override
    public void showSecondDataList(NewOrderListInfo bean) {
        // An empty or missing reply only stops the refresh animation, leaving the page counter and
        // the adapter unchanged.
        if (Preconditions.isNullOrEmpty(bean) || Preconditions.isNullOrEmpty(bean.get_embedded().getOrderInfoes())) {
            mValuateSuccessRefresh.finishRefresh();
            return;
        } else {
            mValuateSuccessRefresh.finishRefresh();
            loadData(mIsRefresh, bean);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        getOrderListData(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so that page 0 is fetched and setDataList replaces the
        // adapter's data via setNewData.
        page = 0;
        getOrderListData(true, false);
        mAdapter.setEnableLoadMore(false);
    }

    private void getOrderListData(final boolean isRefresh, boolean showLoading) {
        mIsRefresh = isRefresh;
        mPresenter.getSecondData(ConverterUtils.toString(0), ConverterUtils.toString(page), ConverterUtils.toString(2), showLoading);
    }

    private void loadData(boolean isRefresh, NewOrderListInfo entity) {
        pageBean = entity.getPage();
        // allDataList now refers to the reply's own list, so the kept first-batch orders are added
        // to the end of that list.
        allDataList = entity.get_embedded().getOrderInfoes();
        allDataList.addAll(orderList);
        setDataList(isRefresh, allDataList);
    }

    private void setDataList(boolean isRefresh, List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean> orders) {
        // Example: with totalPages 3, the first page makes page 1, and since 3 <= 1 is false,
        // loadMoreComplete runs; after the third page, page is 3 and loadMoreEnd runs.
        ++page;
        if (isRefresh) {
            mAdapter.setNewData(orders);
        } else {
            mAdapter.addData(orders);
        }

        if (pageBean.getTotalPages() <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void requestFail(String error_msg) {
        mValuateSuccessRefresh.finishRefresh();
        // Stops both refresh and load-more; page was not advanced, so a retry asks for the same
        // page index.
        mAdapter.loadMoreFail();
        WpToast.l(this, error_msg);
    }

    private View setHeaderView(RecyclerView recyclerView) {
        // Inflated against the recycler view's parent for layout params but not attached; the
        // adapter adds it as its header.
        View headView = getLayoutInflater().inflate(R.layout.module_shopping_evaluate_success_header_view, (ViewGroup) recyclerView.getParent(), false);
        return headView;
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Registers the callback that showFirstDataList invokes on both of its branches with the
     * first-batch size.
     */
    public void setSize(AddAllSizeLisrenner addAllSizeLisrenner) {
        mAddAllSizeLisrenner = addAllSizeLisrenner;
    }

    //interface
    private AddAllSizeLisrenner mAddAllSizeLisrenner;

    //    回调 传递数据给show  更新
    public interface AddAllSizeLisrenner {
        void getSize(int size);
    }

}
