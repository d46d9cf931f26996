/*
 * Shows a dialog that lists a topic page's coupons and claims all of them in one request. onCreate
 * reads specialCouponBean to fill the title, the list and the claim button, so setData must run
 * before the dialog is first shown. Clicking claim joins every offered coupon id into one string
 * and hands it to CouponReceiveTask. The task's callback compares how many coupons came back with
 * how many were offered, shows one of three toasts and dismisses the dialog.
 */
package com.jz.community.modulemine.information.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.information.adapter.SpecialCouponAdapter;
import com.jz.community.modulemine.information.bean.CouponReceiveBean;
import com.jz.community.modulemine.information.bean.SpecialCouponBean;
import com.jz.community.modulemine.information.task.CouponReceiveTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 获取专题页红包的弹框
 */
public class SpecialCouponDialog extends Dialog {

    /**
     * Used for the layout manager and the toasts, and cast to Activity in couponReceive, so the
     * dialog must be built with an Activity context.
     */
    private Context context;
    private TextView tvSpecialCouponTitle;
    private RecyclerView rvSpecialCouponList;
    private Button btnSpecialCoupon;
    private TextView tvSpecialCouponExit;

    private SpecialCouponAdapter adapter;
    private SpecialCouponBean specialCouponBean;

    public SpecialCouponDialog(@NonNull Context context) {
        super(context, R.style.Currency_Dialog);
        this.context = context;
    }

    /**
     * The views are filled only in onCreate, so a later call leaves the title and list unchanged.
     * The claim listener and the result comparison read this field when they run, so they see the
     * new value.
     */
    public void setData(SpecialCouponBean specialCouponBean) {
        this.specialCouponBean = specialCouponBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_dialog_special_coupon);
        tvSpecialCouponTitle = this.findViewById(R.id.tv_special_coupon_title);
        rvSpecialCouponList = this.findViewById(R.id.rv_special_coupon_list);
        btnSpecialCoupon = this.findViewById(R.id.btn_special_coupon);
        tvSpecialCouponExit = this.findViewById(R.id.tv_special_coupon_exit);


        // The adapter starts empty and is filled by setNewData below only when there is content.
        adapter = new SpecialCouponAdapter(R.layout.module_mine_item_special_coupon, new ArrayList<>());
        rvSpecialCouponList.setLayoutManager(new LinearLayoutManager(context));
        rvSpecialCouponList.setAdapter(adapter);

        // If either the embedded object or its content list is null or empty, the title keeps its
        // layout text and the claim button gets no listener, so only the exit text does anything.
        if (!Preconditions.isNullOrEmpty(specialCouponBean.get_embedded()) && !Preconditions.isNullOrEmpty(specialCouponBean.get_embedded().getContent())) {
            // For example, three offered coupons give the title "送您3张优惠券".
            tvSpecialCouponTitle.setText("送您" + specialCouponBean.get_embedded().getContent().size() + "张优惠券");
            adapter.setNewData(specialCouponBean.get_embedded().getContent());

            btnSpecialCoupon.setOnClickListener(view -> {
                List<String> couponList = new ArrayList<>();
                // The ids are collected in the same order as the displayed list.
                for (int i = 0; i < specialCouponBean.get_embedded().getContent().size(); i++) {
                    couponList.add(specialCouponBean.get_embedded().getContent().get(i).getId());
                }

                // One request carries all ids, joined into a single string by
                // ArrayUtil.listToString.
                couponReceive(ArrayUtil.listToString(couponList));
            });
        }

        // Exit closes the dialog without claiming anything.
        tvSpecialCouponExit.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     *功    能：专题页红包领取的接口
     */
    private void couponReceive(String couponIds) {
        // The context is cast to Activity here. The callback receives the task's result as an
        // Object and casts it to CouponReceiveBean.
        new CouponReceiveTask((Activity) context, data -> {
            CouponReceiveBean couponReceiveBean = (CouponReceiveBean) data;

            // A null or empty response is treated as nothing claimed.
            if (Preconditions.isNullOrEmpty(couponReceiveBean)) {
                WpToast.l(context, "手慢了没抢到");
                dismiss();
                return;
            }

            // A response with no embedded content is also treated as nothing claimed, with the
            // same toast.
            if (Preconditions.isNullOrEmpty(couponReceiveBean.get_embedded()) || Preconditions.isNullOrEmpty(couponReceiveBean.get_embedded().getContent())) {
                WpToast.l(context, "手慢了没抢到");
                dismiss();
                return;
            }

            // Receiving as many coupons as were offered counts as "all"; any other non-empty count
            // shows the partial message with that number.
            if (couponReceiveBean.get_embedded().getContent().size() >= specialCouponBean.get_embedded().getContent().size()) {
                WpToast.l(context, "全部抢到了");
            } else {
                // For example, 3 offered and 2 received shows "手慢了，只抢到2张".
                WpToast.l(context, "手慢了，只抢到" + couponReceiveBean.get_embedded().getContent().size() +"张");
            }

            // Every outcome, including both early returns above, ends with the dialog dismissed.
            dismiss();
        }).execute(couponIds);
    }
}
