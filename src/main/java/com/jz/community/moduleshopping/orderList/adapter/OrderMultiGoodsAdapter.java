/*
 * Binds each item of one order as a row showing its rounded goods image. Only the row at the last
 * adapter position also shows a total piece count, summed over every item in the adapter's data
 * through the count field and goodsCount.
 */
package com.jz.community.moduleshopping.orderList.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

import java.util.List;

public class OrderMultiGoodsAdapter extends BaseQuickAdapter<NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean, BaseViewHolder> {

    /**
     * Total of goods counts, recomputed from all items when the last row is bound.
     */
    private int count = 0;

    public OrderMultiGoodsAdapter(@Nullable List<NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean> data) {
        super(R.layout.order_multi_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean item) {
        LinearLayout orderMultiNumLl = helper.getView(R.id.order_multi_num_ll);
        TextView orderMultiNumTv = helper.getView(R.id.order_multi_num);
        BaseImageLoaderUtils.getInstance().loadRamdomRoundImage(mContext, (ImageView) helper.getView(R.id.order_multi_iv), item
                .getGoodsImg(), 2);
        // Only the last position shows the total, and every other row hides it. Resetting count
        // first keeps repeated binds of this row from adding onto the previous sum: items with
        // counts 2 and 3 show 5件 each time, not 10 on the second bind.
        if (getItemCount() - 1 == helper.getAdapterPosition()) {
            count = 0;
            for (NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean bean : getData()) {
                goodsCount(bean);
            }
            SHelper.vis(orderMultiNumLl);
            orderMultiNumTv.setText(count + "件");
        } else {
            SHelper.gone(orderMultiNumLl);
        }
    }

    /**
     * Adds the item's goods count to the running field and returns the new running total; an item
     * that the null-or-empty check rejects adds nothing.
     */
    private int goodsCount(NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean item) {
        if (!Preconditions.isNullOrEmpty(item.getGoodsCount())) {
            count += item.getGoodsCount();
        }
        return count;
    }
}
