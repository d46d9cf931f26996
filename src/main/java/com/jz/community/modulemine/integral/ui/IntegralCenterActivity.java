/*
 * Shows the points center screen as a two-column grid: two header views, one from the header
 * controller and one from the exchange controller, sit above the adapter's item rows. initView
 * first builds the adapter and both controllers, then wires the toolbar buttons, the
 * pull-to-refresh layout and the grid. The controllers have to exist before the refresh starts,
 * because onRefresh asks both of them for data. Each vertical scroll delta goes to the header
 * controller, which recolors the toolbar, and item and button taps are routed to IntegralUtils
 * navigation helpers.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.integral.adapter.IntegralCenterExchangeAdapter;
import com.jz.community.modulemine.integral.controller.IntegralCenterExchangeController;
import com.jz.community.modulemine.integral.controller.IntegralCenterHeaderController;
import com.jz.community.modulemine.integral.utils.IntegralUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Other modules open this screen through ARouter by this path.
 */
@Route(path = "/moduleMine/IntegralCenterActivity")
public class IntegralCenterActivity extends BaseMvpActivity implements IntegralCenterExchangeAdapter.OnClickListener , View.OnClickListener , OnRefreshListener , BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R2.id.integral_title_toolbar)
    Toolbar integral_title_toolbar;
    @BindView(R2.id.integral_left_btn)
    ImageButton integral_left_btn;
    @BindView(R2.id.integral_title_text)
    TextView integral_title_text;
    @BindView(R2.id.integral_sign_btn)
    ImageButton integral_sign_btn;
    @BindView(R2.id.integral_rule_btn)
    ImageButton integral_rule_btn;
    @BindView(R2.id.integral_center_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.integral_center_recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter starts with an empty list and is handed to the exchange controller, which fills
     * it.
     */
    private IntegralCenterExchangeAdapter adapter;
    private IntegralCenterHeaderController integralCenterHeaderController;
    private IntegralCenterExchangeController integralCenterExchangeController;

    /**
     * The same column count goes to the grid layout manager, the adapter and the exchange
     * controller, so all three work with two columns.
     */
    private static final int spanCount = 2;

    /**
     * This screen loads its data through the controllers, so it returns no presenter.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        // Registers this activity with IntegralUtils' activity list before the layout id is
        // returned.
        IntegralUtils.addActivityList(this);
        return R.layout.activity_integration_center;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(integral_title_toolbar);
        // initController must run before initRecyclerView, because that method adds the
        // controllers' views as headers and starts a refresh that calls into them.
        initController();
        initRecyclerView();
    }



    private void initController() {
        adapter = new IntegralCenterExchangeAdapter(this, new ArrayList<IntegralBean.EmbeddedBean.ContentBean>() , spanCount);
        integralCenterHeaderController = new IntegralCenterHeaderController(this);
        integralCenterExchangeController = new IntegralCenterExchangeController(this , swipeRefreshLayout , adapter , spanCount);
    }

    private void initRecyclerView() {
        GridLayoutManager manager;

        // Makes the sign button visible in this screen's toolbar.
        SHelper.vis(integral_sign_btn);

        integral_title_text.setText(getString(R.string.integral_center_title));

        integral_left_btn.setOnClickListener(this);
        integral_sign_btn.setOnClickListener(this);
        integral_rule_btn.setOnClickListener(this);

        // The listener is set before autoRefresh so the automatic refresh reaches onRefresh and
        // loads the first data.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.autoRefresh();

        manager = new GridLayoutManager(this , spanCount);

        recyclerView.setLayoutManager(manager);
        // Headers appear in the order they are added: the header controller's view first, then the
        // exchange controller's view, then the list items.
        adapter.addHeaderView(integralCenterHeaderController.getView());
        adapter.addHeaderView(integralCenterExchangeController.getView());

        // The adapter reports load-more requests for this recyclerView back to this activity.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnClickListener(this);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // dy is the change since the previous scroll event, not the total offset. The
                // header controller gets the toolbar and its four child views to recolor.
                integralCenterHeaderController.setToolBarColor(dy, integral_title_toolbar, integral_left_btn, integral_title_text , integral_sign_btn , integral_rule_btn);

            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads both parts: the header controller's data and the exchange list, with
        // true as the first argument. The string arguments are passed to the controller unchanged.
        integralCenterHeaderController.getData();
        integralCenterExchangeController.loadListData(true, "6" , "type::0|status::3|integralSection::0");
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean bean) {

        // Only a tap on the item's exchange layout opens goods details; taps on other view ids in
        // the item do nothing.
        if(viewId == R.id.integral_exchange_layout) {
            IntegralUtils.toGoodsDetails(bean);
        }

    }

    @Override
    public void onClick(View view) {
        // The three checks are independent and an id matches at most one. Back finishes the
        // screen, sign opens sign-in through IntegralUtils, and rule opens the rules with this
        // activity as context.
        if(view.getId() == R.id.integral_left_btn) {
            finish();
        }
        if(view.getId() == R.id.integral_sign_btn) {
            IntegralUtils.toSign();
        }
        if(view.getId() == R.id.integral_rule_btn) {
            IntegralUtils.toRule(this);
        }
    }
}
