/*
 * Binds each identity-card record to one list row: the holder's name, the card number masked to
 * keep the first 6 and last 4 characters, and the front and back photos loaded through the shared
 * image loader. It also registers the row's edit icon for child clicks, so the screen that sets
 * the adapter's child-click listener receives those taps.
 */
package com.jz.community.moduleshopping.identityCard.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.identityCard.info.BaseIdCardInfo;

import java.util.List;

public class IdCardListAdapter extends BaseQuickAdapter<BaseIdCardInfo, BaseViewHolder> {

    public IdCardListAdapter(@Nullable List<BaseIdCardInfo> data) {
        super(R.layout.id_card_information_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseIdCardInfo item) {
        helper.setText(R.id.id_card_name_tv,item.getNameSurname());
        //保护身份证号码 123456******1234
        helper.setText(R.id.id_card_number_tv, CommUtils.idCardMask(item.getIdentityCardNo(),6,4));
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, (ImageView) helper.getView(R.id.id_card_photo_positive_iv), item.getFrontPhoto());
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,(ImageView)helper.getView(R.id.id_card_photo_reverse_side_iv),item.getBackPhoto());
        // This only registers the view for child clicks; the action itself lives in whatever
        // item-child-click listener the host sets on this adapter.
        helper.addOnClickListener(R.id.id_card_edit_iv);
    }
}
