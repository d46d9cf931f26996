/*
 * Bottom dialog that lists refund reasons and lets the user pick one. onCreate inflates the
 * layout, attaches an adapter with an empty list, then fetches the reasons with a task whose
 * callback swaps the data in. Tapping a row marks it as the only checked entry and passes it to
 * the listener given to setOnClickListener. The dialog then closes 100 ms later. The close button
 * and the outer layout dismiss the dialog without reporting a choice.
 */
package com.jz.community.moduleorigin.refund.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.refund.adapter.RefundReasonAdapter;
import com.jz.community.moduleorigin.refund.info.RefundReasonInfo;
import com.jz.community.moduleorigin.refund.task.GetRefundReasonInfoTask;

import java.util.ArrayList;
import java.util.List;

public class OriginRefundReasonDialog extends BaseBottomDialog implements RefundReasonAdapter.OnClickListener,View.OnClickListener{

    /**
     * Must be an Activity, because getRefundReasonData casts it before creating the task.
     */
    private Context context;
    private OnClickListener onClickListener = null;
    private RecyclerView recyclerView = null;
    private RefundReasonAdapter refundReasonAdapter = null;
    /**
     * Stays null until the task returns a non-empty result. Row taps index into this list.
     */
    private List<RefundReasonInfo.EmbeddedBean.ContentBean> refundReasonList = null;

    private LinearLayout refund_reason_layout = null;
    private Button refund_reason_close_btn = null;

    public OriginRefundReasonDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_reason);
        initView();
        getRefundReasonData();
    }

    private void initView() {
        refund_reason_layout = (LinearLayout) findViewById(R.id.refund_reason_item_layout);
        recyclerView = (RecyclerView) findViewById(R.id.refund_reason_recyclerView);
        refund_reason_close_btn = (Button) findViewById(R.id.refund_reason_close_btn);
        refund_reason_close_btn.setOnClickListener(this);
        refund_reason_layout.setOnClickListener(this);
        // 设置 RecyclerView 管理器,可根据布局类型设置不同的管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Starts with an empty list, so the dialog can show before the reasons arrive.
        refundReasonAdapter = new RefundReasonAdapter(new ArrayList<RefundReasonInfo.EmbeddedBean.ContentBean>());
        refundReasonAdapter.setOnClickListener(this);
        recyclerView.setAdapter(refundReasonAdapter);
    }

    //获取退款原因
    private void getRefundReasonData() {
        GetRefundReasonInfoTask refundReasonTask = new GetRefundReasonInfoTask((Activity) context,false,new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                RefundReasonInfo refundReasonInfo = (RefundReasonInfo) object;
                // A null or empty result returns early, which leaves the list empty and
                // refundReasonList null.
                if (Preconditions.isNullOrEmpty(refundReasonInfo)){
                    return;
                }
                refundReasonList= refundReasonInfo.get_embedded().getContent();
                refundReasonAdapter.setNewData(refundReasonList);
            }
        });
        refundReasonTask.execute();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refund_reason_close_btn){
            this.dismiss();
        }
        if (view.getId() == R.id.refund_reason_item_layout){
            this.dismiss();
        }
    }

    @Override
    public void onClick(int position) {
        refundReasonList.get(position).setCheck(true);
        for (int i = 0; i < refundReasonList.size(); i++) {
            if (i == position){
                refundReasonList.get(i).setCheck(true);
            }else {
                refundReasonList.get(i).setCheck(false);
            }
        }
        refundReasonAdapter.replaceData(refundReasonList);
        refundReasonAdapter.notifyDataSetChanged();
        // The chosen bean goes to the listener before the dialog closes, so setOnClickListener
        // must be called before any row can be tapped.
        onClickListener.onClick(refundReasonList.get(position));
        // The dismiss is posted 100 ms later on a Handler for the current thread, so the newly
        // checked row stays on screen briefly first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OriginRefundReasonDialog.this.dismiss();
            }
        },100);
    }


    /**
     * Each call replaces the previous listener, and only the last one set is notified.
     */
    public void setOnClickListener(OnClickListener listener){
        this.onClickListener = listener;
    }

    /**
     * A separate callback from View.OnClickListener and the adapter's listener. It delivers the
     * selected reason bean to the caller.
     */
    public interface OnClickListener{
        void onClick(RefundReasonInfo.EmbeddedBean.ContentBean bean);
    }
}
