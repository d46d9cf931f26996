/*
 * A bottom dialog that shows a recipient's name, phone and address and tells a listener when the
 * pay button is tapped. It uses the same layout as ConfirmOrderDialog but maps pickup types to
 * icons differently. The constructor only stores values. onCreate inflates the layout, and
 * initView finds the views, sends both buttons to onClick, sets the icon and fills the texts. A
 * listener must be set through setConfirmOrderDialogListener before the pay button can be tapped.
 */
package com.jz.community.basecomm.widget.orderDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.basecomm.widget.BaseNewBottomDialog;
import com.jz.community.basecommunity.R;

public class ConfirmOriginOrderDialog extends BaseNewBottomDialog implements View.OnClickListener {

    private Button closeDialogBtn;
    private Button order_pay_btn;
    /**
     * The values 0 and 1 each choose an icon; any other value keeps the layout's own image.
     */
    private int pickUpGoodsType;
    private ImageView pick_way_iv;
    private String name;
    private String phone;
    private  String addressName;
    private String addressDetail;

    private TextView username_tv;
    private TextView phone_tv;
    private TextView address_name_tv;
    private TextView address_detail_tv;

    private ConfirmOrderDialogListener confirmOrderDialogListener;
    public interface ConfirmOrderDialogListener {
        void onClickPay();
    }

    public void setConfirmOrderDialogListener(ConfirmOrderDialogListener confirmOrderDialogListener) {
        this.confirmOrderDialogListener = confirmOrderDialogListener;
    }

    public ConfirmOriginOrderDialog(Context context, int pickUpGoodsType, String name,
                                    String phone, String addressName, String addressDetail) {
        super(context);
        this.pickUpGoodsType = pickUpGoodsType;
        this.name = name;
        this.phone = phone;
        this.addressName = addressName;
        this.addressDetail = addressDetail;
    }

    /**
     * An outside touch dismisses the dialog without calling the listener.
     */
    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_confirm_self_address_layout);
        initView();
    }

    /**
     * Must run after initView has found the text views, which is why initView calls it last.
     */
    private void initData() {
        username_tv.setText(name);
        phone_tv.setText(phone);
        address_name_tv.setText(addressName);
        address_detail_tv.setText(addressDetail);
    }

    private void initView() {
        closeDialogBtn = findViewById(R.id.close_dialog_btn);
        order_pay_btn = findViewById(R.id.order_pay_btn);
        pick_way_iv = findViewById(R.id.pick_way_iv);

        username_tv = findViewById(R.id.username_tv);
        phone_tv = findViewById(R.id.phone_tv);
        address_name_tv = findViewById(R.id.address_name_tv);
        address_detail_tv = findViewById(R.id.address_detail_tv);

        closeDialogBtn.setOnClickListener(this::onClick);
        order_pay_btn.setOnClickListener(this::onClick);

        handlePickUpGoodsType();
        initData();
    }

    /**
     * 0 shows comm_supermarket_icon and 1 shows comm_self_icon. These match the types that
     * ConfirmOrderWayDialog reports for its supermarket and self rows.
     */
    private void handlePickUpGoodsType() {
        if (pickUpGoodsType == 0) { // 超市订单
            pick_way_iv.setImageResource(R.mipmap.comm_supermarket_icon);
        }else if (pickUpGoodsType == 1) {
            pick_way_iv.setImageResource(R.mipmap.comm_self_icon);
        }
    }

    /**
     * The ids are checked separately, so each tap matches at most one branch. On pay, the listener
     * runs before the dialog closes.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_dialog_btn) {
            dismiss();
        }
        if (view.getId() == R.id.order_pay_btn) {
            // Needs a listener set through setConfirmOrderDialogListener; it is called with no
            // check.
            confirmOrderDialogListener.onClickPay();
            dismiss();
        }

    }
}
