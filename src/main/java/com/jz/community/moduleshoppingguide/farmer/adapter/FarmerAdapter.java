/*
 * Binds goods entries (Farmer content items) into layout_farmer_item cells through
 * BaseQuickAdapter. Each convert call makes the picture a square sized from the screen width and
 * loads the icon. It shows the first two characters of the shop district with a specialty suffix,
 * plus the title and a formatted price. It then sets side margins by position parity and routes
 * taps to the OnClickListener. setOnClickListener must be called before any cell is tapped, since
 * the tap handler calls the listener without a check.
 */
package com.jz.community.moduleshoppingguide.farmer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.Farmer;

import java.util.List;

public class FarmerAdapter extends BaseQuickAdapter<Farmer.EmbeddedBeanXX.ContentBeanX, FarmerAdapter.CustomViewHolder> {
    private OnClickListener onClickListener;
    private int position;

    public FarmerAdapter(List<Farmer.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.layout_farmer_item, data);
    }

    @Override
    protected void convert(CustomViewHolder holder, Farmer.EmbeddedBeanXX.ContentBeanX item) {
        position = holder.getAdapterPosition();
        if (!Preconditions.isNullOrEmpty(item)) {
            //设置imageview的宽为屏宽的一半
            getImageViewWidthAndHeight(holder, holder.farmer_item_img);
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, holder.farmer_item_img, item.getIcon());
            //获取商品所属店铺的省份
            String address = item.getShop().getDistrict();
            // Example: district "浙江省" has length 3, so "浙江" plus the farmer_specialty string is
            // shown; a one-character district goes in whole, so substring never runs past the end.
            if (address.length() >= 2) {
                holder.farmer_item_source.setText(address.substring(0, 2) + mContext.getString(R.string.farmer_specialty));
            } else {
                holder.farmer_item_source.setText(address + mContext.getString(R.string.farmer_specialty));
            }
            holder.farmer_item_name.setText(item.getTitle());
            //商品价格相关设置
            if (Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
                holder.farmer_item_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            } else {
                holder.farmer_item_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            }
        }

        holder.farmer_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than from the field, so it matches the
                // cell's current place after inserts or removals.
                onClickListener.onClick(holder.getAdapterPosition(), R.id.farmer_item_layout, item);
            }
        });

        // Each branch sets both margins because holders are recycled, and a view moved from one
        // parity to the other must not keep the old pair. Positions that isOddNumber accepts get
        // 5dp left and 10dp right; others get the reverse.
        if (BaseUtils.isOddNumber(position)) {
            // The cast requires farmer_item_layout's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.farmer_item_layout.getLayoutParams();
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 10);
            holder.farmer_item_layout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.farmer_item_layout.getLayoutParams();
            layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
            holder.farmer_item_layout.setLayoutParams(layoutParams);
        }

        //部分模块修改字体
        BaseUtils.setTypefaceBlackBody(mContext, holder.farmer_item_source);
    }

    /**
     * The square size is half the screen width minus the item layout's horizontal padding: a
     * 1080px screen with 15px padding per side gives 540 - 30 = 510px. mContext must be an
     * Activity and the image's parent a RelativeLayout, or the casts throw.
     */
    private void getImageViewWidthAndHeight(CustomViewHolder viewHolder, ImageView imageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int size = SHelper.getScrrenW((Activity) mContext) / 2 - (viewHolder.farmer_item_layout.getPaddingLeft() + viewHolder.farmer_item_layout.getPaddingRight());
        layoutParams.width = size;
        layoutParams.height = size;
        imageView.setLayoutParams(layoutParams);
    }

    public interface OnClickListener {
        void onClick(int pos, int viewId, Farmer.EmbeddedBeanXX.ContentBeanX mData);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout farmer_item_layout;
        //商品图片
        private ImageView farmer_item_img;
        //商品产地
        private TextView farmer_item_source;
        //商品名称
        private TextView farmer_item_name;
        //商品价格信息
        private TextView farmer_item_price;

        public CustomViewHolder(View view) {
            super(view);
            farmer_item_layout = (LinearLayout) view.findViewById(R.id.farmer_item_layout);
            farmer_item_img = (ImageView) view.findViewById(R.id.farmer_item_img);
            farmer_item_source = (TextView) view.findViewById(R.id.farmer_item_source);
            farmer_item_name = (TextView) view.findViewById(R.id.farmer_item_name);
            farmer_item_price = (TextView) view.findViewById(R.id.farmer_item_price);
        }
    }
}
