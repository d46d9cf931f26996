/*
 * Binds discounted product rows: image, title, outline, current price with the original struck
 * through, and an optional coupon strip styled by whether the coupon was already claimed. Tapping
 * the image or the text block routes to the goods detail page with the row's link. The claim
 * button either sends a logged-in user's claim through GetReceiveCouponTask or routes to login. A
 * successful claim makes setReceiveState set isReceive to 1 on every row carrying that coupon ID
 * and rebind the list, so convert redraws those rows in the gray claimed style.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseCoupon.BaseCouponInfo;
import com.jz.community.basecomm.task.GetReceiveCouponTask;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;

import java.util.List;

/**
 *
 * 功能描述:新人(今日)限时折扣
 *
 */
public class NewbornAdapter extends BaseQuickAdapter<ChunnelNewbornBean.EmbeddedBean.ContentBean, BaseViewHolder> {


    /**
     * Passes the row layout and initial list to BaseQuickAdapter, which calls convert for each row
     * it binds.
     */
    public NewbornAdapter(int layoutResId, @Nullable List<ChunnelNewbornBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChunnelNewbornBean.EmbeddedBean.ContentBean data) {


        // The view with this id must be an XCRoundRectImageView, because the generic getView
        // result is assigned to that type and a mismatch throws ClassCastException.
        XCRoundRectImageView iv_new_person_img_one_loop = helper.getView(R.id.iv_new_person_img_one);

        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, iv_new_person_img_one_loop, data.getIcon());

        /**  给图片添加进入商品详情页监听事件*/
        iv_new_person_img_one_loop.setOnClickListener(v -> {
            // The lambda captures this row's bean, and a fresh listener is set on every bind, so a
            // recycled view always opens the item it currently shows.
            ARouter.getInstance().build("/moduleShopping/goodsDetail")
                    .withString("url", data.getLinks())
                    .navigation();
        });
        /**给文字添加进入商品详情页监听事件**/
        LinearLayout ll_new_person_det = helper.getView(R.id.ll_new_person_det);
        ll_new_person_det.setOnClickListener(v -> {
            // Repeats the image's route so taps on the title and price area also open the detail
            // page.
            ARouter.getInstance().build("/moduleShopping/goodsDetail")
                    .withString("url", data.getLinks())
                    .navigation();
        });
        TextView tv_discount_goods_name = helper.getView(R.id.tv_discount_goods_name);
        TextView tv_discount_goods_des = helper.getView(R.id.tv_discount_goods_description);
        tv_discount_goods_name.setText(data.getTitle());

