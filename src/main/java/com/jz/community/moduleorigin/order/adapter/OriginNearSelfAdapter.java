/*
 * Lists nearby pickup cabinets with name, address, distance and a badge on the first row. The
 * distance string is treated as metres: values below 1000 are shown in m, and larger ones are
 * divided by 1000 and shown in km. A row with an empty distance gets no distance text set.
 */
package com.jz.community.moduleorigin.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.order.info.OriginCabinetNearByInfo;

import java.util.List;

public class OriginNearSelfAdapter extends BaseQuickAdapter<OriginCabinetNearByInfo.EmbeddedBean.CabinetNearByViewsBean, BaseViewHolder> {

    public OriginNearSelfAdapter(@Nullable List<OriginCabinetNearByInfo.EmbeddedBean.CabinetNearByViewsBean> data) {
        super(R.layout.module_shopping_item_near_shop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OriginCabinetNearByInfo.EmbeddedBean.CabinetNearByViewsBean item) {
        helper.setText(R.id.tv_near_shop_list_name, item.getName());
        //地址
        helper.setText(R.id.tv_near_shop_list_address, item.getAddress());
        //距离
        if (!Preconditions.isNullOrEmpty(item.getDistance())) {
            // Both branches pass the number through regularizePrice, back to double, then
            // Math.rint, which rounds to a whole number with halves going to the even neighbour.
            // So km values lose their decimals: 1.6 becomes 2 and 2.5 becomes 2.
            if (ConverterUtils.toFloat(item.getDistance()) < 1000) {
                helper.setText(R.id.tv_near_shop_list_dis, "距" + CharacterUtils.roundByScale(Math.rint(ConverterUtils.toDouble(CharacterUtils.regularizePrice(ConverterUtils.toFloat(item.getDistance()))))) + "m");
            } else {
                String distance = CharacterUtils.regularizePrice(ConverterUtils.toFloat(item.getDistance()) / 1000);
                helper.setText(R.id.tv_near_shop_list_dis, "距" + CharacterUtils.roundByScale((Math.rint(ConverterUtils.toDouble(distance)))) + "km");
            }
        }
        //推荐
        TextView recommend = helper.getView(R.id.tv_near_shop_list_recommend);
        // Only adapter position 0 gets the "recommended" badge. The else branch hides it because
        // row views are recycled.
        if (helper.getAdapterPosition() == 0) {
            SHelper.vis(recommend);
            recommend.setText("推荐");
            recommend.setBackgroundResource(R.drawable.border_red_round_line_radius_white);
            recommend.setTextColor(ContextCompat.getColor(mContext, R.color.home_red));
        } else {
            SHelper.gone(recommend);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
