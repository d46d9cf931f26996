/*
 * Shows a coupon list that the caller passes in as a JSON string and sends the chosen coupon back
 * as the activity result. initData reads the launch extras, then handleShopCouponFrom parses the
 * JSON according to couponFrom. Value 0 lists the platform coupons; value 1 lists only the coupons
 * of the merchant at index position. Both branches bind a GoodsCouponAdapter in a vertical list,
 * and a row tap or a tap on coupon_gt_click_tv calls setResultCouponData, which returns RESULT_OK.
 * Tapping use_coupon_layout instead returns result code 8 with empty fields. Parsing uses
 * loadService, so initView must have registered it first.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsCouponAdapter;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.List;

public class OrderCouponActivity extends BaseMvpActivity {
    @BindView(R2.id.title_toolbar)
    Toolbar odCouponToolbar;
    @BindView(R2.id.od_coupon_rv)
    RecyclerView odCouponRv;
    @BindView(R2.id.use_coupon_layout)
    RelativeLayout use_coupon_layout;

    /**
     * One entry per merchant, of which only the entry at position is ever displayed.
     */
    private List<OrderCouponInfo.MerchantCouponsBean> merchantCoupons;
    private List<BaseOrderCouponInfo> platformCoupons;
    private LoadService loadService;
    private GoodsCouponAdapter goodsCouponAdapter;

    /**
     * 0 平台优惠券
     * 1 商家优惠券
     */
    private int couponFrom;
    /**
     * Index into merchantCoupons, 0 when the extra is absent; it is only read in the merchant
     * branch.
     */
    private int position;
    /**
     * Not used for display; it is only echoed back unchanged when use_coupon_layout is tapped.
     */
    private int couponPosition;
    /**
     * Handed to the adapter in both branches, whatever couponFrom is.
     */
    private String platformCouponId;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_order_coupon_layout;
    }

    @Override
    protected void initView() {
        setImmersionBar(odCouponToolbar);
        initTitle("选择优惠券", "");
        // Wrapping the RecyclerView lets showSuccess and showCallback swap its content for a
        // status view later in handleShopCouponFrom.
        loadService = LoadSir.getDefault().register(odCouponRv);
        // Whenever the empty state is shown, its text is replaced and use_coupon_layout is hidden,
        // so there is no option to tap when no coupons are listed.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView empty_tv = view.findViewById(R.id.empty_tv);
                empty_tv.setText("暂无优惠券");
                SHelper.gone(use_coupon_layout);
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a caller that omits couponFrom gets the
        // platform branch; couponPosition likewise falls back to 0.
        couponFrom = bundle.getInt("couponFrom");
        position = bundle.getInt("position", 0);
        couponPosition = bundle.getInt("couponPosition");
        platformCouponId = bundle.getString("platformCouponId");

        handleShopCouponFrom(bundle);
        super.initData();
    }

    private void handleShopCouponFrom(Bundle bundle) {
        // A couponFrom value other than 0 or 1 matches no case, so nothing is parsed, no adapter
        // is bound and the load state is left as it was.
        switch (couponFrom) {
            case 0:
                platformCoupons = JsonUtils.parseArray(bundle.getString("jsonCouponInfo"), BaseOrderCouponInfo.class);
                // Both a null parse result and an empty list lead to the empty state.
                if (!Preconditions.isNullOrEmpty(platformCoupons)) {
                    SHelper.vis(use_coupon_layout);
                    loadService.showSuccess();
                    handleBindPlatformCouponAdapter(platformCoupons);
                } else {//无优惠券
                        loadService.showCallback(EmptyCallback.class);
                }
                break;
            case 1:
                // Uses the same jsonCouponInfo key as the platform branch but parses it as
                // merchant beans.
                merchantCoupons = JsonUtils.parseArray(bundle.getString("jsonCouponInfo"), OrderCouponInfo.MerchantCouponsBean.class);
                if (!Preconditions.isNullOrEmpty(merchantCoupons)) {
                    SHelper.vis(use_coupon_layout);
                    loadService.showSuccess();
                    handleBindShopCouponAdapter(merchantCoupons);
                } else {//无优惠券
                    loadService.showCallback(EmptyCallback.class);
                }
                break;
        }
    }

    /**
     * 绑定平台优惠券适配器
     */
    private void handleBindPlatformCouponAdapter(List<BaseOrderCouponInfo> platformCoupons) {
        // The layout manager is set here rather than in initView, so nothing is laid out until a
        // non-empty list arrives.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        odCouponRv.setLayoutManager(llm);

        goodsCouponAdapter = new GoodsCouponAdapter(platformCoupons, platformCouponId);
        odCouponRv.setAdapter(goodsCouponAdapter);

        // A row tap and a tap on coupon_gt_click_tv behave the same: both return the coupon at the
        // tapped adapter position.
        goodsCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setResultCouponData(position, goodsCouponAdapter);
            }
        });

        goodsCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on other child views that the adapter may register are ignored.
                if (view.getId() == R.id.coupon_gt_click_tv) {
                    setResultCouponData(position, goodsCouponAdapter);
                }
            }
        });
    }

    /**
     * 绑定商家优惠券适配器
     */
    private void handleBindShopCouponAdapter(List<OrderCouponInfo.MerchantCouponsBean> merchantCoupons) {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        odCouponRv.setLayoutManager(llm);

        // For example, position 2 shows the coupon list of the third merchant; the rest of the
        // setup matches the platform branch.
        goodsCouponAdapter = new GoodsCouponAdapter(merchantCoupons.get(position).getCouponList(), platformCouponId);
        odCouponRv.setAdapter(goodsCouponAdapter);

        goodsCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setResultCouponData(position, goodsCouponAdapter);
            }
        });

        goodsCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.coupon_gt_click_tv) {
                    setResultCouponData(position, goodsCouponAdapter);
                }
            }
        });
    }

    /**
     * 设置优惠券返回数据
     */
    private void setResultCouponData(int position, GoodsCouponAdapter goodsCouponAdapter) {
        // All fields are read from the adapter's current data at the tapped index, so the result
        // reflects whichever list was bound.
        Intent intent = new Intent();
        intent.putExtra("couponId", goodsCouponAdapter.getData().get(position).getId());
        intent.putExtra("couponType", goodsCouponAdapter.getData().get(position).getCouponType());
        String couponAmount = goodsCouponAdapter.getData().get(position).getCouponAmount();
        // A null or empty couponAmount becomes "", and couponDiscount is handled the same way, so
        // the caller always receives a non-null string for both.
        intent.putExtra("couponAmount", Preconditions.isNullOrEmpty(couponAmount) ? "" : couponAmount);
        String couponDiscount = goodsCouponAdapter.getData().get(position).getCouponDiscount();
        intent.putExtra("couponDiscount", Preconditions.isNullOrEmpty(couponDiscount) ? "" : couponDiscount);
        intent.putExtra("subMoney", goodsCouponAdapter.getData().get(position).getSubMoney());
        intent.putExtra("couponName", goodsCouponAdapter.getData().get(position).getCouponName());
        // Here couponPosition is the index of the tapped row, not the value received at launch.
        intent.putExtra("couponPosition", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The result code 8 differs from RESULT_OK (-1), which lets the caller tell this choice
        // apart from picking a coupon. It returns an empty name, id and subMoney, together with
        // the couponPosition the screen was opened with.
        use_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("couponName", "");
                intent.putExtra("couponId", "");
                intent.putExtra("subMoney", "");
                intent.putExtra("couponPosition", couponPosition);
                setResult(8, intent);
                finish();
            }
        });
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created; all data comes from the launch intent.
        return null;
    }


}
