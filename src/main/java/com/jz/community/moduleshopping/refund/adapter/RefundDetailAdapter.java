/*
 * Renders the steps of one refund's history, one row per RefundDetailBean. Each row shows its
 * time, state text, description, refusal or refund reason, merchant reasons and a grid of evidence
 * images. After these common fields, handleRefundState adds extras that depend on the status: a
 * countdown to reapply under a top-row refusal, a customer service link, a button to enter return
 * shipping, or the return courier name and number. distributionType, set through
 * setDistributionType, picks between the seven-day and five-day reapply windows and gates the
 * shipping button, so it should be set before rows bind. isRefusedRefund and isRefundExpressInfo
 * read the whole data list, so one row's display can depend on the others.
 */
package com.jz.community.moduleshopping.refund.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsEvaluateImageAdapter;
import com.jz.community.moduleshopping.refund.bean.RefundDetailBean;
import com.jz.community.moduleshopping.refund.ui.RefundLogisticsActivity;
import com.jz.community.moduleshopping.shopCart.bean.SendTypeEnum;

import java.util.ArrayList;
import java.util.List;

import static com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType.ORDER_REFUND_STATUS_12;
import static com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType.ORDER_REFUND_STATUS_4;
import static com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType.ORDER_REFUND_STATUS_7;
import static com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType.ORDER_REFUND_STATUS_8;
import static com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType.ORDER_REFUND_STATUS_9;

/**
 * 退款详情
 */
public class RefundDetailAdapter extends BaseQuickAdapter<RefundDetailBean, BaseViewHolder> {

