/*
 * Shows a pull-to-refresh, paged list of exchangeable goods filtered by a points range, reusing
 * the limited-grab layout with its toolbar hidden. initView reads titleId from the arguments set
 * by newInstance, creates the adapter and LimitedGradFragmentController, then wires refresh and
 * load-more. SmartRefreshLayout's autoRefresh then triggers onRefresh, which requests page 0.
 * onRefresh and onLoadMoreRequested build the same filter from minSection and maxSection, so
 * setValues must run before the first refresh or the string will contain null. Item taps open
 * goods details, and an empty first page installs the no-data view through onFail.
 */
package com.jz.community.modulemine.integral.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.adapter.LimitedGrabFragmentAdapter;
import com.jz.community.modulemine.integral.controller.LimitedGradFragmentController;
import com.jz.community.modulemine.integral.utils.IntegralUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class IntegralExchangeFragment extends BaseMvpFragment
        implements LimitedGrabFragmentAdapter.OnClickListener,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        LimitedGradFragmentController.OnFailListener {
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;

    @BindView(R.id.limited_grab_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.limited_grab_recyclerView)
    RecyclerView recyclerView;

    /**
     * Both are created in initController and are null before initView.
     */
    private LimitedGrabFragmentAdapter adapter = null;
    private LimitedGradFragmentController limitedGradController = null;
    /**
     * Chooses the filter form: 3 sends only minSection, and any other value sends a
     * minSection,maxSection range.
     */
    private int titleId = 0;
    private String minSection;
    private String maxSection;

    /**
     * titleId goes into the arguments bundle. minSection and maxSection are plain fields filled by
     * setValues and are not put into it.
     */
    public static IntegralExchangeFragment newInstance(int titleId) {
        IntegralExchangeFragment integralDetailsFragment = new IntegralExchangeFragment();
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        integralDetailsFragment.setArguments(args);
        return integralDetailsFragment;
    }

    public void setValues(String minSection, String maxSection) {
        this.minSection = minSection;
        this.maxSection = maxSection;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_limited_grab;
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared layout's own toolbar is hidden; only the refresh layout and list are shown.
        SHelper.gone(title_toolbar);
        titleId = getArguments().getInt("titleId");
        // The controller must exist before initRecyclerView, because autoRefresh there leads to
        // onRefresh, which calls the controller.
        initController();
        initRecyclerView();
    }

    private void initController() {
        adapter = new LimitedGrabFragmentAdapter(getActivity(), new ArrayList<IntegralBean.EmbeddedBean.ContentBean>());
        limitedGradController = new LimitedGradFragmentController(getActivity(), swipeRefreshLayout, adapter);
        limitedGradController.setOnFailingListener(this);
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Example: minSection "500" with titleId 3 gives type::0|status::3|integralSection::500.
        // With maxSection "1000" and another titleId it gives integralSection::500,1000. The page
        // size is always "10".
        if (titleId == 3) {
            //大于
            limitedGradController.loadListData(true, "10", "type::0|status::3|integralSection::" + minSection);
        } else {
            //区间
            limitedGradController.loadListData(true, "10", "type::0|status::3|integralSection::" + minSection + "," + maxSection);
        }
    }

    /**
     * Uses the same filter as onRefresh but passes isRefresh false, so the controller appends the
     * next page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (titleId == 3) {
            //大于
            limitedGradController.loadListData(false, "10", "type::0|status::3|integralSection::" + minSection);
        } else {
            //区间
            limitedGradController.loadListData(false, "10", "type::0|status::3|integralSection::" + minSection + "," + maxSection);
        }
    }

    @Override
    public void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean bean) {
        // Tapping the row or its button opens the same goods details.
        if (viewId == R.id.fragment_integral_limited_grad_item_layout) {
            IntegralUtils.toGoodsDetails(bean);
        }
        if (viewId == R.id.integral_item_btn) {
            IntegralUtils.toGoodsDetails(bean);
        }
    }

    @Override
    public void onFail() {
        // Reached only when the first page comes back empty. The controller has already set an
        // empty list, so this empty view is what the user sees.
        adapter.setEmptyView(noDataView(recyclerView, R.mipmap.ic_not_goods, getString(R.string.no_data_empty), null, null));
    }
}
