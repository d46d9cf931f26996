/*
 * Shows one shopping order and lets the user act on it according to its status: pay, cancel, ask
 * to cancel, confirm receipt, remind the seller to ship, review, delete, track, or apply for an
 * invoice. initData reads the orderId extra and calls autoRefresh. That fires onRefresh, and
 * getOrderDetailData stores the response in mOrderDetailBean. The response then passes through
 * setDatas, handleOrderFromDetail and handelOrderState, which show or hide layout blocks and
 * rebind click listeners that capture the current status. Most actions run a Task and then reload
 * the order, post an OrderEvent on RxBus, or finish the page. Orders whose first item has source 1
 * or 2 use a card layout and re-arm a five-second reload timer; the timer, the countdown and the
 * EventBus registration are released in onDestroy.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.task.orderDetail.OrderDetailTask;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.basecomm.widget.HintAlertDialog;
import com.jz.community.basecomm.widget.orderDialog.OrderQrCodeDialog;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;
import com.jz.community.moduleshopping.confirmOrder.payPop.NewCommPayPopUp;
import com.jz.community.moduleshopping.confirmOrder.util.ConfirmOrderUtils;
import com.jz.community.moduleshopping.invoice.activities.InvoiceInfoActivity;
import com.jz.community.moduleshopping.invoice.activities.InvoiceListActivity;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.InvoiceCheck;
import com.jz.community.moduleshopping.invoice.bean.InvoiceStatus;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceCheckTask;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceStatusTask;
import com.jz.community.moduleshopping.orderDetail.adapter.OrderDetailAdapter;
import com.jz.community.moduleshopping.orderDetail.bean.OrderEvent;
import com.jz.community.moduleshopping.orderDetail.task.OrderDeleteTask;
import com.jz.community.moduleshopping.orderList.bean.SpecialCouponBean;
import com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType;
import com.jz.community.moduleshopping.orderList.task.ConfirmCancelOrderStatusTask;
import com.jz.community.moduleshopping.orderList.task.ConfirmOrderStatusTask;
import com.jz.community.moduleshopping.orderList.task.SpecialCouponForOrderTask;
import com.jz.community.moduleshopping.orderList.view.NotSnatchDialog;
import com.jz.community.moduleshopping.orderList.view.ReasonDialog;
import com.jz.community.moduleshopping.orderList.view.ReceivingGoodsDialog;
import com.jz.community.moduleshopping.orderList.view.SpecialCouponDialog;
import com.jz.community.moduleshopping.refund.ui.RefundActivity;
import com.jz.community.moduleshopping.refund.ui.RefundDetailActivity;
import com.jz.community.moduleshopping.utils.OrderDetailUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.jz.community.basecomm.bean.enums.OrderStatusType.*;

/**
 * description: 订单详情界面
 */
