/*
 * Lists the user's saved invoice headers with single selection. invoiceId holds the id of the
 * selected header, and convert marks the row whose id matches it. A row tap stores that row's id,
 * redraws every row and reports the tap to the registered listener. The edit button on each row
 * reports to the same listener, and the view id passed along tells the two apart.
 */
package com.jz.community.moduleshopping.invoice.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;

import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceBean.EmbeddedBean.UserInvoicesBean, InvoiceListAdapter.CustomViewHolder> {
    private int position;
    /**
     * Id of the selected header; the caller passes it in, and a row tap replaces it.
     */
    private String invoiceId;

    public InvoiceListAdapter(String invoiceId, List<InvoiceBean.EmbeddedBean.UserInvoicesBean> userInvoicesBeanList) {
        super(R.layout.layout_electronic_invoice_list_item, userInvoicesBeanList);
        this.invoiceId = invoiceId;
    }

    @Override
    protected void convert(CustomViewHolder helper, InvoiceBean.EmbeddedBean.UserInvoicesBean item) {
        position = helper.getAdapterPosition();
        // Only the row whose id equals invoiceId gets the pressed icon; all others are reset,
        // which matters for recycled holders.
        if (item.getId().equals(invoiceId)) {
            helper.imageView.setImageResource(R.mipmap.icon_select_pressed);
        } else {
            helper.imageView.setImageResource(R.mipmap.icon_select_null);
        }
        if (!Preconditions.isNullOrEmpty(item)) {
            // Header type 0 shows the person's name and type 1 the company name; any other value
            // leaves the text unchanged.
            switch (item.getInvoiceTitle()) {    //发票抬头类型（0：个人，1：单位）
                case 0:
                    helper.textView.setText(item.getUsername());
                    break;
                case 1:
                    helper.textView.setText(item.getCorporationName());
                    break;
            }
            // Listeners are set on every bind and replace those of the item the holder showed
            // before.
            helper.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invoiceId = item.getId();
                    // Redrawing makes convert reset the previously selected row to the empty icon;
                    // the next line marks the tapped row at once.
                    notifyDataSetChanged();
                    helper.imageView.setImageResource(R.mipmap.icon_select_pressed);
                    // The listener is called without a null check, so setOnClickListener must be
                    // called before any tap. getAdapterPosition is read at tap time to get the
                    // row's current position.
                    onClickListener.onClick(helper.getAdapterPosition(),R.id.invoice_item_layout,item);
                }
            });
            helper.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(helper.getAdapterPosition(),R.id.invoice_item_update_btn,item);
                }
            });
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * viewId is R.id.invoice_item_layout for a row tap or R.id.invoice_item_update_btn for the
     * edit button.
     */
    public interface OnClickListener {
        public void onClick(int position, int viewId, InvoiceBean.EmbeddedBean.UserInvoicesBean item);
    }

    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout layout;
        private TextView textView;
        private Button button;
        private ImageView imageView;
        public CustomViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.invoice_item_layout);
            textView = (TextView) view.findViewById(R.id.invoice_item_text);
            button = (Button) view.findViewById(R.id.invoice_item_update_btn);
            imageView = (ImageView) view.findViewById(R.id.invoice_item_image);
        }
    }
}
