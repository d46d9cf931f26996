/*
 * A centered dialog lists platform coupons, plus a last row meaning "no discount". It reports the
 * reduction amount of each newly picked coupon, or 0 when the opt-out row is picked. Unlike the
 * store coupon dialog, its callbacks carry no coupon id. The data stored by addShopCouponInfo is
 * read once, along the path onCreate, initView, handleBindAdapter, setData. oldPosition tracks the
 * highlighted row. The close and confirm buttons both just dismiss, so choices reach the listener
 * only through row taps.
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
 * 订单详情查看平台优惠券
 */
public class ConfirmPlatFormCouponDialog extends BaseCenterDialog implements View.OnClickListener {

    private Context context;
    private RecyclerView shop_coupon_recyclerView;
    private Button closeDialogBtn;
    private Button coupon_confirm_btn;
    /**
     * Its data list is the content list plus the opt-out row, and click positions index into
     * getData().
     */
    private OrderShopCouponAdapter originShopCouponAdapter;

    /**
     * Highlighted row index. It starts at 0 and changes only when a tap picks a different row.
     */
    private int oldPosition = 0;
    /**
     * Stored by addShopCouponInfo and read only by setData during onCreate.
     */
    private ShopCouponInfo platformCoupons;

    private ConfirmOrderShopCouponDialogListener confirmOrderShopCouponDialogListener;
    /**
     * Both callbacks receive only the selection flag and an amount.
     */
    public interface ConfirmOrderShopCouponDialogListener {
        void onClickSelectedAmount(boolean selectStatus, double amount);
        void onClickNotSelectedAmount(boolean selectStatus, double amount);
    }

    public void setConfirmOrderShopCouponDialogListener(ConfirmOrderShopCouponDialogListener confirmOrderShopCouponDialogListener) {
        this.confirmOrderShopCouponDialogListener = confirmOrderShopCouponDialogListener;
    }

    public ConfirmPlatFormCouponDialog(Context context) {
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
     * Only keeps the object. Storing a new one after the dialog has been created does not change
     * the shown rows.
     */
    public void addShopCouponInfo(ShopCouponInfo platformCoupons) {
        this.platformCoupons = platformCoupons;
    }
    /**
     * 设置数据
     * @param shopCouponInfo 店铺优惠券数据
     */
    private void setData(ShopCouponInfo shopCouponInfo) {
        // The opt-out row is added last. Two coupons give three rows, and position 2 means "no
        // discount".
        List<ShopCouponInfo.EmbeddedBean.ContentBean> contentList = shopCouponInfo.get_embedded().getContent();
        ShopCouponInfo.EmbeddedBean.ContentBean contentBean = new ShopCouponInfo.EmbeddedBean.ContentBean();
        contentBean.setCouponNameType("不使用优惠");
        contentList.add(contentBean);
        originShopCouponAdapter.setNewData(contentList);
        // oldPosition is still 0 at this point, so row 0 starts highlighted. With no coupons, that
        // is the opt-out row.
        originShopCouponAdapter.updateCouponSelectedState(oldPosition, 0);
    }

    /**
     * 绑定adapter
     */
    private void handleBindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        shop_coupon_recyclerView.setLayoutManager(linearLayoutManager);

        originShopCouponAdapter = new OrderShopCouponAdapter(new ArrayList<>());
        shop_coupon_recyclerView.setAdapter(originShopCouponAdapter);
        originShopCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row that is already highlighted is ignored, so the listener is not
                // called twice.
                if (position != oldPosition) {
                    originShopCouponAdapter.updateCouponSelectedState(oldPosition, position);
                    // A null or empty coupon name type counts as a real coupon, and its amount is
                    // read from the coupon's rule view.
                    if (Preconditions.isNullOrEmpty(originShopCouponAdapter.getData().get(position).getCouponNameType())) {
                        confirmOrderShopCouponDialogListener.onClickSelectedAmount(true,
                                originShopCouponAdapter.getData().get(position).getMoneyOffRuleView().getReductionAmount());
                    }else {
                        // Picking a row with a set name type, such as the appended opt-out row,
                        // reports false and 0.
                        confirmOrderShopCouponDialogListener.onClickNotSelectedAmount(false, 0);
                    }
                    // Recorded after the callback, so the next tap clears this row's highlight.
                    oldPosition = position;
                }
            }
        });

        // Runs after the adapter exists, since setData fills it. The coupons must be added before
        // the dialog is first shown.
        setData(platformCoupons);
    }

    /**
     * Both buttons only dismiss. Choices were already reported as rows were tapped, so closing
     * keeps them.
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
