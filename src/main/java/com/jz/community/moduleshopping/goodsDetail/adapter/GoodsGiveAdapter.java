/*
 * Shows the gift items attached to a product, one per row, and convert hands each item straight to
 * showInfo. Each row shows the gift image, the SKU names and the gift title with a label prefix.
 * The price is shown as zero next to the struck-through original price. A headline is filled from
 * the purchase count and the gift count, and an indicator image appears only when the gift's stock
 * is zero.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsPremiumInfo;

import java.util.List;

public class GoodsGiveAdapter extends BaseQuickAdapter<GoodsPremiumInfo.EmbeddedBean.ContentBean, BaseViewHolder> {


    public GoodsGiveAdapter(@Nullable List<GoodsPremiumInfo.EmbeddedBean.ContentBean> data) {
        super(R.layout.module_shopping_give_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsPremiumInfo.EmbeddedBean.ContentBean item) {

        showInfo(helper,item);
    }


    private void showInfo(BaseViewHolder helper, GoodsPremiumInfo.EmbeddedBean.ContentBean bean){
        TextView titleTv = helper.getView(R.id.give_title_tv);//主标题
        TextView specNameTv = helper.getView(R.id.goods_spec_name_tv);//规格名
        ImageView giveIv = (ImageView) helper.getView(R.id.give_iv);
        ImageView txLogoIv = (ImageView) helper.getView(R.id.tx_logo_iv);

        TextView giveNameTv = (TextView) helper.getView(R.id.give_name_tv);
        TextView giveSubjectTv = (TextView) helper.getView(R.id.give_subject_tv);
        TextView givePriceTv = (TextView) helper.getView(R.id.give_price_tv);
        TextView giveDisPriceTv = (TextView) helper.getView(R.id.give_dis_price_tv);

        BaseImageLoaderUtils.getInstance()
                .loadRamdomImage(mContext, giveIv, bean.getPremiumImage());

        specNameTv.setText(bean.getGoodsSku());
        String goodsImport = mContext.getString(R.string.goods_give);
        // The goods_give label and the gift title are combined into one styled string. The two
        // size arguments are passed through unchanged to CommUtils.getSpannableString.
        giveNameTv.setText(CommUtils.getSpannableString(mContext, goodsImport,bean.getPremiumTitle(),14,8));

        // The displayed price is always the formatted value of zero, which marks the gift as free;
        // the real price appears only in the struck-through text below.
        givePriceTv.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(0)));
        RxTextTool.getBuilder("")
                .append(mContext.getString(R.string.comm_app_rmb) +CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(bean.getPremiumPrice())))
                .setStrikethrough()
                .into(giveDisPriceTv);

        giveSubjectTv.setText(bean.getPremiumGoodsSku());

        // The goods_sale_title format string is filled with two values in this order: the user's
        // purchase count, then the gift count.
        titleTv.setText(mContext.getString(R.string.goods_sale_title, ConverterUtils.toString(bean.getUserPurchaseCount()),ConverterUtils.toString(bean.getPremiumCount())));

        // txLogoIv is shown only when getPremiumStock returns exactly 0.
        if(bean.getPremiumStock()!=0){
            SHelper.gone(txLogoIv);
        }else{
            SHelper.vis(txLogoIv);
        }

    }


}
