/*
 * Shows the user's saved invoice titles in a pull-to-refresh list and lets the user pick one. The
 * picked title is either returned to the calling screen or, when an order came in through the
 * intent, used to submit an invoice request for the collected orders. The intent supplies the
 * amount and an optional order as JSON; that order seeds orderInvoiceList and successData, which
 * the order picker (request code 1) later replaces and which the validity check task receives.
 * Paging runs through loadData and setData, which share paramsPage and invoiceBean. Tapping a
 * title runs checkInvoice, whose server result decides between a hint dialog and a confirm dialog
 * that returns the title or submits the request.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.basecomm.widget.HintAlertDialog;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.invoice.adapter.InvoiceListAdapter;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.InvoiceCheck;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceCheckTask;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceListTask;
import com.jz.community.moduleshopping.invoice.utils.InvoiceUtils;
import com.jz.community.moduleshopping.invoice.widget.ConfirmInvoiceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 电子发票 列表
 */

public class InvoiceListActivity extends BaseMvpActivity implements OnRefreshListener, InvoiceListAdapter.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.invoice_price)
    TextView invoice_price;//开票金额
    @BindView(R2.id.invoice_number)
    TextView invoice_number;//订单数量
    @BindView(R2.id.invoice_add_order)
    Button invoice_add_order;//添加订单
    @BindView(R2.id.invoice_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.invoice_recyclerView)
    RecyclerView recyclerView;
    /**
     * Looked up from the inflated header view in getHeaderAndFooter rather than bound by
     * annotation, so these stay null until that method runs.
     */
    private LinearLayout invoice_item_header_layout = null;//无发票抬头部布局
    private ImageView invoice_item_head_image = null;//无发票抬头图片
    @BindView(R2.id.invoice_item_footer_btn)
    Button invoice_item_footer_btn;//添加按钮

    private InvoiceListAdapter adapter = null;
    private View headerView;
    /**
     * Zero-based index of the next page to request; onRefresh resets it to 0 and setData advances
     * it by one after each page that arrives with data.
     */
    private int paramsPage = 0;
    /**
     * Last list response; setData reads its total page count, so it must be assigned before
     * setData runs.
     */
    private InvoiceBean invoiceBean = null;
    /**
     * Title passed in by the caller under the same extra key this screen returns; its id tells the
     * adapter which entry is the current one.
     */
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean = null;//选择的发票信息

    /**
     * Both fields first hold the intent extra keys they are read by; getIntentData then overwrites
     * them with the received values.
     */
    private String invoicePrice = "invoicePrice";
    private String orderInfo = "orderInfo";
    private OrderDetailBean mOrderDetailBean;
    /**
     * Orders to be invoiced together: the incoming order first, then replaced wholesale by the
     * picker's result on request code 1; it is passed to submitData and back to the picker.
     */
    private List<OrderDetailBean> orderInvoiceList = new ArrayList<>();//申请开票订单集合

    /**
     * Success dates of all orders in orderInvoiceList, comma-joined, e.g. two orders give "d1,d2";
     * this is the argument of the validity check task.
     */
    private String successData = "";//成交时间 合集


    @Override
    protected int getContentView() {
        return R.layout.activity_electronic_invoice;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    //初始化控件
    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.invoice_information), null);//标题设置
        // Reads the extras before the header and adapter exist; it only touches the amount, count
        // and add-order views.
        getIntentData();//接收数据
        setImmersionBar(titleToolbar);//标题设置

        userInvoicesBean = (InvoiceBean.EmbeddedBean.UserInvoicesBean) getIntent().getSerializableExtra("userInvoicesBean");
        // Must run before the branch below, which sets the header image and adds headerView to the
        // adapter.
        getHeaderAndFooter();//设置头部和底部

        //SmartRefreshLayout设置
        swipeRefreshLayout.setOnRefreshListener(this);//刷新监听事件
        swipeRefreshLayout.autoRefresh();//自动刷新
        //recyclerView 设置 适配器
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //判断当前发票抬头状态  赋值默认无抬头 还是选择的发票信息
        if (Preconditions.isNullOrEmpty(userInvoicesBean)) {//无抬头
            // With no title passed in, the adapter gets an empty id as its current selection.
            adapter = new InvoiceListAdapter("", new ArrayList<>());
        } else {
            // A title object with an empty id marks the header's no-title option as pressed; both
            // branches hand the id to the adapter.
            if (Preconditions.isNullOrEmpty(userInvoicesBean.getId())) {
                invoice_item_head_image.setImageResource(R.mipmap.icon_select_pressed);
                adapter = new InvoiceListAdapter(userInvoicesBean.getId(), new ArrayList<>());
            } else {
                adapter = new InvoiceListAdapter(userInvoicesBean.getId(), new ArrayList<>());
            }
        }
