/*
 * Centered dialog that shows a title and a list of goods, then either a single dismiss button or a
 * cancel/confirm pair. The constructor only stores its arguments; the views are looked up and
 * filled in onCreate, which runs when the dialog is first shown. A caller registers an
 * OnClickListener, which is invoked only when the confirm button is pressed, and every click,
 * confirm included, dismisses the dialog.
 */
package com.jz.community.moduleorigin.order.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.order.adapter.OriginAgainGoodsAdapter;

import durban.widget.BaseCenterDialog;

import java.util.List;

/**
 * 描述：订单再来一单提示
 */
public class HintAgainAlertDialog extends BaseCenterDialog implements View.OnClickListener {
    private FrameLayout alert_dialog_layout = null;
    private TextView alert_hint_title = null;
    private RecyclerView alert_hint_recyclerView = null;
    private Button alert_hint_btn = null;
    private Button again_dialog_cancel = null;
    private Button again_dialog_confirm = null;
    private String title;
    private List<GoodInfo> goodInfos;
    private Context context;
    private LinearLayout again_go_buy_layout;
    private String btnText;
    /**
     * When true the cancel/confirm pair is shown and the single button hidden; when false the
     * reverse.
     */
    private boolean isMoreData;


    private OriginAgainGoodsAdapter originAgainGoodsAdapter;


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Read only at click time, so it may be set after show() as long as it is set before the
     * confirm button can be pressed.
     */
    private OnClickListener onClickListener = null;

    public HintAgainAlertDialog(Context context, String title, List<GoodInfo> goodInfos, String btnText,boolean isMoreData) {
        super(context);
        this.title = title;
        this.goodInfos = goodInfos;
        this.context = context;
        this.btnText = btnText;
        this.isMoreData = isMoreData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.layout_again_dialog_hint);
        initView();
    }

    private void initView() {
        alert_dialog_layout = (FrameLayout) findViewById(R.id.alert_dialog_layout);
        alert_hint_btn = (Button) findViewById(R.id.alert_hint_btn);
        alert_hint_title = (TextView) findViewById(R.id.alert_hint_title);
        alert_hint_recyclerView = (RecyclerView) findViewById(R.id.alert_hint_recyclerView);
        again_go_buy_layout = (LinearLayout) findViewById(R.id.again_go_buy_layout);
        again_dialog_confirm = (Button) findViewById(R.id.again_dialog_confirm);
        again_dialog_cancel = (Button) findViewById(R.id.again_dialog_cancel);
        // The outer layout is registered too, so a tap on it falls into the else branch of onClick
        // and dismisses the dialog.
        alert_dialog_layout.setOnClickListener(this);
        alert_hint_btn.setOnClickListener(this);
        again_dialog_confirm.setOnClickListener(this);
        again_dialog_cancel.setOnClickListener(this);
        alert_hint_title.setText(title);
        if (isMoreData) {
            SHelper.vis(again_go_buy_layout);
            SHelper.gone(alert_hint_btn);
        } else {
            SHelper.gone(again_go_buy_layout);
            SHelper.vis(alert_hint_btn);
        }
        // The button text is applied even when that button has been hidden.
        alert_hint_btn.setText(btnText);
        handleBindAdapter();
    }


    private void handleBindAdapter() {
        // Goods are listed vertically; the adapter receives the list given to the constructor.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        alert_hint_recyclerView.setLayoutManager(layoutManager);
        originAgainGoodsAdapter = new OriginAgainGoodsAdapter(goodInfos);
        alert_hint_recyclerView.setAdapter(originAgainGoodsAdapter);
    }

    @Override
    public void onClick(View v) {
        // Confirm notifies the listener with true before dismissing; the other branches only
        // dismiss.
        if (v.getId() == R.id.again_dialog_confirm) {
            onClickListener.onClick(true);
            dismiss();
        } else if (v.getId() == R.id.again_dialog_cancel) {
            dismiss();
        } else if (v.getId() == R.id.alert_hint_btn) {
            dismiss();
        } else {
            dismiss();
        }
    }


    public interface OnClickListener {
        void onClick(boolean isNo);
    }
}
