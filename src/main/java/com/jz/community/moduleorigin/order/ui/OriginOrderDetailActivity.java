/*
 * Shows one order's detail screen: the "orderId" string extra is read at start, a pull-to-refresh
 * is triggered, and each refresh loads the order with GetOriginOrderDetailTask and then fills the
 * address, payment, shop, item list, totals and status panels. The loaded OriginOrderDetailInfo is
 * kept in orderDetailBean, and the cancel, pay, confirm-pick, QR code and item refund handlers
 * read it without checks, so they rely on a load having finished. Cancelling runs
 * OriginCancelOrderTask and triggers another refresh on success. For unpaid orders a countdown
 * runs, and its end reloads the detail. Which panels appear is chosen by comparing order status,
 * delivery status, pick-up type and distribution state with enum values.
 */
package com.jz.community.moduleorigin.order.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.reflection.pay.PayPopActionReflectUtils;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.basecomm.widget.OriginConfirmAlertDialog;
import com.jz.community.basecomm.widget.orderDialog.OriginOrderQrCodeDialog;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.order.adapter.OriginOrderDetailAdapter;
import com.jz.community.moduleorigin.order.info.DeliveryStatusEnum;
import com.jz.community.moduleorigin.order.info.DistributionStatesEnum;
import com.jz.community.moduleorigin.order.info.OrderStatusEnum;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;
import com.jz.community.moduleorigin.order.info.PayTypeEnum;
import com.jz.community.moduleorigin.order.info.PickUpGoodsTypeEnum;
import com.jz.community.moduleorigin.order.task.GetOriginOrderDetailTask;
import com.jz.community.moduleorigin.order.task.OriginCancelOrderTask;
import com.jz.community.moduleorigin.order.utils.CommTextViewUtils;
import com.jz.community.moduleorigin.order.utils.OriginConfirmOrderUtils;
import com.jz.community.moduleorigin.order.utils.OriginOrderDetailUtils;
import com.jz.community.moduleorigin.refund.ui.OriginRefundActivity;
import com.jz.community.moduleorigin.refund.ui.OriginRefundDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Registered as an ARouter destination under this path; the order to show must come in as a string
 * extra named orderId.
 */
@Route(path = "/moduleOrigin/OriginOrderDetailActivity")
public class OriginOrderDetailActivity extends BaseMvpActivity implements OnRefreshListener {