    /**
     * Scratch values that each top-row refusal bind rewrites before using them: the server's
     * current time and the end of the reapply window, both in milliseconds.
     */
    private long mCurTime, subTime; //当前时间 / 距离运行退款时间
    private int distributionType;//配送类型
    private OrderDetailBean orderDetailBean;
    private String itemId;
    private List<String> dataImage;
    /**
     * Used to start the logistics screen for a result, so this activity receives that result.
     */
    private Activity activity;

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public RefundDetailAdapter(int layoutId, @Nullable List<RefundDetailBean> data, String itemId, OrderDetailBean orderDetailBean, Activity activity) {
        super(layoutId, data);
        this.itemId = itemId;
        this.orderDetailBean = orderDetailBean;
        this.activity = activity;
        dataImage = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDetailBean item) {
        TextView only_self_sub_tv = helper.getView(R.id.only_self_sub_tv);

        // Clicks on the countdown area go to the adapter's item-child click listener and are not
        // handled here.
        helper.addOnClickListener(R.id.refund_time_layout);
        TextView tv_refund_time = helper.getView(R.id.tv_refund_time);
        TextView tv_refund_state = helper.getView(R.id.tv_refund_state);
        TextView tv_refund_describe = helper.getView(R.id.tv_refund_describe);
        CountdownView refund_countdownView = helper.getView(R.id.refund_countdownView);

        LinearLayout refund_time_layout = helper.getView(R.id.refund_time_layout);

        TextView tv_refund_reason = helper.getView(R.id.tv_refund_reject);
        TextView tv_reason_reason = helper.getView(R.id.tv_refund_reason_tv);
        tv_refund_time.setText(item.getCreateDate());
        tv_refund_state.setText(item.getInfo());

        // An empty description still takes a blank line. Later steps hide this view again when a
        // reason, merchant reason or express info fills the row instead, so these checks must run
        // after this default.
        if (Preconditions.isNullOrEmpty(item.getRefundDescribe())) {
            SHelper.vis(tv_refund_describe);
            tv_refund_describe.setText("\n");
        } else {
            SHelper.vis(tv_refund_describe);
            tv_refund_describe.setText(item.getRefundDescribe());
        }

        // Only refusal rows (status 7) and status 4 rows use tv_refund_reason_tv, under the
        // refuse_reason and refund_reason labels. A refusal made by the system shows no reason. An
        // empty status skips this block and leaves that view's visibility unchanged.
        if (!Preconditions.isNullOrEmpty(item.getStatus())) {
            if (item.getStatus().equals(ORDER_REFUND_STATUS_7.getOrderRefundStatus())) {
                if (!Preconditions.isNullOrEmpty(item.getReason())) {
                    if ("system".equals(item.getOperateType())) {
                        SHelper.gone(tv_reason_reason);
                    } else {
                        SHelper.vis(tv_reason_reason);
                        tv_reason_reason.setText(mContext.getString(R.string.refuse_reason) + item.getReason());
                    }
                    if (Preconditions.isNullOrEmpty(item.getRefundDescribe())) {
                        SHelper.gone(tv_refund_describe);
                    }
                } else {
                    SHelper.gone(tv_reason_reason);
                }
            } else if (item.getStatus().equals(ORDER_REFUND_STATUS_4.getOrderRefundStatus())) {
                if (!Preconditions.isNullOrEmpty(item.getReason())) {
                    SHelper.vis(tv_reason_reason);
                    tv_reason_reason.setText(mContext.getString(R.string.refund_reason) + item.getReason());

                    if (Preconditions.isNullOrEmpty(item.getRefundDescribe())) {
                        SHelper.gone(tv_refund_describe);
                    }
                } else {
                    SHelper.gone(tv_reason_reason);
                }
            } else {
                SHelper.gone(tv_reason_reason);
            }
        }

        // Merchant reasons go into the tv_refund_reject view under the refund_reason label,
        // whatever the status.
        if (!Preconditions.isNullOrEmpty(item.getMchReasons())) {
            SHelper.vis(tv_refund_reason);
            tv_refund_reason.setText(mContext.getString(R.string.refund_reason) + item.getMchReasons());

            if (Preconditions.isNullOrEmpty(item.getRefundDescribe())) {
                SHelper.gone(tv_refund_describe);
            }
        } else {
            SHelper.gone(tv_refund_reason);
        }

        /**图片赋值**/
        RecyclerView rv_refund_img = helper.getView(R.id.rv_refund_img);
        // The image field is a comma-separated list, so "a.jpg,b.jpg" yields two cells in a
        // four-column grid. A new image adapter is built on every bind.
        if (!Preconditions.isNullOrEmpty(item.getImage())) {
            final ArrayList<String> rowImages = new ArrayList<>();
            // The field now points at this row's list, and the next row with images replaces it.
            // That is why the preview click below reads rowImages.
            dataImage = rowImages;
            SHelper.vis(rv_refund_img);
            String[] str = item.getImage().split(",");
            for (String s : str) {
                dataImage.add(s);
            }
            GoodsEvaluateImageAdapter imageAdapter = new GoodsEvaluateImageAdapter(dataImage);
            rv_refund_img.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv_refund_img.setNestedScrollingEnabled(true);
            rv_refund_img.setHasFixedSize(true);
            rv_refund_img.setAdapter(imageAdapter);

            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImageBrowserActivity.class);//跳到图片预览页面
                    // Uses this row's own image list.
                    intent.putStringArrayListExtra("Key_ImageList", rowImages);
                    // The tapped index, so the browser opens on that image.
                    intent.putExtra("Key_CurrentPosition", position);
                    mContext.startActivity(intent);
                }
            });
        } else {
            SHelper.gone(rv_refund_img);
        }


        /**判断退款状态**/
        handleRefundState(helper, item, only_self_sub_tv, refund_countdownView, refund_time_layout);
    }

    /**
     * Adjusts the status-specific views after the common fields are set. Only a refusal row at
     * adapter position 0 can show the reapply countdown or the customer service link. Refusal rows
     * at other positions hide the time layout.
     */
    private void handleRefundState(BaseViewHolder holder, RefundDetailBean item, TextView only_self_sub_tv, CountdownView refund_countdownView, LinearLayout refund_time_layout) {
        if (ORDER_REFUND_STATUS_7.getOrderRefundStatus().equals(item.getStatus())) {        //拒绝退款
            SHelper.gone(holder.getView(R.id.only_refund_state_tv));
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_company_tv));
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_code_tv));

            if (holder.getAdapterPosition() == 0) {
                // For delivery types other than RECODE_2, the window ends seven days after the
                // first order item's lastRefusedRefund. RECODE_2 uses five days, in the else
                // branch.
                if (distributionType != SendTypeEnum.RECODE_2.getSendType()) {
                    mCurTime = RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(item.getOrderInfo().getCurrentTime()) ? "" : item.getOrderInfo().getCurrentTime());
                    // subTime is the window's end in milliseconds. Refused at 10:00 on day 1, with
                    // the current time 10:00 on day 3, the countdown is subTime − mCurTime = 5
                    // days.
                    subTime = RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(item.getOrderInfo().getOrderItemList().get(0).getLastRefusedRefund()) ? "" : RxTimeTool.plusDay(7, item.getOrderInfo().getOrderItemList().get(0).getLastRefusedRefund()));
                    if ("system".equals(item.getOperateType())) {
                        SHelper.gone(refund_time_layout);
                    } else if (item.getOrderInfo().getOrderItemList().get(0).getSubRefundNum() == 1 && item.getOrderInfo().getOrderItemList().get(0).getRefRefundNum() == 1 && item.getOrderInfo().getOrderItemList().get(0).getRefundApply() == 1) {
                        SHelper.gone(refund_time_layout);
                        SHelper.vis(holder.getView(R.id.only_refund_state_tv));
                        holder.setText(R.id.only_refund_state_tv, mContext.getString(R.string.refund_custom_service));
                        holder.getView(R.id.only_refund_state_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CustomServerUtils.startCustomServerActivity(mContext, item.getOrderInfo().getShopId(), 1, item.getOrderInfo().getOrderItemList().get(0).getSkuId(), orderDetailBean.getOrderId());
                            }
                        });
                    } else if (item.getOrderInfo().getOrderItemList().get(0).getSubRefundNum() >= 2) {
                        SHelper.gone(refund_time_layout);
                        SHelper.vis(holder.getView(R.id.only_refund_state_tv));
                        holder.setText(R.id.only_refund_state_tv, mContext.getString(R.string.refund_custom_service));
                        holder.getView(R.id.only_refund_state_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CustomServerUtils.startCustomServerActivity(mContext, item.getOrderInfo().getShopId(), 1, item.getOrderInfo().getOrderItemList().get(0).getSkuId(), orderDetailBean.getOrderId());
                            }
                        });
                    } else {
                        SHelper.gone(holder.getView(R.id.only_refund_state_tv));
                        // The countdown starts only when RxTimeTool.isDay accepts the window end
                        // and the current time. Otherwise the time layout is hidden.
                        if (RxTimeTool.isDay(subTime, mCurTime)) {
                            SHelper.vis(refund_time_layout);
                            refund_countdownView.start(subTime - mCurTime);   //开始倒计时
                            only_self_sub_tv.setText(mContext.getString(R.string.refund_apply));
                        } else {
                            SHelper.gone(refund_time_layout);
                        }
                    }
                } else {
                    mCurTime = RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(item.getOrderInfo().getCurrentTime()) ? "" : item.getOrderInfo().getCurrentTime());
                    subTime = RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(item.getOrderInfo().getOrderItemList().get(0).getLastRefusedRefund()) ? "" : RxTimeTool.plusDay(5, item.getOrderInfo().getOrderItemList().get(0).getLastRefusedRefund()));

                    SHelper.gone(holder.getView(R.id.only_refund_state_tv));
                    if (RxTimeTool.isDay(subTime, mCurTime)) {
                        SHelper.vis(refund_time_layout);
                        refund_countdownView.start(subTime - mCurTime);   //开始倒计时
                        only_self_sub_tv.setText(mContext.getString(R.string.refund_apply));
                    } else {
                        SHelper.gone(refund_time_layout);
                    }
                }
                // Hides the time area when the countdown reaches zero. It is set on every top-row
                // refusal bind, including binds that started no countdown.
                refund_countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        SHelper.gone(refund_time_layout);
                    }
                });
            }else{
                SHelper.gone(refund_time_layout);
            }
        } else if (ORDER_REFUND_STATUS_9.getOrderRefundStatus().equals(item.getStatus())) {  //同意申请，待用户填写物流信息
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_company_tv));
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_code_tv));

            if (distributionType != SendTypeEnum.RECODE_2.getSendType()) {
                // The shipping entry button appears only if the top row is not a refusal, the
                // first order item's refundType is 2, and no row has status 12, the status whose
                // rows show return express info. With RECODE_2 delivery this block is skipped and
                // only_refund_state_tv is left as it was.
                if (!isRefusedRefund() && item.getOrderInfo().getOrderItemList().get(0).getRefundType() == 2 && !isRefundExpressInfo()) {
                    SHelper.vis(holder.getView(R.id.only_refund_state_tv));
                    holder.setText(R.id.only_refund_state_tv, mContext.getString(R.string.refund_click_write));
                    holder.getView(R.id.only_refund_state_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, RefundLogisticsActivity.class);
                            intent.putExtra("orderDetailBean", orderDetailBean);
                            intent.putExtra("itemId", itemId);
                            // Request code 101 lets the host activity recognise this result when
                            // it returns.
                            activity.startActivityForResult(intent, 101);
                        }
                    });
                } else {
                    SHelper.gone(holder.getView(R.id.only_refund_state_tv));
                }
            }
        } else if (ORDER_REFUND_STATUS_12.getOrderRefundStatus().equals(item.getStatus())) { //退款物流信息
            SHelper.gone(holder.getView(R.id.only_refund_state_tv));

            // Shows the courier name and tracking number with their labels. As with the reasons
            // above, the description view is hidden when it is empty.
            if (!Preconditions.isNullOrEmpty(item.getRefundExpressInfo())) {
                SHelper.vis(holder.getView(R.id.tv_refund_logistics_company_tv));
                SHelper.vis(holder.getView(R.id.tv_refund_logistics_code_tv));
                holder.setText(R.id.tv_refund_logistics_company_tv, mContext.getString(R.string.refund_refund_logistics_compan) + item.getRefundExpressInfo().getExpressName());
                holder.setText(R.id.tv_refund_logistics_code_tv, mContext.getString(R.string.refund_refund_logistics_code) + item.getRefundExpressInfo().getExpressNum());

                if (Preconditions.isNullOrEmpty(item.getRefundDescribe())) {
                    SHelper.gone(holder.getView(R.id.tv_refund_describe));
                }
            }
        } else if (ORDER_REFUND_STATUS_8.getOrderRefundStatus().equals(item.getStatus())) {
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_company_tv));
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_code_tv));
            SHelper.gone(holder.getView(R.id.only_refund_state_tv));
        } else {      //去掉物流公司
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_company_tv));
            SHelper.gone(holder.getView(R.id.tv_refund_logistics_code_tv));
        }
    }

    /**
     * True if any row in the list has status 12. It scans the whole data list on each call.
     */
    private boolean isRefundExpressInfo() {
        for(RefundDetailBean bean: getData()) {
            if(ORDER_REFUND_STATUS_12.getOrderRefundStatus().equals(bean.getStatus())) {
                return true;
            }
        }
        return false;
    }

    //是否拒绝退款
    private boolean isRefusedRefund() {
        // Looks only at the first row, the one whose refusal drives the countdown. It is called
        // only while binding, so the list has at least one row.
        if (ORDER_REFUND_STATUS_7.getOrderRefundStatus().equals(getData().get(0).getStatus())) {
            return true;
        } else {
            return false;
        }
    }
}
