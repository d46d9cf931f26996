package com.jz.community.moduleshoppingguide.pushhome.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class PushGoodsListAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {
    public PushGoodsListAdapter(int layoutResId, @Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        ImageView imageView = helper.getView(R.id.push_goods_item_iv);
        LinearLayout pushItemImageLayout = helper.getView(R.id.push_item_image_layout);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, imageView, item.getIcon());
        helper.setText(R.id.push_goods_item_name, item.getTitle());

        TextView pushGoodsItemPriceTv = helper.getView(R.id.push_goods_item_price_tv);
        TextView pushGoodsItemGrayTv = helper.getView(R.id.push_goods_item_gray_tv);
        // With a discount price, the main text shows it as given and the gray text shows the
        // rounded original price struck through. Without one, the main text shows the rounded
        // price and the gray text is cleared, so a recycled card does not keep an old value.
        if (!Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            pushGoodsItemPriceTv.setText(mContext.getString(R.string.comm_app_rmb) + item.getDiscountPrice());
            RxTextTool.getBuilder("").append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice()))).setStrikethrough().into(pushGoodsItemGrayTv);
        } else {
            pushGoodsItemPriceTv.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            pushGoodsItemGrayTv.setText("");
        }
        // The reward view is hidden when merchantBonus fails the null-or-empty check and shown
        // otherwise; both branches are needed because holders are reused between items.
        if (!Preconditions.isNullOrEmpty(item.getMerchantBonus())) {
            SHelper.vis(helper.getView(R.id.push_goods_reward_item_price_tv));
            helper.setText(R.id.push_goods_reward_item_price_tv, "奖励" + mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMerchantBonus())));
        } else {
            SHelper.gone(helper.getView(R.id.push_goods_reward_item_price_tv));
        }
        setMarginWidth(pushItemImageLayout);
    }

    /**
     * Width is half the screen width minus 23dp converted by SHelper.dp2px, and mContext must be
     * an Activity or the cast throws. For example, on a 1080px-wide screen where 23dp becomes
     * 69px, the width is 540 - 69 = 471px, while the height fills the parent.
     */
    private void setMarginWidth(LinearLayout linearLayout) {
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        params.width = SHelper.getScrrenW((Activity) mContext) / 2 - SHelper.dp2px(mContext, 23.0F);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.setLayoutParams(params);
    }
}
