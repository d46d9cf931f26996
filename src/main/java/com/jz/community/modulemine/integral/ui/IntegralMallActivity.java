/*
 * Shows the points mall as a vertical list: three header views from the header, exchange and mall
 * controllers sit above the adapter's item rows. initView creates the adapter and the three
 * controllers before wiring the buttons, pull-to-refresh and the list. autoRefresh leads into
 * onRefresh, which reloads all three controllers, so they must exist first. The mall controller
 * also serves the adapter's load-more requests, and each vertical scroll delta goes to the header
 * controller to recolor the toolbar. Item taps open goods details, and the toolbar buttons finish
 * the screen or open the rules.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.integral.adapter.IntegralMallAdapter;
import com.jz.community.modulemine.integral.controller.IntegralMallController;
import com.jz.community.modulemine.integral.controller.IntegralMallExchangeController;
import com.jz.community.modulemine.integral.controller.IntegralMallHeaderController;
import com.jz.community.modulemine.integral.utils.IntegralUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 积分商城界面
 * */
@Route(path = "/moduleMine/IntegralMallActivity")
public class IntegralMallActivity extends BaseMvpActivity implements IntegralMallAdapter.OnClickListener , View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.integral_title_toolbar)
    Toolbar integral_title_toolbar;
    @BindView(R2.id.integral_left_btn)
    ImageButton integral_left_btn;
    @BindView(R2.id.integral_title_text)
    TextView integral_title_text;
    @BindView(R2.id.integral_rule_btn)
    ImageButton integral_rule_btn;
    @BindView(R2.id.integral_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.integral_recyclerView)
    RecyclerView recyclerView;

    /**
     * The same adapter is shared by the mall controller and the header controller.
     */
    private IntegralMallAdapter adapter;
    private IntegralMallHeaderController integralMallHeaderController;
    private IntegralMallController integralMallController;
    private IntegralMallExchangeController integralMallExchangeController;

    /**
     * Reset to 0 on every refresh.
     */
    private int paramsPage = 0;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        // Registers this activity with IntegralUtils' activity list before the layout id is
        // returned.
        IntegralUtils.addActivityList(this);
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initView() {
        setImmersionBar(integral_title_toolbar);
        // The controllers must be built before initRecyclerView adds their views and triggers the
        // first refresh.
        initController();
        initRecyclerView();
    }

    private void initController() {

        adapter = new IntegralMallAdapter(this, new ArrayList<IntegralBean.EmbeddedBean.ContentBean>());
        // The mall controller gets the refresh layout and the adapter, the header controller gets
        // the adapter, and the exchange controller gets only this activity.
        integralMallController = new IntegralMallController(this , swipeRefreshLayout , adapter);
        integralMallHeaderController = new IntegralMallHeaderController(this , adapter);
        integralMallExchangeController = new IntegralMallExchangeController(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager;

        integral_title_text.setText(getString(R.string.integral_mall_title));

        integral_left_btn.setOnClickListener(this);
        integral_rule_btn.setOnClickListener(this);

        // The listener is set before autoRefresh so the automatic refresh reaches onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.autoRefresh();

        manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        // Header order follows the add order: the header controller's view, then the exchange
        // view, then the mall controller's view, then the items.
        adapter.addHeaderView(integralMallHeaderController.getView());
        adapter.addHeaderView(integralMallExchangeController.getView());
        adapter.addHeaderView(integralMallController.getView());


        // Load-more is switched off on the adapter before its custom footer view and its listener
        // are set.
        adapter.setEnableLoadMore(false);

        // The custom view serves as the load-more footer at the end of the list.
        adapter.setLoadMoreView(new IntegralMallLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnClickListener(this);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // dy is the change since the previous scroll event. Four views are recolored here,
                // because this toolbar has no sign button.
                integralMallHeaderController.setToolBarColor(dy , integral_title_toolbar ,integral_left_btn , integral_title_text , integral_rule_btn);

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets the page counter, reloads the header data, reloads the mall list with
        // true and reloads the exchange section. The string arguments pass to the controllers
        // unchanged.
        paramsPage = 0 ;
        integralMallHeaderController.getData();
        integralMallController.loadListData(true , "5");
        integralMallExchangeController.loadListData(true , "4" , "type::0|status::3|integralSection::0");
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more calls loadListData with false, the opposite flag from a refresh, then lets the
        // controller run its load-more step against the refresh layout.
        integralMallController.loadListData(false  , "5");
        integralMallController.onLoadMore(swipeRefreshLayout);
    }

    @Override
    public void onClick(int position, int viewId , IntegralBean.EmbeddedBean.ContentBean bean) {

        // A tap on the whole item layout and a tap on its button both open the same goods details.
        if(viewId == R.id.integral_item_layout) {
            IntegralUtils.toGoodsDetails(bean);
        }

        if(viewId == R.id.integral_item_btn) {
            IntegralUtils.toGoodsDetails(bean);
        }
    }

    @Override
    public void onClick(View view) {
        // Only back and rules are handled, because this screen has no sign button.
        if(view.getId() == R.id.integral_left_btn) {
            finish();
        }
        if(view.getId() == R.id.integral_rule_btn) {
            IntegralUtils.toRule(this);
        }
    }
}
