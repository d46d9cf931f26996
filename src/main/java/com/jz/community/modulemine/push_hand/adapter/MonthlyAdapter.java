/*
 * Binds monthly sales records to rows of a fixed layout through BaseQuickAdapter's stock holder,
 * using the inherited mContext for images and strings.
 */
package com.jz.community.modulemine.push_hand.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.push_hand.bean.MonthlyRewardInfo;

import java.util.List;

/**
 * 月销售对应的adapter
 */

public class MonthlyAdapter extends BaseQuickAdapter <MonthlyRewardInfo.EmbeddedBean.ShareMonthSellLogsBean,BaseViewHolder>{

    public MonthlyAdapter(@Nullable List<MonthlyRewardInfo.EmbeddedBean.ShareMonthSellLogsBean> data) {
        super(R.layout.activity_push_hand_monthy_reward_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthlyRewardInfo.EmbeddedBean.ShareMonthSellLogsBean item) {
        // A missing image URL falls back to the local user icon; otherwise the shared loader loads
        // the URL into the avatar view.
        if(!Preconditions.isNullOrEmpty(item.getImage())){
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,(ImageView) helper.getView(R.id.push_monthly_item_image_iv),item.getImage());
        } else{
            helper.setImageResource(R.id.push_monthly_item_image_iv,R.mipmap.icon_user);
        }
        helper.setText(R.id.push_monthly_item_name_tv,item.getName());
        // Sell count and bounty are converted to strings and passed as format arguments to string
        // resources, so their wording and units come from those resources.
        helper.setText(R.id.push_monthly_item_count_tv, mContext.getString(R.string.push_hand_item_goods_count, ConverterUtils.toString(item.getSellNum())));
        helper.setText(R.id.push_monthly_item_amount_tv, mContext.getString(R.string.push_hand_item_bounty, ConverterUtils.toString(item.getBounty())));
    }
}
