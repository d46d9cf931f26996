/*
 * Shows a product's coupons as a list in a bottom sheet and lets the user claim them. The
 * constructor inflates the layout and wires the close button. addCouponInfos then binds a fresh
 * adapter and shows the sheet, which is created on first use and reused after that. Tapping the
 * claim view on a coupon with status 4 runs GetReceiveCouponTask. A returned coupon marks that row
 * as status 3 and notifies RefreshCallBackListener; tapping a coupon with any other status closes
 * the sheet.
 */
package com.jz.community.moduleshopping.goodsDetail.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.baseCoupon.BaseCouponInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.task.GetReceiveCouponTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsCouponAdapter;

import java.util.List;

public class GoodsDetailCouponPop implements View.OnClickListener {
    /**
     * Cast to Activity when a claim task is built, so claiming needs an Activity here.
     */
    private Context mContext;
    /**
     * Root of the inflated layout; it becomes the dialog content once, when the dialog is first
     * created.
     */
    private View view;
    private RecyclerView shopCouponRv;
    private GoodsCouponAdapter goodsCouponAdapter;
    private ImageButton closeIv;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Told after each successful claim so the host can refresh its own data.
     */
    private RefreshCallBackListener refreshCallBackListener;

    public void setRefreshCallBackListener(RefreshCallBackListener refreshCallBackListener) {
        this.refreshCallBackListener = refreshCallBackListener;
    }

    public GoodsDetailCouponPop(Context context) {
        this.mContext = context;
        // initView must run first, because addListener uses closeIv, which initView looks up.
        initView();
        addListener();
    }

    public void addCouponInfos(List<BaseOrderCouponInfo> couponInfos) {
        // The list is bound before showing, so the sheet opens with the new coupons.
        handleBindAdapter(couponInfos);
        showPopUp();
    }

    private void addListener() {
        closeIv.setOnClickListener(this);
    }

    public void showPopUp() {
        // The dialog and its content are set up only on the first call; later calls show the same
        // dialog and view again.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(mContext);
            bottomSheetDialog.setContentView(view);
        }
        bottomSheetDialog.show();
    }

    public void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.module_shopping_gt_coupon_layout, null);
        shopCouponRv = view.findViewById(R.id.gt_bs_rv);
        closeIv = view.findViewById(R.id.close_btn);
    }

    /**
     * Each call makes a new layout manager and adapter, so the shown list is replaced, not
     * appended to.
     */
    private void handleBindAdapter(List<BaseOrderCouponInfo> couponInfos) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        shopCouponRv.setLayoutManager(linearLayoutManager);
        goodsCouponAdapter = new GoodsCouponAdapter(couponInfos);
        goodsCouponAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        shopCouponRv.setAdapter(goodsCouponAdapter);
        goodsCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the coupon_gt_click_tv child react; other child clicks are ignored.
                if (view.getId() == R.id.coupon_gt_click_tv) {
                    // For example, a tap at position 2 on a coupon with status 4 claims that
                    // coupon's id, while a coupon with status 3 just closes the sheet.
                    if (goodsCouponAdapter.getData().get(position).getHistoryStatus() == 4) {
                        getReceiveCouponTask(goodsCouponAdapter.getData().get(position).getId(), position);
                    } else {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });
    }

    private void getReceiveCouponTask(String coupon_id, int position) {
        // The position is captured now and used when the task completes, so it still points into
        // the adapter's list at that time.
        GetReceiveCouponTask getReceiveCouponTask = new GetReceiveCouponTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseCouponInfo baseCouponInfo = (BaseCouponInfo) data;
                // A null or empty result ends here without a toast or a change.
                if (Preconditions.isNullOrEmpty(baseCouponInfo)) {
                    return;
                }
                // A non-empty coupon info counts as success: the row is updated locally to status
                // 3 and the whole list is redrawn without refetching.
                if (!Preconditions.isNullOrEmpty(baseCouponInfo.getCouponInfo())) {
                    WpToast.l(mContext, "领取成功");
                    goodsCouponAdapter.getData().get(position).setHistoryStatus(3);
                    goodsCouponAdapter.notifyDataSetChanged();
                    refreshCallBackListener.refreshSpellCallBack();
                } else {
                    // On failure the message carried in the result is shown.
                    WpToast.l(mContext, baseCouponInfo.getMessage());
                }
            }
        });
        getReceiveCouponTask.execute(coupon_id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            bottomSheetDialog.dismiss();
        }
    }

    public interface RefreshCallBackListener {
        public void refreshSpellCallBack();
    }
}
