/*
 * Shows the limited-time grab list of integral goods in a pull-to-refresh RecyclerView. Loading is
 * handed to LimitedGradController, which is built with this activity, the refresh layout and the
 * adapter. The activity only forwards refresh and load-more requests to its loadListData, passing
 * true or false. Taps on an item or its button both open that bean's goods details, and a failure
 * reported by the controller puts a no-data empty view in the list.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.integral.adapter.LimitedGrabAdapter;
import com.jz.community.modulemine.integral.controller.LimitedGradController;
import com.jz.community.modulemine.integral.utils.IntegralUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 限时抢页面
 */
public class LimitedGrabActivity extends BaseMvpActivity implements LimitedGrabAdapter.OnClickListener, LimitedGradController.OnFailListener, View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_toolbar)
    Toolbar toolBar;
    @BindView(R2.id.title_name)
    TextView title_name;
    @BindView(R2.id.title_right)
    TextView title_right;
    @BindView(R2.id.limited_grab_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.limited_grab_recyclerView)
    RecyclerView recyclerView;


    /**
     * Both this field and the controller stay null until initController runs from initView.
     */
    private LimitedGrabAdapter adapter = null;
    private LimitedGradController limitedGradController = null;
    @Override
    protected int getContentView() {
        return R.layout.activity_limited_grab;
    }

    /**
     * Order matters: the adapter and controller must exist before initRecyclerView, which wires
     * them to the views and starts an automatic refresh that calls onRefresh straight away.
     */
    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(toolBar);
        initTitle(getString(R.string.integral_limit_shop), null);
        initController();
        initRecyclerView();
    }

    private void  initController () {
        // The adapter starts with an empty list, and the controller gets this same adapter
        // instance and the refresh layout, so both work on one list.
        this.adapter = new LimitedGrabAdapter(this, new ArrayList<IntegralBean.EmbeddedBean.ContentBean>());
        this.limitedGradController = new LimitedGradController(this, swipeRefreshLayout, this.adapter);
        // Registers this activity so the controller's failure callback reaches onFail.
        this.limitedGradController.setOnFailingListener(this);
    }

    private void initRecyclerView () {
        // The listener is set before autoRefresh so that the automatic refresh reaches onRefresh
        // and requests the first data.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts switched off, so the listener set on the next line is not called until
        // load-more is enabled on the adapter.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true marks a refresh; the same "10" argument is passed here and on load-more.
        limitedGradController.loadListData(true, "10");
    }

    @Override
    public void onLoadMoreRequested() {
        limitedGradController.loadListData(false, "10");

    }

    @Override
    public void onClick(int position, int id, IntegralBean.EmbeddedBean.ContentBean bean) {
        // The whole item and its button lead to the same place, the goods details for the tapped
        // bean; any other view id does nothing.
        if (id == R.id.integral_item_layout) {
            IntegralUtils.toGoodsDetails(bean);
        }

        if (id == R.id.integral_item_btn) {
            IntegralUtils.toGoodsDetails(bean);
        }
    }

    /**
     * Called by the controller on failure; replaces the adapter's empty view with the no-data
     * image and text.
     */
    @Override
    public void onFail() {
        adapter.setEmptyView( noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null,null));
    }

    /**
     * No presenter is used; all loading goes through the controller.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
