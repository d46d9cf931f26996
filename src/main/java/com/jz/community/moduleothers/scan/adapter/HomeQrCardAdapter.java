/*
 * Binds each BaseCardInfo to one card row in a list. For every item, convert tints the card from
 * the item's colour string and shows the product name and a balance with a currency prefix. It
 * then picks the icon, either a bundled image or the brand icon URL, depending on the card type.
 */
package com.jz.community.moduleothers.scan.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleothers.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeQrCardAdapter extends BaseQuickAdapter<BaseCardInfo,BaseViewHolder> {

    /**
     * The data list goes to BaseQuickAdapter as is; the annotation allows a null list.
     */
    public HomeQrCardAdapter(@Nullable List<BaseCardInfo> data) {
        super(R.layout.module_others_item_home_qrcard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCardInfo cardInfo){
        // This fallback colour is used when the item's colour is null or empty. A non-empty value
        // that Color.parseColor cannot read makes it throw IllegalArgumentException.
        String colorStr = "#f2383b";
        if(!Preconditions.isNullOrEmpty(cardInfo.getColor())){
            colorStr = cardInfo.getColor();
        }
        CardView cardView=(CardView)helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(Color.parseColor(colorStr));
        CircleImageView iv_qrcard_item_icon = (CircleImageView)helper.getView(R.id.iv_qrcard_item_icon);
        TextView tv_qrcard_item_name = (TextView)helper.getView(R.id.tv_qrcard_item_name);
        TextView tv_qrcard_item_time = (TextView)helper.getView(R.id.tv_qrcard_item_time);
        TextView tv_qrcard_item_balance = (TextView)helper.getView(R.id.tv_qrcard_item_balance);
        // The subAmount string is converted to a double, rounded by roundByGoodPrice and shown
        // after the currency-symbol string resource.
        tv_qrcard_item_balance.setText(this.mContext.getString(R.string.comm_app_rmb)+ CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cardInfo.getSubAmount())));
        tv_qrcard_item_name.setText(cardInfo.getProductName());
        // Card type 2 always shows the bundled shell_logo image. Every other type, including
        // unknown ones, loads getBrandIcon through the shared image loader with its default
        // placeholder handling.
        if(cardInfo.getCardtype()==2){
            iv_qrcard_item_icon.setImageResource(R.mipmap.shell_logo);
        }else{
            BaseImageLoaderUtils.getInstance().loadDefaltImage(this.mContext,iv_qrcard_item_icon,cardInfo.getBrandIcon());
        }
    }


}
