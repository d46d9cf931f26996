/*
 * Shows a bottom dialog listing refund reasons and reports the one the user taps. onCreate
 * inflates the layout, and initView then builds the list. The list comes from one of three string
 * arrays, chosen by refundReasonType, and goes to the adapter together with reasonId. A row tap
 * checks only that reason, redraws the list, passes the reason to the listener set by
 * setOnClickListener, and closes the dialog half a second later. The close button or the item
 * layout closes the dialog without reporting anything. setOnClickListener must be called before a
 * row can be tapped, because the row handler calls the listener directly.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderDetail.bean.OrderReFundReason;
import com.jz.community.moduleshopping.refund.adapter.RefundReasonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：添加退款原因的Dialog
 */
public class RefundReasonDialog extends BaseBottomDialog implements RefundReasonAdapter.OnClickListener, View.OnClickListener {
    private Context context = null;
    private OnClickListener onClickListener = null;
    private RecyclerView recyclerView = null;
    private RefundReasonAdapter refundReasonAdapter = null;
    /**
     * Built anew by getRefundReasonData, and read by index in onClick(int), so adapter positions
     * must match this list's order.
     */
    private List<OrderReFundReason> refundReasonList = null;        //退款原因列表
    private LinearLayout refund_reason_layout = null;
    private Button refund_reason_close_btn = null;                  //关闭提示消息

    private String[] category_names;                                //添加退款原因的数组
    /**
     * Passed unchanged to RefundReasonAdapter along with the list.
     */
    private int reasonId;
    /**
     * Only 0, 1 and 2 select an array; the two-argument constructor leaves it at 0, which selects
     * the default array.
     */
    private int refundReasonType;
    public RefundReasonDialog(Context context,int reasonId) {
        super(context);
        this.context = context;
        this.reasonId = reasonId;
    }

    public RefundReasonDialog(Context context, int reasonId, int refundReasonType) {
        super(context);
        this.context = context;
        this.reasonId = reasonId;
        this.refundReasonType = refundReasonType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_reason);
        initView();
    }

    /**
     * Runs from onCreate after setContentView, because the findViewById lookups need the inflated
     * layout.
     */
    private void initView() {
        refund_reason_layout = (LinearLayout) findViewById(R.id.refund_reason_item_layout);
        recyclerView = (RecyclerView) findViewById(R.id.refund_reason_recyclerView);
        refund_reason_close_btn = (Button) findViewById(R.id.refund_reason_close_btn);
        refund_reason_close_btn.setOnClickListener(this);
        // Tapping the item layout closes the dialog just as the close button does; see
        // onClick(View).
        refund_reason_layout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refundReasonAdapter = new RefundReasonAdapter(getRefundReasonData(),reasonId);
        refundReasonAdapter.setOnClickListener(this);
        recyclerView.setAdapter(refundReasonAdapter);
    }
    /**
     * 获取退款原因数据
     */
    private List getRefundReasonData() {
        // Each reason's id is its array index: the third string gets id 2. The id therefore
        // depends on the array order, not on any server value.
        refundReasonList = new ArrayList<OrderReFundReason>();
        Resources resources = context.getResources();
        if (refundReasonType == 0) {
            category_names = resources.getStringArray(R.array.refund_reason_array);
        } else if (refundReasonType == 1) {
            category_names = resources.getStringArray(R.array.refund_reason_array_1);
        } else if (refundReasonType == 2) {
            category_names = resources.getStringArray(R.array.refund_reason_array_2);
        }

        for (int i = 0; i < category_names.length; i++) {
            OrderReFundReason orderReFundReason = new OrderReFundReason();
            orderReFundReason.setId(i);
            orderReFundReason.setReason(category_names[i]);
            refundReasonList.add(orderReFundReason);
        }

        return refundReasonList;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refund_reason_close_btn) {
            dismiss();
        }

        if (view.getId() == R.id.refund_reason_item_layout) {
            dismiss();
        }
    }

    /**
     * position indexes refundReasonList. The loop leaves exactly one reason checked, so choosing
     * row 1 after row 3 clears row 3.
     */
    @Override
    public void onClick(int position) {
        refundReasonList.get(position).setCheck(true);
        for (int i2 = 0; i2 < refundReasonList.size(); i2++) {
            if (i2 == position) {
                refundReasonList.get(i2).setCheck(true);
            } else {
                refundReasonList.get(i2).setCheck(false);
            }
        }
        // The data is swapped in and redrawn before the listener runs, so the checkmark is visible
        // during the delay below.
        refundReasonAdapter.replaceData(refundReasonList);
        refundReasonAdapter.notifyDataSetChanged();
        onClickListener.onClick(refundReasonList.get(position));
        // A Handler built here posts to this thread's looper, which is the UI thread in a click
        // callback. The 500 ms delay lets the selection show before the dialog closes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback through which the chosen OrderReFundReason, with its index id and text, leaves the
     * dialog.
     */
    public interface OnClickListener {
        public void onClick(OrderReFundReason mOrderReFundReason);
    }
}
