/*
 * Shows the goods lines of one order, with a check icon driven by each bean's check flag. When a
 * row is bound, its flag is first replaced by the flag of any entry with the same id in
 * orderInvoiceList. A tap clears that list, flips the tapped bean's flag and redraws. The list is
 * shared with the sibling adapters, so the first tap anywhere stops it from overriding flags, and
 * after that each bean's own flag decides its icon.
 */
package com.jz.community.moduleshopping.invoice.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;

import java.util.List;

public class InvoiceOrderItemAdapter extends BaseQuickAdapter<OrderDetailBean.OrderItemListBean, InvoiceOrderItemAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private List<OrderDetailBean> orderInvoiceList;

    public InvoiceOrderItemAdapter(List<OrderDetailBean> orderInvoiceList, List<OrderDetailBean.OrderItemListBean> orderItemListBeanList) {
        super(R.layout.layout_invoice_order_sub_item, orderItemListBeanList);
        // Handles its own item clicks in onItemClick.
        setOnItemClickListener(this);
        this.orderInvoiceList = orderInvoiceList;
    }


    @Override
    protected void convert(final CustomViewHolder helper, OrderDetailBean.OrderItemListBean item) {
        if (Preconditions.isNullOrEmpty(item)) {
            return;
        }
        BaseImageLoaderUtils.getInstance().loadImage(mContext,helper.image, item.getGoodsImg(), R.mipmap.default_img_1_1);
        helper.title.setText(item.getGoodsName());
        helper.number.setText(item.getGoodsCount());
        helper.price.setText(item.getRealPrice());

        // Scans every item of every order in the list and copies the flag on a matching id; if
        // several entries match, the last one scanned wins.
        for (OrderDetailBean orderInvoice : orderInvoiceList) {
            for (OrderDetailBean.OrderItemListBean orderItemListBean : orderInvoice.getOrderItemList()) {
                if (item.getId().equals(orderItemListBean.getId())) {
                    item.setCheck(orderItemListBean.isCheck());
                }
            }
        }
        if (item.isCheck()) {
            helper.imageButton.setImageResource(R.mipmap.icon_select_pressed);
        } else {
            helper.imageButton.setImageResource(R.mipmap.icon_select_null);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Empties the list the caller passed in, which InvoiceOrderAdapter shares with every
        // nested adapter.
        orderInvoiceList.clear();
        OrderDetailBean.OrderItemListBean orderItemListBean = getItem(position);
        if (orderItemListBean.isCheck()) {
            orderItemListBean.setCheck(false);
        } else {
            orderItemListBean.setCheck(true);
        }
        // Rebinds all rows; with the list now empty, each icon reflects only its bean's own flag.
        notifyDataSetChanged();
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView title;
        private TextView price;
        private TextView number;
        private ImageButton imageButton;

        public CustomViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.invoice_order_sub_image);
            title = (TextView) view.findViewById(R.id.invoice_order_sub_title);
            price = (TextView) view.findViewById(R.id.invoice_order_sub_price);
            number = (TextView) view.findViewById(R.id.invoice_order_sub_number);
            imageButton = (ImageButton) view.findViewById(R.id.invoice_order_sub_select);
        }

    }
}
