/*
 * Binds each order in a list to one row (goods, shop, amount, status title and the action buttons
 * that fit the status) and runs the actions those buttons start. onBindViewHolder first points the
 * shared view fields at the row's views through initView. It then fills either a horizontal goods
 * list for multi-item orders or a single-goods layout. showShopInfo then sets the shop, refund
 * label, price, status buttons and invoice button in that order. Click handlers keep the row
 * position and read the order back with getItem when clicked. The actions start async tasks
 * (confirm or remind, coupon, delete, pick-up point) whose callbacks rewrite the order's status
 * and redraw, open coupon dialogs, or remove the row.
 */
package com.jz.community.moduleshopping.orderList.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.bean.originOrder.OriginSelfAddressInfo;
import com.jz.community.basecomm.reflection.again.AgainOrderActionReflectUtils;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;
import com.jz.community.moduleshopping.confirmOrder.payPop.NewCommPayPopUp;
import com.jz.community.moduleshopping.integralGoods.ui.IntegralExchangeOrderDetailActivity;
import com.jz.community.moduleshopping.invoice.activities.InvoiceInfoActivity;
import com.jz.community.moduleshopping.orderDetail.task.OrderDeleteTask;
import com.jz.community.moduleshopping.orderDetail.ui.OrderDetailActivity;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.orderList.bean.SpecialCouponBean;
import com.jz.community.moduleshopping.orderList.task.ConfirmOrderStatusTask;
import com.jz.community.moduleshopping.orderList.task.GetOriginSelfAddressInfoTask;
import com.jz.community.moduleshopping.orderList.task.SpecialCouponForOrderTask;
import com.jz.community.moduleshopping.orderList.view.NotSnatchDialog;
import com.jz.community.moduleshopping.orderList.view.ReceivingGoodsDialog;
import com.jz.community.moduleshopping.orderList.view.SpecialCouponDialog;

import java.util.List;

/**
 * Rows use the plain BaseViewHolder, and the views looked up from it are cached in the
 * adapter-wide fields below rather than per holder.
 */
