/*
 * Binds each BaseOrderCouponInfo to a coupon card in a BaseQuickAdapter list. convert fills in the
 * value, threshold, validity dates and scope text, then sets the action area from historyStatus.
 * The scope text goes into a StringBuilder: convert seeds it with scope labels and the shop name,
 * and handleCouponItemInfo appends the coupon's item names and writes the result to the expandable
 * text. setCouponBackground then picks gray or red borders from the same status.
 * handelSelectedCoupon runs last, so its checks of the changed flag and platformCouponId can
 * override the button the status chose.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

/**
 * 优惠券
 */
public class GoodsCouponAdapter extends BaseQuickAdapter<BaseOrderCouponInfo, BaseViewHolder> {


    /**
     * Id of the coupon already picked at platform level, set once at construction. It stays null
     * with the one-argument constructor, and then handelSelectedCoupon skips the id match
     * entirely.
     */
    private String platformCouponId;

    public GoodsCouponAdapter(@Nullable List<BaseOrderCouponInfo> datas) {
        super(R.layout.module_shopping_coupon_layout, datas);
    }

    /**
     * Use this form when one coupon must show as already selected; its card gets the icon instead
     * of the action text.
     */
    public GoodsCouponAdapter(@Nullable List<BaseOrderCouponInfo> datas,String platformCouponId) {
        super(R.layout.module_shopping_coupon_layout, datas);
        this.platformCouponId = platformCouponId;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, BaseOrderCouponInfo baseOrderCouponInfo) {
        TextView coupon_gt_click_tv = helper.getView(R.id.coupon_gt_click_tv);
        ImageView coupon_gt_draw_iv = helper.getView(R.id.coupon_gt_draw_iv);
        View view_type = helper.getView(R.id.view_type);
        LinearLayout ll_coupon_gt_top_ll = helper.getView(R.id.coupon_gt_top_ll);
        LinearLayout ll_coupon_gt_bot_ll = helper.getView(R.id.coupon_gt_bot_ll);
        // Red is reset on every bind because holders are recycled. setCouponBackground replaces it
        // only for statuses 1, 2 and 5, so status 3, 4 or any other value keeps these red borders.
        ll_coupon_gt_top_ll.setBackgroundResource(R.drawable.border_coupon_red_top);
        ll_coupon_gt_bot_ll.setBackgroundResource(R.drawable.border_coupon_red_bot);

        TextView couponAll = helper.getView(R.id.coupon_gt_all);
        // The cast targets the expandable text view from the square library, which
        // handleCouponItemInfo fills with the scope text.
        ExpandableTextView couponDetails = (ExpandableTextView) helper.getView(R.id.coupon_gt_expand);
        // One builder per bind collects the scope text. The scope switch below appends to it; the
        // free-shipping branch uses its own builder, and each handleCouponItemInfo call rewrites
        // the expandable text from the whole builder it is given.
        StringBuilder tempBuild = new StringBuilder();


        // couponType decides what the large number shows. 1 is the amount with the money unit, 2
        // is a discount with the discount unit, and 3 is free shipping with the unit view hidden.
        if (baseOrderCouponInfo.getCouponType() == 1) {//金额
            helper.setText(R.id.coupon_gt_price, CharacterUtils.roundByScale(ConverterUtils.toDouble(baseOrderCouponInfo.getCouponAmount())));
            helper.setText(R.id.coupon_gt_tv, mContext.getString(R.string.comm_money));
            SHelper.vis(helper.getView(R.id.coupon_gt_tv));
        } else if (baseOrderCouponInfo.getCouponType() == 2) {//打折
            double s1 = ConverterUtils.toDouble(baseOrderCouponInfo.getCouponDiscount());
            // The discount is multiplied by ten for display, so couponDiscount 0.85 becomes 8.5
            // before roundByScale formats it.
            double s2 = s1 * 10;
            helper.setText(R.id.coupon_gt_price, CharacterUtils.roundByScale(s2));
            SHelper.vis(helper.getView(R.id.coupon_gt_tv));
            helper.setText(R.id.coupon_gt_tv, mContext.getString(R.string.comm_dis));
        } else if (baseOrderCouponInfo.getCouponType() == 3) {//免邮
            helper.setText(R.id.coupon_gt_price, CharacterUtils.roundByScale(ConverterUtils.toDouble(baseOrderCouponInfo.getCouponAmount())));
            helper.setText(R.id.coupon_gt_tv, mContext.getString(R.string.comm_money));
            SHelper.gone(helper.getView(R.id.coupon_gt_tv));
            couponAll.setText(mContext.getString(R.string.coupon_use_6));
            // Type -1 sends handleCouponItemInfo past its platform and shop branches to its
            // couponType 3 branch. That branch lists item goods and category names in a fresh
            // builder with no scope label.
            handleCouponItemInfo(baseOrderCouponInfo, -1, new StringBuilder(), couponDetails, 3);
        }
        helper.setText(R.id.coupon_gt_rule, baseOrderCouponInfo.getCouponName());


        // This runs for every coupon type. For example, minFullAmount 50 shows 满, the currency
        // string, the rounded 50 and 使用, while zero or a negative value shows coupon_use_5.
        if (baseOrderCouponInfo.getMinFullAmount() > 0) {
            couponAll.setText("满" + mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByScale(baseOrderCouponInfo.getMinFullAmount()) + "使用");
        } else {
            couponAll.setText(mContext.getString(R.string.coupon_use_5));
        }
        // The validity range is both dates formatted by RxTimeTool and joined with 至.
        helper.setText(R.id.coupon_gt_time, RxTimeTool.date2String(baseOrderCouponInfo.getUseStartDate()) + "至" + RxTimeTool.date2String(baseOrderCouponInfo.getUseEndDate()));


        //平台 和商家 合并为一种类型
        switch (baseOrderCouponInfo.getPlatformOrMerchant()) {
            // Platform coupons take their scope label from couponLimitShop. For 2 and 3, the
            // coupon's shop name, when present, goes first on its own line before the category or
            // goods label. handleCouponItemInfo then adds the item names with type 0.
            case 0://平台
                //0-全平台通用1-指定商家通用   2-品类  3-商品
                if (baseOrderCouponInfo.getCouponLimitShop() == 0) {
                    tempBuild.append(mContext.getString(R.string.coupon_platform));
                    handleCouponItemInfo(baseOrderCouponInfo, baseOrderCouponInfo.getPlatformOrMerchant(), tempBuild, couponDetails, 0);
                } else if (baseOrderCouponInfo.getCouponLimitShop() == 1) {
                    tempBuild.append(mContext.getString(R.string.coupon_shop));
                    handleCouponItemInfo(baseOrderCouponInfo, baseOrderCouponInfo.getPlatformOrMerchant(), tempBuild, couponDetails, 0);
                } else if (baseOrderCouponInfo.getCouponLimitShop() == 2) {
                    if(!Preconditions.isNullOrEmpty(baseOrderCouponInfo.getShopName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_shop) + baseOrderCouponInfo.getShopName());
                        tempBuild.append("\n");
                    }
                    tempBuild.append(mContext.getString(R.string.coupon_cat));
                    handleCouponItemInfo(baseOrderCouponInfo, baseOrderCouponInfo.getPlatformOrMerchant(), tempBuild, couponDetails, 0);
                } else if (baseOrderCouponInfo.getCouponLimitShop() == 3) {
                    if(!Preconditions.isNullOrEmpty(baseOrderCouponInfo.getShopName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_shop) + baseOrderCouponInfo.getShopName());
                        tempBuild.append("\n");
                    }
                    tempBuild.append(mContext.getString(R.string.coupon_goods));
                    handleCouponItemInfo(baseOrderCouponInfo, baseOrderCouponInfo.getPlatformOrMerchant(), tempBuild, couponDetails, 0);
                }
                break;
            case 1://商家
                // Merchant coupons use couponLimitGoods instead. For 0 only the shop name is
                // added, with no newline, so any item names follow on the same line. For 1 and 2
                // the shop name sits on its own line before the goods or category label.
                if (baseOrderCouponInfo.getCouponLimitGoods() == 0) {//全商家
                    if(!Preconditions.isNullOrEmpty(baseOrderCouponInfo.getShopName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_shop) + baseOrderCouponInfo.getShopName());
                    }
                    handleCouponItemInfo(baseOrderCouponInfo, baseOrderCouponInfo.getPlatformOrMerchant(), tempBuild, couponDetails, 1);
                } else if (baseOrderCouponInfo.getCouponLimitGoods() == 1) {//商品通用
                    if(!Preconditions.isNullOrEmpty(baseOrderCouponInfo.getShopName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_shop) + baseOrderCouponInfo.getShopName());
                        tempBuild.append("\n");
                    }
                    tempBuild.append(mContext.getString(R.string.coupon_goods));
                    handleCouponItemInfo(baseOrderCouponInfo, baseOrderCouponInfo.getPlatformOrMerchant(), tempBuild, couponDetails, 1);
                } else if (baseOrderCouponInfo.getCouponLimitGoods() == 2) {//品类
                    if(!Preconditions.isNullOrEmpty(baseOrderCouponInfo.getShopName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_shop) + baseOrderCouponInfo.getShopName());
                        tempBuild.append("\n");
                    }
                    tempBuild.append(mContext.getString(R.string.coupon_cat));
                    handleCouponItemInfo(baseOrderCouponInfo, baseOrderCouponInfo.getPlatformOrMerchant(), tempBuild, couponDetails, 1);
                }
                break;
        }

        // The type marker is hidden for every coupon in this list.
        SHelper.gone(view_type);
        // historyStatus drives the action area. 1, 2 and 5 show a label in white, 4 shows the
        // claim label without touching its text color, and 3 shows the icon and hides the text.
        if (baseOrderCouponInfo.getHistoryStatus() == 1) {//使用中
            SHelper.gone(coupon_gt_draw_iv);
            SHelper.vis(coupon_gt_click_tv);
            helper.setText(R.id.coupon_gt_click_tv, mContext.getString(R.string.coupon_use_3));
            coupon_gt_click_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (baseOrderCouponInfo.getHistoryStatus() == 2) {//过期
            SHelper.gone(coupon_gt_draw_iv);
            SHelper.vis(coupon_gt_click_tv);
            helper.setText(R.id.coupon_gt_click_tv, mContext.getString(R.string.coupon_use_4));
            coupon_gt_click_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (baseOrderCouponInfo.getHistoryStatus() == 3) {//使用记录
            SHelper.vis(coupon_gt_draw_iv);
            SHelper.gone(coupon_gt_click_tv);
        } else if (baseOrderCouponInfo.getHistoryStatus() == 4) {//领取中心
            SHelper.gone(coupon_gt_draw_iv);
            SHelper.vis(coupon_gt_click_tv);
            helper.setText(R.id.coupon_gt_click_tv, mContext.getString(R.string.coupon_use_7));
        } else if (baseOrderCouponInfo.getHistoryStatus() == 5) {//不可用
            SHelper.gone(coupon_gt_draw_iv);
            SHelper.vis(coupon_gt_click_tv);
            helper.setText(R.id.coupon_gt_click_tv, mContext.getString(R.string.coupon_use_2));
            coupon_gt_click_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // This is called after the status block so the borders follow the same historyStatus,
        // replacing the red defaults from the top of convert where it applies.
        setCouponBackground(baseOrderCouponInfo, ll_coupon_gt_top_ll, ll_coupon_gt_bot_ll);
        SHelper.vis(ll_coupon_gt_bot_ll);

        // Taps on the action text and on the lower strip both reach BaseQuickAdapter's item child
        // click callback rather than the item click.
        helper.addOnClickListener(R.id.coupon_gt_click_tv);
        helper.addOnClickListener(R.id.coupon_gt_bot_ll);

        // This must stay last: it can hide the action text that the status block just made visible
        // and show the icon instead, and running it earlier would let that block undo it.
        handelSelectedCoupon(helper,baseOrderCouponInfo);

    }

    /**
     * 处理选择的优惠券
     * @param helper
     * @param baseOrderCouponInfo
     */
    private void handelSelectedCoupon(BaseViewHolder helper, BaseOrderCouponInfo baseOrderCouponInfo){
        //不可用的优惠券
        if("Y".equals(baseOrderCouponInfo.getChanged())){
            // A coupon whose getChanged is exactly Y swaps the action text for the icon, whatever
            // its status.
            SHelper.gone(helper.getView(R.id.coupon_gt_click_tv));
            SHelper.vis(helper.getView(R.id.coupon_gt_draw_iv));
        }

        //处理平台已选中的优惠券
        if(!Preconditions.isNullOrEmpty(platformCouponId)){
            // A match on the platform-selected id does the same swap. With a null or empty id this
            // check never runs.
            if(platformCouponId.equals(baseOrderCouponInfo.getId())){
                SHelper.gone(helper.getView(R.id.coupon_gt_click_tv));
                SHelper.vis(helper.getView(R.id.coupon_gt_draw_iv));
            }
        }



    }

    /**
     * @param couponInfo
     * @param type       判断其他字体是平台还是商铺  0平台 1商铺   等于-1 代表是免邮券
     * @param tempBuild
     * @param couponDec
     */
    private void handleCouponItemInfo(BaseOrderCouponInfo couponInfo, int type, StringBuilder tempBuild, ExpandableTextView couponDec, int couponType) {
        // Type 0 (platform) adds an item's shop name only when the coupon itself has none, because
        // convert already wrote the coupon's own shop name. Goods and category names follow, each
        // passed through the coupon_goods_name format.
        if (type == 0) {//平台
            if (!Preconditions.isNullOrEmpty(couponInfo.getCouponItemList())) {
                for (BaseOrderCouponInfo.CouponItemListBean itemList : couponInfo.getCouponItemList()) {
                    if(Preconditions.isNullOrEmpty(couponInfo.getShopName())) {//指定商家也会有商铺名
                        if(!Preconditions.isNullOrEmpty(itemList.getShopName())) {
                            tempBuild.append(mContext.getString(R.string.coupon_goods_name, itemList.getShopName()));
                        }
                    }
                    if(!Preconditions.isNullOrEmpty(itemList.getGoodsName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_goods_name, itemList.getGoodsName()));
                    }
                    if(!Preconditions.isNullOrEmpty(itemList.getGoodsCategoriesName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_goods_name, itemList.getGoodsCategoriesName()));
                    }
                }
                // One newline goes after the whole list, and only when the list has entries; the
                // final setText relies on this to trim it.
                tempBuild.append("\n");
            }
        } else if (type == 1) {//商铺
            // Type 1 (shop) lists goods and category names but never per-item shop names.
            if (!Preconditions.isNullOrEmpty(couponInfo.getCouponItemList())) {
                for (BaseOrderCouponInfo.CouponItemListBean itemList : couponInfo.getCouponItemList()) {
                    if(!Preconditions.isNullOrEmpty(itemList.getGoodsName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_goods_name, itemList.getGoodsName()));
                    }
                    if(!Preconditions.isNullOrEmpty(itemList.getGoodsCategoriesName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_goods_name, itemList.getGoodsCategoriesName()));
                    }
                }
                tempBuild.append("\n");
            }
        } else if (couponType == 3) {//免邮券
            // This is reached only when type is neither 0 nor 1, and it acts only for couponType
            // 3, which convert passes together with type -1 for free-shipping coupons.
            if (!Preconditions.isNullOrEmpty(couponInfo.getCouponItemList())) {
                for (BaseOrderCouponInfo.CouponItemListBean itemList : couponInfo.getCouponItemList()) {
                    if(!Preconditions.isNullOrEmpty(itemList.getGoodsName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_goods_name, itemList.getGoodsName()));
                    }
                    if(!Preconditions.isNullOrEmpty(itemList.getGoodsCategoriesName())) {
                        tempBuild.append(mContext.getString(R.string.coupon_goods_name, itemList.getGoodsCategoriesName()));
                    }
                }
                tempBuild.append("\n");
            }
        }
        // When items were listed, the last character is the newline appended above, and it is
        // dropped: label, A, B and a newline shows as label, A, B. With no items nothing was
        // appended, so the builder is shown whole, even when empty.
        if (tempBuild.length() > 0 && (!Preconditions.isNullOrEmpty(tempBuild.toString())) && (!Preconditions.isNullOrEmpty(couponInfo.getCouponItemList()))) {
            couponDec.setText(tempBuild.substring(0, tempBuild.length() - 1));
        } else {
            couponDec.setText(tempBuild.substring(0, tempBuild.length()));
        }
    }

    /**
     * 根据不同的优惠券类型显示不同的背景
     *
     * @param baseOrderCouponInfo
     * @param ll_coupon_gt_top_ll
     * @param ll_coupon_gt_bot_ll
     */
    private void setCouponBackground(BaseOrderCouponInfo baseOrderCouponInfo, LinearLayout ll_coupon_gt_top_ll, LinearLayout ll_coupon_gt_bot_ll) {
        // Statuses 1, 2 and 5 get gray borders and 3 and 4 get red; any other value keeps whatever
        // convert set.
        if (baseOrderCouponInfo.getHistoryStatus() == 1) {//使用中
            ll_coupon_gt_top_ll.setBackgroundResource(R.drawable.border_coupon_gray_top);
            ll_coupon_gt_bot_ll.setBackgroundResource(R.drawable.border_coupon_gray_bot);
        } else if (baseOrderCouponInfo.getHistoryStatus() == 2) {//过期
            ll_coupon_gt_top_ll.setBackgroundResource(R.drawable.border_coupon_gray_top);
            ll_coupon_gt_bot_ll.setBackgroundResource(R.drawable.border_coupon_gray_bot);
        } else if (baseOrderCouponInfo.getHistoryStatus() == 3) {//使用记录
            ll_coupon_gt_top_ll.setBackgroundResource(R.drawable.border_coupon_red_top);
            ll_coupon_gt_bot_ll.setBackgroundResource(R.drawable.border_coupon_red_bot);
        } else if (baseOrderCouponInfo.getHistoryStatus() == 4) {//领取中心
            ll_coupon_gt_top_ll.setBackgroundResource(R.drawable.border_coupon_red_top);
            ll_coupon_gt_bot_ll.setBackgroundResource(R.drawable.border_coupon_red_bot);
        } else if (baseOrderCouponInfo.getHistoryStatus() == 5) {//不可用
            ll_coupon_gt_top_ll.setBackgroundResource(R.drawable.border_coupon_gray_top);
            ll_coupon_gt_bot_ll.setBackgroundResource(R.drawable.border_coupon_gray_bot);
        }
    }


}