//        底部新增发票按钮 监听事件
        invoice_item_footer_btn.setOnClickListener(this);

//        头部设置
        adapter.addHeaderView(headerView);
        // Load more starts off; after each page, setData calls loadMoreEnd or loadMoreComplete
        // based on the page count.
        adapter.setEnableLoadMore(false);//设置无可加载更多
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);//适配器绑定recyclerView
    }


    //解析意图 获取订单信息
    private void getIntentData() {
        if (getIntent().hasExtra(invoicePrice)) {
            invoicePrice = getIntent().getStringExtra(invoicePrice);
        }
        if (getIntent().hasExtra(orderInfo)) {
            orderInfo = getIntent().getStringExtra(orderInfo);
            // The order arrives as fastjson text; its success date seeds successData for the check
            // task.
            mOrderDetailBean = JSON.parseObject(orderInfo, OrderDetailBean.class);
            orderInvoiceList.add(mOrderDetailBean);//先将申请开票订单添加进集合
            successData = mOrderDetailBean.getSuccessDate();//成交时间 获取
            // The add-order button appears only when an order came in, because the picker needs
            // that order as the base for its query.
            SHelper.vis(invoice_add_order);
        } else {
            SHelper.gone(invoice_add_order);
        }
        invoice_price.setText(invoicePrice);//显示价格
        invoice_number.setText(ConverterUtils.toString(getListSize()));//显示订单数量
    }

    //订单 size
    private int getListSize() {
        // An empty list still counts as one, so a screen opened without an order shows 1;
        // otherwise the count is the number of collected orders.
        if (orderInvoiceList.size() == 0) {//无
            return 1;
        } else {
            return orderInvoiceList.size();//有
        }
    }

    //添加头部布局 layout_electronic_invoice_item_header
    private void getHeaderAndFooter() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_electronic_invoice_item_header, null);
        invoice_item_header_layout = (LinearLayout) headerView.findViewById(R.id.invoice_item_header_layout);
        invoice_item_head_image = (ImageView) headerView.findViewById(R.id.invoice_item_head_image);
        // The header row offers the no-title choice; taps on its layout are handled by onClick
        // below.
        invoice_item_header_layout.setOnClickListener(this);
    }

    //点击事件 添加发票信息 底部  头部点击
    @Override
    public void onClick(View v) {
        // Header tap shows the pressed icon, then after 300 ms resets it and returns an empty
        // UserInvoicesBean to the caller, meaning no invoice title was chosen.
        if (v.getId() == R.id.invoice_item_header_layout) {//头部点击 无发票抬头
            invoice_item_head_image.setImageResource(R.mipmap.icon_select_pressed);//更换图片背景
            // The delay lets the pressed icon be seen before the screen closes; the Handler posts
            // to the looper of the UI thread that runs onClick.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    invoice_item_head_image.setImageResource(R.mipmap.icon_select_null);//更换图片背景
                    setResult(RESULT_OK, new Intent()
                            .putExtra("userInvoicesBean", new InvoiceBean.EmbeddedBean.UserInvoicesBean()));//空抬头信息 传递
                    finish();//关闭当前 页面
                }
            }, 300);

        }
        if (v.getId() == R.id.invoice_item_footer_btn) {//底部 新增
            // Saved titles are capped at five: with five or more entries in the adapter, the
            // editor is not opened and a hint is shown instead.
            if (adapter.getData().size() >= 5) {
                WpToast.l(this, getString(R.string.invoice_max_number_hint));
                return;
            }
            // Request code 0 is handled in onActivityResult, which reloads the list when the
            // editor returns isRefresh true.
            startActivityForResult(new Intent(this, InvoiceEditActivity.class),
                    0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so the refreshed result replaces the adapter data starting from page 0.
        paramsPage = 0;//初始化第一页
        loadData(true, ConverterUtils.toString(paramsPage));
    }


    //电子发票 item 监听
    @Override
    public void onClick(int position, int type, InvoiceBean.EmbeddedBean.UserInvoicesBean item) {
        // Tapping a title's body starts the server check instead of selecting the title directly.
        if (type == R.id.invoice_item_layout) {//抬头区域 点击
            checkInvoice(item);//验证发票信息是否正确
        }
        if (type == R.id.invoice_item_update_btn) {//更新按钮 点击
            // Uses the same request code 0 as adding, so an edit that returns isRefresh also
            // reloads the list.
            startActivityForResult(new Intent(this, InvoiceEditActivity.class)
                            .putExtra("userInvoicesBean", item)
                            .putExtra("isModify", true),
                    0);//跳转 添加/修改 发票页面
        }
    }


    //添加订单进行发票申请 按钮 点击事件
    @OnClick(R2.id.invoice_add_order)
    public void invoiceAddOrderBtn() {
        // Request code 1: the picker gets the current order and all collected orders as JSON and
        // returns the new set under orderInfo.
        startActivityForResult(new Intent(this, InvoiceOrderActivity.class)
                .putExtra("orderInfo", JSON.toJSONString(mOrderDetailBean))
                .putExtra("list", JSON.toJSONString(orderInvoiceList)), 1);
    }

    /**
     * 验证发票信息是否正确
     *
     * @param item 选择的发票抬头
     */
    private void checkInvoice(InvoiceBean.EmbeddedBean.UserInvoicesBean item) {
        GetInvoiceCheckTask invoiceCheckTask = new GetInvoiceCheckTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // Checks run in order: a null result shows a failure toast, a failed time check
                // shows the overdue hint, a failed amount check shows the amount hint, and the
                // confirm dialog appears only when both checks pass.
                InvoiceCheck invoiceCheck = (InvoiceCheck) result;
                if (!Preconditions.isNullOrEmpty(invoiceCheck)) {//请求结果不为空
                    if (invoiceCheck.isTimeCheck()) {//时间验证
                        if (invoiceCheck.isSumCheck()) {//金额验证
                            ConfirmInvoiceDialog dialog = new ConfirmInvoiceDialog(InvoiceListActivity.this, item);
                            dialog.show();
                            dialog.setOnClickListener(new ConfirmInvoiceDialog.OnClickListener() {
                                @Override
                                public void onClick(InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean) {
                                    // Without an incoming order, the confirmed title goes back to
                                    // the caller; with one, an invoice request is submitted for
                                    // every order in orderInvoiceList using the title's id.
                                    if (Preconditions.isNullOrEmpty(mOrderDetailBean)) {
                                        setResult(RESULT_OK, new Intent().putExtra("userInvoicesBean", userInvoicesBean));//发票抬头信息
                                        finish();//关闭当前 页面
                                    } else {
                                        InvoiceUtils.submitData(InvoiceListActivity.this, orderInvoiceList, userInvoicesBean.getId());//提交申请单
                                    }
                                }
                            });
                            dialog.setOnDismissListener(new ConfirmInvoiceDialog.OnDismissListener() {
                                @Override
                                public void onClick() {
                                    // Redraws every row once the confirm dialog closes.
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            HintAlertDialog hintAlertDialog = new HintAlertDialog(InvoiceListActivity.this, getString(R.string.invoice_hint),
                                    getString(R.string.invoice_num_null), getString(R.string.invoice_i_know));//开票金额大于开票数量提示
                            hintAlertDialog.show();
                        }
                    } else {
                        HintAlertDialog hintAlertDialog = new HintAlertDialog(InvoiceListActivity.this, getString(R.string.invoice_hint),
                                getString(R.string.invoice_num_disabled), getString(R.string.invoice_i_know));// 开票逾期 你不能开发票了
                        hintAlertDialog.show();
                    }
                } else {
                    WpToast.l(InvoiceListActivity.this, "请求失败");
                }
            }
        });
        // The task receives successData, the comma-joined success dates of the collected orders,
        // not data from the tapped title.
        invoiceCheckTask.execute(successData);//执行任务

    }


//-----------------------------上拉加载 开始-----------------------------------------------------

    @Override
    public void onLoadMoreRequested() {
        // Requests the page index left by the last setData, so each load asks for the next page.
        loadData(false, ConverterUtils.toString(paramsPage));
    }

//-----------------------发票列表数据加载 设置 开始--------------------------------------

    //下拉数据更新（刷新和加载数据）
    private void setData(boolean isRefresh, List list) {
        // The index is advanced before the end check: with totalPages 2, page 0 makes paramsPage 1
        // and keeps load more open, and page 1 makes it 2 and calls loadMoreEnd.
        paramsPage++;//页数递增累加
        if (isRefresh) {//刷新数据
            adapter.setNewData(list);
        } else {//加载数据
            adapter.addData(list);
        }
        //控制上拉加载 末尾提示 文字
        if (invoiceBean.getPage().getTotalPages() <= paramsPage) {//当前页数超过 最大页数
            adapter.loadMoreEnd();//加载完成
        } else {
            adapter.loadMoreComplete();
        }
    }

    //获取发票列表数据
    private void loadData(final boolean isRefresh, String paramsPage) {
        // The String parameter shadows the paramsPage field, so the callback below tests the page
        // that was requested, not the field's current value.
        GetInvoiceListTask getInvoiceListTask = new GetInvoiceListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // Refresh is finished first so the spinner stops on success and on every empty or
                // failed path.
                swipeRefreshLayout.finishRefresh();
                invoiceBean = (InvoiceBean) result;
                if (Preconditions.isNullOrEmpty(invoiceBean) || Preconditions.isNullOrEmpty(invoiceBean.get_embedded())) {//无数据  显示无数据
                    // An empty first page clears the list and shows a full-size no-data footer; a
                    // null result on a later page marks load more as failed, and a response
                    // without embedded data ends loading.
                    if (ConverterUtils.toInt(paramsPage) == 0) {//如果是首页
                        adapter.setNewData(new ArrayList<>());
                        View emptyView = noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null);
                        setViewHeight(emptyView);
                        adapter.setFooterView(emptyView);
                    } else if (Preconditions.isNullOrEmpty(invoiceBean)) {//加载失败
                        adapter.loadMoreFail();
                    } else {//无更多数据
                        adapter.loadMoreEnd();
                    }
                    return;
                }
                setData(isRefresh, invoiceBean.get_embedded().getUserInvoices());
                // Drops the no-data footer left by an earlier empty load once real rows arrive.
                adapter.removeAllFooterView();
            }
        });
        getInvoiceListTask.execute(paramsPage);
    }


    //设置无数据布局 宽高
    private void setViewHeight(View emptyView) {
        // The cast requires the empty view to carry SmartRefreshLayout.LayoutParams; sizing it to
        // the screen width and the list height makes it fill the visible list.
        SmartRefreshLayout.LayoutParams linearParams = (SmartRefreshLayout.LayoutParams) emptyView.getLayoutParams();//取控件当前的布局参数
        linearParams.width = SHelper.getScrrenW(this);// 控件的宽设为屏幕宽度
        linearParams.height = recyclerView.getHeight();// 控件的高设为列表高度
        emptyView.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
    }

