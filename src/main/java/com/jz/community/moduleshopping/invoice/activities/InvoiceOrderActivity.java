/*
 * Lets the user add further orders to one invoice request and hands the combined set back to
 * InvoiceListActivity. The intent brings the current order and the already collected orders as
 * JSON; the list goes to the adapter, and its first entry becomes the head of the result. On
 * refresh and load more, InvoiceOrderController loads candidate orders keyed on the current
 * order's id. It reports through onLoad whether anything is selected, which enables or disables
 * the submit button. On submit, the head order plus the controller's selections are returned as
 * JSON under orderInfo.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.invoice.adapter.InvoiceOrderAdapter;
import com.jz.community.moduleshopping.invoice.controller.InvoiceOrderController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//发票 订单 界面
public class InvoiceOrderActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, InvoiceOrderController.OnLoadingListener, View.OnClickListener {
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.invoice_order_swipeRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.invoice_order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.invoice_order_submit)
    Button invoice_order_submit;//继续开票按钮

    private InvoiceOrderController invoiceOrderController;
    private InvoiceOrderAdapter adapter;

    /**
     * Both start as the extra keys they are read by and are overwritten with the received JSON.
     */
    private String orderInfo = "orderInfo";
    private OrderDetailBean mOrderDetailBean;
    private String list = "list";
    /**
     * Result list: the first collected order, followed on submit by the orders chosen on this
     * screen.
     */
    private List<OrderDetailBean> originalInvoiceList = new ArrayList<>();//申请开票订单集合 原始id 集合
    /**
     * Orders already collected on the list screen; this list is handed to the adapter.
     */
    private List<OrderDetailBean> orderInvoiceList = new ArrayList<>();//申请开票订单集合 新的id集合


    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the adapter is built, because the parsed list replaces orderInvoiceList
        // and the adapter receives that reference.
        getIntentData();//解析意图 获取订单信息
        initTitle(getString(R.string.invoice_info_select_order), null);
        setImmersionBar(titleToolbar);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.autoRefresh();
        adapter = new InvoiceOrderAdapter(orderInvoiceList, new ArrayList<>());
        // The controller gets the refresh layout, the adapter and a no-data view, and does the
        // loading when loadListData is called.
        invoiceOrderController = new InvoiceOrderController(this, smartRefreshLayout, adapter,
                noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
        invoiceOrderController.setOnLoadingListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    //解析意图 获取订单信息
    private void getIntentData() {
        if (getIntent().hasExtra(orderInfo)) {
            orderInfo = getIntent().getStringExtra(orderInfo);
            mOrderDetailBean = JSON.parseObject(orderInfo, OrderDetailBean.class);
        }
        //订单申请开票 已经添加过的订单id 集合  重复校验
        if (getIntent().hasExtra(list)) {
            list = getIntent().getStringExtra(list);
            orderInvoiceList = JSON.parseArray(list, OrderDetailBean.class);
            // Only the first entry, the order the request started from, is kept so it leads the
            // result; the other collected orders appear in the result only if the controller's
            // selection contains them.
            originalInvoiceList.add(orderInvoiceList.get(0));//第一个为当前点击申请开票订单 默认添加进集合 避免重复申请

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both refresh and load more key the query on the current order's id, so the orderInfo
        // extra must be present.
        invoiceOrderController.loadListData(true, mOrderDetailBean.getOrderId());
    }

    @Override
    public void onLoadMoreRequested() {
        invoiceOrderController.loadListData(false, mOrderDetailBean.getOrderId());
    }

    @Override
    public void onLoad(boolean isSelect) {
        // The button accepts taps only while something is selected; when nothing is, it is made
        // unclickable and given the disabled background, though the listener stays attached.
        if (isSelect) {
            invoice_order_submit.setClickable(true);
            invoice_order_submit.setBackgroundResource(R.drawable.invoice_order_click_bg);
            invoice_order_submit.setOnClickListener(this);
        } else {
            invoice_order_submit.setClickable(false);
            invoice_order_submit.setBackgroundResource(R.drawable.invoice_order_not_click_bg);
        }
    }

    //继续申请 按钮 点击
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invoice_order_submit) {//继续申请
            List<OrderDetailBean> resultList = invoiceOrderController.getResultList();
            // E.g. with order A collected first and B and C selected here, the result is [A, B,
            // C], which InvoiceListActivity uses to replace its whole list.
            for (OrderDetailBean orderDetailBean : resultList) {
                originalInvoiceList.add(orderDetailBean);
            }
            setResult(RESULT_OK, new Intent().putExtra("orderInfo", JSON.toJSONString(originalInvoiceList)));
            finish();
        }
    }
}
