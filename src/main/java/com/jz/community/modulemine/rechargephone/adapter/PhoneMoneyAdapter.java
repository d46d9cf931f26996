/*
 * Shows the phone recharge denominations. Each cell displays the original price, formatted, in
 * both its priced and its no-number layout, along with the selling price. The phone number stored
 * by changeStatus chooses which layout shows: only an 11-character number reveals prices. Each
 * bean's select flag chooses a red or gray border and text color. change moves that flag between
 * two items and redraws the list.
 */
package com.jz.community.modulemine.rechargephone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.rechargephone.bean.PhonePriceBean;

import java.util.List;

public class PhoneMoneyAdapter extends BaseQuickAdapter<PhonePriceBean.EmbeddedBean.ContentBean, BaseViewHolder> {
    /**
     * Set only by changeStatus and read at bind time; while it is null or empty every cell shows
     * the no-number layout.
     */
    private String sPhone;

    public PhoneMoneyAdapter(int layoutResId, @Nullable List<PhonePriceBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhonePriceBean.EmbeddedBean.ContentBean bean) {
        boolean select = bean.isSelect();
        RelativeLayout parent = (RelativeLayout) holder.getView(R.id.item_phone_parent);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.item_phone_money_ll);
        TextView tvOne = (TextView) holder.getView(R.id.item_phone_money);
        TextView tvTwo = (TextView) holder.getView(R.id.item_phone_money_r);
        LinearLayout layoutNo = (LinearLayout) holder.getView(R.id.item_phone_money_no_ll);
        TextView tvOneNo = (TextView) holder.getView(R.id.item_phone_money_no);
        LinearLayout llPrice = (LinearLayout) holder.getView(R.id.item_phone_price_ll);
        TextView tvThree = (TextView) holder.getView(R.id.item_phone_price);
        TextView tvFour = (TextView) holder.getView(R.id.item_phone_price_r);
        // The price strings are converted to double and then formatted by roundByScale; the same
        // original-price text goes to both layouts, so whichever is visible shows it.
        tvOne.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(bean.getOriginalPrice())));
        tvOneNo.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(bean.getOriginalPrice())));
        tvThree.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(bean.getSellingPrice())));
        if (!RxDataTool.isNullString(sPhone)) {
            // Only the length is checked, not the digits: an entry with 10 characters shows the
            // no-number layout, and 11 characters of any kind show prices.
            if (sPhone.length() == 11) {
                layoutNo.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.VISIBLE);
            } else {
                layoutNo.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, still reserves space for the priced views in the cell.
                layout.setVisibility(View.INVISIBLE);
                llPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            layoutNo.setVisibility(View.VISIBLE);
            layout.setVisibility(View.INVISIBLE);
            llPrice.setVisibility(View.INVISIBLE);
        }
        // The select flag is stored on each bean, so the highlight survives rebinding; change is
        // the method in this class that flips it.
        if (select) {
            parent.setBackgroundResource(R.drawable.border_phone_red_line);
            tvTwo.setTextColor(mContext.getResources().getColor(R.color.home_red));
            tvOne.setTextColor(mContext.getResources().getColor(R.color.home_red));

            tvFour.setTextColor(mContext.getResources().getColor(R.color.home_red));
            tvThree.setTextColor(mContext.getResources().getColor(R.color.home_red));
        } else {
            parent.setBackgroundResource(R.drawable.border_phone_gray_line);
            tvTwo.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
            tvOne.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));

            tvFour.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
            tvThree.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
        }
    }

    /**
     * Both positions must be valid indexes into mData. For example, change(2, 5) clears item 2 and
     * selects item 5. Because the clear runs first, passing the same position twice leaves that
     * item selected. A full notifyDataSetChanged then rebinds every cell.
     */
    public void change(int oldPposition, int newPosition) {
        mData.get(oldPposition).setSelect(false);
        mData.get(newPosition).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * Only stores the number. Cells already on screen keep their layout until the adapter rebinds
     * them, for example through change or a notify call.
     */
    public void changeStatus(String phone) {
        sPhone=phone;
    }
}
