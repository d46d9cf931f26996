/*
 * Binds refund reason rows into a list using a single item layout, colouring the checked reason
 * and reporting taps by position. Each row's views are looked up once in MyViewHolder. convert
 * repaints the row from the item's isCheck flag on every bind. A tap is passed to the listener
 * given through setOnClickListener, so that listener must be set before any row can be tapped. The
 * list passed to the constructor becomes the adapter's data.
 */
package com.jz.community.moduleshopping.refund.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderDetail.bean.OrderReFundReason;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<OrderReFundReason,RefundReasonAdapter.MyViewHolder> {

    private List<OrderReFundReason> list;
    private int reasonId;
    private OnClickListener onClickListener;
    public interface OnClickListener{
        void onClick(int position);
    }

    public RefundReasonAdapter(List<OrderReFundReason> list, int reasonId){
        super(R.layout.dialog_refund_reason_item,list);
        this.reasonId = reasonId;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(MyViewHolder helper, OrderReFundReason item) {
        // The position is captured when the row is bound, so the listener receives the row's
        // position as it was at that moment.
        int position = helper.getAdapterPosition();
        // Both branches set the text colour and the image visibility because a recycled row keeps
        // whatever state the previous item left on it.
        if (item.isCheck()){
            helper.textView.setTextColor(ContextCompat.getColor(mContext,R.color.font_red));
            helper.imageView.setVisibility(View.VISIBLE);
        }else {
            helper.textView.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            helper.imageView.setVisibility(View.GONE);
        }
        helper.textView.setText(item.getReason());
        helper.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(position);
            }
        });
    }

    class MyViewHolder extends BaseViewHolder {

        private LinearLayout layout;
        private TextView textView;
        private ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.refund_reason_item_layout);
            textView = (TextView) itemView.findViewById(R.id.refund_reason_item_text);
            imageView = (ImageView) itemView.findViewById(R.id.refund_reason_item_image);
        }
    }
}
