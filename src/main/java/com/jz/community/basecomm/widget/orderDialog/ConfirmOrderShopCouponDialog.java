/*
 * A centered dialog lists store coupons, plus a last row meaning "no discount", and reports every
 * change of selection to a listener. addShopCouponInfo must be called before the dialog is first
 * created. The data is read only once, along the path onCreate, initView, handleBindAdapter,
 * setData. setData appends a row whose coupon name type is set, and item clicks use that field to
 * tell the opt-out row from real coupons. oldPosition tracks the highlighted row. Both buttons
 * only dismiss, so the listener hears about choices as each row is tapped, not on confirm.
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
import com.jz.community.basecomm.widget.orderDialog.adapter.OriginShopCouponAdapter;
import com.jz.community.basecomm.widget.orderDialog.info.ShopCouponInfo;
import com.jz.community.basecommunity.R;

import durban.widget.BaseCenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情查看店铺优惠券
 */
public class ConfirmOrderShopCouponDialog extends BaseCenterDialog implements View.OnClickListener {

    private Context context;
    private RecyclerView shop_coupon_recyclerView;
    private Button closeDialogBtn;
    private Button coupon_confirm_btn;
    private OriginShopCouponAdapter originShopCouponAdapter;

    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected when the data
     * loads, and it changes only when a tap picks a different row.
     */
    private int oldPosition = 0;
    /**
     * Stored by addShopCouponInfo and read once, when the dialog builds its views.
     */
    private ShopCouponInfo shopCouponInfo;

    private ConfirmOrderShopCouponDialogListener confirmOrderShopCouponDialogListener;
    public interface ConfirmOrderShopCouponDialogListener {
        /**
         *
         * @param selectStatus 选中状态
         * @param amount 优惠金额
         * @param couponInfoId 优惠券(id, index)
         */
        void onClickSelectedAmount(boolean selectStatus, double amount, String couponInfoId);
        /**
         * Called with false, 0 and an empty id when a row with a set coupon name type, such as the
         * opt-out row, is picked.
         */
        void onClickNotSelectedAmount(boolean selectStatus, double amount, String couponInfoId);
    }

    public void setConfirmOrderShopCouponDialogListener(ConfirmOrderShopCouponDialogListener confirmOrderShopCouponDialogListener) {
        this.confirmOrderShopCouponDialogListener = confirmOrderShopCouponDialogListener;
    }

    public ConfirmOrderShopCouponDialog(Context context) {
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
     * Only keeps the object. The list is filled only during onCreate, so storing a new object
     * after the dialog has been created leaves the shown rows unchanged.
     */
    public void addShopCouponInfo(ShopCouponInfo shopCouponInfo) {
        this.shopCouponInfo = shopCouponInfo;
    }
    /**
     * 设置数据
     * @param shopCouponInfo 店铺优惠券数据
     */
    private void setData(ShopCouponInfo shopCouponInfo) {
        // The opt-out row goes last. With three coupons the list has four rows, and position 3
        // means "no discount".
        List<ShopCouponInfo.EmbeddedBean.ContentBean> contentList = shopCouponInfo.get_embedded().getContent();
        ShopCouponInfo.EmbeddedBean.ContentBean contentBean = new ShopCouponInfo.EmbeddedBean.ContentBean();
        contentBean.setCouponNameType("不使用优惠");
        contentList.add(contentBean);
        originShopCouponAdapter.setNewData(contentList);
        // oldPosition is still 0 here, so this highlights row 0. If the content list was empty,
        // row 0 is the opt-out row itself.
        originShopCouponAdapter.updateCouponSelectedState(oldPosition, 0);
    }

    /**
     * 绑定adapter
     */
    private void handleBindAdapter() {
        // Runs inside onCreate and calls setData last, so shopCouponInfo must already be stored by
        // then.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        shop_coupon_recyclerView.setLayoutManager(linearLayoutManager);

        originShopCouponAdapter = new OriginShopCouponAdapter(new ArrayList<>());
        shop_coupon_recyclerView.setAdapter(originShopCouponAdapter);
        originShopCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already highlighted does nothing, so the listener is not
                // told twice.
                if (position != oldPosition) {
                    originShopCouponAdapter.updateCouponSelectedState(oldPosition, position);
                    // A null or empty coupon name type is treated as a real coupon. A set one, as
                    // on the row added in setData, counts as no discount.
                    if (Preconditions.isNullOrEmpty(originShopCouponAdapter.getData().get(position).getCouponNameType())) {
                        ShopCouponInfo.EmbeddedBean.ContentBean info = originShopCouponAdapter.getData().get(position);
                        // The reduction amount comes from the coupon's rule view. The id argument
                        // joins the coupon id and the rule index with a comma: id 42 with index 1
                        // gives "42,1".
                        confirmOrderShopCouponDialogListener.onClickSelectedAmount(true,
                                info.getMoneyOffRuleView().getReductionAmount(),
                                info.getId() + "," + info.getMoneyOffRuleView().getIndex());
                    }else {
                        confirmOrderShopCouponDialogListener.onClickNotSelectedAmount(false, 0, "");
                    }
                    // Updated after the callback, so the next tap clears this row's highlight.
                    oldPosition = position;
                }
            }
        });

        setData(shopCouponInfo);
    }

    /**
     * Both buttons only dismiss. The selection was already reported on the item tap, so closing
     * does not undo it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.coupon_close_btn) {
            dismiss();
        }
        if (view.getId() == R.id.coupon_confirm_btn) {
            dismiss();
        }
    }
}
