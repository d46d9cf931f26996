/*
 * A bottom dialog that lists carriers fetched by GetExpressListTask when the dialog is created.
 * Tapping a carrier marks only that entry checked, passes it to the registered listener and closes
 * the dialog after 500 ms. The close button and the item layout also close it. The context is cast
 * to Activity for sizing and fetching, and the dialog is sized to full screen width and two thirds
 * of the screen height.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.refund.adapter.RefundLogisticsAdapter;
import com.jz.community.moduleshopping.refund.bean.ExpressInfo;
import com.jz.community.moduleshopping.refund.task.GetExpressListTask;

import java.util.ArrayList;
import java.util.List;

public class RefundLogisticsDialog extends BaseBottomDialog implements RefundLogisticsAdapter.OnClickListener, View.OnClickListener {
    /**
     * Must be set before a carrier is tapped, because onClick(int) calls it without a null check.
     */
    private OnClickListener onClickListener = null;
    private RecyclerView recyclerView = null;
    private RefundLogisticsAdapter refundLogisticsAdapter = null;
    /**
     * Null until the fetch returns; the adapter receives this same list, so its indexes match the
     * positions the adapter reports.
     */
    private List<ExpressInfo.EmbeddedBean.ContentBean> refundExpressList = null;
    private Context context;
    private LinearLayout refund_reason_item_layout = null;
    private LinearLayout refund_reason_layout = null;
    private Button refund_reason_close_btn = null;

    /**
     * Callers pass an Activity; setDialogHeight and getExpressData cast this context to one.
     */
    public RefundLogisticsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_logistics);
        initView();

    }

    private void initView() {
        refund_reason_item_layout = (LinearLayout) findViewById(R.id.refund_reason_item_layout);
        refund_reason_layout = (LinearLayout) findViewById(R.id.refund_reason_layout);
        recyclerView = (RecyclerView) findViewById(R.id.refund_reason_recyclerView);

        refund_reason_item_layout.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty, so the list shows nothing until the fetch completes.
        refundLogisticsAdapter = new RefundLogisticsAdapter(new ArrayList<ExpressInfo.EmbeddedBean.ContentBean>());
        refundLogisticsAdapter.setOnClickListener(this);

        refund_reason_close_btn = (Button) findViewById(R.id.refund_reason_close_btn);
        refund_reason_close_btn.setOnClickListener(this);
        recyclerView.setAdapter(refundLogisticsAdapter);
        setDialogHeight();
        // Runs from onCreate, so the carriers load when the dialog is first built.
        getExpressData();

    }

    private void setDialogHeight() {
        ViewGroup.LayoutParams layoutParams = refund_reason_layout.getLayoutParams();
        layoutParams.width = SHelper.getScrrenW((Activity) context);
        // Two thirds of the screen height in integer math; for example 1920 × 2 / 3 gives 1280.
        layoutParams.height = SHelper.getScreenH((Activity) context) * 2 / 3;
        refund_reason_layout.setLayoutParams(layoutParams);

    }

    /**
     * 获取物流公司
     */
    private void getExpressData() {
        new GetExpressListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                ExpressInfo expressInfo = (ExpressInfo) data;
                // A null response leaves the list empty and refundExpressList null.
                if (Preconditions.isNullOrEmpty(expressInfo)) {
                    return;
                }
                refundExpressList = expressInfo.get_embedded().getContent();
                refundLogisticsAdapter.setNewData(refundExpressList);
            }
        }).execute();
    }

    @Override
    public void onClick(View view) {
        // The close button and the item layout both just dismiss, without picking a carrier.
        if (view.getId() == R.id.refund_reason_close_btn) {
            dismiss();
        }
        if (view.getId() == R.id.refund_reason_item_layout) {
            dismiss();
        }
    }

    @Override
    public void onClick(int position) {
        refundExpressList.get(position).setCheck(true);
        // Leaves exactly one entry checked. For example, with five carriers and a tap on index 2,
        // indexes 0, 1, 3 and 4 become false and 2 becomes true.
        for (int i = 0; i < refundExpressList.size(); i++) {
            if (i != position) {
                refundExpressList.get(i).setCheck(false);
            }else {
                refundExpressList.get(i).setCheck(true);
            }
        }
        refundLogisticsAdapter.replaceData(refundExpressList);
        refundLogisticsAdapter.notifyDataSetChanged();
        // The listener receives the picked entry, which now has its check flag set.
        onClickListener.onClick(refundExpressList.get(position));
        // The 500 ms delay lets the new checkmark show before the dialog closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    
    public interface OnClickListener {
        void onClick(ExpressInfo.EmbeddedBean.ContentBean contentBean);
    }
}