public class NewOrderListAdapter extends BaseQuickAdapter<NewOrderListInfo.EmbeddedBean.OrderInfoesBean,
        BaseViewHolder> {
    /**
     * Replaced with a new adapter each time a multi-item row is bound, so it only ever holds the
     * goods list of the most recently bound such row.
     */
    private OrderMultiGoodsAdapter orderMultiGoodsAdapter;
    /**
     * These point at the views of whichever row is being bound; initView re-points them on every
     * bind, and every helper called during that bind writes through them, so they are only valid
     * until the next bind starts.
     */
    private TextView status_tv, btn_gray, btn_red, btn_invoice,refund_tv_state,again_order_btn;
    private ImageView img_finish;
    /**
     * Holds the last pay popup created by showPayPop; a new one is built on every pay click.
     */
    private NewCommPayPopUp payPopUp;
    private RecyclerView order_list_rv;
    private LinearLayout new_order_one_layout;

    /**
     * The row layout is fixed, and the possibly null list is handed straight to the base adapter.
     */
    public NewOrderListAdapter(@Nullable List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean> data) {
        super(R.layout.module_shopping_order_list_item_layout, data);
    }

    /**
     * Left empty because all row content is set in onBindViewHolder before super runs.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewOrderListInfo.EmbeddedBean.OrderInfoesBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Must run before anything else in this bind, since the helpers below change the views
        // through the fields it sets and would otherwise touch a previously bound row.
        initView(holder);
        if (!Preconditions.isNullOrEmpty(getItem(position))) {
            List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean> list = getItem(position).getOrderItemList();
            // Two or more items show the horizontal goods list; zero or one item uses the
            // single-goods layout instead.
            if (!Preconditions.isNullOrEmpty(list) && list.size() > 1) {
                SHelper.vis(order_list_rv);
                SHelper.gone(new_order_one_layout);
                showShopInfo(holder, position);
                handleBindOrderListAdapter(list, position);
            } else {
                SHelper.vis(new_order_one_layout);
                SHelper.gone(order_list_rv);
                // For one item the loop runs once, filling the single-goods views and then,
                // through handleGoodsData, the shop, status and buttons; an empty list runs
                // neither.
                if (list != null) {
                    for (NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean orderItemListBean : list) {
                        handleGoodsData(holder, orderItemListBean, position);
                    }
                }
            }
        }
        // The base adapter's binding still runs, but convert adds nothing, so the row content is
        // what the steps above set.
        super.onBindViewHolder(holder, position);
    }

    private void initView(BaseViewHolder holder) {
        img_finish = (ImageView) holder.getView(R.id.new_order_finish_img);
        status_tv = (TextView) holder.getView(R.id.new_order_status);
        btn_gray = (TextView) holder.getView(R.id.new_order_btn_gray);
        btn_invoice = (TextView) holder.getView(R.id.new_order_btn_invoice);
        btn_red = (TextView) holder.getView(R.id.new_order_btn_red);
        order_list_rv = (RecyclerView) holder.getView(R.id.order_list_rv);
        new_order_one_layout = (LinearLayout) holder.getView(R.id.new_order_one_layout);
        refund_tv_state=(TextView)holder.getView(R.id.refund_tv_state);
        again_order_btn=(TextView)holder.getView(R.id.again_order_btn);
    }

    /**
     * Builds a horizontal list of this order's goods, with a fresh layout manager and adapter on
     * every bind of the row.
     */
    private void handleBindOrderListAdapter(List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean> list, int pos) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        order_list_rv.setLayoutManager(linearLayoutManager);
        orderMultiGoodsAdapter = new OrderMultiGoodsAdapter(list);
        order_list_rv.setAdapter(orderMultiGoodsAdapter);

        // Tapping any goods in the list opens the detail of the whole outer order at pos, not of
        // the tapped goods item. Source type 5 goes to the integral exchange detail; otherwise the
        // platform id picks the screen.
        orderMultiGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getItem(pos).getSourceType()==5){
                    mContext.startActivity(new Intent(mContext, IntegralExchangeOrderDetailActivity.class)
                            .putExtra("orderId", getItem(pos).getOrderId()));
                }else{
                    // For platform "121" the detail route is keyed by the package number, passed
                    // under the name orderId, instead of the order id.
                    if ("121".equals(getItem(pos).getPlatformId())) {
                        RouterCommonUtils.startParameterActivity("/moduleOrigin/OriginOrderDetailActivity", "orderId",getItem(pos).getPackageNo() );
                    } else {
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderId", getItem(pos).getOrderId());
                        intent.putExtra("couponMark", getItem(pos).getCouponMark());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Fills the single-goods layout from one order item, and also triggers the row-wide shop and
     * status setup at its end.
     */
    private void handleGoodsData(BaseViewHolder holder, NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean goodsBean, int pos) {
        TextView all_price = holder.getView(R.id.order_one_gray_price);
        holder.setText(R.id.order_one_name, goodsBean.getGoodsName());
        holder.setText(R.id.order_sku_name_tv, goodsBean.getSkuName());
        holder.setText(R.id.order_one_num, mContext.getString(R.string.comm_app_multiplication) + goodsBean.getGoodsCount());
        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, (ImageView) holder.getView(R.id.order_one_img),
                goodsBean.getGoodsImg());

        // Source type 5 shows the item's integral, rounded by roundByScale, with the points suffix
        // instead of a money price.
        if (getItem(pos).getSourceType()==5){
            holder.setText(R.id.order_one_price, CharacterUtils.
                    roundByScale(ConverterUtils.toDouble(goodsBean.getIntegral()))+"积分");
        }else{
            // With a discount price, the discount is the shown price and the regular price is
            // drawn struck through in the gray view; without one, the regular price is shown and
            // the gray view is hidden.
            if (!Preconditions.isNullOrEmpty(goodsBean.getDiscountPrice())) {
                holder.setText(R.id.order_one_price, mContext.getString(R.string.comm_app_rmb) + goodsBean.getDiscountPrice());
                RxTextTool.getBuilder("").append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.
                        roundByGoodPrice(ConverterUtils.toDouble(goodsBean.getPrice()))).setStrikethrough().into(all_price);
                SHelper.vis(all_price);
            } else {
                holder.setText(R.id.order_one_price, mContext.getString(R.string.comm_app_rmb) + goodsBean.getPrice());
                SHelper.gone(all_price);
            }
        }
        // Called once per goods item, so it runs exactly once for a one-item order.
        showShopInfo(holder, pos);
    }

    /**
     * Sets the row-wide parts shared by both layouts: shop name, refund label, amount, status
     * title and buttons, invoice button and the shop-header click.
     */
    private void showShopInfo(BaseViewHolder holder, int pos) {
        if (Preconditions.isNullOrEmpty(getItem(pos).getShopName())) {
            SHelper.gone(holder.getView(R.id.order_one_shop));
        } else {
            SHelper.vis(holder.getView(R.id.order_one_shop));
            holder.setText(R.id.order_one_shop, getItem(pos).getShopName());
        }

        // The refund label depends on the platform: "101" shows it when a last refund submission
        // is present, "121" shows it by refund mark, and any other platform hides it.
        if ("101".equals(getItem(pos).getPlatformId())) {
            if (!Preconditions.isNullOrEmpty(getItem(pos).getLastSubmitRefund())) {
                SHelper.vis(refund_tv_state);
            } else {
                SHelper.gone(refund_tv_state);
            }
        }else if("121".equals(getItem(pos).getPlatformId())){
            // Only marks 4, 5 and 6 pass; for example "5" shows the label while "3" or "7" hides
            // it, and the text is converted with ConverterUtils.toInt first.
            if (ConverterUtils.toInt(getItem(pos).getRefundMark())>3&&ConverterUtils.toInt(getItem(pos).getRefundMark())<7){
                SHelper.vis(refund_tv_state);
            }else{
                SHelper.gone(refund_tv_state);
            }
        }else{
            SHelper.gone(refund_tv_state);
        }

        holder.setText(R.id.tv_shop_name, getItem(pos).getShopName());
        // The button handling runs before handleInvoiceShow; each step works on separate views.
        showGoodsPrice(holder, pos);
        handleAllOrderHideAndShow(pos);
        handleInvoiceShow(pos);
        // Platform "101" opens the shop by shop id, using the near-shop goods page when the shop
        // type code is "1002" and the shop home otherwise; every other platform opens the origin
        // home with no parameters.
        holder.getView(R.id.order_shop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转店铺主页
                if("101".equals(getItem(pos).getPlatformId())){
                    if ("1002".equals(getItem(pos).getShopTypeCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", getItem(pos).getShopId());
                        RouterCommonUtils.startParamsActivity("/moduleshoppingguide/NearShopGoodsActivity", bundle);
                    } else {
                        RouterCommonUtils.
                                startParameterActivity("/moduleShopping/Shop_home",
                                        "shopId", getItem(pos).getShopId());
                    }
                }else{
                    RouterCommonUtils.startNoParameterActivity("/moduleOrigin/OriginHomeActivity");
                }
            }
        });
    }

    //显示价格
    private void showGoodsPrice(BaseViewHolder holder, int pos) {
        //积分兑换 积分
        if (getItem(pos).getSourceType()==5){
            // For source type 5 the total is shown as rounded integral with the points suffix;
            // otherwise it is the currency prefix plus the real paid price as given.
            holder.setText(R.id.new_order_pay_price_tv, CharacterUtils.roundByScale(ConverterUtils.toDouble(getItem(pos).getIntegral()))+"积分");
        }else{
            holder.setText(R.id.new_order_pay_price_tv, mContext.getString(R.string.comm_app_rmb) + getItem(pos).getRealPrice());
        }
    }

    /**
     * The invoice button only appears for the two completed statuses and only when the order has
     * an invoice id other than empty or "0".
     */
    private void handleInvoiceShow(int pos) {
        NewOrderListInfo.EmbeddedBean.OrderInfoesBean orderInfo = getItem(pos);
        String status = orderInfo.getStatus();
        if (!Preconditions.isNullOrEmpty(status) && (status.equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus()) ||
                status.equals(OrderStatusType.ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus()))) {
            if (Preconditions.isNullOrEmpty(getItem(pos).getInvoiceId())) {
                SHelper.gone(btn_invoice);
            } else {
                if (getItem(pos).getInvoiceId().equals("0")) {
                    SHelper.gone(btn_invoice);
                } else {
                    SHelper.vis(btn_invoice);
                    // The listener captures the order object read at bind time and opens the
                    // invoice page with its order id.
                    btn_invoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, InvoiceInfoActivity.class).
                                    putExtra("orderId", orderInfo.getOrderId()));
                        }
                    });
                }
            }
        } else {
            SHelper.gone(btn_invoice);
        }
    }

    /**
     * 处理订单共性的显示和隐藏
     *
     * @param pos
     */
    private void handleAllOrderHideAndShow(int pos) {
        String status = getItem(pos).getStatus();
        int couponMark = getItem(pos).getCouponMark();
        getItem(pos).getPlatformId();
        // Re-enabled on every bind because the delivery status disables it and the view may be
        // reused for a row in another status.
        btn_red.setEnabled(true);
        // An empty status hides the action buttons and returns before any title or listener is
        // set for this row.
        if (Preconditions.isNullOrEmpty(status)) {
            SHelper.gone(btn_gray, btn_red, again_order_btn);
            return;
        }
        //待付款
        if (status.equals(OrderStatusType.ORDER_UNPAID_PAY_STATUS.getOrderStatus())) {
            handleTitleShow(R.string.payment_on_behalf);
            SHelper.gone(btn_gray, img_finish,again_order_btn);
            SHelper.vis(btn_red);
            handleBtnRedShow(R.string.immediately_pay);
            // Each branch hands its status string to addListener, which later picks the click
            // action from that string rather than from the order's current status.
            addListener(btn_red, btn_gray, pos, OrderStatusType.ORDER_UNPAID_PAY_STATUS.getOrderStatus());
            //待发货 已支付
        } else if (status.equals(OrderStatusType.ORDER_ALREADY_PAY_STATUS.getOrderStatus())
                ||status.equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())
                ||status.equals(OrderStatusType.ORDER_DELIVERY_STATUS.getOrderStatus())) {
            // handleAgainOrder must come after the branch's gone calls: those hide the again-order
            // button, and it shows it again for platform "121".
            handleWaitOrderStatus(status,pos);
            handleAgainOrder(pos);
        } else if (status.equals(OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus())) { //待收货
            handleTitleShow(R.string.wait_take_goods);
            SHelper.gone(img_finish, btn_gray,again_order_btn);
            SHelper.vis(btn_red);
            // A coupon mark of 0 gives the plain confirm-receipt label; any other value gives the
            // coupon variant, and addListener makes the same split for the dialog.
            if (couponMark == 0) {
                handleBtnRedShow(R.string.confirm_the_goods);
            } else {
                handleBtnRedShow(R.string.confirm_the_goods_coupon);
            }
            handleAgainOrder(pos);
            addListener(btn_red, btn_gray, pos, OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus());
        } else if (status.equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus())) { //待评价
            handleTitleShow(R.string.order_wait_evaluate);
            //积分兑换订单没有此状态
            if (getItem(pos).getSourceType()==5){
                // All buttons are hidden here, though the listener below is still attached to the
                // hidden red button.
                SHelper.gone(img_finish, btn_gray, btn_red,again_order_btn);
            }else {
                SHelper.vis(btn_red);
                SHelper.gone(img_finish, btn_gray,again_order_btn);
                handleBtnRedShow(R.string.evaluate);
            }
            addListener(btn_red, btn_gray, pos, OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus());
        } else if (status.equals(OrderStatusType.ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())) { //交易完成
            // Only the completed state shows the finish image; the red button becomes
            // delete-order.
            SHelper.vis(img_finish);
            handleTitleShow(R.string.transaction_completion);
            SHelper.gone(btn_gray,again_order_btn);
            SHelper.vis(btn_red);
            handleBtnRedShow(R.string.delete_order);
            addListener(btn_red, btn_gray, pos, OrderStatusType.ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus());
            handleAgainOrder(pos);
        } else if (status.equals(OrderStatusType.ORDER_USER_CLOSE_STATUS.getOrderStatus()) ||
                status.equals(OrderStatusType.ORDER_MERCHANT_CLOSE_STATUS.getOrderStatus()) ||
                status.equals(OrderStatusType.ORDER_SYSTEM_CLOSE_STATUS.getOrderStatus()) ||
                status.equals(OrderStatusType.ORDER_MERCHANT_REFUSAL_CLOSE_STATUS.getOrderStatus())) {
            handleTitleShow(R.string.cancel_and_refund);
            SHelper.gone(img_finish, btn_gray,again_order_btn);
            SHelper.vis(btn_red);
            handleBtnRedShow(R.string.delete_order);
            // The order's own status is passed, which is one of the four closed values, so
            // addListener routes the click to the delete dialog.
            addListener(btn_red, btn_gray, pos, getItem(pos).getStatus());
        } else {
            // For an unlisted status only the server's description text is shown, and the action
            // buttons are hidden.
            SHelper.gone(btn_gray, btn_red, again_order_btn);
            status_tv.setText(getItem(pos).getStatusDsc());
        }

    }

    private void handleTitleShow(int resId) {
        status_tv.setText(resId);
    }

    private void handleBtnRedShow(int resId) {
        btn_red.setText(resId);
    }

    /**
     * For platform "121" the again-order button replaces the red button, which is hidden even if
     * the status branch had just shown it; other platforms hide the again-order button.
     */
    private void handleAgainOrder(int pos){
        //目前只有原产地才支持再来一单
        if("121".equals(getItem(pos).getPlatformId())){
            SHelper.vis(again_order_btn);
            again_order_btn.setText(mContext.getString(R.string.again_order));
            SHelper.gone(btn_red);
            again_order_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理自提点/快递送货
                    ShopInfo shopInfo=new ShopInfo();
                    // The ShopInfo carries the delivery choice of the old order and is sent on as
                    // a JSON string built with fastjson.
                    shopInfo.setUserName(getItem(pos).getAddressName());
                    shopInfo.setSupermarketId(getItem(pos).getShopId());
                    // Send type 2 means pick-up here: the pick-up point is first fetched by
                    // mention id, and only the callback fills the pick-up fields and continues.
                    if(getItem(pos).getSendType()==2){
                        //查询自提点信息
                        new GetOriginSelfAddressInfoTask((Activity) mContext, new ITaskCallbackListener() {
                            @Override
                            public void doTaskComplete(Object data) {
                                OriginSelfAddressInfo originSelfAddressInfo=(OriginSelfAddressInfo)data;
                                // When no pick-up point comes back, nothing further happens and
                                // the tap has no visible result.
                                if(!Preconditions.isNullOrEmpty(originSelfAddressInfo)){
                                    shopInfo.setPickUpGoodsType(1);
                                    shopInfo.setUserMobile(getItem(pos).getAddressPhone());
                                    shopInfo.setPickupCabinetId(originSelfAddressInfo.getId());
                                    shopInfo.setPickupCabinetDistance(originSelfAddressInfo.getDistance());
                                    shopInfo.setPickupCabinetName(originSelfAddressInfo.getName());
                                    shopInfo.setPickupCabinetAddress(originSelfAddressInfo.getAddress());
                                    // The item count is sent as a string, for example "3" for an
                                    // order with three items, together with the package number.
                                    AgainOrderActionReflectUtils.jumpPayDialogPage(mContext,getItem(pos).getPackageNo(),
                                            ConverterUtils.toString(getItem(pos).getOrderItemList().size()), JSON.toJSONString(shopInfo));
                                }
                            }
                        }).execute(getItem(pos).getMentionId());
                    }else{
                        // Any send type other than 2 is treated as delivery, with pick-up type 0
                        // and the order's mobile number instead of the address phone.
                        shopInfo.setPickUpGoodsType(0);
                        shopInfo.setUserMobile(getItem(pos).getMobi());
                        AgainOrderActionReflectUtils.
                                jumpPayDialogPage(mContext,getItem(pos).getPackageNo(),
                                        ConverterUtils.toString(getItem(pos).getOrderItemList().size()), JSON.toJSONString(shopInfo));
                    }
                }
            });
        }else{
            SHelper.gone(again_order_btn);
        }
    }

    /**
     * 处理订单【待发货】的显示和隐藏
     */
    private void handleWaitOrderStatus(String status,int pos) {
        // Already-paid orders show only the title, with every button hidden.
        if (status.equals(OrderStatusType.ORDER_ALREADY_PAY_STATUS.getOrderStatus())) {
            handleTitleShow(R.string.pending_order);
            SHelper.gone(btn_gray, img_finish, btn_red,again_order_btn);
            // addListener has no case for this status, so the listener it attaches does nothing
            // when tapped.
            addListener(btn_red, btn_gray, pos, OrderStatusType.ORDER_ALREADY_PAY_STATUS.getOrderStatus());
        } else if (status.equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())) {
            handleTitleShow(R.string.pending_delivery);
            SHelper.gone(img_finish, btn_gray,again_order_btn);
            SHelper.vis(btn_red);
            handleBtnRedShow(R.string.reminding_shipments);
            // Enabled explicitly, as the same view may have been disabled when bound as a
            // delivery-status row.
            btn_red.setEnabled(true);
            addListener(btn_red, btn_gray, pos, OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus());
        } else if (status.equals(OrderStatusType.ORDER_DELIVERY_STATUS.getOrderStatus())) {
            handleTitleShow(R.string.pending_delivery);
            SHelper.gone(img_finish, btn_gray,again_order_btn);
            SHelper.vis(btn_red);
            handleBtnRedShow(R.string.reminding_the_shipments);
            // After a reminder the button stays visible but disabled, and no new listener is
            // attached in this case.
            btn_red.setEnabled(false);
        }
    }

    /**
     * Platform "101" uses pay form type 2 and every other platform type 5; both pay the real price
     * for this order id.
     */
    private void showPayPop(int pos) {
        if("101".equals(getItem(pos).getPlatformId())){
            payPopUp = new NewCommPayPopUp(mContext , getItem(pos).getRealPrice(), OrderPayFormType.PAY_FORM_TYPE_2.getPayFormType());
            payPopUp.setConfirmPayOrder(new SubmitOrderResultBean(getItem(pos).getOrderId()));
        }else{
            payPopUp = new NewCommPayPopUp(mContext , getItem(pos).getRealPrice(), OrderPayFormType.PAY_FORM_TYPE_5.getPayFormType());
            payPopUp.setConfirmPayOrder(new SubmitOrderResultBean(getItem(pos).getOrderId()));
        }
        payPopUp.show();
    }

    private void addListener(TextView btn_red, TextView btn_gray, int pos, String status) {
        // The parameters shadow the view fields, so the listener goes to the buttons that were
        // current when the row was bound. The status compared is the one captured then.
        btn_red.setOnClickListener((v) -> {
            if (status.equals(OrderStatusType.ORDER_UNPAID_PAY_STATUS.getOrderStatus())) {  //去付款
                showPayPop(pos);
            } else if (status.equals(OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus())){ //确认收货
                // Both dialogs end in updateOrderStatus with function mark "5"; only the
                // confirmation dialog differs by coupon mark.
                if (getItem(pos).getCouponMark() == 0) {
                    confirmOrderDialog(getItem(pos).getOrderId(), "5", OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus(),pos);
                } else {
                    confirmOrderCouponDialog(getItem(pos).getOrderId(), "5", OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus(),pos);
                }
            } else if(status.equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus())) { //去评价
                //如果平台是原产地 跳转原产地评价页面
                if(getItem(pos).getPlatformId()!=null && "121".equals(getItem(pos).getPlatformId())){
                    Bundle bundle=new Bundle();
                    bundle.putString("orderId",getItem(pos).getOrderId());
                    RouterCommonUtils.startParamsActivity("/moduleOrigin/OriginReleaseEvaluateActivity", bundle);
                }else{
                    //单品去评价走原来的页面 多品走新评价
                    if (getItem(pos).getOrderItemList().size() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        // The single-item evaluate page gets position 0 and the whole order
                        // serialized by Gson, while multi-item orders open the evaluation center
                        // with no parameters.
                        bundle.putString("goodsBean", GsonUtils.toJson(getItem(pos)));
                        RouterCommonUtils.startParamsActivity("/moudleshoping/evaluate/commitEvaluate", bundle);
                    } else {
                        RouterCommonUtils.startNoParameterActivity("/moudel_shopping_evaluate/center");
                    }
                }
            } else if(status.equals(OrderStatusType.ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())){
                //交易完成去删除订单
                showDeleteDialog(getItem(pos).getOrderId(),pos);
            }  else if (status.equals(OrderStatusType.ORDER_USER_CLOSE_STATUS.getOrderStatus()) ||
                    status.equals(OrderStatusType.ORDER_MERCHANT_CLOSE_STATUS.getOrderStatus()) ||
                    status.equals(OrderStatusType.ORDER_SYSTEM_CLOSE_STATUS.getOrderStatus()) ||
                    status.equals(OrderStatusType.ORDER_MERCHANT_REFUSAL_CLOSE_STATUS.getOrderStatus())) {
                showDeleteDialog(getItem(pos).getOrderId(),pos);
            } else if (status.equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())) {  //提醒发货
                // The shipment reminder is sent at once with function mark "4", with no
                // confirmation dialog.
                updateOrderStatus(getItem(pos).getOrderId(), "4", OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus(),pos);
            }
        });
    }

    /**
     * @param orderId     订单ID
     * @param funMark     4, 提醒发货  5确认收货
     * @param orderStatus 订单状态
     */
    private void updateOrderStatus(String orderId, String funMark, String orderStatus,int pos) {
        // The task is run with the order id, the function mark and an empty third argument, and
        // reports back through doTaskComplete.
        new ConfirmOrderStatusTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) data;
                // An empty response ends the callback without a toast or status change.
                if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                    return;
                }
                if (baseResponseInfo.getCode() == 200) {
                    handleUpdateOrderStatus(orderStatus,pos);
                    // A coupon lookup follows any successful call on an order with a nonzero
                    // coupon mark, whether it was a reminder or a receipt confirmation.
                    if (getItem(pos).getCouponMark() != 0) {
                        getCoupon(orderId);
                    }
                } else {
                    WpToast.l(mContext, baseResponseInfo.getMessage());
                }
            }
        }).execute(orderId, funMark, "");
    }

    /**
     * 获取优惠卷
     *
     * @param orderId
     */
    private void getCoupon(String orderId) {
        new SpecialCouponForOrderTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                SpecialCouponBean specialCouponBean = (SpecialCouponBean) data;
                // A missing bean, embedded part or content list shows the not-snatched dialog;
                // only a non-empty content list opens the coupon dialog with the data.
                if (Preconditions.isNullOrEmpty(specialCouponBean) || Preconditions.isNullOrEmpty(specialCouponBean.get_embedded())
                        || Preconditions.isNullOrEmpty(specialCouponBean.get_embedded().getContent())) {
                    NotSnatchDialog notSnatchDialog = new NotSnatchDialog(mContext);
                    notSnatchDialog.show();
                } else {
                    SpecialCouponDialog specialCouponDialog = new SpecialCouponDialog(mContext);
                    specialCouponDialog.setData(specialCouponBean);
                    specialCouponDialog.show();
                }

            }
        }).execute(orderId);
    }

    /**
     * 处理更新订单状态
     *
     * @param orderStatus
     */
    private void handleUpdateOrderStatus(String orderStatus,int pos) {
        // Success is applied locally without reloading: a reminder moves the order to the delivery
        // status (disabled reminder button) and a receipt confirmation to the success status
        // (evaluate button).
        if (orderStatus.equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())) {
            WpToast.l(mContext, "提醒发货成功");
            getItem(pos).setStatus(OrderStatusType.ORDER_DELIVERY_STATUS.getOrderStatus());
            // The whole list is redrawn, which rebinds this row with its new status and buttons.
            notifyDataSetChanged();
        } else if (orderStatus.equals(OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus())) {
            WpToast.l(mContext, "确认收货成功");
            getItem(pos).setStatus(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus());
            notifyDataSetChanged();
        }
    }

    //确认收货弹窗
    private void confirmOrderDialog(String orderId, String funMark, String orderStatus,int pos) {
        // The update is only sent when the user confirms; cancelling leaves the order unchanged.
        ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(mContext, mContext.getString(R.string.confirm_receiving), mContext.getString(R.string.confirm),
                mContext.getString(R.string.cancel));
        confirmAlertDialog.show();
        confirmAlertDialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean isConfirmed) {
                if (isConfirmed) {
                    updateOrderStatus(orderId, funMark, orderStatus,pos);
                }
            }
        });
    }

    private void confirmOrderCouponDialog(String orderId, String funMark, String orderStatus,int pos) {
        ReceivingGoodsDialog receivingGoodsDialog;
        // The dialog is given the update as a callback and runs it whenever it invokes that
        // callback.
        receivingGoodsDialog = new ReceivingGoodsDialog(mContext, () -> {
            updateOrderStatus(orderId, funMark, orderStatus,pos);
        });
        receivingGoodsDialog.show();
    }

    //删除订单弹窗
    private void showDeleteDialog(String orderId,int pos) {
        ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(mContext,
                mContext.getString(R.string.is_sure_delete_order), mContext.getString(R.string.confirm),
                mContext.getString(R.string.cancel));
        confirmAlertDialog.show();
        confirmAlertDialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean isConfirmed) {
                if (isConfirmed) {
                    // A confirmed delete with an empty order id is dropped without a request.
                    if (!Preconditions.isNullOrEmpty(orderId)) {
                        //调用订单删除
                        handleDeleteOrder(orderId,pos);
                    }
                }
            }
        });
    }

    //删除订单
    private void handleDeleteOrder(String orderId,int pos) {
        new OrderDeleteTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) data;
                if (baseResponseInfo.getCode() == 200) {
                    WpToast.l(mContext, "删除成功");
                    // The row removed is the position captured when its buttons were bound.
                    remove(pos);
                } else {
                    WpToast.l(mContext, "删除失败");
                }
            }
        }).execute(orderId);
    }
}
