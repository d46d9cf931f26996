/*
 * Shows the user's phone top-up records as a list grouped under year headers, loaded page by page
 * through FareDealPresenter. The page counter, the last response's year groups and the section
 * list held by the adapter are shared by the load callbacks, pull-to-refresh and the adapter's
 * load-more footer. Refresh resets the counter to 0, load-more advances it and a failed load steps
 * it back. Tapping an item whose recharge status is 5 opens a PhoneFareDialog.
 */
package com.jz.community.modulemine.rechargephone.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.rechargephone.adapter.FareDealAdapter;
import com.jz.community.modulemine.rechargephone.bean.FareDealBean;
import com.jz.community.modulemine.rechargephone.bean.FareSection;
import com.jz.community.modulemine.rechargephone.presenter.FareDealPresenter;
import com.jz.community.modulemine.rechargephone.ui.FareDealView;
import com.jz.community.modulemine.rechargephone.view.PhoneFareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 充值记录
 */
public class FareDealActivity extends BaseMvpActivity<FareDealView.View, FareDealPresenter> implements FareDealView.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.title_back)
    ImageButton titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.fare_deal_rv)
    RecyclerView fareDealRv;
    @BindView(R.id.fare_deal_refresh)
    SmartRefreshLayout fareDealRefresh;

    /**
     * Year groups from the latest response only; load-more reads its size to decide whether to ask
     * for another page.
     */
    private List<FareDealBean.ListBean> dealList = new ArrayList<>(); //缴费记录
    /**
     * The same list object is given to the adapter, and every response appends its sections to it.
     */
    private List<FareSection> fareSectionList = new ArrayList<>();
    private FareDealAdapter adapterDeal;
    /**
     * Page index, 0 for the first page.
     */
    private int page = 0;
    private int rows = 10;
    private int listSize = 0;
    private View errorView;
    private View loadingView;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_fare_deal;
    }

    @Override
    protected FareDealPresenter createPresenter() {
        return new FareDealPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        titleName.setText("充值记录");
        // Both state views are inflated without a parent so the adapter can use either as its
        // empty view; tapping the error view shows the loading view and asks again with the
        // current values.
        errorView = LayoutInflater.from(FareDealActivity.this).inflate(R.layout.view_error, null);
        loadingView = LayoutInflater.from(FareDealActivity.this).inflate(R.layout.view_loading, null);
        ImageView loadingImg = loadingView.findViewById(R.id.loading_img);
        errorView.setOnClickListener(v -> {
            adapterDeal.setEmptyView(loadingView);
            mPresenter.initPhoneFare(page, rows);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        fareDealRefresh.setOnRefreshListener(this);
        fareDealRefresh.setEnableLoadMore(false);
        fareDealRv.setHasFixedSize(true);
        fareDealRv.setFocusable(false);
        fareDealRv.setLayoutManager(layoutManager);
        adapterDeal = new FareDealAdapter(R.layout.module_mine_item_fare_deal, R.layout.module_mine_item_money_title, fareSectionList);
        // Paging runs through the adapter footer, since the refresh layout's own load-more is
        // turned off above.
        adapterDeal.setOnLoadMoreListener(FareDealActivity.this, fareDealRv);
        fareDealRv.setAdapter(adapterDeal);
        adapterDeal.setOnItemClickListener((adapter, view, position) -> {
            // Only rows with an item, a non-null integer status string and a value of 5 open the
            // dialog; a status such as "abc" fails the integer check and nothing happens.
            if (!Preconditions.isNullOrEmpty(adapterDeal.getData().get(position).t)) {
                if (!RxDataTool.isNullString(adapterDeal.getData().get(position).t.getRechargeStatus()) && RxDataTool.isInteger(adapterDeal.getData().get(position).t.getRechargeStatus())){
                    if (ConverterUtils.toInt(adapterDeal.getData().get(position).t.getRechargeStatus()) == 5) {
                        new PhoneFareDialog(mActivity).show();
                    }
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        adapterDeal.setEmptyView(loadingView);
        mPresenter.initPhoneFare(page, rows);
    }

    @Override
    public void setPhoneFareData(FareDealBean dealBean) {
        // Each year group adds a header only if the adapter's data has no header with that year,
        // then appends all its items; two items under a year already shown add just two item rows.
        freshEnd();
        dealList = dealBean.getList();
        for (int i = 0; i < dealList.size(); i++) {
            String year = dealList.get(i).getYear();
            boolean isContain = false;
            List<FareSection> dataList = adapterDeal.getData();
            if (!dataList.isEmpty()) {
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).isHeader) {
                        if (year.equals(dataList.get(j).header)) {
                            isContain = true;
                            break;
                        }
                    }
                }
            }
            if (!isContain) {
                fareSectionList.add(new FareSection(true, dealList.get(i).getYear()));
            }
            for (int k = 0; k < dealList.get(i).getData().size(); k++) {
                fareSectionList.add(new FareSection(dealList.get(i).getData().get(k)));
            }
        }

        // An empty response on page 0 clears the adapter and shows a no-data view whose button
        // closes the screen; on later pages the same view is set but shows only if the adapter has
        // no rows.
        if (dealList.size() <= 0) {
            if (page == 0) {
                adapterDeal.replaceData(new ArrayList<>());
                adapterDeal.setEmptyView(noDataView(fareDealRv, R.mipmap.ic_not_card, getString(R.string.no_data_recharge), "去充值", onClickListener));
                adapterDeal.notifyDataSetChanged();
            } else {
                adapterDeal.setEmptyView(noDataView(fareDealRv, R.mipmap.ic_not_card, getString(R.string.no_data_recharge), "去充值", onClickListener));
                adapterDeal.notifyDataSetChanged();
            }
        } else {
            // The whole accumulated list is handed back to the adapter; on page 0 load-more is
            // also turned off when the rows do not fill the screen.
            if (page == 0) {
                adapterDeal.setNewData(fareSectionList);
                adapterDeal.disableLoadMoreIfNotFullPage();
            } else
                adapterDeal.setNewData(fareSectionList);
        }
        adapterDeal.loadMoreComplete();
    }

    @Override
    public void phoneFareFail(String error) {
        freshEnd();
        // The page that failed is asked for again when the footer is tapped.
        if (page > 0) {
            page--;
        }
        // Example: page 2 fails, the counter falls to 1, and the next load-more raises it back to
        // 2.
        adapterDeal.setEmptyView(errorView);
        adapterDeal.loadMoreFail();
    }

    //去除list中的重复数据
    public static List<FareDealBean.ListBean> removeDuplicate(List<FareDealBean.ListBean> list) {
        // Keeps the first of each equal bean, as judged by its equals and hashCode, in the
        // original order, and rewrites the given list in place before returning that same list.
        Set set = new LinkedHashSet<FareDealBean.ListBean>();
        set.addAll(list);
        list.clear();
        list.addAll(set);

        return list;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    private void freshEnd() {
        // Ends the pull-to-refresh animation after a 200 ms delay; every result handler calls it
        // first.
        fareDealRefresh.finishRefresh(200);
    }

    @Override
    public Context getContext() {
        return FareDealActivity.this;
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (adapterDeal != null) {
            // Load-more is paused while the adapter is emptied and shows the loading view; then
            // the first page is requested and load-more is turned back on.
            adapterDeal.setEnableLoadMore(false);
            adapterDeal.replaceData(new ArrayList<FareSection>());
            adapterDeal.setEmptyView(loadingView);
        }
        page = 0;
        mPresenter.initPhoneFare(page, rows);
        adapterDeal.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off only while this method runs. When the last response had no year
        // groups the footer shows the end; otherwise the next page is requested.
        fareDealRefresh.setEnableRefresh(false);
        if ((dealList != null ? dealList.size() : 0) == 0) {
            adapterDeal.loadMoreEnd();
            fareDealRefresh.setEnableRefresh(true);
        } else {
            page++;
            mPresenter.initPhoneFare(page, rows);
            fareDealRefresh.setEnableRefresh(true);
        }
    }
}
