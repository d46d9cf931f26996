/*
 * Binds card info to rows of the fixed invalid-card layout. Each row shows the brand icon and
 * brand name, plus a slanted status label. The label is "gifted" when the card has a share user id
 * and "expired" otherwise.
 */
package com.jz.community.modulemine.myCard.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.SlantedTextView;
import com.jz.community.modulemine.R;

import java.util.List;

public class CardInvalidAdapter extends BaseQuickAdapter <BaseCardInfo, BaseViewHolder>{

    public CardInvalidAdapter(List<BaseCardInfo> data) {
        super(R.layout.module_mine_item_card_my_invalid,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCardInfo item) {
        //品牌
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, (ImageView) helper.getView(R.id.item_card_invalid_img), item.getBrandIcon());
        SlantedTextView status = helper.getView(R.id.item_card_invalid_status);
        helper.setText(R.id.item_card_invalid_name,item.getBrand());
        // A non-empty share user id marks the card as given away; an empty or missing one falls
        // back to the expired label.
        if(!Preconditions.isNullOrEmpty(item.getShareUserId())){
            status.setText("已赠送");
        }else{
            status.setText("已失效");
        }
    }
}
