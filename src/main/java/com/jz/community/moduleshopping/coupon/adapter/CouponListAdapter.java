/*
 * Binds each BaseOrderCouponInfo to one coupon card row in a BaseQuickAdapter list. The couponType
 * given to the constructor sets the styling for every row: a use button and red card for the
 * usable list, or a disabled label and gray card for the other list. convert fills in the value,
 * the spending threshold, the validity dates and the name. It then builds one StringBuilder of
 * shop, category and goods limits, which handleCouponItemInfo extends from the coupon's item list
 * and writes into the expandable rule text. setCouponBackground runs last to colour the card, and
 * taps on the use button go to the adapter's child-click listener.
 */
package com.jz.community.moduleshopping.coupon.adapter;

import android.support.annotation.Nullable;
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

public class CouponListAdapter extends BaseQuickAdapter<BaseOrderCouponInfo, BaseViewHolder> {

    /**
     * 0 selects the usable-coupon styling and any other value selects the unusable styling. It is
     * fixed at construction, so one adapter shows only one kind of list.
     */
    private int couponType;

    public CouponListAdapter(int layoutResId, @Nullable List<BaseOrderCouponInfo> data, int couponType) {
        super(layoutResId, data);
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOrderCouponInfo item) {
        LinearLayout couponTopLl = (LinearLayout) helper.getView(R.id.coupon_top_ll);
        LinearLayout couponBotLl = (LinearLayout) helper.getView(R.id.coupon_bot_ll);

        TextView useBtnTv = (TextView) helper.getView(R.id.coupon_list_click_tv);
        TextView useDisableTv = (TextView) helper.getView(R.id.coupon_list_disable_tv);
        TextView couponTypeTv = (TextView) helper.getView(R.id.coupon_gt_all);
        ExpandableTextView couponRuleTv = (ExpandableTextView) helper.getView(R.id.coupon_gt_expand);
        // Shared buffer for the limit text. Both the exchange-coupon branch and the platform/shop
        // switch below append to it, and each handleCouponItemInfo call rewrites the rule view
        // from its whole contents. The last call therefore wins and shows everything appended so
        // far in this bind.
        StringBuilder limitTxt = new StringBuilder();
        if (couponType == 0) {
            // 可用优惠券
            useBtnTv.setBackgroundResource(R.drawable.border_coupon_btn);
            // Statuses 3 and 5 both show the button on the same background with different labels.
            // The disabled label is hidden so that only one of the two views is visible.
            if (item.getHistoryStatus() == 3) {
                SHelper.gone(useDisableTv);
                SHelper.vis(useBtnTv);
                useBtnTv.setText(mContext.getString(R.string.coupon_use_1));
            } else if (item.getHistoryStatus() == 5) {
                SHelper.gone(useDisableTv);
                SHelper.vis(useBtnTv);
                useBtnTv.setText(mContext.getString(R.string.coupon_use_2));
            }

        } else {
            // 不可用优惠券
            SHelper.gone(useBtnTv);
            SHelper.vis(useDisableTv);
            // In the unusable list, only statuses 1 and 2 give the disabled label a text.
            if (item.getHistoryStatus() == 1) {
                useDisableTv.setText(mContext.getString(R.string.coupon_use_3));
            } else if (item.getHistoryStatus() == 2) {
                useDisableTv.setText(mContext.getString(R.string.coupon_use_4));
            }
        }

        /* 设置优惠券信息 */
        if (item.getCouponType() == 1) {
            //消费券,减元
            helper.setText(R.id.coupon_list_price, CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getCouponAmount())));
            helper.setText(R.id.coupon_list_tv, mContext.getString(R.string.comm_money));
            SHelper.vis(helper.getView(R.id.coupon_list_tv));
            if (item.getMinFullAmount() > 0) {
                couponTypeTv.setText("满" + mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByScale(item.getMinFullAmount()) + "使用");
            } else {
                //无门槛
                couponTypeTv.setText(mContext.getString(R.string.coupon_use_5));
            }
        } else if (item.getCouponType() == 2) {
            //折扣券
            double couponDiscount = ConverterUtils.toDouble(item.getCouponDiscount()) * 10;
            // The stored discount is multiplied by ten before display, so 0.85 becomes 8.5 before
            // roundByScale formats it, shown with the discount unit text.
            helper.setText(R.id.coupon_list_price, CharacterUtils.roundByScale(couponDiscount));
            SHelper.vis(helper.getView(R.id.coupon_list_tv));
            helper.setText(R.id.coupon_list_tv, mContext.getString(R.string.comm_dis));
            if (item.getMinFullAmount() > 0) {
                couponTypeTv.setText("满" + mContext.getString(R.string.comm_app_rmb) + item.getMinFullAmount() + "使用");
            } else {
                //无门槛
                couponTypeTv.setText(mContext.getString(R.string.coupon_use_5));
            }
        } else if (item.getCouponType() == 3) {
            //兑换券,金额
            helper.setText(R.id.coupon_list_price, CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getCouponAmount())));
            helper.setText(R.id.coupon_list_tv, mContext.getString(R.string.comm_money));
            // The money unit text is set and then hidden, so exchange coupons show only the
            // amount.
            SHelper.gone(helper.getView(R.id.coupon_list_tv));
            // After this label, the exchange branch lists the coupon's goods and categories
            // through handleCouponItemInfo with sortType -1 and status 3. That text stays in
            // limitTxt, and it is shown again with more appended if the switch below calls
            // handleCouponItemInfo later.
            couponTypeTv.setText(mContext.getString(R.string.coupon_use_6));

            /* 兑换商品限制 */

            handleCouponItemInfo(item, - 1, limitTxt, couponRuleTv, 3);
        }

        /* 有效期 */
        helper.setText(R.id.coupon_list_time, RxTimeTool.date2String(item.getUseStartDate()) + "至" + RxTimeTool.date2String(item.getUseEndDate()));


        /* 设置优惠券规则名称 */
        helper.setText(R.id.coupon_list_rule, item.getCouponName());

        // 0 is a platform coupon, split by couponLimitShop, and 1 is a shop coupon, split by
        // couponLimitGoods. For any other value, or for a limit code not listed, no further
        // handleCouponItemInfo call is made in this bind.
        switch (item.getPlatformOrMerchant()) {
            case 0:
                if (item.getCouponLimitShop() == 0) {
                    //平台 全部
                    limitTxt.append(mContext.getString(R.string.coupon_platform));
                    handleCouponItemInfo(item, item.getPlatformOrMerchant(), limitTxt, couponRuleTv, 0);
                } else if (item.getCouponLimitShop() == 1) {
                    limitTxt.append(mContext.getString(R.string.coupon_shop));
                    handleCouponItemInfo(item, item.getPlatformOrMerchant(), limitTxt, couponRuleTv, 0);
                } else if (item.getCouponLimitShop() == 2) {
                    // The shop line and its newline are added only when the coupon has a shop
                    // name; the category heading follows in either case.
                    if (!Preconditions.isNullOrEmpty(item.getShopName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_shop) + item.getShopName());
                        limitTxt.append("\n");
                    }
                    limitTxt.append(mContext.getString(R.string.coupon_cat));
                    handleCouponItemInfo(item, item.getPlatformOrMerchant(), limitTxt, couponRuleTv, 0);
                } else if (item.getCouponLimitShop() == 3) {
                    if (!Preconditions.isNullOrEmpty(item.getShopName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_shop) + item.getShopName());
                        limitTxt.append("\n");
                    }
                    limitTxt.append(mContext.getString(R.string.coupon_goods));
                    handleCouponItemInfo(item, item.getPlatformOrMerchant(), limitTxt, couponRuleTv, 0);
                }
                break;
            case 1:
                if (item.getCouponLimitGoods() == 0) {
                    // Limit code 0 adds only the shop name, with no newline, before the item list
                    // is appended.
                    if (!Preconditions.isNullOrEmpty(item.getShopName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_shop) + item.getShopName());
                    }
                    handleCouponItemInfo(item, item.getPlatformOrMerchant(), limitTxt, couponRuleTv, 1);
                } else if (item.getCouponLimitGoods() == 1) {
                    if (!Preconditions.isNullOrEmpty(item.getShopName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_shop) + item.getShopName());
                        limitTxt.append("\n");
                    }
                    limitTxt.append(mContext.getString(R.string.coupon_goods));
                    handleCouponItemInfo(item, item.getPlatformOrMerchant(), limitTxt, couponRuleTv, 1);
                } else if (item.getCouponLimitGoods() == 2) {
                    if (!Preconditions.isNullOrEmpty(item.getShopName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_shop) + item.getShopName());
                        limitTxt.append("\n");
                    }
                    limitTxt.append(mContext.getString(R.string.coupon_cat));
                    handleCouponItemInfo(item, item.getPlatformOrMerchant(), limitTxt, couponRuleTv, 1);
                }
                break;
        }
        // Runs after the texts and checks the same couponType and history status as the button
        // logic above, so the card colour matches the button state.
        setCouponBackground(couponTopLl, couponBotLl, item);
        SHelper.vis(couponBotLl);
        // Registers the use button for the adapter's child-click callback, so the list's owner
        // decides what a tap does.
        helper.addOnClickListener(R.id.coupon_list_click_tv);
    }

    /**
     * 拼接优惠券可用商品/品类说明并显示
     *
     * @param item
     * @param sortType     0.平台优惠券 1.店铺优惠券 -1.不区分
     * @param limitTxt
     * @param couponRuleTv
     * @param status       0.平台 1.店铺 3.兑换商品相关
     */
    private void handleCouponItemInfo(BaseOrderCouponInfo item, int sortType, StringBuilder limitTxt, ExpandableTextView couponRuleTv, int status) {
        // sortType is checked first. status counts only when sortType is neither 0 nor 1, which is
        // the -1 call from the exchange branch.
        if (sortType == 0) {
            if (!Preconditions.isNullOrEmpty(item.getCouponItemList())) {
                for (BaseOrderCouponInfo.CouponItemListBean couponItemListBean : item.getCouponItemList()) {
                    // An item's shop name is added only when the coupon itself has no shop name.
                    // In the shop-named cases, convert has already written that name once as a
                    // heading before calling here.
                    if (Preconditions.isNullOrEmpty(item.getShopName())) {
                        if (!Preconditions.isNullOrEmpty(couponItemListBean.getShopName())) {
                            limitTxt.append(mContext.getString(R.string.coupon_goods_name, couponItemListBean.getShopName()));
                        }
                    }
                    if (!Preconditions.isNullOrEmpty(couponItemListBean.getGoodsName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_goods_name, couponItemListBean.getGoodsName()));
                    }
                    if (!Preconditions.isNullOrEmpty(couponItemListBean.getGoodsCategoriesName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_goods_name, couponItemListBean.getGoodsCategoriesName()));
                    }
                }
                // A single newline closes the whole item list rather than each item. It is
                // appended only when the list is non-empty, and the final check relies on that to
                // strip it.
                limitTxt.append("\n");
            }
        } else if (sortType == 1) {
            if (!Preconditions.isNullOrEmpty(item.getCouponItemList())) {
                for (BaseOrderCouponInfo.CouponItemListBean couponItemListBean : item.getCouponItemList()) {
                    if (!Preconditions.isNullOrEmpty(couponItemListBean.getGoodsName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_goods_name, couponItemListBean.getGoodsName()));
                    }
                    if (!Preconditions.isNullOrEmpty(couponItemListBean.getGoodsCategoriesName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_goods_name, couponItemListBean.getGoodsCategoriesName()));
                    }
                }
                limitTxt.append("\n");
            }
        } else if (status == 3) {
            if (!Preconditions.isNullOrEmpty(item.getCouponItemList())) {
                for (BaseOrderCouponInfo.CouponItemListBean couponItemListBean : item.getCouponItemList()) {
                    if (!Preconditions.isNullOrEmpty(couponItemListBean.getGoodsName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_goods_name, couponItemListBean.getGoodsName()));
                    }
                    if (!Preconditions.isNullOrEmpty(couponItemListBean.getGoodsCategoriesName())) {
                        limitTxt.append(mContext.getString(R.string.coupon_goods_name, couponItemListBean.getGoodsCategoriesName()));
                    }
                }
                limitTxt.append("\n");
            }
        }

        // 去掉末尾换行
        if (limitTxt.length() > 0 && !Preconditions.isNullOrEmpty(limitTxt.toString()) && !Preconditions.isNullOrEmpty(item.getCouponItemList())) {
            couponRuleTv.setText(limitTxt.substring(0, limitTxt.length() - 1));
        } else {
            couponRuleTv.setText(limitTxt.substring(0, limitTxt.length()));
        }
    }

    /**
     * Only the usable list with status 3 or 5 gets red backgrounds, and the unusable list is
     * always gray.
     */
    private void setCouponBackground(LinearLayout couponTopLl, LinearLayout couponBotLl, BaseOrderCouponInfo item) {
        if (couponType == 0) {
            if (item.getHistoryStatus() == 3) {
                couponTopLl.setBackgroundResource(R.drawable.border_coupon_red_top);
                couponBotLl.setBackgroundResource(R.drawable.border_coupon_red_bot);
            } else if (item.getHistoryStatus() == 5) {
                couponTopLl.setBackgroundResource(R.drawable.border_coupon_red_top);
                couponBotLl.setBackgroundResource(R.drawable.border_coupon_red_bot);
            }
        } else {
            couponTopLl.setBackgroundResource(R.drawable.border_coupon_gray_top);
            couponBotLl.setBackgroundResource(R.drawable.border_coupon_gray_bot);
        }
    }
}