//-----------------------发票列表 数据加载 结束--------------------------------------

//---------------------申请订单价格/数量 地方一  开始--------------------------------------


    //设置订单 总价 数量
    private void setOrderPriceNumber() {
        // The total is the sum, over every order and every item, of realPrice times goodsCount in
        // BigDecimal; e.g. items of 12.5 × 2 and 3 × 1 amount to 28.
        BigDecimal allPrice = new BigDecimal("0");//总价
        List<BigDecimal> bigDecimals = new ArrayList<BigDecimal>();
        for (int i = 0; i < orderInvoiceList.size(); i++) {
            OrderDetailBean orderDetailBean = orderInvoiceList.get(i);//获取每个订单
            for (int j = 0; j < orderDetailBean.getOrderItemList().size(); j++) {
                OrderDetailBean.OrderItemListBean orderItemListBean = orderDetailBean.getOrderItemList().get(j);//获取每个商品
                bigDecimals.add(new BigDecimal(orderItemListBean.getRealPrice()).multiply(new BigDecimal(orderItemListBean.getGoodsCount())));
            }
        }
        for (int i = 0; i < bigDecimals.size(); i++) {
            allPrice = allPrice.add(bigDecimals.get(i));
        }
        invoice_price.setText(ConverterUtils.toString(allPrice));
        // The count is recomputed from the new list through getListSize.
        invoice_number.setText(ConverterUtils.toString(getListSize()));
    }


    //    页面返回结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, such as after a back press, changes nothing.
        if (Preconditions.isNullOrEmpty(data)) return;
        if (requestCode == 0) {//发票编辑
            Bundle extras = data.getExtras();
            // Only an explicit isRefresh true reloads the list; an absent flag reads as false.
            boolean isRefresh = extras.getBoolean("isRefresh");
            if (isRefresh) {
                swipeRefreshLayout.autoRefresh();//更新开票信息
            }
        } else if (requestCode == 1) {//选择订单
            // The picker's list replaces orderInvoiceList entirely, so its first entry is whatever
            // the picker put first.
            List<OrderDetailBean> orderDetailBeans = JSON.parseArray(data.getStringExtra("orderInfo"), OrderDetailBean.class);
            orderInvoiceList.clear();//清空原有集合
            StringBuilder sBuilder = new StringBuilder();
            for (int i = 0; i < orderDetailBeans.size(); i++) {
                orderInvoiceList.add(orderDetailBeans.get(i));
                sBuilder.append(orderDetailBeans.get(i).getSuccessDate()).append(",");
            }
            // Removes the trailing comma, e.g. "d1,d2," becomes "d1,d2".
            sBuilder.deleteCharAt(sBuilder.length() - 1);
            successData = ConverterUtils.toString(sBuilder);
            setOrderPriceNumber();
        }
    }

}
