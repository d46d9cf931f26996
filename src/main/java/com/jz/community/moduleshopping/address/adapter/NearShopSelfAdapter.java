/*
 * Binds pickup-point rows with the name, the address followed by the phone in brackets, a distance
 * label and an optional tag. The distance is shown in meters below 1000 and in kilometers from
 * 1000 up. Merchant points (type 0) get the 推荐 tag only when their id equals addressId, and every
 * other type gets 曾用. getItemCount limits the list to its first three rows unless isShowAllSelf is
 * true.
 */
package com.jz.community.moduleshopping.address.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.bean.ShopSelfAddressInfo;

import java.util.List;

public class NearShopSelfAdapter extends BaseQuickAdapter<ShopSelfAddressInfo.EmbeddedBean.ContentBean, BaseViewHolder> {
    private TextView shopListName;
    /**
     * When false, getItemCount caps the visible rows at 3.
     */
    private boolean isShowAllSelf;
    //提货点id赛选
    private String addressId;

    /**
     * Changes which merchant point is tagged 推荐. Rows already on screen keep their old tag until
     * they are bound again.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public NearShopSelfAdapter(int layoutResId, @Nullable List<ShopSelfAddressInfo.EmbeddedBean.ContentBean> data, boolean isShowAllSelf, String addressId) {
        super(layoutResId, data);
        this.isShowAllSelf = isShowAllSelf;
        this.addressId = addressId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSelfAddressInfo.EmbeddedBean.ContentBean item) {
        shopListName = helper.getView(R.id.tv_near_shop_list_name);
        shopListName.setText(item.getName());
        helper.setText(R.id.tv_near_shop_list_address, item.getAddress() + "（" + item.getContact_tel() + "）");

        // The distance is read as meters. When it is null or empty, the distance text is cleared
        // for this row.
        if (!Preconditions.isNullOrEmpty(item.getDistance())) {
            //两种情况，一种是，超出1千米的展示km，另一种展示m
            if (ConverterUtils.toFloat(item.getDistance()) < 1000) {
                // The meter value goes through regularizePrice and back to a double, then
                // Math.rint rounds it to the nearest whole number, with ties going to the even
                // one.
                double distance= Math.rint(ConverterUtils.toDouble( CharacterUtils.regularizePrice( ConverterUtils.toFloat(item.getDistance()))));
                helper.setText(R.id.tv_near_shop_list_dis, "距" +
                        CharacterUtils.roundByScale(distance) + "m");
            } else {
                // From 1000 up the value is divided by 1000 first, so 2600 becomes 2.6 before
                // formatting, and Math.rint then leaves a whole number of kilometers.
                String s = CharacterUtils.regularizePrice(ConverterUtils.toFloat(item.getDistance()) / 1000);
                double distance= Math.rint(ConverterUtils.toDouble( s));
                helper.setText(R.id.tv_near_shop_list_dis, "距" +
                        CharacterUtils.roundByScale(distance) + "km");
            }
        } else {
            helper.setText(R.id.tv_near_shop_list_dis, "");
        }

        TextView tv = helper.getView(R.id.tv_near_shop_list_recommend);
        if (item.getType() == 0) {
            //商家提货点才会有推荐

            if (item.getId().equals(addressId)) {
                SHelper.vis(tv);
                tv.setText("推荐");
                tv.setBackgroundResource(R.drawable.border_red_round_line_radius_white);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.home_red));
            } else
                SHelper.gone(tv);

        } else {
            SHelper.vis(tv);
            tv.setText("曾用");
            tv.setBackgroundResource(R.drawable.comm_btn_radius);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

    }

    @Override
    public int getItemCount() {

        if (isShowAllSelf) {
            return super.getItemCount();
        } else {
            // For example, 5 rows with isShowAllSelf false report 3, while 2 rows report 2.
            if (mData.size() >= 3)
                return 3;
            else
                return super.getItemCount();
        }

    }
}
