/*
 * Shows one tab's paged order list. The tab index in the arguments picks an order-status filter,
 * and each request sends that filter and the current page to OrderPresenter, which answers through
 * showOrderInfo. A refresh starts from page 0 and replaces the list, while load-more appends and
 * advances the page. Each non-empty batch triggers a coupon-mark lookup for all shown orders.
 * Password or WeChat login events, and order events of type 1, reload from page 0 with a loading
 * dialog.
 */
package com.jz.community.moduleshopping.orderList.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.integralGoods.ui.IntegralExchangeOrderDetailActivity;
import com.jz.community.moduleshopping.orderDetail.bean.OrderEvent;
import com.jz.community.moduleshopping.orderDetail.ui.OrderDetailActivity;
import com.jz.community.moduleshopping.orderList.adapter.NewOrderListAdapter;
import com.jz.community.moduleshopping.orderList.bean.CouponInfoOrderBean;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.orderList.presenter.OrderPresenter;
import com.jz.community.moduleshopping.orderList.task.CouponInfoOrderTask;
import com.jz.community.moduleshopping.orderList.view.OrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseMvpFragment<OrderView.View, OrderPresenter> implements

        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderView.View {


    @BindView(R2.id.fragment_order_list)
    RecyclerView fragmentOrderList;
    @BindView(R2.id.fragment_order_refresh)
    SmartRefreshLayout fragmentOrderRefresh;

    private PageInfo pageBean;
    /**
     * Zero-based index of the next page to request. setData raises it after each non-empty
     * response, and every reload sets it back to 0.
     */
    private int page = 0;
    private List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean> orderList = new ArrayList<>();
    private NewOrderListAdapter newOrderListAdapter;
    private int type;
    /**
     * Remembers whether the pending request is a refresh, because showOrderInfo receives only the
     * data. loadOrderData sets it and showOrderInfo reads it.
     */
    private boolean mIsRefresh;

    private Observable<ToLoginEvent> toLoginRxBusObser;
    private Observable<OrderEvent> orderEventRxBusObser;

    /*用于orderList接口*/
    private int[] orderType = {0, 1, 2, 3, 4};
    /**
     * Status filter sent with every request: an empty string for tab 0, otherwise one status code,
     * or two joined by a comma. A type outside 0 to 4 leaves it null.
     */
    private String orderStatus;

    /**
     * Stores the tab index under "orderType" in the arguments, and initView reads it back from
     * there, so fragments must be created through this method for the filter to be set.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initVisible() {
        super.initVisible();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        type = bundle.getInt("orderType");
        if (type == orderType[0]) {
            orderStatus = "";

        } else if (type == orderType[1]) {
            orderStatus = OrderStatusType.ORDER_UNPAID_PAY_STATUS.getOrderStatus();//待付款

        } else if (type == orderType[2]) {
            orderStatus = OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus() + "," + OrderStatusType
                    .ORDER_DELIVERY_STATUS.getOrderStatus();//待发货

        } else if (type == orderType[3]) {
            orderStatus = OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus();//待收货

        } else if (type == orderType[4]) {
            orderStatus = OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus();//订单成功 进入到待评论
        }
        registerLoginByRxBus();
        registerOrderEvent();
    }

    @Override
    protected void initDatas() {
        handleBindAdapter();
    }

    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        toLoginRxBusObser = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        // The empty error consumer swallows stream errors instead of passing them on to RxJava's
        // global handler.
        toLoginRxBusObser.subscribe((event) -> {
            handleData(event);
        }, (Throwable throwable) -> {

        });
    }

    @SuppressLint("CheckResult")
    private void registerOrderEvent() {
        orderEventRxBusObser = RxBus.getInstance().register("OrderEvent", OrderEvent.class);
        orderEventRxBusObser.subscribe(new Consumer<OrderEvent>() {
            @Override
            public void accept(OrderEvent orderEvent) throws Exception {
                // Only order events of type 1 reload this list, starting from page 0 with the
                // loading dialog.
                if (orderEvent.getOrderType() == 1) {
                    page = 0;
                    loadOrderData(true, true);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void handleData(ToLoginEvent event) {
        if (event.isToPwdLogin() || event.isToWeChatLogin()) {
            page = 0;
            loadOrderData(true, true);
        }
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // Triggers onRefresh through the listener set in handleBindAdapter, so the first load goes
        // through the same path as a pull-to-refresh.
        fragmentOrderRefresh.autoRefresh();
    }


    private void handleBindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        fragmentOrderRefresh.setOnRefreshListener(this);
        fragmentOrderList.setLayoutManager(linearLayoutManager);
        // The adapter starts out on the fragment's empty orderList, with load-more off.
        newOrderListAdapter = new NewOrderListAdapter(orderList);
        newOrderListAdapter.setEnableLoadMore(false);
        newOrderListAdapter.setOnLoadMoreListener(this, fragmentOrderList);
        fragmentOrderList.setAdapter(newOrderListAdapter);

    }

    @Override
    public void onLoadMoreRequested() {
        loadOrderData(false, false);
    }

    /*刷新*/
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        // A logged-out user gets no request, and the spinner is just stopped.
        if (BaseUserUtils.getIsLogin(getActivity())) {
            loadOrderData(true, false);
        } else {
            fragmentOrderRefresh.finishRefresh();
        }
        newOrderListAdapter.setEnableLoadMore(false);
    }

    /**
     * Example with totalPages 3: the refresh asks for page 0 and leaves page at 1 with load-more
     * still open. The next two loads ask for pages 1 and 2, after which page is 3, not below 3, so
     * load-more is marked ended. pageBean must already hold the response's page info, which
     * loadOrderListInfo sets first.
     */
    private void setData(boolean isRefresh, List orderList) {
        page++;
        if (isRefresh) {
            newOrderListAdapter.setNewData(orderList);
        } else {
            newOrderListAdapter.addData(orderList);
        }
        if (pageBean.getTotalPages() <= page) {
            newOrderListAdapter.loadMoreEnd();
        } else {
            newOrderListAdapter.loadMoreComplete();
        }
    }

    private void loadOrderData(boolean isRefresh, boolean showLoadingDialog) {
        mIsRefresh = isRefresh;
        // The page is sent as a string, and the presenter's result arrives later in showOrderInfo.
        mPresenter.getOrderInfo(orderStatus, ConverterUtils.toString(page), showLoadingDialog);
    }

    private void loadOrderListInfo(boolean isRefresh, NewOrderListInfo newOrderListInfo) {
        pageBean = newOrderListInfo.getPage();
        // The field is repointed to the response list. On a refresh setNewData hands that list to
        // the adapter, and on load-more its items are appended to the adapter's data.
        orderList = newOrderListInfo.get_embedded().getOrderInfoes();
        setData(isRefresh, orderList);
        // 订单列表优惠券查询
        queryOrderListCoupon();
        // The click listener is set again after each batch and replaces the previous one. It reads
        // the clicked order from the adapter, so it serves every page.
        newOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Source type 5 opens IntegralExchangeOrderDetailActivity with the order ID.
                // Platform ID "121" opens a routed detail screen, passing the package number under
                // "orderId". Any other order opens OrderDetailActivity with its ID and coupon
                // mark.
                if (newOrderListAdapter.getItem(position).getSourceType() == 5) {
                    /*积分兑换订单*/
                    startActivity(new Intent(getContext(), IntegralExchangeOrderDetailActivity.class).putExtra("orderId", newOrderListAdapter.getData().get(position).getOrderId()));
                } else if ("121".equals(newOrderListAdapter.getItem(position).getPlatformId())) {
                    RouterCommonUtils.startParameterActivity("/moduleOrigin/OriginOrderDetailActivity", "orderId", newOrderListAdapter.getData().get(position).getPackageNo());
                } else {
                    /*普通商品订单*/
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderId", newOrderListAdapter.getData().get(position).getOrderId());
                    intent.putExtra("couponMark", newOrderListAdapter.getData().get(position).getCouponMark());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    // 购物单列表优惠券查询
    private void queryOrderListCoupon() {
        // Collects the IDs of every order in the adapter, not just the new batch, so the marks for
        // earlier pages are fetched again with each load.
        List<String> orderIds = new ArrayList<>();
        for (int i = 0; i < newOrderListAdapter.getData().size(); i++) {
            orderIds.add(newOrderListAdapter.getData().get(i).getOrderId());
        }
        new CouponInfoOrderTask(getActivity(), result -> {
            List<CouponInfoOrderBean> couponInfoOrderBeanList = (List<CouponInfoOrderBean>) result;
            // When the check finds no results, the existing marks and the view stay as they are.
            if (Preconditions.isNullOrEmpty(couponInfoOrderBeanList)) {
                return;
            }
            // Each returned mark is copied onto every adapter order with the same ID, and a single
            // notifyDataSetChanged then redraws all rows.
            for (int ii = 0; ii < couponInfoOrderBeanList.size(); ii++) {
                for (int iii = 0; iii < newOrderListAdapter.getData().size(); iii++) {
                    if (couponInfoOrderBeanList.get(ii).getOrderId().equals(newOrderListAdapter.getData().get(iii).getOrderId())) {
                        newOrderListAdapter.getData().get(iii).setCouponMark(couponInfoOrderBeanList.get(ii).getMark());
                    }
                }
            }
            newOrderListAdapter.notifyDataSetChanged();
        }).execute(ArrayUtil.listToString(orderIds));
    }

    /**
     * Both observables are released under the same tags they were registered with, so the bus
     * stops delivering to this destroyed fragment.
     */
    private void unRegisterLoginByRxBus() {
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObser);
        RxBus.getInstance().unregister("OrderEvent", orderEventRxBusObser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterLoginByRxBus();
    }

    @Override
    public void showOrderInfo(NewOrderListInfo newOrderListInfo) {
        // On a null or empty load-more response, load-more ends and the list stays. On a null or
        // empty refresh response the refresh ends and a new empty adapter with the empty view
        // replaces the old one. The field then points at that new adapter, so later data goes into
        // it.
        if (Preconditions.isNullOrEmpty(newOrderListInfo) || Preconditions.isNullOrEmpty(newOrderListInfo.get_embedded().getOrderInfoes())) {
            fragmentOrderRefresh.finishRefresh();
            if (!mIsRefresh) {
                newOrderListAdapter.loadMoreEnd();
                return;
            }
            newOrderListAdapter = new NewOrderListAdapter(new ArrayList<NewOrderListInfo.EmbeddedBean.OrderInfoesBean>());
            newOrderListAdapter.setOnLoadMoreListener(this, fragmentOrderList);
            fragmentOrderList.setAdapter(newOrderListAdapter);
            newOrderListAdapter.setEmptyView(noDataView(fragmentOrderList, R.mipmap.ic_not_order, "一个订单也没有，快去逛逛吧", null, null));
        } else {
            // The spinner stops before binding, and mIsRefresh decides whether setData replaces or
            // appends.
            fragmentOrderRefresh.finishRefresh();
            loadOrderListInfo(mIsRefresh, newOrderListInfo);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
