/*
 * Binds FeatureShop content entries into layout_farmer_item cells through BaseQuickAdapter, in the
 * same way FarmerAdapter binds Farmer entries. On each bind, convert squares the image against the
 * screen width, loads the icon, builds the origin label from the shop district and sets the title
 * and price. It also applies parity-based side margins and wires the cell tap to the listener
 * given via setOnClickListener. That listener has to be set before the first tap, because the tap
 * handler invokes it directly. The position field is rewritten on every bind and read only within
 * that call.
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
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureShop;

import java.util.List;

public class FeatureAdapter extends BaseQuickAdapter<FeatureShop.EmbeddedBeanXX.ContentBeanX, FeatureAdapter.CustomViewHolder> {
    private FeatureAdapter.OnClickListener onClickListener;
    private int position;

    public FeatureAdapter(List<FeatureShop.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.layout_farmer_item, data);
    }

    @Override
    protected void convert(CustomViewHolder holder, FeatureShop.EmbeddedBeanXX.ContentBeanX item) {
        position = holder.getAdapterPosition();
        if (!Preconditions.isNullOrEmpty(item)) {
            //设置imageview的宽为屏宽的一半
            getImageViewWidthAndHeight(holder, holder.farmer_item_img);
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, holder.farmer_item_img, item.getIcon());
            //获取商品所属店铺的省份
            String address = item.getShop().getDistrict();
            // A district such as "广东省" yields "广东" plus the farmer_specialty string; anything
            // shorter than two characters is used whole, so substring(0, 2) cannot go out of
            // range.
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
                // getAdapterPosition is called at tap time so the reported index follows later
                // inserts or removals; item is the entry captured when this holder was last bound.
                onClickListener.onClick(holder.getAdapterPosition(), R.id.farmer_item_layout, item);
            }
        });

        // Recycled holders keep old layout params, so both margins are rewritten in each branch.
        // Odd-parity positions get 5dp left and 10dp right, the rest 10dp left and 5dp right.
        if (BaseUtils.isOddNumber(position)) {
            // Throws ClassCastException unless farmer_item_layout's parent is a LinearLayout.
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
     * Width and height both become screen width / 2 minus the item layout's left plus right
     * padding; for a 720px screen with 10px padding on each side that is 360 - 20 = 340px. This
     * needs an Activity context and a RelativeLayout parent for the image.
     */
    private void getImageViewWidthAndHeight(CustomViewHolder viewHolder, ImageView imageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int size = SHelper.getScrrenW((Activity) mContext) / 2 - (viewHolder.farmer_item_layout.getPaddingLeft() + viewHolder.farmer_item_layout.getPaddingRight());
        layoutParams.width = size;
        layoutParams.height = size;
        imageView.setLayoutParams(layoutParams);
    }

    public interface OnClickListener {
        void onClick(int pos, int viewId, FeatureShop.EmbeddedBeanXX.ContentBeanX mData);
    }

    public void setOnClickListener(FeatureAdapter.OnClickListener onClickListener) {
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
