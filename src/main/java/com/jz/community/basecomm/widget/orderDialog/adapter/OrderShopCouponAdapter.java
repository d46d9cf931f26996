/*
 * Binds each shop coupon entry to one row of a list, showing either its money-off rule or its name
 * type, plus a check icon for its selection state. convert runs for every bound row and reads
 * couponNameType and isSelected from the item. updateCouponSelectedState changes the selected
 * flags in the backing list and then rebinds every row, so the colors and icons follow those
 * flags.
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

public class OrderShopCouponAdapter extends BaseQuickAdapter<ShopCouponInfo.EmbeddedBean.ContentBean, BaseViewHolder> {


    /**
     * Every row inflates the same coupon item layout, and the given list becomes the adapter's
     * backing data that getData returns.
     */
    public OrderShopCouponAdapter(@Nullable List<ShopCouponInfo.EmbeddedBean.ContentBean> data) {
        super(R.layout.comm_confirm_order_shop_coupon_item_layout, data);
    }

    /**
     * Rows are recycled, so each call sets the text, color and visibility of both text views and
     * the icon; leaving one out would let a row keep the previous item's look.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCouponInfo.EmbeddedBean.ContentBean item) {

        if(Preconditions.isNullOrEmpty(item.getCouponNameType())){// no name type: show the money-off rule

            // The first text view gets the reduction amount after the discount label and currency
            // string; the second gets the rule text filled with min amount then reduction amount,
            // e.g. min 100 and reduction 10, each passed through roundByGoodPrice first.
            helper.setText(R.id.minAmount_tv, mContext.getString(R.string.origin_shop_coupon_discount) + mContext.getString(R.string.comm_app_rmb) +
                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMoneyOffRuleView().getReductionAmount())));
            helper.setText(R.id.reductionAmount_tv, mContext.getString(R.string.origin_shop_coupon_amount,
                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMoneyOffRuleView().getMinAmount())),
                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMoneyOffRuleView().getReductionAmount()))));
            // Red here is only the starting color; the selection block below sets the first text
            // view's color again.
            helper.setTextColor(R.id.minAmount_tv, ContextCompat.getColor(mContext, R.color.font_red));
            SHelper.vis(helper.getView(R.id.reductionAmount_tv));

        }else {
            helper.setText(R.id.minAmount_tv, item.getCouponNameType());
            SHelper.gone(helper.getView(R.id.reductionAmount_tv));
            helper.setTextColor(R.id.minAmount_tv, ContextCompat.getColor(mContext, R.color.font_black));
        }

        ImageView imageView = helper.getView(R.id.coupon_state_iv);

        // Selection styling runs after the content branch so that it can override that branch's
        // colors.
        if(item.isSelected()){
            helper.setTextColor(R.id.minAmount_tv, ContextCompat.getColor(mContext, R.color.font_red));
            helper.setTextColor(R.id.reductionAmount_tv, ContextCompat.getColor(mContext, R.color.font_black));
            imageView.setImageResource(R.mipmap.origin_check_yes_icon);
        }else{
            // An unselected named coupon keeps the black set above; only rule coupons turn grey.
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
     * Clears prePos and then marks curPos, so passing the same index twice leaves it selected.
     * Other items are not cleared, so only one stays selected only if prePos is the previously
     * selected row. Both must be valid indexes into getData(), or List.get throws.
     */
    public void updateCouponSelectedState(int prePos, int curPos) {
        getData().get(prePos).setSelected(false);
        getData().get(curPos).setSelected(true);
        // A full rebind is needed because both the old row and the new row change their look.
        notifyDataSetChanged();
    }
}
