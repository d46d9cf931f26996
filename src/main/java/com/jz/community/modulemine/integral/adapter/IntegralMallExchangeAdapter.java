/*
 * Binds points-mall goods to grid cells of layout_integral_exchange_item for a RecyclerView with
 * spanCount columns. convert sizes the image from the screen width, fills in the name, points
 * price and an image chosen by goods type, then sets card margins by position. Taps on a cell go
 * to the single OnClickListener from setOnClickListener with the cell layout's id and the item.
 */
package com.jz.community.modulemine.integral.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.utils.IntegralUtils;

import java.util.List;

public class IntegralMallExchangeAdapter extends BaseQuickAdapter<IntegralBean.EmbeddedBean.ContentBean,IntegralMallExchangeAdapter.CustomViewHolder> {
    private Context context;
    /**
     * Number of grid columns; it divides the screen width in getImageViewWidthAndHeight, so it
     * must be nonzero or an ArithmeticException is thrown.
     */
    private int spanCount;

    public IntegralMallExchangeAdapter(Context context, List<IntegralBean.EmbeddedBean.ContentBean> datas,int spanCount) {
        super(R.layout.layout_integral_exchange_item, datas);
        this.context=context;
        this.spanCount=spanCount;
    }

    private boolean isOddNumber(int num) {
        return (num & 1) == 1 ? false : true;
    }

    @Override
    protected void convert(CustomViewHolder holder, IntegralBean.EmbeddedBean.ContentBean item) {
        position=holder.getAdapterPosition();
        if(!Preconditions.isNullOrEmpty(item)){
            // Image size depends only on screen width, span count and layout padding, so every
            // cell gets the same size.
            getImageViewWidthAndHeight(holder,holder.integral_exchange_image);
            holder. integral_exchange_title.setText(item.getGoodsName());
            holder.integral_exchange_number.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeIntegral()))+context.getString(R.string.integral));
            switch (item.getGoodsType()){
                case 0:
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(context,holder.integral_exchange_image,item.getGoodsImage());
                    break;
                case 1:
                    holder.integral_exchange_image.setImageResource(R.mipmap.icon_integral_coupon);
                    break;
            }
        }

        // Cell taps report the layout id as viewId; position is read at tap time so it follows
        // list changes.
        holder.integral_exchange_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(holder.getAdapterPosition(),R.id.integral_exchange_layout,item);
            }
        });

        // These FrameLayout params assume the card's parent in the item layout is a FrameLayout;
        // they are rebuilt on each bind so nothing carries over from a recycled holder.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         // Uses the position recorded at bind time: when IntegralUtils.isOddNumber holds, the card
         // gets 5dp on the right only, otherwise 5dp on the left only.
         if(IntegralUtils.isOddNumber(position)){
            params.leftMargin= SHelper.dp2px(mContext,0);
            params.rightMargin= SHelper.dp2px(mContext,5);
        }else {
             params.leftMargin= SHelper.dp2px(mContext,5);
             params.rightMargin= SHelper.dp2px(mContext,0);
         }
        // Every card gets 10dp below it to separate grid rows.
        params.bottomMargin=SHelper.dp2px(mContext,10);
        holder.integral_exchange_card_view.setLayoutParams(params);

    }


    /**
     * Requires context to be an Activity (cast for the screen width) and the image's parent to be
     * a LinearLayout (cast of its layout params); either mismatch throws ClassCastException.
     */
    private void getImageViewWidthAndHeight(CustomViewHolder holder,ImageView view){
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) view.getLayoutParams();
        // Width is one column of the screen minus twice the layout's horizontal padding: on a
        // 1080px screen with spanCount 2 and 12px padding each side, 540 - 48 = 492px.
        layoutParams.width=SHelper.getScrrenW((Activity) context)/spanCount-(holder.integral_exchange_layout.getPaddingLeft()+holder.integral_exchange_layout.getPaddingRight())*2;
        // Height is 20dp less than the width, for example 492 - 60 = 432px at density 3.
        layoutParams.height=layoutParams.width-SHelper.dp2px(context,20);
        view.setLayoutParams(layoutParams);

    }

    /**
     * Finds the card, layout, image and text views once per holder; the ids must match
     * layout_integral_exchange_item.
     */
    class CustomViewHolder extends BaseViewHolder {
        private CardView integral_exchange_card_view;
        private LinearLayout integral_exchange_layout;
        private ImageView integral_exchange_image;
        private TextView integral_exchange_title;
        private TextView integral_exchange_number;

        public CustomViewHolder(View itemView) {
            super(itemView);
            integral_exchange_card_view=itemView.findViewById(R.id.integral_exchange_card_view);
            integral_exchange_layout=itemView.findViewById(R.id.integral_exchange_layout);
            integral_exchange_image=itemView.findViewById(R.id.integral_exchange_image);
            integral_exchange_title=itemView.findViewById(R.id.integral_exchange_title);
            integral_exchange_number=itemView.findViewById(R.id.integral_exchange_number);
        }
    }

    private int position;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    private OnClickListener onClickListener;
    public interface OnClickListener{
        void onClick(int position,int viewId, IntegralBean.EmbeddedBean.ContentBean item);
    }
}
