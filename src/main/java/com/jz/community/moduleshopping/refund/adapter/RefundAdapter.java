/*
 * Binds order items into refund form rows showing image, name, SKU, ordered quantity, a
 * NumberButton for how many to refund, and the price for that many. The chosen count is stored on
 * the item through setCurrentNums. Each change reported by the NumberButton recalculates the price
 * through calculationRefundPrice.
 */
package com.jz.community.moduleshopping.refund.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean.OrderItemListBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.refund.ui.NumberButton;

/**
 * 商品
 */
public class RefundAdapter extends BaseQuickAdapter<OrderItemListBean, BaseViewHolder> {

    public RefundAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderItemListBean item) {
        if (!Preconditions.isNullOrEmpty(item)) {

            ImageView view = helper.getView(R.id.refund_img);
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, view, item.getGoodsImg());
            TextView refund_name = helper.getView(R.id.refund_name);
            refund_name.setText(item.getGoodsName());
            TextView refund_standard = helper.getView(R.id.refund_standard);
            refund_standard.setText(item.getSkuName());
            TextView refund_good_count = helper.getView(R.id.refund_good_count_tv);
            refund_good_count.setText(mContext.getString(R.string.comm_app_multiplication) + item.getGoodsCount());
            TextView refund_price = helper.getView(R.id.refund_price);
            calculationRefundPrice(refund_price, item, 1);
            NumberButton view2 = helper.getView(R.id.refund_count);
            // Each bind restarts the selection at 1, which matches the one-unit price set just
            // above.
            item.setCurrentNums(1);
            // The button's upper bound and its inventory are both the ordered count, parsed from
            // the item's goods count string. The two warning callbacks do nothing.
            view2.setBuyMax(Integer.parseInt(item.getGoodsCount())).setCurrentNumber(item.getCurrentNums()).setInventory(Integer.parseInt(item.getGoodsCount())).setOnWarnListener(new NumberButton.OnWarnListener() {
                @Override
                public void onWarningForInventory(int inventory) {

                }

                @Override
                public void onWarningForBuyMax(int buyMax) {

                }

                @Override
                public void onCurrentCount(int currentNum) {
                    item.setCurrentNums(currentNum);
                    calculationRefundPrice(refund_price, item, currentNum);
                }
            });
        }
    }

    //计算退款价格
    private void calculationRefundPrice(TextView refund_price, OrderItemListBean bean, int currentNum) {
        // The unit price is realPrice divided by the ordered count, then multiplied by currentNum.
        // For example, realPrice 30 and goodsCount 3 with currentNum 2 give 10 × 2 = 20, which
        // roundByGoodPrice then formats. With no realPrice the text is left as it was.
        if (!Preconditions.isNullOrEmpty(bean.getRealPrice())) {
            double realPrice = ConverterUtils.toDouble(bean.getRealPrice());
            double goodsCount = ConverterUtils.toInt(bean.getGoodsCount());
            refund_price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice((realPrice / goodsCount) * currentNum));
        }
    }
}