    @BindView(R2.id.titleToolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.origin_order_detail_refresh)
    SmartRefreshLayout originOrderDetailRefresh;
    @BindView(R2.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R2.id.address_detail_tv)
    TextView addressDetailTv;
    @BindView(R2.id.username_tv)
    TextView usernameTv;
    @BindView(R2.id.username_phone_tv)
    TextView usernamePhoneTv;
    @BindView(R2.id.origin_order_detail_layout)
    LinearLayout originOrderDetailLayout;
    @BindView(R2.id.tv_point_count)
    TextView tvPointCount;
    @BindView(R2.id.tv_day_month)
    TextView tvDayMonth;
    @BindView(R2.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R2.id.order_address_pickup_state_tv)
    TextView orderAddressPickupStateTv;
    @BindView(R2.id.order_detail_right_arrow)
    ImageView orderDetailRightArrow;
    @BindView(R2.id.order_confirm_pick_line)
    View orderConfirmPickLine;
    @BindView(R2.id.order_detail_address_layout)
    LinearLayout orderDetailAddressLayout;
    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R2.id.shop_coupon_tv)
    TextView shopCouponTv;
    @BindView(R2.id.shop_coupon_arrow_iv)
    ImageView shopCouponArrowIv;
    @BindView(R2.id.shop_coupon_layout)
    LinearLayout shopCouponLayout;
    @BindView(R2.id.goods_freight_price_tv)
    TextView goodsFreightPriceTv;
    @BindView(R2.id.shop_freight_layout)
    LinearLayout shopFreightLayout;
    @BindView(R2.id.order_goods_count_tv)
    TextView orderGoodsCountTv;
    /**
     * Label set by handlePayStateDes, in front of the paid amount in orderPayPriceTv.
     */
    @BindView(R2.id.order_pay_des_tv)
    TextView order_pay_des_tv;
    @BindView(R2.id.order_pay_price_tv)
    TextView orderPayPriceTv;
    @BindView(R2.id.order_goods_recycler_view)
    RecyclerView orderGoodsRecyclerView;
    @BindView(R2.id.order_transaction_state_tv)
    TextView orderTransactionStateTv;
    @BindView(R2.id.order_transaction_des_tv)
    TextView orderTransactionDesTv;
    /**
     * Started only in orderTaktTime, which runs only for orders whose status equals
     * ORDER_STATUS_TYPE_1.
     */
    @BindView(R2.id.order_time_countdown_view)
    CountdownView orderTimeCountdownView;
    /**
     * Header block whose two texts are written by setHeadOrderStateText.
     */
    @BindView(R2.id.order_state_item_layout)
    LinearLayout orderStateItemLayout;
    @BindView(R2.id.supermarket_state_iv)
    ImageView supermarketStateIv;
    @BindView(R2.id.supermarket_distribution_tv)
    TextView supermarketDistributionTv;
    @BindView(R2.id.supermarket_wait_delivered_tv)
    TextView supermarketWaitDeliveredTv;
    @BindView(R2.id.supermarket_pack_up_tv)
    TextView supermarketPackUpTv;
    @BindView(R2.id.supermarket_pack_time_tv)
    TextView supermarketPackTimeTv;
    @BindView(R2.id.supermarket_wait_pack_tv)
    TextView supermarketWaitPackTv;
    @BindView(R2.id.order_supermarket_state_item_layout)
    RelativeLayout orderSupermarketStateItemLayout;
    @BindView(R2.id.order_goPlay_layout)
    LinearLayout orderGoPlayLayout;
    @BindView(R2.id.order_waitPayment_item_layout)
    LinearLayout orderWaitPaymentItemLayout;
    @BindView(R2.id.cancel_order_layout)
    LinearLayout cancelOrderLayout;
    @BindView(R2.id.order_bottom_state_item_layout)
    LinearLayout orderBottomStateItemLayout;
    @BindView(R2.id.order_pickCode_item_layout)
    LinearLayout orderPickCodeItemLayout;
    /**
     * Holds the pickup code; it is written only when the pick-code layout is passed to
     * SHelper.vis.
     */
    @BindView(R2.id.order_pickCode_tv)
    TextView orderPickCodeTv;
    @BindView(R2.id.order_pickCode_btn)
    ImageButton orderPickCodeBtn;
    @BindView(R2.id.order_confirm_pick_tv)
    TextView orderConfirmPickTv;
    @BindView(R2.id.order_confirm_pick_layout)
    LinearLayout orderConfirmPickLayout;
    /**
     * Passed to SHelper.vis together with the coupon row or the freight row, never on its own.
     */
    @BindView(R2.id.order_goods_item_layout)
    LinearLayout order_goods_item_layout;

    /**
     * Created once in handleBindAdapter with an empty list; each successful load replaces its rows
     * through setNewData.
     */
    private OriginOrderDetailAdapter originOrderDetailAdapter;
    /**
     * Stays null when the intent extra is missing or empty, and is then passed to the detail task
     * as is.
     */
    private String orderId;
    /**
     * Null until the first load completes and overwritten on every refresh, even with null, in
     * which case the activity finishes. Click handlers dereference it directly.
     */
    private OriginOrderDetailInfo orderDetailBean;


    /**
     * Amounts must be strictly greater than this to show the coupon or freight row, so a parsed
     * amount of 0.0 keeps the row hidden.
     */
    private double decimalPoint = 0;

    @Override
    protected int getContentView() {
        return R.layout.origin_order_detail_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; all network work goes through task objects with callbacks.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // Fixed screen title; the second argument is passed as an empty string.
        initTitle("订单详情", "");
    }

    @Override
    protected void initData() {
        // Only a non-empty extra is copied, so orderId keeps its prior value otherwise.
        if (!Preconditions.isNullOrEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // The adapter and the refresh listener must be set up before autoRefresh, because the
        // refresh callback fills that adapter.
        handleBindAdapter();
        // Through the listener registered in handleBindAdapter, this ends in onRefresh, which
        // starts the first load.
        originOrderDetailRefresh.autoRefresh();
    }

    private void handleBindAdapter() {
        LinearLayoutManager orderLayoutManage = new LinearLayoutManager(this);
        orderGoodsRecyclerView.setLayoutManager(orderLayoutManage);
        // The method reference points at this activity's own onRefresh, the same method the
        // OnRefreshListener interface requires.
        originOrderDetailRefresh.setOnRefreshListener(this::onRefresh);
        // Starts with no rows; items arrive only after the detail task returns.
        originOrderDetailAdapter = new OriginOrderDetailAdapter(new ArrayList<>());
        originOrderDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on refund_item_layout inside a row are handled; other child clicks
                // do nothing.
                if (view.getId() == R.id.refund_item_layout) {
                    OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean orderItemsBean = originOrderDetailAdapter.getItem(position);
                    // An item whose after-sale status is -1 opens OriginRefundActivity with isEdit
                    // false; any other value opens OriginRefundDetailActivity. Both get the order
                    // id, the item id and the whole order serialized with fastjson, which is a
                    // snapshot of the last refresh.
                    if (orderItemsBean.getOrderAfterSaleStatus() == -1) {
                        startActivity(new Intent(OriginOrderDetailActivity.this, OriginRefundActivity.class)
                                .putExtra("isEdit", false).putExtra("orderId", orderId).putExtra("itemId", orderItemsBean.getId())
                                .putExtra("orderInfo", JSON.toJSONString(orderDetailBean)));
                    } else {
                        startActivity(new Intent(OriginOrderDetailActivity.this, OriginRefundDetailActivity.class)
                                .putExtra("orderId", orderId).putExtra("itemId", orderItemsBean.getId())
                                .putExtra("orderInfo", JSON.toJSONString(orderDetailBean)));
                    }
                }
            }
        });
        orderGoodsRecyclerView.setAdapter(originOrderDetailAdapter);
    }

    @OnClick(R2.id.cancel_order_layout)
    public void cancelOrderBtnClick() {
        // For pick-up type 1 with delivery status 3 or 4, a toast is shown and the method returns
        // before any dialog. Other pick-up types skip this check.
        if (orderDetailBean.getPickUpGoodsType() == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()) {
            if (orderDetailBean.getDeliveryStatus() == DeliveryStatusEnum.DELIVERYSTATUS_TYPE_3.getDeliveryStatus() || orderDetailBean.getDeliveryStatus() == DeliveryStatusEnum.DELIVERYSTATUS_TYPE_4.getDeliveryStatus()) {
                WpToast.l(this, "订单已发货不支持取消，可在取货后申请售后");
                return;
            }
        }
        // An order with status 1 gets ConfirmAlertDialog with a title and two button texts; every
        // other status gets OriginConfirmAlertDialog, which also carries origin_cancel_content. In
        // both cases cancelOrderTask runs only when the callback gets true.
        if (orderDetailBean.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_TYPE_1.getOrderStatus()) {
            ConfirmAlertDialog alertDialog = new ConfirmAlertDialog(this, getString(R.string.origin_cancel_title), getString(R.string.check_login_user_right), getString(R.string.origin_cancel_left));
            alertDialog.show();
            alertDialog.setOnClickListener(isYes -> {
                if (isYes) {
                    cancelOrderTask();
                }
            });
        } else {
            // Reached for any status other than 1, including orders that passed the delivery check
            // above.
            OriginConfirmAlertDialog alertDialog = new OriginConfirmAlertDialog(this, getString(R.string.origin_cancel_title), getString(R.string.origin_cancel_content), getString(R.string.check_login_user_right), getString(R.string.origin_cancel_left));
            alertDialog.show();
            alertDialog.setOnClickListener(isYes -> {
                if (isYes) {
                    cancelOrderTask();
                }
            });
        }
    }

    @OnClick(R2.id.origin_order_service_layout)
    public void orderServiceBtnClick() {
        // The same fixed arguments are sent for every order; nothing from orderDetailBean is
        // passed.
        CustomServerUtils.startCustomServerActivity(this, "0", 1, "", "");
    }

    @OnClick(R2.id.order_goPlay_layout)
    public void orderGoPlayBtnClick() {
        // Uses the order number, id and payMoney string from the last loaded detail.
        PayPopActionReflectUtils.jumpPayDialogPage(this, orderDetailBean.getOrderNumber(), orderDetailBean.getId(), orderDetailBean.getPayMoney());
    }

    @OnClick(R2.id.order_confirm_pick_layout)
    public void orderConfirmPickBtnClick() {
        // Reads the address back from the views that showOrderInfo filled, so it is the
        // supermarket or the cabinet address depending on the pick-up type of the last load.
        String addressName = addressNameTv.getText().toString();
        String addressDetail = addressDetailTv.getText().toString();
        // get_embedded() is not null here, because a load without it finishes the activity; the
        // item count passed is the number of order items.
        OriginOrderDetailUtils.getInstance()
                .againOrderTask(this,
                        orderDetailBean.getId(),
                        orderDetailBean.getSupermarketId(),
                        orderDetailBean.getPickUpGoodsType(),
                        orderDetailBean.get_embedded().getOrderItems().size(),
                        orderDetailBean.getUserName(),
                        orderDetailBean.getUserMobile(),
                        orderDetailBean.getPickupCabinetId(),
                        orderDetailBean.getPickupCabinetDistance(),
                        addressName, addressDetail);
    }

    @OnClick(R2.id.order_pickCode_btn)
    public void orderPickCodeBtnClick() {
        // The button lives in the pick-code layout, which is shown only for delivery status 4, or
        // for delivery status 2 with a non-empty pickup code.
        OriginOrderQrCodeDialog qrCodeDialog = new OriginOrderQrCodeDialog(this, orderDetailBean.getPickupCode(), orderDetailBean.getOrderNumber());
        qrCodeDialog.show();
    }

    @OnClick(R2.id.shop_name_layout)
    public void orderShopNameBtnClick() {
        // Opens the shop home by route with no parameters; the order's supermarket id is not
        // passed.
        RouterCommonUtils.startNoParameterActivity("/moduleOrigin/OriginHomeActivity");
    }

    /**
     * 取消订单
     */
    private void cancelOrderTask() {
        // A null or empty response returns silently. Code 200 shows a toast, hides the cancel
        // button and its divider at once, and triggers a refresh so the panels follow the new
        // server status. Any other code shows the server message.
        OriginCancelOrderTask originCancelOrderTask = new OriginCancelOrderTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object value) {
                BaseResponseInfo responseInfo = (BaseResponseInfo) value;
                if (Preconditions.isNullOrEmpty(responseInfo)) {
                    return;
                }
                if (responseInfo.getCode() == 200) {
                    WpToast.l(OriginOrderDetailActivity.this, "取消成功");
                    // Hidden before the refresh finishes so the button cannot be tapped again
                    // during the reload.
                    SHelper.gone(cancelOrderLayout, orderConfirmPickLine);
                    originOrderDetailRefresh.autoRefresh();
                } else {
                    WpToast.l(OriginOrderDetailActivity.this, responseInfo.getMessage());
                }
            }
        });
        // The cancel call is keyed by the order number, not by orderId.
        originCancelOrderTask.execute(orderDetailBean.getOrderNumber());
    }

    /**
     * Called by onRefresh and by the countdown end listener; every call replaces orderDetailBean.
     */
    private void getOrderDetailData() {
        GetOriginOrderDetailTask getOrderDetailTask = new GetOriginOrderDetailTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object value) {
                // The spinner stops first, so it also ends on the failure path that finishes the
                // activity.
                originOrderDetailRefresh.finishRefresh();
                orderDetailBean = (OriginOrderDetailInfo) value;
                // A missing order or missing embedded data closes the screen with a toast. This
                // check is what later code relies on when it calls get_embedded() without a null
                // test.
                if (Preconditions.isNullOrEmpty(orderDetailBean) || Preconditions.isNullOrEmpty(orderDetailBean.get_embedded())) {
                    WpToast.l(OriginOrderDetailActivity.this, "订单数据不存在！");
                    finish();
                } else {
                    // These three containers are passed to SHelper.vis only after a successful
                    // load.
                    SHelper.vis(originOrderDetailLayout, orderBottomStateItemLayout, orderDetailAddressLayout);
                    showOrderInfo(orderDetailBean);
                    showPayType(orderDetailBean);
                    showShopInfo(orderDetailBean);
                    // Both statuses are set before setNewData, so the rows bind with the statuses
                    // of this load.
                    originOrderDetailAdapter.setOrderStatus(orderDetailBean.getOrderStatus());
                    originOrderDetailAdapter.setDeliveryStatus(orderDetailBean.getDeliveryStatus());
                    originOrderDetailAdapter.setNewData(orderDetailBean.get_embedded().getOrderItems());
                    // handleOrderStats must run after showOrderInfo, since its branches only
                    // switch layouts on and off and rely on the texts already being set.
                    handlePayStateDes(orderDetailBean);
                    handleOrderStats(orderDetailBean);
                    handleSingleShopCoupon(orderDetailBean);
                    handleSinglePostagePrice(orderDetailBean);
                    // Runs last and also writes the pay amount through showOrderPayInfo.
                    showGoodsInfo();
                }
            }
        });
        // The second argument is always an empty string.
        getOrderDetailTask.execute(orderId, "");
    }

    /**
     * An empty activityMoney hides the row. Otherwise the parsed value must be above zero: "3.5"
     * shows a minus sign, the currency string and the rounded 3.5 with the arrow hidden, while "0"
     * hides the row.
     */
    private void handleSingleShopCoupon(OriginOrderDetailInfo detailBean) {
        if (Preconditions.isNullOrEmpty(detailBean.getActivityMoney())) {
            SHelper.gone(shopCouponLayout);
        } else {
            if (ConverterUtils.toDouble(detailBean.getActivityMoney()) > decimalPoint) {
                SHelper.vis(shopCouponLayout, order_goods_item_layout);
                SHelper.gone(shopCouponArrowIv);
                shopCouponTv.setText("-" + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(detailBean.getActivityMoney())));
            } else {
                SHelper.gone(shopCouponLayout);
            }
        }
    }

    /**
     * The freight row appears only for pick-up type 1 with postage above zero. For example,
     * pick-up type 0 with postage "6" still hides it, and so does an empty postage for any type.
     */
    private void handleSinglePostagePrice(OriginOrderDetailInfo detailBean) {
        if (Preconditions.isNullOrEmpty(detailBean.getPostage())) {
            SHelper.gone(shopFreightLayout);
        } else {
            if (detailBean.getPickUpGoodsType() == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()) {
                if (ConverterUtils.toDouble(detailBean.getPostage()) > decimalPoint) {
                    SHelper.vis(shopFreightLayout, order_goods_item_layout);
                    // Text is the self-pickup postage label, the currency string and the rounded
                    // amount.
                    goodsFreightPriceTv.setText(getString(R.string.origin_order_self_postage) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(detailBean.getPostage())));
                } else {
                    SHelper.gone(shopFreightLayout);
                }
            } else {
                SHelper.gone(shopFreightLayout);
            }
        }
    }

    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void showGoodsInfo() {
        // Fills the count placeholder of origin_order_goods_count with the item count from
        // OriginConfirmOrderUtils, then appends the currency string and the rounded goods price it
        // computes from the same order.
        orderGoodsCountTv.setText(getString(R.string.origin_order_goods_count, OriginConfirmOrderUtils.getInstance().getOrderDetailGoodsCount(orderDetailBean)) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(OriginConfirmOrderUtils.getInstance().getOrderDetailGoodsPrice(orderDetailBean)));
        showOrderPayInfo();
    }

    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void showOrderPayInfo() {
        orderPayPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(orderDetailBean.getPayMoney())));
    }

    /**
     * Three pay types map to three labels. A non-empty payType that matches none of them leaves
     * the text unchanged, and an empty one shows the waiting label.
     */
    private void showPayType(OriginOrderDetailInfo orderDetailBean) {
        if (!Preconditions.isNullOrEmpty(orderDetailBean.getPayType())) {
            if (PayTypeEnum.DELIVERYSTATUS_TYPE_1.getPayType().equals(orderDetailBean.getPayType())) {
                tvPayType.setText(getString(R.string.comm_pay_alipay));
            } else if (PayTypeEnum.DELIVERYSTATUS_TYPE_2.getPayType().equals(orderDetailBean.getPayType())) {
                tvPayType.setText(getString(R.string.comm_pay_micromessenger));
            } else if (PayTypeEnum.DELIVERYSTATUS_TYPE_3.getPayType().equals(orderDetailBean.getPayType())) {
                tvPayType.setText(getString(R.string.comm_pay_cardbagpay));
            }
        } else {
            tvPayType.setText(getString(R.string.comm_pay_wait));
        }
    }

    /**
     * An empty supermarket name leaves the name text and the arrow untouched.
     */
    private void showShopInfo(OriginOrderDetailInfo orderDetailBean) {
        if (!Preconditions.isNullOrEmpty(orderDetailBean.getSupermarketName())) {
            tvShopName.setText(orderDetailBean.getSupermarketName());
            SHelper.vis(orderDetailRightArrow);
        }
    }

    /**
     * Pick-up type 0 shows the supermarket name and address; any other type shows the pickup
     * cabinet name and address. The type label below follows the same split.
     */
    private void showOrderInfo(OriginOrderDetailInfo orderDetailBean) {
        usernameTv.setText(orderDetailBean.getUserName());
        usernamePhoneTv.setText(orderDetailBean.getUserMobile());
        if (orderDetailBean.getPickUpGoodsType() == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType()) {
            addressNameTv.setText(orderDetailBean.getSupermarketName());
            addressDetailTv.setText(orderDetailBean.getSupermarketAddress());
        } else {
            addressNameTv.setText(orderDetailBean.getPickupCabinetName());
            addressDetailTv.setText(orderDetailBean.getPickupCabinetAddress());
        }
        // The creation time is shown exactly as received, with no formatting.
        tvDayMonth.setText(orderDetailBean.getCreateTime());
        tvOrderNumber.setText(orderDetailBean.getOrderNumber());
        if (orderDetailBean.getPickUpGoodsType() == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType()) {
            orderAddressPickupStateTv.setText(getString(R.string.origin_order_supermarket_type));
        } else {
            orderAddressPickupStateTv.setText(getString(R.string.origin_order_self_type));
        }
    }

    /**
     * 订单支付金额状态描述
     */
    private void handlePayStateDes(OriginOrderDetailInfo detailBean) {
        // Status 1 gets the "应付" label; every other status, including values that no branch of
        // handleOrderStats handles, gets "实付".
        if (detailBean.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_TYPE_1.getOrderStatus()) {
            order_pay_des_tv.setText("应付");
        } else {
            order_pay_des_tv.setText("实付");
        }
    }

    /**
     * 订单状态
     */
    private void handleOrderStats(OriginOrderDetailInfo detailBean) {
        // Each branch only switches layouts on or off and never resets the others, so a status not
        // in 1 to 5 leaves the panels as the previous load left them.
        if (detailBean.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_TYPE_1.getOrderStatus()) {
            SHelper.vis(orderWaitPaymentItemLayout, orderGoPlayLayout, cancelOrderLayout);
            SHelper.gone(orderStateItemLayout, orderConfirmPickLayout);
            // The countdown is started only from this branch.
            orderTaktTime();
        } else if (detailBean.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_TYPE_2.getOrderStatus()) {
            SHelper.vis(orderStateItemLayout);
            SHelper.gone(cancelOrderLayout, orderPickCodeItemLayout);
            // Header uses the success title and message strings; the pick-code layout is hidden
            // for this status.
            setHeadOrderStateText(getString(R.string.order_stats_suc), getString(R.string.order_stats_suc_msg));
            handleOrderAfterSaleStatus(detailBean);
        } else if (detailBean.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_TYPE_3.getOrderStatus()) {
            // The close header shows the server's cancel reason as its description.
            setHeadOrderStateText(getString(R.string.order_stats_close), detailBean.getCancelReson());
            SHelper.vis(orderStateItemLayout);
            SHelper.gone(orderWaitPaymentItemLayout, orderSupermarketStateItemLayout, orderPickCodeItemLayout, cancelOrderLayout, orderConfirmPickLine, orderGoPlayLayout);
            handleOrderAfterSaleStatus(detailBean);
        } else if (detailBean.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_TYPE_4.getOrderStatus()) {
            // Statuses 4 and 5 are handled the same way: the panel depends on the delivery status,
            // then the after-sale check runs.
            handelOrderPickUpType(detailBean);
            handleOrderAfterSaleStatus(detailBean);

        } else if (detailBean.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_TYPE_5.getOrderStatus()) {
            handelOrderPickUpType(detailBean);
            handleOrderAfterSaleStatus(detailBean);
        }
    }

    /**
     * Delivery status 2 with no pickup code shows the distribution progress panel; status 2 with a
     * code and status 4 show the pick-code panel and the code. Status 3 shows the "待收货" header.
     * Any other value changes nothing.
     */
    private void handelOrderPickUpType(OriginOrderDetailInfo detailBean) {
        if (detailBean.getDeliveryStatus() == DeliveryStatusEnum.DELIVERYSTATUS_TYPE_2.getDeliveryStatus()) {
            if (Preconditions.isNullOrEmpty(detailBean.getPickupCode())) {
                SHelper.vis(orderSupermarketStateItemLayout);
                SHelper.gone(orderStateItemLayout, orderWaitPaymentItemLayout);
                /**待配货*/
                handelOrderDistributionStates(detailBean);
            } else {
                SHelper.vis(orderPickCodeItemLayout);
                SHelper.gone(orderSupermarketStateItemLayout, orderStateItemLayout);
                orderPickCodeTv.setText(detailBean.getPickupCode());
            }
        } else if (detailBean.getDeliveryStatus() == DeliveryStatusEnum.DELIVERYSTATUS_TYPE_3.getDeliveryStatus()) {
            /**待收货*/
            SHelper.vis(orderStateItemLayout);
            // Only the progress panel is hidden here; other layouts keep the state set by earlier
            // calls.
            SHelper.gone(orderSupermarketStateItemLayout);
            setHeadOrderStateText("待收货", "卖家已发货");

        } else if (detailBean.getDeliveryStatus() == DeliveryStatusEnum.DELIVERYSTATUS_TYPE_4.getDeliveryStatus()) {
            SHelper.vis(orderPickCodeItemLayout);
            SHelper.gone(orderSupermarketStateItemLayout, orderStateItemLayout);
            orderPickCodeTv.setText(detailBean.getPickupCode());
        }
    }

    /**
     * 售后
     */
    private void handleOrderAfterSaleStatus(OriginOrderDetailInfo detailBean) {
        // The layout is only ever passed to SHelper.vis here; handleOrderStats passes it to
        // SHelper.gone for unpaid orders.
        if (detailBean.getOrderAfterSaleStatus() == -1) {
            SHelper.vis(orderConfirmPickLayout);
        }
    }

    /**
     * 配送状态
     */
    private void handelOrderDistributionStates(OriginOrderDetailInfo detailBean) {
        // Each of the four distribution states sets its own progress image and makes exactly one
        // step text bold while the other three return to default; any other state leaves the image
        // and texts unchanged.
        if (detailBean.getDistributionStates() == DistributionStatesEnum.DISTRIBUTIONSTATES_TYPE_0.getDistributionStates()) {
            supermarketStateIv.setImageResource(R.mipmap.comm_supermarket_state_1);
            CommTextViewUtils.getInstance().setTextViewDefault(supermarketDistributionTv, supermarketWaitDeliveredTv, supermarketPackUpTv);
            CommTextViewUtils.getInstance().setTextViewBold(supermarketWaitPackTv);
        } else if (detailBean.getDistributionStates() == DistributionStatesEnum.DISTRIBUTIONSTATES_TYPE_1.getDistributionStates()) {
            supermarketStateIv.setImageResource(R.mipmap.comm_supermarket_state_2);
            CommTextViewUtils.getInstance().setTextViewDefault(supermarketWaitPackTv, supermarketWaitDeliveredTv, supermarketPackUpTv);
            CommTextViewUtils.getInstance().setTextViewBold(supermarketDistributionTv);
        } else if (detailBean.getDistributionStates() == DistributionStatesEnum.DISTRIBUTIONSTATES_TYPE_2.getDistributionStates()) {
            supermarketStateIv.setImageResource(R.mipmap.comm_supermarket_state_3);
            CommTextViewUtils.getInstance().setTextViewDefault(supermarketWaitPackTv, supermarketDistributionTv, supermarketPackUpTv);
            CommTextViewUtils.getInstance().setTextViewBold(supermarketWaitDeliveredTv);
        } else if (detailBean.getDistributionStates() == DistributionStatesEnum.DISTRIBUTIONSTATES_TYPE_3.getDistributionStates()) {
            supermarketStateIv.setImageResource(R.mipmap.comm_supermarket_state_4);
            CommTextViewUtils.getInstance().setTextViewDefault(supermarketWaitPackTv, supermarketDistributionTv, supermarketWaitDeliveredTv);
            CommTextViewUtils.getInstance().setTextViewBold(supermarketPackUpTv);
        }
        // An empty begin time shows "-:-". Otherwise 15 minutes are added to the begin time, and
        // the hour and minute are shown, so a begin time of 10:05 is shown as 10:20.
        if (Preconditions.isNullOrEmpty(detailBean.getBeginDistributionTime())) {
            supermarketPackTimeTv.setText("-:-");
        } else {
            String timeByTime = RxTimeTool.plusMin(15, detailBean.getBeginDistributionTime());
            supermarketPackTimeTv.setText(RxTimeTool.getHourAndMinuteByTime(RxTimeTool.string2Milliseconds(timeByTime)));
        }
    }

    /**
     * 设置头部状态文字
     */
    private void setHeadOrderStateText(String needText, String needDeText) {
        // Writes the header title and its description, which can be a server value such as the
        // cancel reason.
        orderTransactionStateTv.setText(needText);
        orderTransactionDesTv.setText(needDeText);
    }

    /**
     * 计时器
     */
    private void orderTaktTime() {
        // validSeconds is converted with ConverterUtils.toLong and handed to the countdown in milliseconds.
        orderTimeCountdownView.start(ConverterUtils.toLong(orderDetailBean.getValidSeconds()) * 1000L);
        // When the countdown ends, the detail is reloaded and handleOrderStats runs again with the
        // server's new status; if the order is still unpaid, the countdown restarts from the new
        // validSeconds.
        orderTimeCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                getOrderDetailData();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both the pull gesture and autoRefresh end here.
        getOrderDetailData();
    }
}