        TextView tv_discount_goods_new_price = helper.getView(R.id.tv_discount_goods_new_price);
        TextView tv_discount_goods_old_price = helper.getView(R.id.tv_discount_goods_old_price);
        // Example: afterPrice "59.9" and price "99" put roundByGoodPrice(59.9) in the large field
        // and the RMB symbol plus roundByGoodPrice(99), struck through, in the small field.
        if (!TextUtils.isEmpty(data.getAfterPrice())) {
            tv_discount_goods_new_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getAfterPrice())));
            RxTextTool.getBuilder("")
                    .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getPrice())))
                    .setStrikethrough()
                    .into(tv_discount_goods_old_price);
        } else {
            // With no afterPrice, the regular price moves to the large field.
            tv_discount_goods_new_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getPrice())));
            // Clearing the struck field keeps a recycled row from showing a stale original price.
            tv_discount_goods_old_price.setText("");
        }

        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        TextView tv_new_person_money_symbol = helper.getView(R.id.tv_new_person_money_symbol);
        //如果是金额的优惠券
        if (!TextUtils.isEmpty(data.getCouponAmount())) {
            tv_new_person_money_symbol.setVisibility(View.VISIBLE);
            tv_discount_price.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(data.getCouponAmount())));
        }
        // This check runs after the amount check, so when both are set the discount wins. Amount
        // "10" with discount "8.5" ends as roundByScale(8.5) followed by 折, with the currency
        // symbol hidden.
        if (!TextUtils.isEmpty(data.getCouponDiscount())) {
            tv_new_person_money_symbol.setVisibility(View.GONE);
            tv_discount_price.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(data.getCouponDiscount())) + "折");

        }

        if(!Preconditions.isNullOrEmpty(data.getOutline())){
            SHelper.vis(tv_discount_goods_des);
            tv_discount_goods_des.setText(data.getOutline());
        }else {
            SHelper.invis(tv_discount_goods_des);
        }
        TextView tv_get_coupon = helper.getView(R.id.tv_get_coupon);
        LinearLayout ll_new_person_coupon = helper.getView(R.id.ll_new_person_coupon);
        LinearLayout ll_new_person_dash_bolder = helper.getView(R.id.ll_new_person_dash_bolder);
        // Looks up the same id as tv_new_person_money_symbol, so both variables refer to one view.
        TextView tv_money_symbol_select = helper.getView(R.id.tv_new_person_money_symbol);
        TextView tv_coupon_describe = helper.getView(R.id.tv_new_person_coupon_describe);
        if (!Preconditions.isNullOrEmpty(data.getCouponName())) {
            SHelper.vis(tv_coupon_describe);
            tv_coupon_describe.setText(data.getCouponName());
        } else {
            SHelper.gone(tv_coupon_describe);
        }
        // A row without a coupon ID hides the whole strip. The claim flag is only read when an ID
        // exists.
        if (!TextUtils.isEmpty(data.getCouponId())) {
            ll_new_person_coupon.setVisibility(View.VISIBLE);
            // Only 0 gets the claimable style. Any other value, including the 1 written by
            // setReceiveState, is drawn as claimed.
            if (0 == data.getIsReceive()) {
                // Clearing backgrounds and copying the title's text colors undoes gray claimed
                // styling that a recycled view may still carry.
                ll_new_person_coupon.setBackground(null);
                ll_new_person_dash_bolder.setBackground(null);
                tv_get_coupon.setText("立即领取");
                tv_get_coupon.setBackground(null);
                tv_money_symbol_select.setTextColor(tv_discount_goods_name.getTextColors());
                tv_coupon_describe.setTextColor(tv_discount_goods_name.getTextColors());
                tv_discount_price.setTextColor(tv_discount_goods_name.getTextColors());
                tv_get_coupon.setOnClickListener(v -> {
                    // Logged-in users claim directly. Others are routed to login and the row stays
                    // unclaimed.
                    if (BaseUserUtils.getIsLogin(mContext)) {
                        getReceiveCouponTask(data.getCouponId());// 领券方法
                        return;
                    }
                    ARouter.getInstance().build("/moduleAuthorization/login")
                            .navigation();
                });

            } else {
                // Removing the listener stops a recycled claimed row from sending another claim
                // request.
                tv_get_coupon.setOnClickListener(null);
                ll_new_person_coupon
                        .setBackground(mContext.getResources()
                                .getDrawable(R.drawable.bg_person_discount_all_gray_light_no_bolder_radius));
                ll_new_person_dash_bolder.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.bg_dash_line_gray_light_bolder_radius));
                tv_get_coupon.setText("已领取过");
                tv_get_coupon.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.bg_person_discount_gray_light_no_bolder_radius));
                tv_money_symbol_select.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
                tv_coupon_describe.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
                tv_discount_price.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
                tv_new_person_money_symbol.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
            }

        } else {

            ll_new_person_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * mContext must be an Activity, because it is cast for GetReceiveCouponTask; any other context
     * throws ClassCastException here.
     */
    private void getReceiveCouponTask(String couponId) {
        String couponIds = couponId;
        // A claim counts as successful only when the response has a non-empty couponInfo.
        // Otherwise the response message is shown and no row changes.
        new GetReceiveCouponTask((Activity) mContext, data -> {
            BaseCouponInfo baseCouponInfo = (BaseCouponInfo) data;
            if (!Preconditions.isNullOrEmpty(baseCouponInfo.getCouponInfo())) {
                WpToast.l(mContext, "领券成功");
                setReceiveState(couponIds);// 成功领券后更改状态
            } else {
                WpToast.l(mContext, baseCouponInfo.getMessage());
            }
        }).execute(couponId + "");
    }

    /**
     * 领取成功后更改领券状态
     */
    private void setReceiveState(String couponId) {
        // getData returns the adapter's own list, so the flag written here is what the next
        // convert reads.
        List<ChunnelNewbornBean.EmbeddedBean.ContentBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // couponId is non-null here, since claims start only from rows with a non-empty ID.
            // Every matching row is updated: two products sharing one coupon both turn gray after
            // a single claim.
            if (couponId.equals(data.get(i).getCouponId())) {
                data.get(i).setIsReceive(1);
            }
        }
        // Rebinds all rows rather than one position, because several rows may share the claimed
        // coupon.
        notifyDataSetChanged();
    }
}