@Route(path = "/moduleShopping/orderDetail")
public class OrderDetailActivity extends BaseMvpActivity implements OnRefreshListener {
    @BindView(R2.id.order_bottom_state_item_layout)
    LinearLayout order_bottom_state_item_layout;
    @BindView(R2.id.order_detail_address_layout)
    LinearLayout order_detail_address_layout;
    @BindView(R2.id.refund_cancel_order_tv)
    TextView refund_cancel_order_tv;
    @BindView(R2.id.order_reasons_tv)
    TextView order_reasons_tv;
    @BindView(R2.id.commitOrderToolbar)
    Toolbar commitOrderToolbar;
    @BindView(R2.id.platform_coupon_price_tv)
    TextView platformCouponPriceTv;
    @BindView(R2.id.platform_coupon_price_layout)
    LinearLayout platformCouponPriceLayout;
    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.order_detail_id_card_layout)
    LinearLayout orderDetailIdCardLayout;
    @BindView(R2.id.order_detail_id_card_name)
    TextView orderDetailIdCardName;
    @BindView(R2.id.order_countdownView_timing)
    CountdownView countdownViewTiming;
    @BindView(R2.id.order_reasons_layout)
    LinearLayout order_reasons_layout;
    @BindView(R2.id.order_state_item_layout)
    LinearLayout order_state_item_layout;
    @BindView(R2.id.order_pick_code_item_layout)
    LinearLayout order_pick_code_item_layout;
    @BindView(R2.id.refund_cancel_order_layout)
    LinearLayout refund_cancel_order_layout;
    @BindView(R2.id.order_go_play_layout)
    LinearLayout order_go_play_layout;
    @BindView(R2.id.order_goods_item_layout)
    LinearLayout order_goods_item_layout;
    @BindView(R2.id.order_shop_leaving_layout)
    LinearLayout order_shop_leaving_layout;
    @BindView(R2.id.order_wait_payment_item_layout)
    LinearLayout order_wait_payment_item_layout;
    @BindView(R2.id.order_shop_leaving_et)
    EditText order_shop_leaving_et;
    @BindView(R2.id.order_shop_leaving_tv)
    TextView order_shop_leaving_tv;
    @BindView(R2.id.order_transaction_des_tv)
    TextView order_transaction_des_tv;
    @BindView(R2.id.order_confirm_state_layout)
    LinearLayout order_confirm_state_layout;
    @BindView(R2.id.order_track_line)
    View order_track_line;
    @BindView(R2.id.order_confirm_state_tv)
    TextView order_confirm_state_tv;
    @BindView(R2.id.order_track_layout)
    LinearLayout order_track_layout;
    @BindView(R2.id.order_confirm_pick_line)
    View order_confirm_pick_line;
    @BindView(R2.id.cancel_order_layout)
    LinearLayout cancel_order_layout;
    @BindView(R2.id.order_transaction_state_tv)
    TextView order_transaction_state_tv;
    @BindView(R2.id.order_pick_code_tv)
    TextView order_pick_code_tv;
    @BindView(R2.id.order_pick_code_des_tv)
    TextView order_pick_code_des_tv;
    @BindView(R2.id.order_pay_des_tv)
    TextView order_pay_des_tv;
    @BindView(R2.id.order_pick_code_btn)
    ImageButton orderPickCodeBtn;
    @BindView(R2.id.goods_freight_price_tv)
    TextView goods_freight_price_tv;
    @BindView(R2.id.shop_freight_layout)
    LinearLayout shop_freight_layout;
    @BindView(R2.id.taxes_price_tv)
    TextView taxes_price_tv;
    @BindView(R2.id.taxes_price_layout)
    LinearLayout taxes_price_layout;
    @BindView(R2.id.shop_coupon_tv)
    TextView shop_coupon_tv;
    @BindView(R2.id.shop_coupon_layout)
    LinearLayout shop_coupon_layout;
    @BindView(R2.id.shop_coupon_arrow_iv)
    ImageView shop_coupon_arrow_iv;
    @BindView(R2.id.order_goods_count_tv)
    TextView orderGoodsCountTv;
    @BindView(R2.id.order_pay_price_tv)
    TextView orderPayPriceTv;
    @BindView(R2.id.card_order_phone_layout)
    LinearLayout card_order_phone_layout;
    @BindView(R2.id.card_sms_tv)
    TextView card_sms_tv;
    @BindView(R2.id.tv_cardbag_order_phone)
    TextView tv_cardbag_order_phone;
    @BindView(R2.id.tv_cardbag_order_change)
    TextView tv_cardbag_order_change;
    @BindView(R2.id.order_detail_layout)
    LinearLayout orderDetailLayout;
    @BindView(R2.id.order_detail_recycler_view)
    RecyclerView orderDetailRecyclerView;
    @BindView(R2.id.order_detail_refresh)
    SmartRefreshLayout orderDetailRefresh;
    /**
     * Bound to the generic R2.id.text view; both the card branch and the address branch write the
     * order id into it.
     */
    @BindView(R2.id.text)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_day_month)
    TextView tvDayMonth;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.consignee_name)
    TextView tvConsigneeName;
    @BindView(R2.id.consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R2.id.consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R2.id.address_name_tv)
    TextView address_name_tv;
    @BindView(R2.id.order_address_pickup_state_iv)
    ImageView order_address_pickup_state_iv;
    @BindView(R2.id.invoice_text)
    TextView invoice_text;
    @BindView(R2.id.origin_order_service_layout)
    LinearLayout origin_order_service_layout;
    @BindView(R2.id.row_points_count)
    LinearLayout tvPointCountLayout;
    @BindView(R2.id.points_count)
    TextView tvPointCount;
    @BindView(R2.id.order_pay_way)
    TextView tvPayType;
    @BindView(R2.id.invoice_layout)
    LinearLayout invoiceLayout;

    /**
     * A new pop-up is created each time showPayPop runs, so this holds only the latest one.
     */
    private NewCommPayPopUp payPopUp;
    private String orderId;
    /**
     * Read once from the intent, with 0 when the extra is missing. A nonzero value swaps the
     * confirm-receipt title and dialog in the shipped state, and together with a successful
     * confirm it leads to getCoupon.
     */
    private int couponMark;
    /**
     * Handle of the one-shot five-second reload timer. intervalRefreshCardPayState replaces it,
     * and dispose() cancels it when it is still pending.
     */
    private Disposable interval;
    /**
     * Replaced by a new adapter on every load in setRecyclerViewLayoutManager, so refund clicks
     * and item clicks always index into the latest item list.
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Holds the last non-null detail response. Nearly every method reads it, and a null response
     * leaves the previous value in place.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Created on the first click on a rejected cancel request and reused after that; its reason
     * text is set again before each show.
     */
    private ReasonDialog dialog;
    private RejectOrderPopUp rejectOrderPopUp;
    private CancelCouponOrderPop cancelCouponOrderPop;
    /**
     * The text the user last entered in the reject pop-up. It is null until then, and it is sent
     * with every updateOrderStatus and cancelReturnOrderStatus request, including confirm-receipt
     * and remind-shipping requests.
     */
    private String orderRejectText;
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean;
    /**
     * Set on each load by handelOrderSourceState from the first item's source.
     */
    private String tel;
    /**
     * Copied from the bean on each load by handlerRefundMarkOrderStatus.
     */
    private String refundMark;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_order_detail_layout;
    }

    @Override
    protected void initView() {
        setImmersionBar(commitOrderToolbar);
        // Sets the toolbar title to the fixed order-detail label with an empty second argument.
        initTitle("订单详情", "");
        // Pull-to-refresh and autoRefresh both end in onRefresh, which is the single entry point
        // for loading the order.
        orderDetailRefresh.setOnRefreshListener(this::onRefresh);
        // The registration lets onEventMainThread receive AppEvent posts. It is undone in
        // onDestroy; without it, tag 4013 events would never reload the page.
        EventBus.getDefault().register(this);
    }

    @OnClick(R2.id.order_detail_shop_item_layout)
    public void orderDetailShopItemClick() {
        // Reads mOrderDetailBean, so it needs a completed load. Shop type code "1002" routes to
        // NearShopGoodsActivity with a shopId bundle. Any other code, including null, opens the
        // shop home route with shopId as its single parameter.
        if ("1002".equals(mOrderDetailBean.getShopTypeCode())) {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", mOrderDetailBean.getShopId());

            RouterCommonUtils.startParamsActivity("/moduleshoppingguide/NearShopGoodsActivity", bundle);
        }

        else {

            RouterCommonUtils.startParameterActivity(
                    "/moduleShopping/Shop_home", "shopId",
                    mOrderDetailBean.getShopId()
            );
        }
    }

    /**
     * Passes the whole bean plus the tapped position, item id and that item's refund mark. The
     * position indexes orderDetailAdapter's data, which was built from the same bean's item list.
     */
    private void startToRefund(Intent intent, int position, String itemId) {
        intent.putExtra("orderDetailBean", mOrderDetailBean);
        intent.putExtra("position", position);
        intent.putExtra("itemId", itemId);
        intent.putExtra("refundMark", orderDetailAdapter.getData().get(position).getRefundMark());
        startActivity(intent);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // Only tag 4013 reloads the order; other tags are ignored. The main-thread mode lets the
        // reload callback update views directly.
        if (event.tag == 4013) {
            getOrderDetailData();
        }
    }

    @Override
    protected void addListener() {
        origin_order_service_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer service opens only when BaseUserUtils.showIsLoginDialog returns true
                // and the loaded order has a non-empty shopId. The shopId and type 1 are handed to
                // CustomServerUtils with two empty strings.
                if (BaseUserUtils.showIsLoginDialog(OrderDetailActivity.this)) {
                    if (!Preconditions.isNullOrEmpty(mOrderDetailBean.getShopId())) {
                        CustomServerUtils.startCustomServerActivity(OrderDetailActivity.this, mOrderDetailBean.getShopId(), 1, "", "");

                    }
                }
            }
        });


    }

    @Override
    protected void initData() {
        // orderId must be set before autoRefresh, because every request on this page, from the
        // detail load to cancel and delete, is keyed by this field.
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the caller passes no couponMark extra, which selects the plain
        // confirm-receipt dialog.
        couponMark = getIntent().getIntExtra("couponMark", 0);
        // Starts the refresh and fires onRefresh. onActivityResult calls initData again to force a
        // full reload after an invoice is filed.
        orderDetailRefresh.autoRefresh();
    }

    private void getOrderDetailData() {
        new OrderDetailTask(this, i -> {
            // Stops the refresh spinner first, so it ends even when the response is null. A null
            // response changes nothing on screen and keeps the earlier mOrderDetailBean.
            orderDetailRefresh.finishRefresh();
            OrderDetailBean orderDetailBean = (OrderDetailBean) i;
            if (!Preconditions.isNullOrEmpty(orderDetailBean)) {
                SHelper.vis(orderDetailLayout);
                mOrderDetailBean = orderDetailBean;
                //获取咨询电话
                handelOrderSourceState();
                handleIdCardInfo(mOrderDetailBean);
                setDatas(orderDetailBean);
            }
            // Runs after the bean is stored. hasInvoiceId also shows or hides the invoice row, and
            // because it reads mOrderDetailBean, a null response re-checks invoices for the
            // previously loaded order.
            if (hasInvoiceId() && !Preconditions.isNullOrEmpty(mOrderDetailBean)) {
                getInvoiceStatus(mOrderDetailBean);
            }


        }).execute(orderId);
    }

    private void getInvoiceStatus(OrderDetailBean mOrderDetailBean) {
        // Only a completed order, evaluated or not, can have an invoice. With no invoiceId yet,
        // checkInvoice decides whether one may be applied for; otherwise the existing invoice is
        // looked up. The status must be non-null.
        String status = mOrderDetailBean.getStatus();
        if (status.equals(ORDER_SUCCESS_STATUS.getOrderStatus()) ||
                status.equals(ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())) {
            if (Preconditions.isNullOrEmpty(mOrderDetailBean.getInvoiceId())) {
                checkInvoice();
            } else {
                getInvoiceFromOrderId(mOrderDetailBean);
            }
        } else {
            // Any other status shows the apply label greyed out and not clickable.
            invoice_text.setTextColor(ContextCompat.getColor(this, R.color.font_gary_999));
            invoiceLayout.setClickable(false);
            invoice_text.setText(getString(R.string.invoice_apply));
        }
    }

    /**
     * 订单来源为 6 时显示身份信息姓名
     */
    private void handleIdCardInfo(OrderDetailBean orderDetailBean) {
        // Reads the source from mOrderDetailBean but the name from the parameter; at the single
        // call site both are the same object. The layout is only ever shown here and never hidden.
        if (mOrderDetailBean.getOrderItemList().get(0).getSource() == 6) {
            if (!Preconditions.isNullOrEmpty(orderDetailBean.getIdentityName())) {
                orderDetailIdCardName.setText(orderDetailBean.getIdentityName());
                SHelper.vis(orderDetailIdCardLayout);
            }
        }
    }

    private void getInvoiceFromOrderId(OrderDetailBean mOrderDetailBean) {
        // The text turns black before the null check; a null status falls back to checkInvoice,
        // which sets its own colour.
        new GetInvoiceStatusTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                InvoiceStatus invoiceStatus = (InvoiceStatus) result;
                invoice_text.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.font_black));
                if (!Preconditions.isNullOrEmpty(invoiceStatus)) {
                    invoiceLayout.setClickable(true);
                    // Title 0 shows the personal-invoice label and 1 the company-invoice label.
                    // Any other value leaves the row text as it was, though the row still becomes
                    // clickable.
                    int invoiceTitle = invoiceStatus.getInvoiceTitle();
                    switch (invoiceTitle) {
                        case 0:
                            invoice_text.setText(getString(R.string.invoice_ok_person));
                            break;
                        case 1:
                            invoice_text.setText(getString(R.string.invoice_ok_company));
                            break;
                    }
                    invoiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the read-only invoice view for this order id.
                            startActivity(new Intent(OrderDetailActivity.this, InvoiceInfoActivity.class).putExtra("orderId", mOrderDetailBean.getOrderId()));
                        }
                    });
                } else {
                    checkInvoice();
                }
            }
        }).execute(mOrderDetailBean.getOrderId());

    }

    private void checkInvoice() {
        // The check is keyed by the order's successDate and has four outcomes. If both time and
        // sum checks pass, the apply row opens InvoiceListActivity. If only the time check passes,
        // the row shows a hint that the amount is not enough. If the time check fails, a greyed
        // disabled label opens a hint. A null result leaves the row greyed and not clickable.
        new GetInvoiceCheckTask(this, new ITaskCallbackListener() {

            @Override
            public void doTaskComplete(Object result) {
                InvoiceCheck invoiceCheck = (InvoiceCheck) result;
                if (!Preconditions.isNullOrEmpty(invoiceCheck)) {
                    if (invoiceCheck.isTimeCheck()) {
                        if (invoiceCheck.isSumCheck()) {
                            invoice_text.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.color_333333));
                            invoice_text.setText(getString(R.string.invoice_apply));
                            invoiceLayout.setClickable(true);
                            invoiceLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The invoice amount uses the first item only: a realPrice of
                                    // "19.90" with a goodsCount of 3 gives the BigDecimal product
                                    // 59.70. realPrice must be a numeric string, or the BigDecimal
                                    // constructor throws. Request code 10 is the one
                                    // onActivityResult listens for.
                                    String realPrice = mOrderDetailBean.getOrderItemList().get(0).getRealPrice();
                                    String goodsCount = ConverterUtils.toString(mOrderDetailBean.getOrderItemList().get(0).getGoodsCount());
                                    String invoicePrice = ConverterUtils.toString(new BigDecimal(realPrice).multiply(new BigDecimal(goodsCount)));
                                    startActivityForResult(new Intent(OrderDetailActivity.this, InvoiceListActivity.class)
                                            .putExtra("userInvoicesBean", userInvoicesBean)
                                            .putExtra("invoicePrice", invoicePrice)
                                            .putExtra("invoiceNumber", goodsCount)
                                            .putExtra("orderInfo", JSON.toJSONString(mOrderDetailBean)), 10);
                                }
                            });
                        } else {
                            invoice_text.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.color_333333));
                            invoice_text.setText(getString(R.string.invoice_apply));
                            invoiceLayout.setClickable(true);
                            invoiceLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new HintAlertDialog(OrderDetailActivity.this,
                                            getString(R.string.invoice_hint),
                                            getString(R.string.invoice_num_null),
                                            getString(R.string.invoice_i_know))
                                            .show();
                                }
                            });
                        }
                    } else {
                        invoice_text.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.font_gary_999));
                        invoice_text.setText(getString(R.string.invoice_num_disabled));
                        invoiceLayout.setClickable(true);
                        invoiceLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new HintAlertDialog(OrderDetailActivity.this,
                                        getString(R.string.invoice_hint),
                                        getString(R.string.invoice_disabled),
                                        getString(R.string.invoice_i_know))
                                        .show();
                            }
                        });
                    }
                } else {
                    //该订单没有开票
                    invoice_text.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.font_gary_999));
                    invoiceLayout.setClickable(false);
                    invoice_text.setText(getString(R.string.invoice_no));
                }
            }
        }).execute(mOrderDetailBean.getSuccessDate());
    }

    private void setDatas(OrderDetailBean bean) {
        // Stores the bean again and renders only when the item list is non-empty; otherwise the
        // screen keeps its earlier content.
        mOrderDetailBean = bean;
        if (!Preconditions.isNullOrEmpty(mOrderDetailBean) && !Preconditions.isNullOrEmpty(mOrderDetailBean.getOrderItemList())) {
            loadOrderDetailInfo();
        }
    }

    private void loadOrderDetailInfo() {
        handleOrderFromDetail(mOrderDetailBean);
    }

    private void handleOrderFromDetail(OrderDetailBean orderDetailBean) {
        // The order matters. handelOrderState runs after showOrderFromInfo, so its
        // handlePayCardSuccessState can cancel the timer that the card branch has just armed.
        // handlerRefundMarkOrderStatus runs last, so its refund-mark label overrides the cancel
        // label that handleRefundCancelOrderState set.
        showOrderFromInfo(orderDetailBean);
        showPayType(orderDetailBean);
        showGoodsPrice(orderDetailBean);
        handelOrderState(orderDetailBean);
        handlerRefundMarkOrderStatus(orderDetailBean);
    }

    private void showOrderFromInfo(OrderDetailBean orderDetailBean) {
        // isOrderDetailFromType both picks the branch and hides the goods item layout for card
        // sources 1 and 2.
        if (this.isOrderDetailFromType((mOrderDetailBean.getOrderItemList().get(0)))) {
            SHelper.gone(order_detail_address_layout);
            SHelper.vis(card_order_phone_layout);
            setRecyclerViewLayoutManager(orderDetailRecyclerView, orderDetailBean, true);
            this.showCardOrderDetailGoodsInfo(orderDetailBean);
            // Re-arms the five-second reload on every card-order load, so the page keeps reloading
            // until the state branch calls handlePayCardSuccessState. That happens for the success
            // and all closed statuses, but not for unpaid, paid, receipt, shipped, delivery or
            // evaluated.
            this.intervalRefreshCardPayState();
            this.showShopInfo(orderDetailBean, this.tvShopName);
            this.showPayIntegral();
            handlePayStateDes();
        } else {
            // The address branch renders reasons, freight, taxes, shop coupon and the buyer
            // message, none of which the card branch shows.
            SHelper.vis(order_detail_address_layout);
            setRecyclerViewLayoutManager(orderDetailRecyclerView, orderDetailBean, false);
            this.showOrderAddressText(orderDetailBean);
            this.showShopInfo(orderDetailBean, this.tvShopName);
            this.showPayIntegral();
            showOrderReasons();
            showSendPrice();
            handelTaxesPrice();
            handelShopCoupon();
            showLeaving();
            handlePayStateDes();
        }

    }


    private void setRecyclerViewLayoutManager(RecyclerView orderDetailRecyclerView, OrderDetailBean bean, boolean isCardOrder) {
        // A fresh layout manager and adapter are created on each load, and both click listeners
        // are attached to the new adapter, so stale adapters never receive clicks.
        orderDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(bean.getOrderItemList(), isCardOrder);
        orderDetailAdapter.setOrderDetailBean(bean);
        orderDetailRecyclerView.setAdapter(orderDetailAdapter);
        orderDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the shop-row routing: shop type "1002" opens the nearby shop goods list,
                // and any other type opens the tapped goods' detail page. finish() then closes
                // this page in both cases.
                if ("1002".equals(mOrderDetailBean.getShopTypeCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", mOrderDetailBean.getShopId());

                    RouterCommonUtils.startParamsActivity("/moduleshoppingguide/NearShopGoodsActivity", bundle);
                }

                else {
                    // The detail route gets one "url" parameter made of a fixed prefix followed by
                    // the goodsId of the tapped row.
                    RouterCommonUtils.startParameterActivity(
                            "/moduleShopping/goodsDetail", "url",
                            "https://api.shop.example/gds/goods-sqrs/" + orderDetailAdapter.getData().get(position).getGoodsId()
                    );
                }
                finish();
            }
        });

        orderDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the refund button of a row reacts. A row with no refund mark starts a new
                // refund in RefundActivity; a row that already has one opens RefundDetailActivity.
                if (view.getId() == R.id.refund_item_tv) {
                    if (Preconditions.isNullOrEmpty(orderDetailAdapter.getData().get(position).getRefundMark())) {
                        startToRefund(new Intent(OrderDetailActivity.this, RefundActivity.class), position, orderDetailAdapter.getData().get(position).getId());
                    } else {
                        startToRefund(new Intent(OrderDetailActivity.this, RefundDetailActivity.class), position, orderDetailAdapter.getData().get(position).getId());
                    }
                }
            }
        });
    }

    /**
     * 根据订单来源设置客服电话
     */
    private void handelOrderSourceState() {
        // Source 4 selects the FARMER_COMPANY_CUSTOM_TEL constant, and every other source selects
        // COMPANY_CUSTOM_TEL. Item 0 must exist.
        if (mOrderDetailBean.getOrderItemList().get(0).getSource() == 4) {
            tel = CommUtils.FARMER_COMPANY_CUSTOM_TEL;
        } else {
            tel = CommUtils.COMPANY_CUSTOM_TEL;
        }
    }

    /**
     * 判断是否有发票
     */
    private boolean hasInvoiceId() {
        // Besides answering, it sets the invoice row's visibility: shown for source 1, hidden for
        // any other source, and untouched when the bean, the list or item 0 is missing. It returns
        // true only for source 1.
        if (!Preconditions.isNullOrEmpty(mOrderDetailBean) && !Preconditions.isNullOrEmpty(mOrderDetailBean.getOrderItemList()) && !Preconditions.isNullOrEmpty(mOrderDetailBean.getOrderItemList().get(0))) {
            if (mOrderDetailBean.getOrderItemList().get(0).getSource() == 1) {
                SHelper.vis(invoiceLayout);
                return true;
            } else {
                SHelper.gone(invoiceLayout);
            }
        }
        return false;
    }

    private void showCardOrderDetailGoodsInfo(OrderDetailBean orderDetailBean) {
        // The adapter was just built from this same list; setNewData binds it again. The phone
        // number is shown and the change link is always hidden on this page.
        orderDetailAdapter.setOrderDetailBean(orderDetailBean);
        orderDetailAdapter.setNewData(orderDetailBean.getOrderItemList());
        tv_cardbag_order_phone.setText(orderDetailBean.getAddressPhone());
        tvOrderNumber.setText(orderDetailBean.getOrderId());
        tvDayMonth.setText(orderDetailBean.getCreateDate());
        showPlatformCoupon(orderDetailBean);
        SHelper.gone(tv_cardbag_order_change);
    }


    /**
     * description:判断是否储值卡商品 并修改相关UI
     */
    private boolean isOrderDetailFromType(OrderDetailBean.OrderItemListBean bean) {
        // Sources 1 and 2 return true, and every call also hides the goods item layout, even from
        // the later calls in handlePayCardSuccessState and handelOrderState. All other sources
        // return false without touching views.
        int source = bean.getSource();
        if (source == 1) {

            SHelper.gone(order_goods_item_layout);

            return true;

        } else if (source == 2) {

            SHelper.gone(order_goods_item_layout);
            return true;
        }
        return false;
    }

    /**
     * description:展示积分
     */
    private void showPayIntegral() {
        // Points are one per full 10 of the real price. For example, "123.45" gives 12.345, and
        // Math.floor makes it 12. Multiplying by 1 leaves the quotient unchanged.
        SHelper.vis(tvPointCountLayout);
        double realPrice = ConverterUtils.toDouble(mOrderDetailBean.getRealPrice());
        double pointDouble = Math.floor(realPrice / 10.0 * 1);
        tvPointCount.setText(getString(R.string.order_integral,
                CharacterUtils.roundByScale(ConverterUtils.toDouble(pointDouble))));
    }

    /**
     * description:展示支付方式
     */
    private void showPayType(OrderDetailBean orderDetailBean) {
        // Falls back to the fixed unpaid label when the server sends no pay type description.
        if (!Preconditions.isNullOrEmpty(orderDetailBean.getPayTypeDsc())) {
            tvPayType.setText(orderDetailBean.getPayTypeDsc());
        } else {
            tvPayType.setText("未支付");
        }
    }

    /**
     * description: 店铺名称
     */
    private void showShopInfo(OrderDetailBean orderDetailBean, TextView shopName) {
        // An empty shop name leaves the view's earlier text in place.
        if (!Preconditions.isNullOrEmpty(orderDetailBean.getShopName())) {
            shopName.setText(orderDetailBean.getShopName());
        }
    }

    /**
     * description:订单信息 订单拒绝展示理由
     */
    private void showOrderReasons() {
        // The reasons block is only ever shown here; a later load without reasons does not hide
        // it.
        if (!Preconditions.isNullOrEmpty(mOrderDetailBean.getReasons())) {
            SHelper.vis(order_reasons_layout);
            order_reasons_tv.setText(mOrderDetailBean.getReasons());
        }
    }

    /**
     * description:订单收获地址 名称  电话 时间
     */
    private void showOrderAddressText(OrderDetailBean orderDetailBean) {
        // Fills the consignee name and phone, then the address line, the platform coupon row, the
        // order id and the creation date.
        tvConsigneeName.setText(orderDetailBean.getAddressName());
        tvConsigneePhone.setText(orderDetailBean.getAddressPhone());
        showConsigneeAddress(orderDetailBean);
        this.showPlatformCoupon(orderDetailBean);
        tvOrderNumber.setText(orderDetailBean.getOrderId());
        tvDayMonth.setText(orderDetailBean.getCreateDate());
    }

    /**
     * description:优惠抵现 优惠券
     */
    private void showPlatformCoupon(OrderDetailBean orderDetailBean) {
        // The platform discount row appears only when the price is present and parses above
        // ConfirmOrderUtils.postageTaxFee; the value is shown with the currency prefix after
        // roundByGoodPrice.
        if (!Preconditions.isNullOrEmpty(orderDetailBean.getPlatformPrice()) && ConverterUtils.toDouble(orderDetailBean.getPlatformPrice()) > ConfirmOrderUtils.postageTaxFee) {
            SHelper.vis(platformCouponPriceLayout);
            platformCouponPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(orderDetailBean.getPlatformPrice())));
        } else {
            SHelper.gone(platformCouponPriceLayout);
        }
    }

    /**
     * description: 留言
     */
    private void showLeaving() {
        // A non-empty buyer message is shown in the read-only text view, with the edit box hidden;
        // an empty one hides the whole message block.
        if (!Preconditions.isNullOrEmpty(mOrderDetailBean.getUserInfo())) {
            SHelper.vis(order_shop_leaving_layout, order_goods_item_layout, order_shop_leaving_tv);
            SHelper.gone(order_shop_leaving_et);
            order_shop_leaving_tv.setText(mOrderDetailBean.getUserInfo());
        } else {
            SHelper.gone(order_shop_leaving_layout);
        }
    }

    //运费
    private void showSendPrice() {
        // sendType "1" uses the express postage labels and "2" the self-pickup labels. In each
        // case, a price above postageTaxFee shows the label, currency and rounded price, and
        // anything else shows that mode's exemption label. Other send types hide the freight row,
        // though the goods item layout stays visible.
        SHelper.vis(shop_freight_layout, order_goods_item_layout);
        String sendType = mOrderDetailBean.getSendType();
        if ("1".equals(sendType)) {
            if (ConverterUtils.toDouble(mOrderDetailBean.getSendPrice()) > ConfirmOrderUtils.postageTaxFee) {
                goods_freight_price_tv.setText(getString(R.string.order_express_postage) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(mOrderDetailBean.getSendPrice())));
            } else {
                goods_freight_price_tv.setText(getString(R.string.order_exemption_express_postage));
            }
        } else if ("2".equals(sendType)) {
            if (ConverterUtils.toDouble(mOrderDetailBean.getSendPrice()) > ConfirmOrderUtils.postageTaxFee) {
                goods_freight_price_tv.setText(getString(R.string.order_self_postage) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(mOrderDetailBean.getSendPrice())));
            } else {
                goods_freight_price_tv.setText(getString(R.string.order_exemption_self_postage));
            }
        } else {
            SHelper.gone(shop_freight_layout);
        }
    }

    //税费
    private void handelTaxesPrice() {
        // The tax comes from OrderDetailUtils.getGoodsExpenses; the row is shown only when that
        // value exceeds postageTaxFee, and the value is computed again for the text.
        double orderRealPrice = OrderDetailUtils.getInstance().getGoodsExpenses(mOrderDetailBean);
        if (orderRealPrice > ConfirmOrderUtils.postageTaxFee) {
            SHelper.vis(taxes_price_layout, order_goods_item_layout);
            taxes_price_tv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(OrderDetailUtils.getInstance().getGoodsExpenses(mOrderDetailBean)));
        } else {
            SHelper.gone(taxes_price_layout);
        }
    }

    //店铺优惠券
    private void handelShopCoupon() {
        // The coupon amount is shown as the raw string after a minus sign, so "5.00" becomes
        // "-5.00" without rounding; the arrow is hidden because the row is display-only.
        if (!Preconditions.isNullOrEmpty(mOrderDetailBean.getCouponPrice()) && ConverterUtils.toDouble(mOrderDetailBean.getCouponPrice()) > 0.0) {
            SHelper.vis(shop_coupon_layout, order_goods_item_layout);
            SHelper.gone(shop_coupon_arrow_iv);
            shop_coupon_tv.setText("-" + mOrderDetailBean.getCouponPrice());
        } else {
            SHelper.gone(shop_coupon_layout);
        }
    }

    /**
     * description:：显示收货地址
     */
    private void showConsigneeAddress(OrderDetailBean orderDetailBean) {
        // For pickup orders (sendType "2"), the address is followed by the pickup phone in
        // full-width parentheses, the pickup name is shown, and the self-pickup icon is used.
        // Every other send type gets a bold address, the express icon and no name line.
        if ("2".equals(orderDetailBean.getSendType())) {
            if (!Preconditions.isNullOrEmpty(orderDetailBean.getMentionPhone()) && !Preconditions.isNullOrEmpty(orderDetailBean.getMentionPhone())) {
                tvConsigneeAddress.setText(orderDetailBean.getAddress() + "（" + orderDetailBean.getMentionPhone() + "）");
            } else {
                tvConsigneeAddress.setText(orderDetailBean.getAddress());
            }
            address_name_tv.setText(orderDetailBean.getMentionName());
            SHelper.vis(address_name_tv);
            order_address_pickup_state_iv.setImageResource(R.mipmap.self_icon);
        } else {
            tvConsigneeAddress.setText(orderDetailBean.getAddress());
            tvConsigneeAddress.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            order_address_pickup_state_iv.setImageResource(R.mipmap.express_icon);
            SHelper.gone(address_name_tv);
        }
    }

    /**
     * description:：订单商品总数量 及 价格
     */
    private void showGoodsPrice(OrderDetailBean orderDetailBean) {
        // The count label comes from OrderDetailUtils, and the amount prefers totalRealPrice,
        // falling back to totalPrice when it is empty. The payable amount below always uses
        // realPrice.
        if (!Preconditions.isNullOrEmpty(orderDetailBean.getTotalRealPrice())) {
            orderGoodsCountTv.setText(getString(R.string.order_goods_count, ConverterUtils.toString(OrderDetailUtils.getInstance().getOrderDetailGoodsCount(orderDetailBean))) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(orderDetailBean.getTotalRealPrice())));
        } else {
            orderGoodsCountTv.setText(getString(R.string.order_goods_count, ConverterUtils.toString(OrderDetailUtils.getInstance().getOrderDetailGoodsCount(orderDetailBean))) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(orderDetailBean.getTotalPrice())));
        }
        orderPayPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(
                ConverterUtils.toDouble(orderDetailBean.getRealPrice())));
    }

    private void orderTaktTime() {
        // A taktTime that converts to 0 hides the countdown but keeps the waiting-payment block.
        // Otherwise the countdown starts from the converted long value, and when it ends the order
        // reloads and an OrderEvent is posted without closing the page.
        SHelper.vis(order_wait_payment_item_layout);
        if (ConverterUtils.toInt(mOrderDetailBean.getTaktTime()) != 0) {
            SHelper.vis(countdownViewTiming);
            countdownViewTiming.start(ConverterUtils.toLong(mOrderDetailBean.getTaktTime()));
            countdownViewTiming.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    getOrderDetailData();
                    handleRxEventPost(false);
                }
            });
        } else {
            SHelper.gone(countdownViewTiming);
        }
    }

    private void setOrderStateIv(String transactionState, String transactionDes) {
        // Showing the state block always hides the waiting-payment block. This is why the unpaid
        // branch, which never calls this method, keeps the block that orderTaktTime shows.
        SHelper.vis(order_state_item_layout);
        SHelper.gone(order_wait_payment_item_layout);
        order_transaction_state_tv.setText(transactionState);
        order_transaction_des_tv.setText(transactionDes);
    }

    private void setPayCardSmsText(String payCardSmsText, boolean isCardOrder) {
        card_sms_tv.setText(payCardSmsText);
        // The flag only hides the phone; the closed-status callers pass true, while the unpaid and
        // success paths pass false.
        if (isCardOrder) SHelper.gone(tv_cardbag_order_phone);
    }

    private void handlePayCardSuccessState(String cardSmsText, boolean isHidePhone) {
        // Card orders get the SMS text and lose the tracking row, while address orders show it.
        // The timer is disposed in both cases, which ends the card reload loop.
        if (this.isOrderDetailFromType(mOrderDetailBean.getOrderItemList().get(0))) {
            setPayCardSmsText(cardSmsText, isHidePhone);
            SHelper.gone(order_track_layout);
        } else {
            SHelper.vis(order_track_layout);
        }
        dispose();
    }

    private void handleRefundCancelOrderState() {
        // Used by the receipt and delivery branches. Because handlerRefundMarkOrderStatus runs
        // afterwards, a non-empty refund mark replaces this label.
        setTvRefundCancelTitle(R.string.cancel_order);
        SHelper.vis(refund_cancel_order_layout);
    }

    private void handlerRefundMarkOrderStatus(OrderDetailBean orderDetailBean) {
        refundMark = orderDetailBean.getRefundMark();
        // An empty mark returns early, leaving the row as the state branch set it. Marks 1 and 2
        // show fixed in-progress or success labels on a disabled row, mark 3 keeps the row
        // clickable, and any other non-empty mark hides it.
        if (Preconditions.isNullOrEmpty(refundMark)) {
            return;
        } else if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_1.getOrderRefundStatus())) {
            refund_cancel_order_tv.setText(" 取消中 ");
            refund_cancel_order_layout.setEnabled(false);
            SHelper.vis(refund_cancel_order_layout);
        } else if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_2.getOrderRefundStatus())) {
            refund_cancel_order_tv.setText("取消成功");
            refund_cancel_order_layout.setEnabled(false);
            SHelper.vis(refund_cancel_order_layout);
        } else if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_3.getOrderRefundStatus())) {
            refund_cancel_order_tv.setText("取消被拒");
            refund_cancel_order_layout.setEnabled(true);   // 取消被拒可再次点击看取消理由
            SHelper.vis(refund_cancel_order_layout);
        } else {
            SHelper.gone(refund_cancel_order_layout);
        }
    }

    private void handelOrderState(OrderDetailBean orderDetailBean) {
        // The status must be non-null. A status with no matching branch only shows the bottom
        // block and leaves the listeners from an earlier load, or none, in place.
        String status = orderDetailBean.getStatus();
        SHelper.vis(order_bottom_state_item_layout);
        if (status.equals(ORDER_UNPAID_PAY_STATUS.getOrderStatus())) {
            SHelper.vis(order_go_play_layout, cancel_order_layout);
            SHelper.gone(order_confirm_state_layout, order_confirm_pick_line, order_track_layout);
            // Writes the pay SMS hint into the card text without hiding the phone.
            setPayCardSmsText(getString(R.string.order_card_pay_sms_phone), false);
            addOrderListener(ORDER_UNPAID_PAY_STATUS.getOrderStatus(), orderDetailBean);
            orderTaktTime();

        } else if (status.equals(ORDER_ALREADY_PAY_STATUS.getOrderStatus())) {
            SHelper.vis(cancel_order_layout, order_track_layout);
            SHelper.gone(order_go_play_layout);
            setOrderStateIv("未接单", "等待卖家处理");
            addOrderListener(ORDER_ALREADY_PAY_STATUS.getOrderStatus(), orderDetailBean);

        } else if (status.equals(ORDER_RECEIPT_STATUS.getOrderStatus())) {
            setTvStateTitle(R.string.reminding_shipments);
            SHelper.gone(cancel_order_layout);
            SHelper.vis(order_confirm_state_layout, order_track_layout);
            setOrderStateIv("待发货", "等待卖家发货");
            addOrderListener(ORDER_RECEIPT_STATUS.getOrderStatus(), orderDetailBean);
            handleRefundCancelOrderState();

        } else if (status.equals(ORDER_SHIPPED_STATUS.getOrderStatus())) {
            // couponMark chooses between the plain and coupon confirm-receipt titles, matching the
            // dialog chosen in the click listener.
            if (couponMark == 0) {
                setTvStateTitle(R.string.confirm_the_goods);
            } else {
                setTvStateTitle(R.string.confirm_the_goods_coupon);
            }
            order_confirm_state_layout.setEnabled(true);
            SHelper.vis(order_confirm_state_layout, order_track_layout);
            SHelper.gone(cancel_order_layout);
            setOrderStateIv("待收货", "买家已发货");
            addOrderListener(ORDER_SHIPPED_STATUS.getOrderStatus(), orderDetailBean);
            // Only the shipped, success and evaluated branches consult the pickup code.
            handelOrderPickCode(status);

        } else if (status.equals(ORDER_DELIVERY_STATUS.getOrderStatus())) {
            setTvStateTitle(R.string.reminding_the_shipments);
            SHelper.gone(cancel_order_layout);
            SHelper.vis(order_track_layout, order_confirm_state_layout);
            setOrderStateIv("待发货", "等待卖家发货");
            addOrderListener(ORDER_DELIVERY_STATUS.getOrderStatus(), orderDetailBean);
            handleRefundCancelOrderState();

        } else if (status.equals(ORDER_SUCCESS_STATUS.getOrderStatus())) {
            // Disposes the reload timer and sets the card SMS text without hiding the phone; the
            // tracking row then follows the card test again.
            handlePayCardSuccessState(getString(R.string.order_card_sms_phone), false);
            if (this.isOrderDetailFromType(mOrderDetailBean.getOrderItemList().get(0))) {
                SHelper.gone(order_track_layout);
            } else {
                SHelper.vis(order_track_layout);
            }
            SHelper.vis(order_confirm_state_layout);
            SHelper.gone(cancel_order_layout);
            setTvStateTitle(R.string.order_commint);
            setOrderStateIv("待评价", "等待买家评论");
            addOrderListener(ORDER_SUCCESS_STATUS.getOrderStatus(), orderDetailBean);
            handelOrderPickCode(status);

        } else if (status.equals(ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())) {
            // For an evaluated order, the top action becomes delete.
            setTvStateTitle(R.string.delete_order);
            if (this.isOrderDetailFromType(mOrderDetailBean.getOrderItemList().get(0))) {
                SHelper.gone(order_track_layout);
            } else {
                SHelper.vis(order_track_layout);
            }
            SHelper.vis(order_confirm_state_layout);
            SHelper.gone(cancel_order_layout);
            setOrderStateIv("交易完成", "取货后有问题，请联系我们可爱的客服");
            addOrderListener(ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus(), orderDetailBean);
            handelOrderPickCode(status);

        } else if (status.equals(ORDER_USER_CLOSE_STATUS.getOrderStatus())) {
            // The five closed statuses differ only in their description text. Each hides the phone
            // for card orders, shows the delete action and rebinds listeners with the exact status
            // value.
            handlePayCardSuccessState(getString(R.string.order_card_fail_name), true);
            setTvStateTitle(R.string.delete_order);
            SHelper.gone(order_track_layout, cancel_order_layout);
            SHelper.vis(order_confirm_state_layout);
            setOrderStateIv("交易关闭", "用户取消");
            addOrderListener(status, orderDetailBean);

        } else if (status.equals(ORDER_MERCHANT_CLOSE_STATUS.getOrderStatus())) {
            handlePayCardSuccessState(getString(R.string.order_card_fail_name), true);
            setTvStateTitle(R.string.delete_order);
            SHelper.gone(order_track_layout, cancel_order_layout);
            SHelper.vis(order_confirm_state_layout);
            setOrderStateIv("交易关闭", "商家取消");
            addOrderListener(status, orderDetailBean);

        } else if (status.equals(ORDER_SYSTEM_CLOSE_STATUS.getOrderStatus())) {
            handlePayCardSuccessState(getString(R.string.order_card_fail_name), true);
            setTvStateTitle(R.string.delete_order);
            SHelper.gone(order_track_layout, cancel_order_layout);
            SHelper.vis(order_confirm_state_layout);
            setOrderStateIv("交易关闭", "系统取消");
            addOrderListener(status, orderDetailBean);

        } else if (status.equals(ORDER_PART_CANCEL_STATUS.getOrderStatus())) {
            handlePayCardSuccessState(getString(R.string.order_card_fail_name), true);
            setTvStateTitle(R.string.delete_order);
            SHelper.gone(order_track_layout, cancel_order_layout);
            SHelper.vis(order_confirm_state_layout);
            setOrderStateIv("交易关闭", "部分取消");
            addOrderListener(status, orderDetailBean);

        } else if (status.equals(ORDER_MERCHANT_REFUSAL_CLOSE_STATUS.getOrderStatus())) {
            handlePayCardSuccessState(getString(R.string.order_card_fail_name), true);
            setTvStateTitle(R.string.delete_order);
            SHelper.gone(order_track_layout, cancel_order_layout);
            SHelper.vis(order_confirm_state_layout);
            setOrderStateIv("交易关闭", "商家拒绝订单");
            addOrderListener(status, orderDetailBean);
        }

        // Runs after the whole chain, so for channel 4 orders in the paid state it overrides the
        // tracking row that the paid branch had just shown.
        if (orderDetailBean.getOrderChannel() == 4 &&
                status.equals(ORDER_ALREADY_PAY_STATUS.getOrderStatus())) {
            SHelper.gone(order_track_layout);
        }
    }

    private void handelOrderPickCode(String status) {
        // An empty pickup code hides its block. A shipped order always shows the code in place of
        // the state block. For a completed order, the server's currentTime and successDate go
        // through RxTimeTool.getDateDayPoor: a result above 1 restores the state block, and
        // otherwise the code is shown with the completed label.
        if (Preconditions.isNullOrEmpty(mOrderDetailBean.getPickupCode())) {
            SHelper.gone(order_pick_code_item_layout);
        } else {
            if (status.equals(ORDER_SHIPPED_STATUS.getOrderStatus())) {
                SHelper.vis(order_pick_code_item_layout);
                SHelper.gone(order_state_item_layout);
                order_pick_code_tv.setText(mOrderDetailBean.getPickupCode());
            } else {
                long time = RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(mOrderDetailBean.getCurrentTime()) ? "" : mOrderDetailBean.getCurrentTime());
                long countTime = RxTimeTool.string2Milliseconds(!Preconditions.isNullOrEmpty(mOrderDetailBean.getSuccessDate()) ? mOrderDetailBean.getSuccessDate() : "");
                if (RxTimeTool.getDateDayPoor(time, countTime) > 1) {
                    SHelper.gone(order_pick_code_item_layout);
                    SHelper.vis(order_state_item_layout);
                } else {
                    SHelper.vis(order_pick_code_item_layout);
                    SHelper.gone(order_state_item_layout);
                    order_pick_code_des_tv.setText("交易完成");
                    order_pick_code_tv.setText(mOrderDetailBean.getPickupCode());
                }
            }
            // The QR button opens a dialog built from the pickup code and the order id.
            orderPickCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OrderQrCodeDialog(OrderDetailActivity.this, mOrderDetailBean.getPickupCode(), mOrderDetailBean.getOrderId()).show();
                }
            });
        }
    }

    private void setTvStateTitle(int res) {
        order_confirm_state_tv.setText(res);
    }

    private void setTvRefundCancelTitle(int res) {
        refund_cancel_order_tv.setText(res);
    }

    /**
     * description:底部支付弹出框
     */
    private void showPayPop() {
        // The pay sheet charges realPrice with form type PAY_FORM_TYPE_1 and confirms against a
        // SubmitOrderResultBean that wraps this page's orderId.
        payPopUp = new NewCommPayPopUp(this, mOrderDetailBean.getRealPrice(),
                OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType());
        payPopUp.setConfirmPayOrder(new SubmitOrderResultBean(orderId));
        payPopUp.show();
    }

    /**
     * description : 点击事件（顶部订单状态 状态改变）底部（取消） 操作监听 (如：未支付 待付款操作)
     */
    private void addOrderListener(String status, OrderDetailBean orderDetailBean) {
        // setOnClickListener replaces the earlier listener, so each load rebinds all five rows
        // with that load's status and bean. Every cancellable status passes funMark "1", the
        // unpaid status and true. The path then runs through updateOrderStatus, whose unpaid
        // branch shows a toast, posts an event and finishes the page.
        cancel_order_layout.setOnClickListener(view -> {
            if (status.equals(ORDER_UNPAID_PAY_STATUS.getOrderStatus())) {
                showCancelDialog(orderId, "1", ORDER_UNPAID_PAY_STATUS.getOrderStatus(), true);
            } else if (status.equals(ORDER_ALREADY_PAY_STATUS.getOrderStatus())) {
                showCancelDialog(orderId, "1", ORDER_UNPAID_PAY_STATUS.getOrderStatus(), true);
            } else if (status.equals(ORDER_RECEIPT_STATUS.getOrderStatus())) {
                showCancelDialog(orderId, "1", ORDER_UNPAID_PAY_STATUS.getOrderStatus(), true);
            } else if (status.equals(ORDER_DELIVERY_STATUS.getOrderStatus())) {
                showCancelDialog(orderId, "1", ORDER_UNPAID_PAY_STATUS.getOrderStatus(), true);
            }
        });

        /**
         * description: 订单  取消退货
         */
        refund_cancel_order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With mark 3, the row shows the merchant's rejection reason in the reused dialog.
                // In the receipt or delivery status it passes false instead, so the confirmed
                // reason is sent through cancelReturnOrderStatus.
                if (!Preconditions.isNullOrEmpty(orderDetailBean.getRefundMark()) && orderDetailBean.getRefundMark().equals(OrderRefundMarkType.ORDER_REFUND_STATUS_3.getOrderRefundStatus())) {
                    //取消订单被拒绝
                    if (dialog == null) {
                        dialog = new ReasonDialog(OrderDetailActivity.this);
                    }
                    dialog.setReason(orderDetailBean.getMchReasons());
                    dialog.show();
                } else {
                    if (status.equals(ORDER_RECEIPT_STATUS.getOrderStatus())) {
                        showCancelDialog(orderId, "1", ORDER_UNPAID_PAY_STATUS.getOrderStatus(), false);
                    } else if (status.equals(ORDER_DELIVERY_STATUS.getOrderStatus())) {
                        showCancelDialog(orderId, "1", ORDER_UNPAID_PAY_STATUS.getOrderStatus(), false);
                    }
                }
            }
        });

        /**
         * description: 订单   支付
         */
        order_go_play_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay row reacts only while the order is unpaid.
                if (status.equals(ORDER_UNPAID_PAY_STATUS.getOrderStatus())) {
                    showPayPop();
                }
            }
        });
        /**
         *顶部  订单状态 改变 收货 删除
         */
        order_confirm_state_layout.setOnClickListener(view -> {
            // Shipped orders confirm receipt with funMark "5" through the plain or coupon dialog.
            // Receipt-status orders send funMark "4" straight away with no dialog. Completed
            // orders go to reviewing, and evaluated or closed orders ask to be deleted.
            if (status.equals(ORDER_SHIPPED_STATUS.getOrderStatus())) {
                if (couponMark == 0) {
                    confirmOrderDialog(orderId, "5", ORDER_SHIPPED_STATUS.getOrderStatus());
                } else {
                    confirmOrderCouponDialog(orderId, "5", ORDER_SHIPPED_STATUS.getOrderStatus());
                }
            } else if (status.equals(ORDER_SUCCESS_STATUS.getOrderStatus())) {
                //跳转评论
                if (orderDetailBean.getOrderItemList().size() == 1) {
                    //单个商品的订单 调转评论界面
                    Bundle bundle = new Bundle();
                    // A single-item order opens the review form with the bean as JSON and position
                    // 0, while a larger order opens the review centre. The page finishes in both
                    // cases.
                    bundle.putString("goodsBean", GsonUtils.toJson(orderDetailBean));
                    bundle.putInt("position", 0);
                    RouterCommonUtils.startParamsActivity("/moudleshoping/evaluate/commitEvaluate", bundle);
                } else {
                    //多个商品订单 进行选择
                    RouterCommonUtils.startNoParameterActivity("/moudel_shopping_evaluate/center");
                }
                finish();
            } else if (status.equals(ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())) {
                //已经评价
                showDeleteDialog();
            } else if (status.equals(ORDER_USER_CLOSE_STATUS.getOrderStatus()) || status.equals(ORDER_MERCHANT_CLOSE_STATUS.getOrderStatus()) || status.equals(ORDER_SYSTEM_CLOSE_STATUS.getOrderStatus()) || status.equals(ORDER_PART_CANCEL_STATUS.getOrderStatus()) || status.equals(ORDER_MERCHANT_REFUSAL_CLOSE_STATUS.getOrderStatus())) {
                //商家拒绝 或 用户取消  订单
                showDeleteDialog();
            } else if (status.equals(ORDER_RECEIPT_STATUS.getOrderStatus())) {
                updateOrderStatus(orderId, "4", ORDER_RECEIPT_STATUS.getOrderStatus());
            }
        });
        /**
         * 订单信息  订单跟踪界面
         */
        order_track_layout.setOnClickListener(view -> {
            // The tracking page receives the order id, the address, send type, both phone numbers,
            // pickup name, express company and number, and the shop id.
            Intent orderTrackIntent = new Intent(OrderDetailActivity.this, OrderTrackActivity.class);
            orderTrackIntent.putExtra("orderId", orderId);
            orderTrackIntent.putExtra("address", orderDetailBean.getAddress());
            orderTrackIntent.putExtra("sendType", orderDetailBean.getSendType());
            orderTrackIntent.putExtra("phone", orderDetailBean.getAddressPhone());
            orderTrackIntent.putExtra("mentionPhone", orderDetailBean.getMentionPhone());
            orderTrackIntent.putExtra("mentionName", orderDetailBean.getMentionName());
            orderTrackIntent.putExtra("expressName", orderDetailBean.getExpressName());
            orderTrackIntent.putExtra("expressCode", orderDetailBean.getExpressNumber());
            orderTrackIntent.putExtra("shopId", orderDetailBean.getShopId());
            startActivity(orderTrackIntent);
        });
    }

    private void updateOrderStatus(String orderId, String mark, String orderStatus) {
        // A null response is ignored without feedback. Code 200 hands the status to
        // handleUpdateOrderStatus; any other code toasts the server's message.
        new ConfirmOrderStatusTask(this, i -> {
            BaseResponseInfo baseResponseInfo = (BaseResponseInfo) i;
            if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                return;
            }
            if (baseResponseInfo.getCode() == 200) {
                handleUpdateOrderStatus(orderStatus);
                // A non-zero couponMark from the intent means a special coupon is requested right
                // after a successful confirm of receipt.
                if (couponMark != 0 && orderStatus.equals(ORDER_SHIPPED_STATUS.getOrderStatus())) {
                    getCoupon(orderId);
                }
            } else {
                WpToast.l(this, baseResponseInfo.getMessage());
            }

        }).execute(orderId, mark, orderRejectText);

    }

    private void cancelReturnOrderStatus(String orderId) {
        // On success, the row switches to the in-progress label and is disabled without reloading;
        // the next load's refund mark then decides the label.
        new ConfirmCancelOrderStatusTask(this, i -> {
            BaseResponseInfo baseResponseInfo = (BaseResponseInfo) i;
            if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                return;
            }
            if (baseResponseInfo.getCode() == 200) {
                refund_cancel_order_tv.setText(" 取消中 ");
                refund_cancel_order_layout.setEnabled(false);
            } else {
                WpToast.l(this, baseResponseInfo.getMessage());
            }

        }).execute(orderId, orderRejectText);

    }

    private void getCoupon(String orderId) {
        // An empty bean, empty _embedded or empty content counts as nothing obtained and opens
        // NotSnatchDialog; otherwise SpecialCouponDialog shows the bean.
        new SpecialCouponForOrderTask(this, i -> {
            SpecialCouponBean specialCouponBean = (SpecialCouponBean) i;
            if (Preconditions.isNullOrEmpty(specialCouponBean) || Preconditions.isNullOrEmpty(specialCouponBean.get_embedded()) || Preconditions.isNullOrEmpty(specialCouponBean.get_embedded().getContent())) {
                //没有抢到
                new NotSnatchDialog(this).show();
                return;
            }
            SpecialCouponDialog specialCouponDialog = new SpecialCouponDialog(this);
            specialCouponDialog.setData(specialCouponBean);
            specialCouponDialog.show();

        }).execute(orderId);
    }

    private void handlePayStateDes() {
        // Unpaid orders label the amount as payable ("应付"), and all other statuses as actually
        // paid ("实付").
        if (mOrderDetailBean.getStatus().equals(ORDER_UNPAID_PAY_STATUS.getOrderStatus())) {
            order_pay_des_tv.setText("应付");
        } else {
            order_pay_des_tv.setText("实付");
        }
    }

    private void handleUpdateOrderStatus(String orderStatus) {
        // The receipt status shows a reminder toast, relabels the action and disables it. The
        // shipped status reloads the order. The unpaid status, which every cancel path passes,
        // closes the page. All three post an OrderEvent.
        if (orderStatus.equals(ORDER_RECEIPT_STATUS.getOrderStatus())) {
            WpToast.l(this, "提醒发货成功");
            setTvStateTitle(R.string.reminding_the_shipments);
            order_confirm_state_layout.setEnabled(false);
            handleRxEventPost(false);
        } else if (orderStatus.equals(ORDER_SHIPPED_STATUS.getOrderStatus())) {
            WpToast.l(this, "确认收货成功");
            getOrderDetailData();
            handleRxEventPost(false);
        } else if (orderStatus.equals(ORDER_UNPAID_PAY_STATUS.getOrderStatus())) {
            //取消订单后关闭当前页面
            WpToast.l(this, "取消成功");
            handleRxEventPost(true);
        }
    }

    private void handleRxEventPost(boolean closeOrder) {
        // Posts an OrderEvent with order type 1 on RxBus, then finishes only when closeOrder is
        // true.
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setOrderType(1);
        RxBus.getInstance().post(orderEvent);
        if (closeOrder) {
            finish();
        }
    }

    private void confirmOrderDialog(String orderId, String funMark, String orderStatus) {
        // The listener is attached right after show; it receives the user's choice, and only
        // confirm sends the request.
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, getString(R.string.confirm_receiving), getString(R.string.confirm), getString(R.string.cancel));
        dialog.show();
        dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    updateOrderStatus(orderId, funMark, orderStatus);
                }
            }
        });
    }

    /**
     * 确认收货（优惠券）
     */
    private void confirmOrderCouponDialog(String orderId, String funMark, String orderStatus) {
        // ReceivingGoodsDialog calls back with no argument, and the request is sent from that
        // callback.
        ReceivingGoodsDialog dialog = new ReceivingGoodsDialog(this, () -> {
            updateOrderStatus(orderId, funMark, orderStatus);
        });
        dialog.show();
    }

    private void showDeleteDialog() {
        // Deletion needs both a confirmed choice and a non-empty orderId.
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, getString(R.string.is_sure_delete_order), getString(R.string.delete), getString(R.string.cancel));
        dialog.show();
        dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm && !Preconditions.isNullOrEmpty(orderId)) {

                    handleDeleteOrder();
                }
            }
        });
    }

    /**
     * description: 删除订单
     */
    private void handleDeleteOrder() {
        // A null response is ignored. Code 200 toasts, posts an event and closes the page; any
        // other code shows a fixed failure toast.
        new OrderDeleteTask(this, i -> {
            BaseResponseInfo baseResponseInfo = (BaseResponseInfo) i;
            if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                return;
            }
            if (baseResponseInfo.getCode() == 200) {
                WpToast.l(this, "删除成功");
                handleRxEventPost(true);
            } else {
                WpToast.l(this, "删除失败");
            }
        }).execute(orderId);
    }

    private void showCancelDialog(String orderId, String funMark, String orderStatus, boolean isReturnOrderStatus) {
        // After confirmation, an order with a platform price above zero first goes through
        // CancelCouponOrderPop, and the reason pop-up opens only from its receiveCouponSuccess
        // callback. Other orders open the reason pop-up directly.
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, getString(R.string.is_sure_cancel_order), getString(R.string.confirm), getString(R.string.cancel));
        dialog.show();
        dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm && !Preconditions.isNullOrEmpty(orderId)) {
                    //取消
                    if (ConverterUtils.toDouble(mOrderDetailBean.getPlatformPrice()) > 0.00) {
                        // A new coupon pop-up is created for each confirmed cancel.
                        cancelCouponOrderPop = new CancelCouponOrderPop(OrderDetailActivity.this);
                        cancelCouponOrderPop.addOrderId(orderId);
                        cancelCouponOrderPop.setReceiveCouponListener(new CancelCouponOrderPop.ReceiveCouponListener() {
                            @Override
                            public void receiveCouponSuccess() {
                                //取消订单
                                showRejectOrderPop(orderId, funMark, orderStatus, isReturnOrderStatus);
                            }
                        });
                    } else {
                        showRejectOrderPop(orderId, funMark, orderStatus, isReturnOrderStatus);
                    }
                }
            }
        });
    }

    private void showRejectOrderPop(String orderId, String funMark, String orderStatus, boolean isReturnOrderStatus) {
        // The pop-up is created once and reused, but the listener is attached on every call, so
        // the reply goes to the orderId, funMark, orderStatus and isReturnOrderStatus of the
        // latest call. The first show anchors at orderDetailLayout and later shows anchor at
        // titleNewBackLeft.
        if (Preconditions.isNullOrEmpty(rejectOrderPopUp)) {
            rejectOrderPopUp = new RejectOrderPopUp(OrderDetailActivity.this);
            rejectOrderPopUp.showRejectOrderPopUp(orderDetailLayout);
        } else {
            rejectOrderPopUp.showRejectOrderPopUp(titleNewBackLeft);
        }
        rejectOrderPopUp.setRejectOrderListener(new RejectOrderPopUp.RejectOrderListener() {
            @Override
            public void getRejectOrderTv(String rejectOrederText) {
                // The reason is stored before the request because both request methods read
                // orderRejectText rather than taking it as an argument.
                orderRejectText = rejectOrederText;
                if (isReturnOrderStatus) {

                    updateOrderStatus(orderId, funMark, orderStatus);
                } else {
                    cancelReturnOrderStatus(orderId);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void intervalRefreshCardPayState() {
        // Cancelling any pending timer first keeps at most one reload scheduled. The timer emits
        // once after five seconds on the main thread and reloads the order, and an error disposes
        // the handle.
        dispose();
        interval = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        getOrderDetailData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispose();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored. Request code 10 comes from the invoice apply flow, and
        // only an isRefresh extra of true re-runs initData.
        if (Preconditions.isNullOrEmpty(data)) return;
        if (requestCode == 10 && resultCode == RESULT_OK) {
            boolean isRefresh = data.getBooleanExtra("isRefresh", false);
            if (isRefresh) {
                initData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps its end listener from reloading and posting after the page
        // is gone. The timer is disposed and the EventBus subscription from initView is undone.
        if (!Preconditions.isNullOrEmpty(countdownViewTiming)) {
            countdownViewTiming.stop();
        }
        dispose();
        EventBus.getDefault().unregister(this);
    }


    private void dispose() {
        // Covers both the case where no timer was ever armed and the case where it already fired
        // or was disposed.
        if (interval != null && !interval.isDisposed()) {
            interval.dispose();
        }
    }

    /**
     * 刷新订单详情及发票状态
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // hasInvoiceId reads mOrderDetailBean as it stands when this line runs; on the very first
        // refresh it is null, so only the load callback checks invoices.
        if (BaseUserUtils.showIsLoginDialog(this)) {
            getOrderDetailData();
            if (hasInvoiceId()) {
                getInvoiceStatus(mOrderDetailBean);
            }
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is supplied; every request on this page goes through its Task classes
        // directly.
        return null;
    }
}
