/*
 * Lists courier companies from ExpressInfo content beans as a single-choice list, using the refund
 * reason item layout. The checked state lives on each bean: a row turns red and shows its mark
 * when isCheck is true. A tap only reports the row's position to the OnClickListener.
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
import com.jz.community.moduleshopping.refund.bean.ExpressInfo;

import java.util.List;

public class RefundLogisticsAdapter extends BaseQuickAdapter<ExpressInfo.EmbeddedBean.ContentBean, RefundLogisticsAdapter.MyViewHolder> {

    private OnClickListener onClickListener;

    public RefundLogisticsAdapter(List<ExpressInfo.EmbeddedBean.ContentBean> data) {
        super(R.layout.dialog_refund_reason_item, data);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    protected void convert(MyViewHolder helper, ExpressInfo.EmbeddedBean.ContentBean item) {
        // Captured at bind time, so a tap reports the position the row had when it was last bound.
        int position = helper.getAdapterPosition();

        if (item.isCheck()) {
            helper.textView.setTextColor(ContextCompat.getColor(mContext, R.color.font_red));
            helper.imageView.setVisibility(View.VISIBLE);
        } else {
            helper.textView.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
            helper.imageView.setVisibility(View.GONE);
        }

        helper.textView.setText(item.getExName());

        helper.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must be called before any row is tapped, because the listener
                // is used here without a null check.
                onClickListener.onClick(position);
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * Looks up the three row views once per holder, so convert can reach them as fields.
     */
    class MyViewHolder extends BaseViewHolder {
        private LinearLayout layout;
        private ImageView imageView;
        private TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.refund_reason_item_layout);
            textView = itemView.findViewById(R.id.refund_reason_item_text);
            imageView = itemView.findViewById(R.id.refund_reason_item_image);

        }
    }
}
