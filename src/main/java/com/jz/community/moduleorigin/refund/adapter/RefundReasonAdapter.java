/*
 * Lists refund reasons in a dialog, drawing the checked one in red with its marker image and the
 * rest in black. Row taps are passed as the row's adapter position to a single listener set
 * through setOnClickListener. The adapter only reads each item's check state, so whatever handles
 * the tap must update the items and refresh the list.
 */
package com.jz.community.moduleorigin.refund.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.refund.info.RefundReasonInfo;

import java.util.List;

//退款原因分类 的adapter
public class RefundReasonAdapter extends BaseQuickAdapter<RefundReasonInfo.EmbeddedBean.ContentBean, RefundReasonAdapter.MyViewHolder> {


    /**
     * Rows are built from dialog_refund_reason_item, and the given list becomes the adapter's
     * data.
     */
    public RefundReasonAdapter(List<RefundReasonInfo.EmbeddedBean.ContentBean> data) {
        super(R.layout.dialog_refund_reason_item, data);
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    private OnClickListener onClickListener;


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(MyViewHolder helper, RefundReasonInfo.EmbeddedBean.ContentBean item) {
        // Taken at bind time and captured by the click handler below, so the handler reports the
        // position the row had when it was last bound.
        final int position = helper.getAdapterPosition();
        // isCheck decides both the text colour and the marker visibility. Both branches set both,
        // so a reused row does not keep an earlier look.
        if (item.isCheck()) {
            helper.textView.setTextColor(ContextCompat.getColor(mContext, R.color.font_red));
            helper.imageView.setVisibility(View.VISIBLE);
        } else {
            helper.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            helper.imageView.setVisibility(View.GONE);
        }
        helper.textView.setText(item.getDescription());
        helper.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(position);
            }
        });
    }

    /**
     * Looks up the row's layout, text and marker views once when the row is created, so convert
     * only has to update them.
     */
    class MyViewHolder extends BaseViewHolder {

        private LinearLayout layout;
        private TextView textView;
        private ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.refund_reason_item_layout);
            textView = view.findViewById(R.id.refund_reason_item_text);
            imageView = view.findViewById(R.id.refund_reason_item_image);

        }

    }
}
