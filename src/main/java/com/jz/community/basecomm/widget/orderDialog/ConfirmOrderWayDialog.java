/*
 * A bottom dialog for switching between two delivery ways: type 0 is the supermarket row and type
 * 1 is the self row. The choice is reported through ConfirmOrderWayDialogListener. The constructor
 * stores the current type. initView sends the close button and both rows to onClick, then calls
 * setPickupWayType with notification off, so the current way is highlighted on open without a
 * callback. Tapping a row calls setPickupWayType with notification on, which recolors the texts,
 * moves the visible icon and tells the listener, and then the dialog dismisses. Any type other
 * than 0 or 1 changes nothing.
 */
package com.jz.community.basecomm.widget.orderDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.BaseNewBottomDialog;
import com.jz.community.basecommunity.R;

/**
 * 订单详情切换配送
 */
public class ConfirmOrderWayDialog extends BaseNewBottomDialog implements View.OnClickListener {

    /**
     * Used for the ContextCompat color lookups in the three coloring helpers.
     */
    private Context context;
    private ImageButton closeDialogBtn;
    private LinearLayout self_way_layout;
    private LinearLayout supermarket_way_layout;
    /**
     * Only the starting type. Row clicks pass their own constant to setPickupWayType and never
     * write this field.
     */
    private int pickUpGoodsType;
    private ImageView self_way_iv;
    private TextView self_way_tv;
    private TextView self_way_time_tv;
    private ImageView supermarket_way_iv;
    private TextView supermarket_way_tv;
    private TextView supermarket_way_time_tv;

    private ConfirmOrderWayDialogListener confirmOrderWayDialogListener;
    public interface ConfirmOrderWayDialogListener {
        void onClickResultType(int resultType);
    }

    public void setConfirmOrderWayDialogListener(ConfirmOrderWayDialogListener confirmOrderWayDialogListener) {
        this.confirmOrderWayDialogListener = confirmOrderWayDialogListener;
    }

    public ConfirmOrderWayDialog(Context context, int pickUpGoodsType) {
        super(context);
        this.context = context;
        this.pickUpGoodsType = pickUpGoodsType;
    }

    /**
     * Closing by an outside touch reports no choice.
     */
    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_confirm_order_way_delivery_layout);
        initView();
    }

    private void initView() {
        closeDialogBtn = findViewById(R.id.close_dialog_btn);
        self_way_layout = findViewById(R.id.self_way_layout);
        self_way_tv = findViewById(R.id.self_way_tv);
        self_way_time_tv = findViewById(R.id.self_way_time_tv);
        self_way_iv = findViewById(R.id.self_way_iv);
        supermarket_way_layout = findViewById(R.id.supermarket_way_layout);
        supermarket_way_tv = findViewById(R.id.supermarket_way_tv);
        supermarket_way_time_tv = findViewById(R.id.supermarket_way_time_tv);
        supermarket_way_iv = findViewById(R.id.supermarket_way_iv);

        closeDialogBtn.setOnClickListener(this::onClick);
        self_way_layout.setOnClickListener(this::onClick);
        supermarket_way_layout.setOnClickListener(this::onClick);

        // Passing false here keeps the opening highlight from firing the listener.
        setPickupWayType(false, pickUpGoodsType);
    }

    /**
     * The chosen row's title and time text turn font_red and its icon is shown. The other row's
     * title gets color_323534, its time text gets color_5F6865, and its icon is set gone. For
     * example, type 1 with shouldClickNotify false silently highlights the self row.
     */
    private void setPickupWayType(boolean shouldClickNotify, int pickUpGoodsType) {
        switch (pickUpGoodsType) {
            case 0:
                setFilterSelectedColor(context, supermarket_way_tv, supermarket_way_time_tv);
                setFilterUnSelectedColor(context, self_way_tv);
                setFilterUnSelectedTitleColor(context, self_way_time_tv);
                SHelper.gone(self_way_iv);
                SHelper.vis(supermarket_way_iv);
                // The listener is optional here: the callback runs only when the listener passes
                // the Preconditions.isNullOrEmpty check and notification was asked for.
                if (!Preconditions.isNullOrEmpty(confirmOrderWayDialogListener) && shouldClickNotify) {
                    confirmOrderWayDialogListener.onClickResultType(pickUpGoodsType);
                }
                break;
            case 1:
                setFilterSelectedColor(context, self_way_tv, self_way_time_tv);
                setFilterUnSelectedColor(context, supermarket_way_tv);
                setFilterUnSelectedTitleColor(context, supermarket_way_time_tv);
                SHelper.vis(self_way_iv);
                SHelper.gone(supermarket_way_iv);
                if (!Preconditions.isNullOrEmpty(confirmOrderWayDialogListener) && shouldClickNotify) {
                    confirmOrderWayDialogListener.onClickResultType(pickUpGoodsType);
                }
                break;
            // Any other value leaves every view as the layout set it and notifies no one.
            default:
                break;
        }
    }

    /**
     * Null entries in the varargs are skipped, so a missing view does not stop the remaining ones
     * from being colored.
     */
    public void setFilterSelectedColor(Context context, TextView ... views) {
        for (TextView view : views) {
            if (view == null) continue;
            view.setTextColor(ContextCompat.getColor(context, R.color.font_red));
        }
    }

    public void setFilterUnSelectedColor(Context context, TextView ... views) {
        for (TextView view : views) {
            if (view == null) continue;
            view.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
        }
    }

    public void setFilterUnSelectedTitleColor(Context context, TextView ... views) {
        for (TextView view : views) {
            if (view == null) continue;
            view.setTextColor(ContextCompat.getColor(context, R.color.color_5F6865));
        }
    }

    /**
     * Each row tap notifies and then dismisses. Tapping the row that is already selected still
     * reports the same type again.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_dialog_btn) {
            dismiss();
        }
        if (view.getId() == R.id.supermarket_way_layout) {
            setPickupWayType(true, 0);
            dismiss();
        }
        if (view.getId() == R.id.self_way_layout) {
            setPickupWayType(true, 1);
            dismiss();
        }

    }
}
