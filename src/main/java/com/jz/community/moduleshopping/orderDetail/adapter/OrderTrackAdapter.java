/*
 * Draws an order tracking timeline with one row per tracking entry. Row 0 has red text and the
 * other rows have gray text. In every row, the unpaid, paid and receipt status codes choose
 * dedicated step icons; any other or empty status falls back to a red dot on row 0 and a gray dot
 * elsewhere. The first row hides its top connector and the last row hides its bottom one, so the
 * line runs only between icons.
 */
package com.jz.community.moduleshopping.orderDetail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderDetail.bean.OrderTrackInfo;

import java.util.List;

public class OrderTrackAdapter extends BaseQuickAdapter<OrderTrackInfo.EmbeddedBean.ContentBean, BaseViewHolder> {

    /**
     * The list is also kept in mData, whose size is used to find the last row.
     */
    public OrderTrackAdapter(int layoutResId, @Nullable List<OrderTrackInfo.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTrackInfo.EmbeddedBean.ContentBean item) {
        ImageView iv = helper.getView(R.id.item_order_track_iv);
        View lineTop = helper.getView(R.id.item_order_track_line_top);
        View lineBot = helper.getView(R.id.item_order_track_line_bot);
        LinearLayout contentLin = helper.getView(R.id.item_order_track_content_ll);
        TextView content = helper.getView(R.id.item_order_track_content);
        TextView time = helper.getView(R.id.item_order_track_time);

        // The highlight depends on the adapter position rather than on any field of the entry.
        if (helper.getAdapterPosition() == 0) {
            content.setTextColor(mContext.getResources().getColor(R.color.home_red));
            time.setTextColor(mContext.getResources().getColor(R.color.home_red));

            if (!Preconditions.isNullOrEmpty(item.getStatus())){
                if (item.getStatus().equals(OrderStatusType.ORDER_UNPAID_PAY_STATUS.getOrderStatus())){
                    iv.setImageResource(R.mipmap.order_track_one);
                }else if (item.getStatus().equals(OrderStatusType.ORDER_ALREADY_PAY_STATUS.getOrderStatus())){
                    iv.setImageResource(R.mipmap.order_track_two);
                }else if (item.getStatus().equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())){
                    iv.setImageResource(R.mipmap.order_track_three);
                }else {
                    iv.setImageResource(R.mipmap.red_point);
                }
            }else {
                iv.setImageResource(R.mipmap.red_point);
            }

        } else {
            content.setTextColor(mContext.getResources().getColor(R.color.font_gary));
            time.setTextColor(mContext.getResources().getColor(R.color.font_gary));

            // Same icon mapping as row 0; only the fallback dot colour differs.
            if (!Preconditions.isNullOrEmpty(item.getStatus())){
                if (item.getStatus().equals(OrderStatusType.ORDER_UNPAID_PAY_STATUS.getOrderStatus())){
                    iv.setImageResource(R.mipmap.order_track_one);
                }else if (item.getStatus().equals(OrderStatusType.ORDER_ALREADY_PAY_STATUS.getOrderStatus())){
                    iv.setImageResource(R.mipmap.order_track_two);
                }else if (item.getStatus().equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())){
                    iv.setImageResource(R.mipmap.order_track_three);
                }else {
                    iv.setImageResource(R.mipmap.gray_point);
                }
            }else {
                iv.setImageResource(R.mipmap.gray_point);
            }
        }

        content.setText(item.getInfo());
        time.setText(item.getCreateDate());

        // The first row has no top line, so its content gets a 10dp top margin and its icon 15dp.
        // Other rows give the content 12dp and the icon none.
        if (helper.getAdapterPosition() == 0) {
            lineTop.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLin.getLayoutParams();
            params.setMargins(0, SHelper.dp2px(mContext, 10), 0, 0);
            contentLin.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) iv.getLayoutParams();
            params1.setMargins(0, SHelper.dp2px(mContext, 15), 0, 0);
            iv.setLayoutParams(params1);
        } else {
            lineTop.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLin.getLayoutParams();
            params.setMargins(0, SHelper.dp2px(mContext, 12), 0, 0);
            contentLin.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) iv.getLayoutParams();
            // The icon margin is reset to zero so that a view last bound as row 0 loses its 15dp
            // offset.
            params1.setMargins(0, 0, 0, 0);
            iv.setLayoutParams(params1);
        }

        // In a one-entry list, row 0 is also the last row, so both connectors are hidden.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            lineBot.setVisibility(View.GONE);
        } else {
            lineBot.setVisibility(View.VISIBLE);
        }
    }
}
