/*
 * Shows the shop's coupons plus an added "no discount" row, keeps one row marked as selected, and
 * reports each change of selection to a listener. onCreate inflates the layout, and initView wires
 * the two buttons and builds the adapter, which is filled at once from the info given to
 * addShopCouponInfo. oldPosition is the selected row, shared by setData and the row click handler.
 * Confirm and close both only dismiss, because the choice has already been reported when the row
 * was tapped.
 */
package com.jz.community.basecomm.widget.orderDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.orderDialog.adapter.OrderShopCouponAdapter;
import com.jz.community.basecomm.widget.orderDialog.info.ShopCouponInfo;
import com.jz.community.basecommunity.R;

import durban.widget.BaseCenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：确认订单店铺优惠选择对话框
 */

public class ConfirmShopCouponDialog extends BaseCenterDialog implements View.OnClickListener {
    private Button coupon_confirm_btn;

    private Button closeDialogBtn;

    private RecyclerView shop_coupon_recyclerView;

    private ShopCouponInfo platformCoupons;

    private ConfirmOrderShopCouponDialogListener confirmOrderShopCouponDialogListener;

    private OrderShopCouponAdapter originShopCouponAdapter;

    /**
     * Index of the row that is currently marked. It starts at 0, so the first row is marked when
     * the list first appears.
     */
    private int oldPosition = 0;

    public void setConfirmOrderShopCouponDialogListener(ConfirmOrderShopCouponDialogListener confirmOrderShopCouponDialogListener) {
        this.confirmOrderShopCouponDialogListener = confirmOrderShopCouponDialogListener;
    }

    private Context context;

    public ConfirmShopCouponDialog(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_confirm_order_shop_coupon_layout);
        initView();
    }

    private void initView() {
        shop_coupon_recyclerView = findViewById(R.id.shop_coupon_recyclerView);
        closeDialogBtn = findViewById(R.id.coupon_close_btn);

        coupon_confirm_btn = findViewById(R.id.coupon_confirm_btn);

        closeDialogBtn.setOnClickListener(this::onClick);
        coupon_confirm_btn.setOnClickListener(this::onClick);
        handleBindAdapter();
    }


    /**
     * Only stores the info. It is read once, when onCreate builds the adapter.
     */
    public void addShopCouponInfo(ShopCouponInfo platformCoupons) {
        this.platformCoupons = platformCoupons;
    }

    /**
     * Appends the "no discount" row to the end of the received list itself, then marks row 0. For
     * example, with 3 coupons the list has 4 rows, index 3 is the no-discount row, and row 0
     * starts selected.
     */
    private void setData(ShopCouponInfo shopCouponInfo) {
        List<ShopCouponInfo.EmbeddedBean.ContentBean> content = shopCouponInfo.get_embedded().getContent();

        ShopCouponInfo.EmbeddedBean.ContentBean currency_type = new ShopCouponInfo.EmbeddedBean.ContentBean();
        currency_type.setCouponNameType("不使用优惠");

        content.add(currency_type);

        originShopCouponAdapter.setNewData(content);

        originShopCouponAdapter.updateCouponSelectedState(oldPosition, 0);
    }

    private void handleBindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        shop_coupon_recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts empty. setData gives it the rows at the end of this method.
        originShopCouponAdapter = new OrderShopCouponAdapter(new ArrayList<>());

        shop_coupon_recyclerView.setAdapter(originShopCouponAdapter);

        originShopCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already marked does nothing, so the listener hears only
                // real changes.
                if (position != oldPosition){
                    originShopCouponAdapter.updateCouponSelectedState(oldPosition,position);

                    // A row with no couponNameType counts as a real coupon and reports its
                    // reduction amount. A row with one set, such as the appended no-discount row,
                    // reports false with 0. For example, from row 0, tapping row 2 moves the mark
                    // from 0 to 2, reports row 2's amount and sets oldPosition to 2. The listener
                    // must be set before any row is tapped.
                    if (Preconditions.isNullOrEmpty(originShopCouponAdapter.getData().get(position).getCouponNameType())){
                        confirmOrderShopCouponDialogListener.onClickSelectedAmount(true, originShopCouponAdapter.getData().get(position).getMoneyOffRuleView().getReductionAmount());
                    }else {
                        confirmOrderShopCouponDialogListener.onClickNotSelectedAmount(false, 0d);
                    }

                    oldPosition = position;
                }
            }
        });

        // Runs after the adapter exists, since setData fills it. The coupons must be added before
        // the dialog is first shown.
        setData(platformCoupons);
    }

    @Override
    public void onClick(View v) {
        // Neither button sends anything to the listener. Both only close the dialog.
        if (v.getId() == R.id.coupon_close_btn) {
            dismiss();
        }
        if (v.getId() == R.id.coupon_confirm_btn) {
            dismiss();
        }
    }

    /**
     * Fired on each change of selection. The flag is true with the coupon's reduction amount, or
     * false with 0.
     */
    public interface ConfirmOrderShopCouponDialogListener{
        void onClickSelectedAmount(boolean useDiscountAmount, double reducedAmount);

        void onClickNotSelectedAmount(boolean useDiscountAmount, double reducedAmount);
    }
}
