/*
 * Binds home-page product rows with image, title, outline, a price pair and an optional coupon
 * strip, reading the bean's image and glink fields. Image and text taps route to the goods detail
 * page. The claim button sends a logged-in user's claim through GetReceiveCouponTask or routes
 * others to login. A successful claim makes setReceiveState set couponStatus true on every row
 * with that coupon ID and rebind the list, after which convert draws those rows in the gray
 * claimed style.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

import java.util.List;

/**
 *
 * 功能描述:新人购、限时折扣公用adapter
 *
 */
public class NewbornHomeAdapter extends BaseQuickAdapter<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean, BaseViewHolder> {


    /**
     * Hands the layout and initial list to BaseQuickAdapter, which invokes convert per bound row.
     */
    public NewbornHomeAdapter(int layoutResId, @Nullable List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean data) {

        // Typed as a plain ImageView, so any ImageView subclass in the layout satisfies the cast.
        ImageView iv_new_person_img_one_loop = helper.getView(R.id.iv_new_person_img_one);

        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, iv_new_person_img_one_loop, data.getImage());

        /**  给图片添加进入商品详情页监听事件*/
        iv_new_person_img_one_loop.setOnClickListener(v -> {
            // Captures this row's bean. The listener is replaced on every bind, so recycled views
            // navigate to the item they currently show.
            ARouter.getInstance().build("/moduleShopping/goodsDetail")
                    .withString("url", data.getGlink())
                    .navigation();
        });
        /**给文字添加进入商品详情页监听事件**/
        LinearLayout ll_new_person_det = helper.getView(R.id.ll_new_person_det);
        ll_new_person_det.setOnClickListener(v -> {
            // Same route as the image, so the text block is also a way into the detail page.
            ARouter.getInstance().build("/moduleShopping/goodsDetail")
                    .withString("url", data.getGlink())
                    .navigation();
        });
        TextView tv_discount_goods_name = helper.getView(R.id.tv_discount_goods_name);
        tv_discount_goods_name.setText(data.getTitle());

        TextView tv_discount_goods_new_price = helper.getView(R.id.tv_discount_goods_new_price);
        TextView tv_discount_goods_old_price = helper.getView(R.id.tv_discount_goods_old_price);
        TextView tv_discount_goods_des = helper.getView(R.id.tv_discount_goods_description);
        // Example: discountPrice "39" and price "69" show roundByGoodPrice(39) large, and "¥" plus
        // roundByGoodPrice(69) struck through and made visible. The symbol here is a literal
        // rather than the string resource.
        if (!TextUtils.isEmpty(data.getDiscountPrice())) {
            tv_discount_goods_new_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getDiscountPrice())));
            RxTextTool.getBuilder("")
                    .append("¥" + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getPrice())))
                    .setStrikethrough()
                    .into(tv_discount_goods_old_price);
            SHelper.vis(tv_discount_goods_old_price);
        } else {
            // Without a discount the struck field is hidden and cleared, and the regular price
            // takes the large field.
            SHelper.gone(tv_discount_goods_old_price);
            tv_discount_goods_new_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getPrice())));
            tv_discount_goods_old_price.setText("");
        }

        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        TextView tv_new_person_money_symbol = helper.getView(R.id.tv_new_person_money_symbol);
        //如果是金额的优惠券
        if (!TextUtils.isEmpty(data.getCouponAmount())) {
            tv_new_person_money_symbol.setVisibility(View.VISIBLE);
            tv_discount_price.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(data.getCouponAmount())));
        }
        // Evaluated after the amount branch, so a row carrying both a coupon amount and a discount
        // shows the discount with 折 and no currency symbol.
        if (!TextUtils.isEmpty(data.getCouponDiscount())) {
            tv_new_person_money_symbol.setVisibility(View.GONE);
            tv_discount_price.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(data.getCouponDiscount())) + "折");
        }
        // An outline fills the description line. Otherwise the line is switched off with invis,
        // while the coupon name below uses gone.
        if(!Preconditions.isNullOrEmpty(data.getOutline())){
            SHelper.vis(tv_discount_goods_des);
            tv_discount_goods_des.setText(data.getOutline());
        }else {
            SHelper.invis(tv_discount_goods_des);

        }
        TextView tv_get_coupon = helper.getView(R.id.tv_get_coupon);
        LinearLayout ll_new_person_coupon = helper.getView(R.id.ll_new_person_coupon);
        LinearLayout ll_new_person_dash_bolder = helper.getView(R.id.ll_new_person_dash_bolder);
        // Same id as tv_new_person_money_symbol, so both names point at one view.
        TextView tv_money_symbol_select = helper.getView(R.id.tv_new_person_money_symbol);
        TextView tv_coupon_describe = helper.getView(R.id.tv_new_person_coupon_describe);
        if (!Preconditions.isNullOrEmpty(data.getCouponName())) {
            SHelper.vis(tv_coupon_describe);
            tv_coupon_describe.setText(data.getCouponName());
        } else {
            SHelper.gone(tv_coupon_describe);
        }
        // No coupon ID hides the strip entirely, and couponStatus is then never consulted.
        if (!TextUtils.isEmpty(data.getCouponId())) {
            ll_new_person_coupon.setVisibility(View.VISIBLE);
            // false means claimable. true, which setReceiveState writes after a claim, means
            // claimed.
            if (!data.getCouponStatus()) {
                // Resetting backgrounds and borrowing the title's text colors removes gray styling
                // left from a previously bound claimed row.
                ll_new_person_coupon.setBackground(null);
                ll_new_person_dash_bolder.setBackground(null);
                tv_get_coupon.setText("立即领取");
                tv_get_coupon.setBackground(null);
                tv_money_symbol_select.setTextColor(tv_discount_goods_name.getTextColors());
                tv_coupon_describe.setTextColor(tv_discount_goods_name.getTextColors());
                tv_discount_price.setTextColor(tv_discount_goods_name.getTextColors());
                tv_get_coupon.setOnClickListener(v -> {
                    // Only a logged-in user triggers the claim request. Everyone else is sent to
                    // the login route without any state change.
                    if (BaseUserUtils.getIsLogin(mContext)) {
                        getReceiveCouponTask(data.getCouponId());
                        return;
                    }
                    ARouter.getInstance().build("/moduleAuthorization/login")
                            .navigation();
                });

            } else {

                // Detaching the listener prevents a claimed row, or a recycled one, from firing
                // the claim again.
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
     * Requires mContext to be an Activity, since the task is built with a cast that throws
     * otherwise.
     */
    private void getReceiveCouponTask(String couponId) {
        String couponIds = couponId;
        new GetReceiveCouponTask((Activity) mContext, data -> {
            BaseCouponInfo baseCouponInfo = (BaseCouponInfo) data;
            // Success means a non-empty couponInfo. A failure only shows the response message.
            if (!Preconditions.isNullOrEmpty(baseCouponInfo.getCouponInfo())) {
                WpToast.l(mContext, "领券成功");
                setReceiveState(couponIds);

            } else {

                WpToast.l(mContext, baseCouponInfo.getMessage());
            }
        }).execute(couponId + "");
    }

    /**
     * 领取成功后更改领券状态
     */
    private void setReceiveState(String couponId) {
        // Works on the adapter's backing list, so convert sees the new status on the next bind.
        List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // couponId is never null here, because claims come only from rows whose ID is
            // non-empty. All rows sharing the ID flip together.
            if (couponId.equals(data.get(i).getCouponId())) {
                data.get(i).setCouponStatus(true);
            }
        }
        // A full rebind is used because more than one row may need restyling.
        notifyDataSetChanged();
    }
}
