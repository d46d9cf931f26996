/*
 * Fills each order line item into the shared goods row layout: image, name, SKU, unit price, line
 * total and an after-sales label whose state depends on the whole order. convert passes each item
 * to handleGoodsData, which sets the text views, then calls showGoodsPrice and
 * handelOrderRefundState in that order. The refund logic reads the order object stored by
 * setOrderDetailBean, so that setter must be called before rows bind unless the adapter was built
 * with isCard true. Taps on the refund label are registered as child clicks for the hosting screen
 * to handle.
 */
package com.jz.community.moduleshopping.orderDetail.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType;
import com.jz.community.moduleshopping.shopCart.bean.SendTypeEnum;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.OrderItemListBean, BaseViewHolder> {

    /**
     * When true, handelOrderRefundState returns at once and never touches the refund label.
     */
    private boolean isCardGoods = false;
    /**
     * Order-level data (channel, status, current time, success date) used only for the refund
     * label; it stays null until setOrderDetailBean is called.
     */
    private OrderDetailBean orderDetailBean;

    public void setOrderDetailBean(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    /**
     * The row layout is fixed; the caller only chooses the data and whether the goods are card
     * goods.
     */
    public OrderDetailAdapter(@Nullable List<OrderDetailBean.OrderItemListBean> data,boolean isCard) {
        super(R.layout.comm_order_goods_item_layout, data);
        isCardGoods = isCard;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemListBean item) {
        handleGoodsData(helper,item);
    }


    private void handleGoodsData(BaseViewHolder baseViewHolder,OrderDetailBean.OrderItemListBean bean){
        ImageView itemImage = baseViewHolder.getView(R.id.order_goods_iv);
        // 1.1 加载图片
        TextView tv_refund_item = baseViewHolder.getView(R.id.refund_item_tv);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, itemImage, bean.getGoodsImg());
        // 1.2 商品名称
        baseViewHolder.setText(R.id.tv_shop_goods_name, bean.getGoodsName());
        // The discount price wins unless it is null or empty, so a discount of "" and a price of
        // "9.90" give "9.90". This string feeds the displayed unit price.
        String price = Preconditions.isNullOrEmpty(bean.getDiscountPrice())?bean.getPrice():bean.getDiscountPrice();
        // Gift items get a spannable name built from the gift label. Its last argument is the
        // pixel width of the formatted gift-rule text, measured with a default TextPaint, plus 15.
        // The same formatted text is shown in premium_count_tv.
        if(bean.getIsPremium() == 1){
            baseViewHolder.setText(R.id.tv_shop_goods_name, CommUtils.getSpannableString(mContext, mContext.getString(R.string.goods_give), bean.getGoodsName(),14, ConverterUtils.toInt(new TextPaint().measureText(mContext.getString(R.string.goods_order_sale_title,ConverterUtils.toString(bean.getGiftRules()),ConverterUtils.toString(1))))+15));
            SHelper.vis((baseViewHolder.getView(R.id.goods_gift_label_tv)));
            SHelper.vis((baseViewHolder.getView(R.id.premium_count_tv)));
            baseViewHolder.setText(R.id.premium_count_tv, mContext.getString(R.string.goods_order_sale_title,ConverterUtils.toString(bean.getGiftRules()),ConverterUtils.toString(1)));
            baseViewHolder.setText(R.id.tv_shop_goods_buy_count, mContext.getString(R.string.comm_app_multiplication) + bean.getGoodsCount());
            // tx_logo_iv appears only for a gift item whose count converts to 0; every other row
            // hides it.
            if(ConverterUtils.toInt(bean.getGoodsCount()) == 0){
                SHelper.vis(baseViewHolder.getView(R.id.tx_logo_iv));
            }else{
                SHelper.gone(baseViewHolder.getView(R.id.tx_logo_iv));
            }
        }else{
            // The gift views are hidden explicitly so that a row view that last showed a gift item
            // does not keep them.
            baseViewHolder.setText(R.id.tv_shop_goods_name, bean.getGoodsName());
            SHelper.gone((baseViewHolder.getView(R.id.goods_gift_label_tv)));
            SHelper.gone((baseViewHolder.getView(R.id.premium_count_tv)));
            // 1.3购买数量
            baseViewHolder.setText(R.id.tv_shop_goods_buy_count, mContext.getString(R.string.comm_app_multiplication) + bean.getGoodsCount());
            SHelper.gone(baseViewHolder.getView(R.id.tx_logo_iv));
        }

        // 1.4.sku
        if (!Preconditions.isNullOrEmpty(bean.getSkuName())) {
            baseViewHolder.setText(R.id.tv_shop_goods_sku_tv, bean.getSkuName());
            SHelper.vis(baseViewHolder.getView(R.id.tv_shop_goods_sku_tv));
        } else {
            SHelper.gone(baseViewHolder.getView(R.id.tv_shop_goods_sku_tv));
        }
        showGoodsPrice(baseViewHolder,bean,price);
        // Runs after the text is set; it may show, hide or relabel the refund view depending on
        // order state and refund mark.
        handelOrderRefundState(tv_refund_item,bean);
        // Routes taps on the refund label to the adapter's child-click listener instead of the row
        // click.
        baseViewHolder.addOnClickListener(R.id.refund_item_tv);

    }

    /**
     * 显示商品价格
     * @param circleImageView
     */
    private void showGoodsPrice(BaseViewHolder circleImageView,OrderDetailBean.OrderItemListBean bean,String discountPrice) {
        //商品金额
        circleImageView.setText(R.id.tv_shop_goods_price, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(discountPrice)));
        //总价
        double discountPriceDouble = ConverterUtils.toDouble(Preconditions.isNullOrEmpty(bean.getDiscountPrice())?bean.getPrice():bean.getDiscountPrice());
        // The line total is the same discount-or-list unit price times the count; "12.50" with
        // count "3" gives 37.5 before roundByGoodPrice formats it.
        circleImageView.setText(R.id.total_price_tv, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(discountPriceDouble * ConverterUtils.toInt(bean.getGoodsCount())));
    }

    /**
     * Decides the refund label in two passes. The first pass uses the order state: channel 4 hides
     * the label and stops; shipped orders hide it, then offer after-sales for RECODE_2 delivery
     * with no mark; completed orders offer it inside a day window. The second pass lets any known
     * refund mark replace that result. Gift items (isPremium 1) never get the after-sales button
     * but can still show refund marks.
     */
    private void handelOrderRefundState(TextView view,OrderDetailBean.OrderItemListBean itemBean){

        if(isCardGoods){
            return;
        }
        String refundMarkl = itemBean.getRefundMark();
        // Returning here skips the refund-mark pass, so rows of this channel never show any refund
        // label.
        if (orderDetailBean.getOrderChannel() == 4) {  //扫码购
            SHelper.gone(view);
            return;
        } else if (orderDetailBean.getStatus().equals(OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus())) {
            SHelper.gone(view);
            // a. 送货上门/无需退货状态  订单状态在已发货状态
            if (SendTypeEnum.RECODE_2.getSendType() == itemBean.getDistributionType() && Preconditions.isNullOrEmpty(itemBean.getRefundMark())) {
                // 申请售后
                // 是送货上门/无需退货 并且  订单状态在已发货状态
                if(itemBean.getIsPremium() != 1) {
                    showRefundBtnState(view);
                }
                // Only reached when the mark is empty, so skipping the mark pass changes nothing.
                return;
            }
        } else if (orderDetailBean.getStatus().equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus()) ||
                orderDetailBean.getStatus().equals(OrderStatusType.ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())) {
            // b. 交易完成状态 分2种情况 ： a. 送货上门/无需退货状态  b. 到店提货/退款退货 超时不可退款   只有在一定时间之内可以退
            // 确认签收时间

            long currentTime = RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(orderDetailBean.getCurrentTime()) ? "" : orderDetailBean.getCurrentTime());
            //b.交易完成状态按钮显示
            // 2.1  送货上门
            if (SendTypeEnum.RECODE_2.getSendType() == itemBean.getDistributionType()) {
                // Empty time strings are passed as "" instead of null. The comparison is strict,
                // so a difference of 1 still shows the button and 2 hides it.
                long dateDayPoor = RxTimeTool.getDateDayPoor(currentTime, RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(orderDetailBean.getSuccessDate()) ? "" : orderDetailBean.getSuccessDate()));
                if (dateDayPoor > 1) {
                    // 超过1天 需要隐藏按钮
                    SHelper.gone(view);
                } else {
                    // 1天内 显示申请售后
                    if(itemBean.getIsPremium() != 1) {
                        showRefundBtnState(view);
                    }
                }
            } else {
                // 交易完成超过7天，不能申请退货
                long dateDayPoor = RxTimeTool.getDateDayPoor(currentTime, RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(orderDetailBean.getSuccessDate()) ? "" : orderDetailBean.getSuccessDate()));
                // Same strict rule with a 7-day window: 7 keeps the button and 8 hides it.
                if (dateDayPoor > 7) {
                    // 超过7天 需隐藏按钮
                    SHelper.gone(view);
                } else {
                    if(itemBean.getIsPremium() != 1) {
                        showRefundBtnState(view);
                    }
                }

            }
        }

        // With no mark, the status branch's result stands. Orders in other statuses keep the label
        // as it was.
        if (Preconditions.isNullOrEmpty(refundMarkl)) {
            return;
        }
        // Marks 5, 6 and 8 all map to the same success label. Because this runs last, it replaces
        // any after-sales button set above.
        if (refundMarkl.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_5.getOrderRefundStatus()) ||
                refundMarkl.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_6.getOrderRefundStatus()) ||
                refundMarkl.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_8.getOrderRefundStatus())
                ) {
            // 售后状态显示
            SHelper.vis(view);
            // 退款成功
            view.setText("退款成功");
            view.setBackgroundResource(R.drawable.order_state_red_radius);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.home_red));
        } else if(refundMarkl.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_7.getOrderRefundStatus())){
            SHelper.vis(view);
            // 退款驳回
            view.setText("退款驳回");
            view.setTextColor(ContextCompat.getColor(mContext, R.color.home_red));
            view.setBackgroundResource(R.drawable.order_state_red_radius);
        }else if(refundMarkl.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_4.getOrderRefundStatus())){
            SHelper.vis(view);
            // 退款中
            view.setText("退款中");
            view.setTextColor(ContextCompat.getColor(mContext, R.color.home_red));
            view.setBackgroundResource(R.drawable.order_state_red_radius);
        }

    }

    /**
     * The after-sales button uses the gray background and is enabled. The refund-mark labels use
     * the red background and red text.
     */
    private void showRefundBtnState(TextView view) {
        SHelper.vis(view);
        view.setText("申请售后");
        view.setEnabled(true);
        view.setBackgroundResource(R.drawable.order_state_gray_radius);
    }
}
