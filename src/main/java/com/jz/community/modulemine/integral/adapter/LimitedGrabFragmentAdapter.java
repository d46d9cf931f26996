/*
 * Binds limited-grab goods to rows of layout_fragment_integral_limited_grad_item, filling in the
 * name, points price and an image chosen by goods type. Unlike the time-based adapters, the button
 * has only two states, decided by stock alone: sold out when stock is zero, otherwise an active
 * buy button. Button and row taps go to the single OnClickListener from setOnClickListener, tagged
 * with a view id and the item.
 */
package com.jz.community.modulemine.integral.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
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

import java.math.BigDecimal;
import java.util.List;

public class LimitedGrabFragmentAdapter extends BaseQuickAdapter<IntegralBean.EmbeddedBean.ContentBean,LimitedGrabFragmentAdapter.CustomViewHolder> {
    private Context context;

    public LimitedGrabFragmentAdapter(Context context, List<IntegralBean.EmbeddedBean.ContentBean> datas) {
        // This item layout uses its own view ids, so the holder below differs from the one in the
        // mall adapters.
        super(R.layout.layout_fragment_integral_limited_grad_item, datas);
        this.context=context;
    }


    @Override
    protected void convert(CustomViewHolder holder, IntegralBean.EmbeddedBean.ContentBean item) {
        position=holder.getAdapterPosition();
        if(!Preconditions.isNullOrEmpty(item)){
            holder.fragment_integral_limited_grad_item_title.setText(item.getGoodsName());
            holder.fragment_integral_limited_grad_item_number.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeIntegral()))+context.getString(R.string.integral));
            // Type 0 loads goodsImage and type 1 shows the coupon icon; other values leave the
            // previous image in place.
            switch (item.getGoodsType()){
                case 0:
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(context,holder.fragment_integral_limited_grad_item_image,item.getGoodsImage());
                    break;
                case 1:
                    holder.fragment_integral_limited_grad_item_image.setImageResource(R.mipmap.icon_integral_coupon);
                    break;
            }
        }
        // There is no time check here: any nonzero stock gives an active button, and compareTo
        // makes zero at any scale count as sold out. Both branches set clickable state, padding,
        // background, text and color, so a reused holder shows only the current item's state.
        if((new BigDecimal(item.getExchangeNum())).compareTo(new BigDecimal(0))==0){
            holder. integral_item_btn.setClickable(false);
            holder. integral_item_btn.setPadding(SHelper.dp2px(context,10),0,SHelper.dp2px(context,10),0);
            holder. integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_gray_10);
            holder. integral_item_btn.setText(context.getString(R.string.integral_exchange_ok));
            holder. integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.color999999));

        }else {
            holder. integral_item_btn.setClickable(true);
            holder. integral_item_btn.setPadding(SHelper.dp2px(context,10),0,SHelper.dp2px(context,10),0);
            holder. integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_10);
            holder. integral_item_btn.setText(context.getString(R.string.integral_rush_buy));
            holder. integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.main_white));
            holder. integral_item_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // viewId is the constant R.id.integral_item_btn, not the button's actual id
                    // fragment_integral_limited_grad_item_btn, so the listener must compare
                    // against the former.
                    onClickListener.onClick(holder.getAdapterPosition(),R.id.integral_item_btn,item);

                }
            });
        }
        holder.fragment_integral_limited_grad_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps report the row layout's id; position is read at click time so it stays
                // current after list changes.
                onClickListener.onClick(holder.getAdapterPosition(),R.id.fragment_integral_limited_grad_item_layout,item);
            }
        });

    }


    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout fragment_integral_limited_grad_item_layout;
        private ImageView fragment_integral_limited_grad_item_image;
        private TextView fragment_integral_limited_grad_item_title;
        private TextView fragment_integral_limited_grad_item_number;
        private TextView integral_item_btn;

        public CustomViewHolder(View itemView) {
            super(itemView);
            fragment_integral_limited_grad_item_layout=itemView.findViewById(R.id.fragment_integral_limited_grad_item_layout);
            fragment_integral_limited_grad_item_image=itemView.findViewById(R.id.fragment_integral_limited_grad_item_image);
            fragment_integral_limited_grad_item_title=itemView.findViewById(R.id.fragment_integral_limited_grad_item_title);
            fragment_integral_limited_grad_item_number=itemView.findViewById(R.id.fragment_integral_limited_grad_item_number);
            // The field named integral_item_btn is bound to the fragment-specific button id.
            integral_item_btn=itemView.findViewById(R.id.fragment_integral_limited_grad_item_btn);
        }
    }

    private int position;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    private OnClickListener onClickListener;
    /**
     * Receives the holder's current position, which view was tapped, and the bound item.
     */
    public interface OnClickListener{
        void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean item);
    }
}
