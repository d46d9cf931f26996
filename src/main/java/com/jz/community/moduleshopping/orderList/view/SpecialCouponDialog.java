/*
 * Offers a set of coupons and claims them all in one request. The caller stores a
 * SpecialCouponBean with setData before the dialog is first shown. onCreate lists its embedded
 * coupons, titles the dialog with their count and wires the button to collect their ids.
 * couponReceive then runs CouponReceiveTask with those ids, and its callback compares how many
 * coupons came back with how many were offered, shows a toast and dismisses the dialog.
 */
package com.jz.community.moduleshopping.orderList.view;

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
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.adapter.SpecialCouponAdapter;
import com.jz.community.moduleshopping.orderList.bean.CouponReceiveBean;
import com.jz.community.moduleshopping.orderList.bean.SpecialCouponBean;
import com.jz.community.moduleshopping.orderList.task.CouponReceiveTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:      特殊优惠劵dialog
 */
public class SpecialCouponDialog extends Dialog {

    private TextView tvSpecialCouponTitle;
    private RecyclerView rvSpecialCouponList;
    private Button btnSpecialCoupon;
    private TextView tvSpecialCouponExit;

    private SpecialCouponAdapter adapter;

    private Context context;
    private SpecialCouponBean specialCouponBean;

    public SpecialCouponDialog(@NonNull Context context) {
        super(context, R.style.Currency_Dialog);
        this.context = context;
    }

    /**
     * Must be called before the first show, because onCreate dereferences this bean without a null
     * check.
     */
    public void setData(SpecialCouponBean specialCouponBean) {
        this.specialCouponBean = specialCouponBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_shopping_dialog_special_coupon);

        tvSpecialCouponTitle = findViewById(R.id.tv_special_coupon_title);
        rvSpecialCouponList = findViewById(R.id.rv_special_coupon_list);
        btnSpecialCoupon = findViewById(R.id.btn_special_coupon);
        tvSpecialCouponExit = findViewById(R.id.tv_special_coupon_exit);

        // The adapter starts with an empty list and is filled only when the bean holds embedded
        // coupons.
        adapter = new SpecialCouponAdapter(R.layout.module_shopping_item_special_coupon, new ArrayList<>());
        rvSpecialCouponList.setLayoutManager(new LinearLayoutManager(context));
        rvSpecialCouponList.setAdapter(adapter);

        // With three coupons, for example, the title reads 送您3张优惠券. Without embedded content the
        // list stays empty, the title keeps its layout text and the button gets no listener, so
        // only the exit text responds.
        if (!Preconditions.isNullOrEmpty(specialCouponBean.get_embedded())
                &&!Preconditions.isNullOrEmpty(specialCouponBean.get_embedded().getContent())) {
            //设置标题
            tvSpecialCouponTitle.setText("送您" + specialCouponBean.get_embedded().getContent().size() + "张优惠券");

            //设置给adapter
            adapter.setNewData(specialCouponBean.get_embedded().getContent());

            //点击事件
            btnSpecialCoupon.setOnClickListener(view -> {
                // Collects each offered coupon's id in list order; three coupons give a
                // three-element list for ArrayUtil.listToString.
                List<String> strings = new ArrayList<>();
                for(int i = 0; i < specialCouponBean.get_embedded().getContent().size(); i++) {
                    strings.add(specialCouponBean.get_embedded().getContent().get(i).getId());
                }

                couponReceive(ArrayUtil.listToString(strings));
            });
        }

        tvSpecialCouponExit.setOnClickListener(view -> dismiss());
    }

    /**
     * 抢优惠劵
     * @param ids
     */
    private void couponReceive(String ids) {
        // The context is cast to Activity, so the dialog must be built with an Activity context or
        // this throws ClassCastException. The task's result reaches the lambda as an Object that
        // is cast to CouponReceiveBean.
        CouponReceiveTask couponReceiveTask = new CouponReceiveTask((Activity) context, object -> {
            CouponReceiveBean couponReceiveBean = (CouponReceiveBean) object;
            //弹个框，自己关
            if(Preconditions.isNullOrEmpty(couponReceiveBean)) {
                // A missing result is handled the same as receiving nothing.
                WpToast.l(context, "手慢了没抢到");
                dismiss();
            } else {
                //判断抢了多少张
                if(!Preconditions.isNullOrEmpty(couponReceiveBean.get_embedded())
                        &&!Preconditions.isNullOrEmpty(couponReceiveBean.get_embedded().getContent())) {
                    // The all-received message appears when as many coupons come back as were
                    // offered. Any smaller non-empty count shows the partial message with that
                    // count.
                    if(couponReceiveBean.get_embedded().getContent().size() >= specialCouponBean.get_embedded().getContent().size()) {
                        WpToast.l(context, "全部抢到了");
                    } else {
                        WpToast.l(context, "手慢了，只抢到" + couponReceiveBean.get_embedded().getContent().size() + "张");
                    }
                    // Every branch of this callback dismisses the dialog, so one claim attempt
                    // closes it whatever the outcome.
                    dismiss();
                } else {
                    // Reached when a result came back but its embedded content is missing or
                    // empty.
                    WpToast.l(context, "手慢了没抢到");
                    dismiss();
                }
            }
        });
        couponReceiveTask.execute(ids);
    }
}
