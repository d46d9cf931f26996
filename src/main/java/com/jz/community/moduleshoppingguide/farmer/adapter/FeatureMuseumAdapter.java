/*
 * Binds hall entries (FarmerListBean content) into a caller-supplied layout and opens
 * FeatureActivity for the tapped entry. Each cell shows the cover image, recommendation level,
 * goods count, sale count, name and a row of local-feature tags. convert rebuilds the tag row on
 * every bind by clearing its container and adding one child layout per ';'-separated value. The
 * layout passed to the constructor must contain every view id that convert looks up.
 */
package com.jz.community.moduleshoppingguide.farmer.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.FarmerListBean;
import com.jz.community.moduleshoppingguide.farmer.ui.FeatureActivity;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class FeatureMuseumAdapter extends BaseQuickAdapter<FarmerListBean.EmbeddedBeanX.ContentBean, BaseViewHolder> {

    private Typeface typeface;
    private List<FarmerListBean.EmbeddedBeanX.ContentBean> data;

    public FeatureMuseumAdapter(int layoutResId, @Nullable List<FarmerListBean.EmbeddedBeanX.ContentBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmerListBean.EmbeddedBeanX.ContentBean item) {
        // A new Typeface is loaded from the assets font file on every bind and applied only to the
        // name view.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "DIN_Alternate_Bold.ttf");
        //展馆封面图片
        ImageView iv_cover_img = helper.getView(R.id.iv_museum_image);
        // Entries without an index image fall back to icon_farmer_default_image, so a recycled
        // cell never keeps the previous entry's picture.
        if (!Preconditions.isNullOrEmpty(item.getIndexImage())) {
            BaseImageLoaderUtils.getInstance().loadCornerImage(mContext, iv_cover_img, item.getIndexImage(), 4, true, true, true, true);
        } else {
            iv_cover_img.setImageResource(R.mipmap.icon_farmer_default_image);
        }

        //展馆推荐指数
        TextView iv_recomment_count = helper.getView(R.id.tv_recomment_count);
        // A missing recommendation level is shown as 5星; for example, level "4" shows 4星.
        if (!Preconditions.isNullOrEmpty(item.getRecommendLevel())) {
            iv_recomment_count.setText(item.getRecommendLevel() + "星");
        } else {
            iv_recomment_count.setText(5 + "星");
        }

        //展馆商品总数
        TextView item_goods_count = helper.getView(R.id.tv_sale_count);
        // Counts are concatenated as they are, so a count of 12 shows 12件 and 30 sales show 30份爱心.
        item_goods_count.setText(item.getOnlineGoodsCount() + "件");

        //展馆商品销售爱心数
        TextView item_sale_count = helper.getView(R.id.tv_item_love_count);
        item_sale_count.setText(item.getSaleSumNum() + "份爱心");

        //展馆名称
        TextView tv_list_item_name = helper.getView(R.id.tv_museum_name);
        tv_list_item_name.setTypeface(typeface);
        tv_list_item_name.setText(item.getName());

        //特色展馆
        LinearLayout mLlSpecialMuseum = helper.getView(R.id.ll_special_museum);
        // The tag row is hidden when there are no local-feature values; otherwise removeAllViews
        // first drops the tags a recycled holder still holds, or they would pile up across binds.
        if (Preconditions.isNullOrEmpty(item) || Preconditions.isNullOrEmpty(item.getLocalColor())) {
            mLlSpecialMuseum.setVisibility(View.GONE);
        } else {
            mLlSpecialMuseum.setVisibility(View.VISIBLE);
            mLlSpecialMuseum.removeAllViews();
            // Example: "A;B" splits into two entries, and each becomes a horizontal layout holding
            // a 2x10dp gray bar (5dp top margin) followed by 12sp text with a 6dp left margin. The
            // second entry gets a 20dp left margin to space it from the first. String.split drops
            // trailing empty parts, so "A;" yields one entry.
            String[] split = item.getLocalColor().split(";");
            for (int j = 0; j < split.length; j++) {
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                LinearLayout.LayoutParams v2Params = new LinearLayout.LayoutParams(SHelper.dp2px(mContext, 2),
                        SHelper.dp2px(mContext, 10));
                View tempView = new View(mContext);
                tempView.setBackgroundColor(mContext.getResources().getColor(R.color.menu_id_gray));
                v2Params.setMargins(0, SHelper.dp2px(mContext, 5), 0, 0);
                tempView.setLayoutParams(v2Params);

                LinearLayout itemLayout = new LinearLayout(mContext);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.addView(tempView);


                TextView tempTextView = new TextView(mContext);
                tempTextView.setTextColor(mContext.getResources().getColor(R.color.text_bark));
                tempTextView.setTextSize(12);
                tempTextView.setText(split[j]);
                textParams.setMargins(SHelper.dp2px(mContext, 6), 0, 0, 0);
                tempTextView.setLayoutParams(textParams);
                if (j > 0) {
                    itemParams.setMargins(SHelper.dp2px(mContext, 20), 0, 0, 0);
                }
                itemLayout.setLayoutParams(itemParams);
                itemLayout.addView(tempTextView);
                mLlSpecialMuseum.addView(itemLayout);
            }
        }

        helper.getView(R.id.ll_all_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens FeatureActivity with the entry's id under the "id" extra.
                mContext.startActivity(new Intent(mContext, FeatureActivity.class).putExtra("id", item.getId()));
            }
        });
    }
}
