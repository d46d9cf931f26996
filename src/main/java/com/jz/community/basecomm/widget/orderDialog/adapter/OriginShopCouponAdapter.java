/*
 * Renders shop coupon entries in a list, one row each: a coupon with no name type shows its
 * money-off rule in two text views, and a named coupon shows only its name. The check icon and the
 * text colors follow each item's isSelected flag. updateCouponSelectedState moves that flag from
 * one position to another in the data list and rebinds the whole list.
 */
package com.jz.community.basecomm.widget.orderDialog.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.orderDialog.info.ShopCouponInfo;
import com.jz.community.basecommunity.R;

import java.util.List;

public class OriginShopCouponAdapter extends BaseQuickAdapter<ShopCouponInfo.EmbeddedBean.ContentBean, BaseViewHolder> {


    /**
     * Every row uses the shared coupon item layout, and the given list is the data that getData
     * later returns.
     */
    public OriginShopCouponAdapter(@Nullable List<ShopCouponInfo.EmbeddedBean.ContentBean> data) {
        super(R.layout.comm_confirm_order_shop_coupon_item_layout, data);
    }

    /**
     * Recycled views keep their old state, which is why text, color, visibility and icon are all
     * set on every bind, whichever branch runs.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCouponInfo.EmbeddedBean.ContentBean item) {

        if(Preconditions.isNullOrEmpty(item.getCouponNameType())){// no name type: show the money-off rule

            // Despite their ids, the first text view shows the reduction amount with the discount
            // label and currency, and the second shows the full rule text: min amount first, then
            // reduction amount, both rounded by roundByGoodPrice.
            helper.setText(R.id.minAmount_tv, mContext.getString(R.string.origin_shop_coupon_discount) + mContext.getString(R.string.comm_app_rmb) +
                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMoneyOffRuleView().getReductionAmount())));
            helper.setText(R.id.reductionAmount_tv, mContext.getString(R.string.origin_shop_coupon_amount,
                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMoneyOffRuleView().getMinAmount())),
                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMoneyOffRuleView().getReductionAmount()))));
            helper.setTextColor(R.id.minAmount_tv, ContextCompat.getColor(mContext, R.color.font_red));
            SHelper.vis(helper.getView(R.id.reductionAmount_tv));

        }else {
            helper.setText(R.id.minAmount_tv, item.getCouponNameType());
            // For a named coupon the second text view is hidden, so only the name is shown.
            SHelper.gone(helper.getView(R.id.reductionAmount_tv));
            helper.setTextColor(R.id.minAmount_tv, ContextCompat.getColor(mContext, R.color.font_black));
        }

        ImageView imageView = helper.getView(R.id.coupon_state_iv);

        // This block comes after the content branch on purpose: a selected row gets a red first
        // text view and a black second one, whatever the branch chose.
        if(item.isSelected()){
            helper.setTextColor(R.id.minAmount_tv, ContextCompat.getColor(mContext, R.color.font_red));
            helper.setTextColor(R.id.reductionAmount_tv, ContextCompat.getColor(mContext, R.color.font_black));
            imageView.setImageResource(R.mipmap.origin_check_yes_icon);
        }else{
            // Only rule coupons are greyed when unselected; a named coupon stays black.
            if(Preconditions.isNullOrEmpty(item.getCouponNameType())){
                helper.setTextColor(R.id.minAmount_tv, ContextCompat.getColor(mContext, R.color.color_999999));
            }
            helper.setTextColor(R.id.reductionAmount_tv, ContextCompat.getColor(mContext, R.color.color_999999));
            imageView.setImageResource(R.mipmap.comm_check_cart_no);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * Unselects prePos and then selects curPos, in that order, so equal indexes end selected. It
     * does not scan for other selected items. Out-of-range positions make List.get throw.
     */
    public void updateCouponSelectedState(int prePos, int curPos) {
        getData().get(prePos).setSelected(false);
        getData().get(curPos).setSelected(true);
        // Both changed rows have to be redrawn, and notifyDataSetChanged rebinds all rows.
        notifyDataSetChanged();
    }
}
