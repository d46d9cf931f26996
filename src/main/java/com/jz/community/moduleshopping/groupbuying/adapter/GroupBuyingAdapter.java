/*
 * Binds each group-buying listing into a recycled row: a status label, the user's avatar and
 * nickname, address, a distance in m or km, up to three goods thumbnails with an overflow count,
 * time text and a sold count. BaseQuickAdapter reuses view holders, so each image-count branch
 * sets the visibility of every goods view and the count label, overwriting state left by the
 * previous row.
 */
package com.jz.community.moduleshopping.groupbuying.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.groupbuying.bean.GroupBuyingBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GroupBuyingAdapter extends BaseQuickAdapter<GroupBuyingBean.EmbeddedBean.ContentBean, BaseViewHolder> {


    public GroupBuyingAdapter(int layoutResId, @Nullable List<GroupBuyingBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyingBean.EmbeddedBean.ContentBean item) {
        ImageView iv_item_group_buying_label = helper.getView(R.id.iv_item_group_buying_label);
        RoundedImageView iv_item_group_buying_head = helper.getView(R.id.iv_item_group_buying_head);
        TextView tv_item_group_buying_name = helper.getView(R.id.tv_item_group_buying_name);
        TextView tv_item_group_buying_add = helper.getView(R.id.tv_item_group_buying_add);
        TextView tv_item_group_buying_distance = helper.getView(R.id.tv_item_group_buying_distance);
        TextView tv_item_group_buying_text = helper.getView(R.id.tv_item_group_buying_text);
        tv_item_group_buying_text.setText(item.getContent());
        XCRoundRectImageView iv_item_group_buying_goods1 = helper.getView(R.id.iv_item_group_buying_goods1);
        XCRoundRectImageView iv_item_group_buying_goods2 = helper.getView(R.id.iv_item_group_buying_goods2);
        XCRoundRectImageView iv_item_group_buying_goods3 = helper.getView(R.id.iv_item_group_buying_goods3);
        TextView tv_item_group_buying_goods_numb = helper.getView(R.id.tv_item_group_buying_goods_numb);
        LinearLayout ll_item_group_buying_goods = helper.getView(R.id.ll_item_group_buying_goods);

        TextView tv_item_group_buying_time = helper.getView(R.id.tv_item_group_buying_time);
        TextView tv_item_group_buying_count = helper.getView(R.id.tv_item_group_buying_count);
        // Status 1 shows the group_buying_jielongzhong label, and any other value, including
        // unknown ones, shows group_buying_yijieshu.
        if (item.getStatus() == 1) {
            iv_item_group_buying_label.setBackgroundResource(R.mipmap.group_buying_jielongzhong);
        } else {
            iv_item_group_buying_label.setBackgroundResource(R.mipmap.group_buying_yijieshu);
        }
        // The avatar is only loaded when a head image URL is present.
        if (!TextUtils.isEmpty(item.getHeadImg())) {
            BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_head, item.getHeadImg());
        }
        // Distances below 1000 are shown in metres, larger ones divided by 1000 and shown in
        // kilometres; either way the value passes through regularizePrice, back to double, then
        // Math.rint before roundByScale formats it.
        if (ConverterUtils.toFloat(item.getDistance()) < 1000) {
            double v1 = ConverterUtils.toDouble(CharacterUtils.regularizePrice(ConverterUtils.toFloat(item.getDistance())));
            // Math.rint rounds to the nearest whole number, with halves going to the even
            // neighbour, so 2.5 becomes 2.0 and 3.5 becomes 4.0.
            double v2 = Math.rint(v1);
            String v = CharacterUtils.roundByScale(v2);
            tv_item_group_buying_distance.setText("距" + v + "m");
        } else {
            // E.g. a distance of "2500" gives 2.5f here; if regularizePrice keeps 2.5, rint makes
            // it 2, while "3500" becomes 4.
            float v = ConverterUtils.toFloat(item.getDistance()) / 1000;
            String s = CharacterUtils.regularizePrice(v);
            double v1 = ConverterUtils.toDouble(s);
            double v2 = Math.rint(v1);
            String v3 = CharacterUtils.roundByScale(v2);
            tv_item_group_buying_distance.setText("距" + v3 + "km");
        }
        tv_item_group_buying_name.setText(item.getNickName());
        tv_item_group_buying_add.setText(item.getAddress());
        // A null or empty image list hides the whole goods strip.
        if (item.getGoodsImages() != null && item.getGoodsImages().size() > 0) {
            ll_item_group_buying_goods.setVisibility(View.VISIBLE);
            // Unused thumbnail slots are set INVISIBLE rather than GONE, so the filled slots keep
            // their positions, while the count label is set GONE.
            if (item.getGoodsImages().size() == 1) {
                iv_item_group_buying_goods1.setVisibility(View.VISIBLE);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods1, item.getGoodsImages().get(0));
                iv_item_group_buying_goods2.setVisibility(View.INVISIBLE);
                iv_item_group_buying_goods3.setVisibility(View.INVISIBLE);
                tv_item_group_buying_goods_numb.setVisibility(View.GONE);
            }
            if (item.getGoodsImages().size() == 2) {
                iv_item_group_buying_goods1.setVisibility(View.VISIBLE);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods1, item.getGoodsImages().get(0));
                iv_item_group_buying_goods2.setVisibility(View.VISIBLE);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods2, item.getGoodsImages().get(1));
                iv_item_group_buying_goods3.setVisibility(View.INVISIBLE);
                tv_item_group_buying_goods_numb.setVisibility(View.GONE);
            }
            if (item.getGoodsImages().size() == 3) {
                iv_item_group_buying_goods1.setVisibility(View.VISIBLE);
                iv_item_group_buying_goods2.setVisibility(View.VISIBLE);
                iv_item_group_buying_goods3.setVisibility(View.VISIBLE);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods1, item.getGoodsImages().get(0));
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods2, item.getGoodsImages().get(1));
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods3, item.getGoodsImages().get(2));
                tv_item_group_buying_goods_numb.setVisibility(View.GONE);
            }
            // With more than three images only the first three are shown, and the label reports
            // getGoodsNum, not the list size; e.g. five images with goodsNum 7 show three
            // thumbnails and "7商品".
            if (item.getGoodsImages().size() > 3) {
                iv_item_group_buying_goods1.setVisibility(View.VISIBLE);
                iv_item_group_buying_goods2.setVisibility(View.VISIBLE);
                iv_item_group_buying_goods3.setVisibility(View.VISIBLE);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods1, item.getGoodsImages().get(0));
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods2, item.getGoodsImages().get(1));
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv_item_group_buying_goods3, item.getGoodsImages().get(2));
                tv_item_group_buying_goods_numb.setVisibility(View.VISIBLE);
                tv_item_group_buying_goods_numb.setText(item.getGoodsNum() + "商品");
            }
        }else {
            ll_item_group_buying_goods.setVisibility(View.GONE);
        }
        tv_item_group_buying_time.setText(item.getIntervalTime());
        // The sold count text is filled in and the view is then passed to SHelper.gone.
        tv_item_group_buying_count.setText("已售" + item.getBuyUserNum());
        SHelper.gone(tv_item_group_buying_count);
    }
}
