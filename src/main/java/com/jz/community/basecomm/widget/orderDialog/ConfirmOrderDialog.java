/*
 * A bottom dialog that shows a recipient's name, phone and address for confirmation and tells a
 * listener when the pay button is tapped. The constructor only stores the pickup type and the four
 * strings. When the dialog is first created, onCreate inflates the layout and initView finds the
 * views, sends both buttons to onClick, picks the icon from the pickup type and copies the strings
 * into the text views. Because the views exist only after setContentView, the stored values appear
 * on screen only at creation. A listener must be set through setConfirmOrderDialogListener before
 * the pay button can be tapped.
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

public class ConfirmOrderDialog extends BaseNewBottomDialog implements View.OnClickListener {

    private Button closeDialogBtn;
    private Button order_pay_btn;
    private ImageView pick_way_iv;
    /**
     * Read only by handlePickUpGoodsType. The values 1 and 2 each choose an icon; any other value
     * leaves the layout's own image in place.
     */
    private int pickUpGoodsType;
    private String name;
    private String phone;
    private String addressName;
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

    public ConfirmOrderDialog(Context context, int pickUpGoodsType, String name,
                              String phone, String addressName, String addressDetail) {
        super(context);
        this.pickUpGoodsType = pickUpGoodsType;
        this.name = name;
        this.phone = phone;
        this.addressName = addressName;
        this.addressDetail = addressDetail;
    }

    /**
     * Touching outside closes the dialog and does not notify the listener.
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

        // Both calls must come after the lookups above, because they write into the views just
        // found.
        handlePickUpGoodsType();
        initData();
    }

    /**
     * Value 1 shows express_address_icon and value 2 shows comm_self_icon. For example, a dialog
     * built with type 0 keeps whatever image the layout declares.
     */
    private void handlePickUpGoodsType() {
        if (pickUpGoodsType == 1) { // 快递配送
            pick_way_iv.setImageResource(R.mipmap.express_address_icon);
        }else if (pickUpGoodsType == 2) {
            pick_way_iv.setImageResource(R.mipmap.comm_self_icon);
        }
    }

    /**
     * The ids are checked in two separate ifs, so a tap matches at most one of them. On pay, the
     * listener runs before dismiss, while the dialog is still showing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_dialog_btn) {
            dismiss();
        }
        if (view.getId() == R.id.order_pay_btn) {
            // Needs a listener set earlier through setConfirmOrderDialogListener; it is called
            // directly, with no check.
            confirmOrderDialogListener.onClickPay();
            dismiss();
        }

    }
}
