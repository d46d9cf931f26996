/*
 * Binds order detail items, showing price, count, total and a refund/after-sale control per row. A
 * row with itemStatus 1 is shown as refunded for being out of stock, and tapping its label shows a
 * toast. Other rows show after-sale text, and whether the control is visible depends on
 * orderStatus and deliveryStatus. Both default to 0 and are set through the setters.
 */
package com.jz.community.moduleorigin.order.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;

import java.util.List;

public class OriginOrderDetailAdapter extends BaseQuickAdapter<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean, BaseViewHolder> {

    private int orderStatus = 0;
    private int deliveryStatus = 0;

    public OriginOrderDetailAdapter(@Nullable List<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean> data) {
        super(R.layout.comm_origin_order_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean item) {
        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, (ImageView) helper.getView(R.id.origin_iv), item.getProductImage());
        helper.setText(R.id.origin_name_tv, item.getProductName());
        //原价
        helper.setText(R.id.origin_singe_price_tv, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getProductMoneyOld())));
        //数量
        helper.setText(R.id.origin_goods_count_tv, mContext.getString(R.string.comm_app_multiplication) + item.getProductNumber());
        //总价
        helper.setText(R.id.origin_total_price_tv, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getProductMoneyNew())));

        //显示状态
        if (item.getItemStatus() == 1) {
            // Shows both the refund block and the out-of-stock label.
            SHelper.vis(helper.getView(R.id.refund_item_layout),helper.getView(R.id.origin_not_stock_tv));
            helper.setText(R.id.refund_item_tv, "退款成功");

            helper.getView(R.id.refund_item_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提示
                    WpToast.l(mContext,"因该商品缺货，实付金额已退回，请注意查收~");
                }
            });

        } else {
            // The listener is removed and clicks disabled because a recycled view may still hold
            // the toast listener from an itemStatus 1 row.
            SHelper.gone(helper.getView(R.id.origin_not_stock_tv));
            helper.getView(R.id.refund_item_tv).setOnClickListener(null);
            helper.getView(R.id.refund_item_tv).setClickable(false);
            // After-sale status -1, 0, 1 and 2 map to apply, refunding, rejected and refunded. Any
            // other value leaves the previous text in place.
            if (item.getOrderAfterSaleStatus() == -1) {
                helper.setText(R.id.refund_item_tv, "申请售后");
            } else if (item.getOrderAfterSaleStatus() == 0) {
                helper.setText(R.id.refund_item_tv, "退款中");
            } else if (item.getOrderAfterSaleStatus() == 1) {
                helper.setText(R.id.refund_item_tv, "退款驳回");
            } else if (item.getOrderAfterSaleStatus() == 2) {
                helper.setText(R.id.refund_item_tv, "退款成功");
            }

            // With orderStatus 0 the block is always shown. Otherwise it appears only for
            // deliveryStatus 1 or 2.
            if (orderStatus != 0) {
                if (deliveryStatus == 1 || deliveryStatus == 2) {
                    SHelper.vis(helper.getView(R.id.refund_item_layout));
                } else {
                    SHelper.gone(helper.getView(R.id.refund_item_layout));
                }
            } else {
                SHelper.vis(helper.getView(R.id.refund_item_layout));
            }

        }

        // The child click is registered for every row, including refunded ones.
        helper.addOnClickListener(R.id.refund_item_layout);
    }

    /**
     * Neither setter rebinds rows, so a change only appears on the next bind or after
     * notifyDataSetChanged.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

}
