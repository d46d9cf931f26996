/*
 * Binds points-mall goods to rows of layout_integral_item, and BaseQuickAdapter calls convert once
 * per bound row with a reused CustomViewHolder. convert fills in the name, points price, remaining
 * stock and an image chosen by goods type. It then puts the action button in one of three states:
 * sold out when stock is zero, active when the item's current time is later than its buy time, and
 * otherwise a start label built from the buy time. Row taps and active-button taps both go to the
 * one OnClickListener given through setOnClickListener, tagged with the tapped view's id.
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
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.utils.IntegralUtils;

import java.math.BigDecimal;
import java.util.List;

public class IntegralMallAdapter extends BaseQuickAdapter<IntegralBean.EmbeddedBean.ContentBean,IntegralMallAdapter.CustomViewHolder> {
    private Context context;
    public IntegralMallAdapter(Context context, List<IntegralBean.EmbeddedBean.ContentBean> datas) {
        super(R.layout.layout_integral_item, datas);
        this.context=context;
    }


    @Override
    protected void convert(CustomViewHolder holder, IntegralBean.EmbeddedBean.ContentBean item) {
        position=holder.getAdapterPosition();
        if(!Preconditions.isNullOrEmpty(item)){
            holder. integral_item_title.setText(item.getGoodsName());
            holder.integral_item_number.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeIntegral()))+context.getString(R.string.integral));
            holder.integral_item_surplus.setText(context.getString(R.string.integral_surplus)+CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeNum()))+context.getString(R.string.integral_num));
            // Goods type 0 loads the remote image and type 1 shows the fixed coupon icon; any
            // other type leaves the image view as it was.
            switch (item.getGoodsType()){
                case 0:
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(context,holder.integral_item_image,item.getGoodsImage());
                    break;
                case 1:
                    holder.integral_item_image.setImageResource(R.mipmap.icon_integral_coupon);
                    break;
            }
            // compareTo ignores scale, so any zero stock counts as sold out. Each branch below
            // sets clickable state, padding, background, text and color, since a reused holder
            // would otherwise keep the last item's styling.
            if((new BigDecimal(item.getExchangeNum())).compareTo(new BigDecimal(0))==0){
                holder. integral_item_btn.setClickable(false);
                holder. integral_item_btn.setPadding(SHelper.dp2px(context,10),0,SHelper.dp2px(context,10),0);
                holder. integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_gray_10);
                holder. integral_item_btn.setText(context.getString(R.string.integral_exchange_ok));
                holder. integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.color999999));

            }else {
                // Null or empty time strings become an empty string before parsing; both times are
                // parsed the same way so the values can be compared directly.
                long serverTime= RxTimeTool.string2Milliseconds(!Preconditions.isNullOrEmpty(item.getBuyTime())?item.getBuyTime():"");
                long localTime=RxTimeTool.string2Milliseconds(!Preconditions.isNullOrEmpty(item.getCurrentTime())?item.getCurrentTime():"");
                // The test is strictly later: if the current time equals the buy time, say both
                // 10:00, the test is false and the start label is shown.
                if(localTime>serverTime){
                    holder. integral_item_btn.setClickable(true);
                    holder. integral_item_btn.setPadding(SHelper.dp2px(context,10),0,SHelper.dp2px(context,10),0);
                    holder. integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_10);
                    holder. integral_item_btn.setText(context.getString(R.string.integral_rush_buy));
                    holder. integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.main_white));
                    holder. integral_item_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Position is read at click time, so later inserts or removals still
                            // report the row's current index; it can be RecyclerView.NO_POSITION
                            // while the row is being removed.
                            onClickListener.onClick(holder.getAdapterPosition(),R.id.integral_item_btn,item);

                        }
                    });

                }else {
                    holder. integral_item_btn.setClickable(false);
                    holder. integral_item_btn.setPadding(0,0,0,0);
                    holder. integral_item_btn.setBackgroundResource(R.color.transparent);
                    // Text is IntegralUtils.getHourAndMinuteByTime of the parsed buy time plus the
                    // start string; zero padding and a transparent background make it plain red
                    // text.
                    holder. integral_item_btn.setText(IntegralUtils.getHourAndMinuteByTime(serverTime)+context.getString(R.string.integral_buy_begin));
                    holder. integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.colorF52D36));
                }
            }
        }
        // Row taps report the layout's id, so the listener can tell them from button taps; the
        // listener must be set before any tap.
        holder.integral_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(holder.getAdapterPosition(),R.id.integral_item_layout,item);
            }
        });

    }


    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout integral_item_layout;
        private ImageView integral_item_image;
        private TextView integral_item_title;
        private TextView integral_item_number;
        private TextView integral_item_surplus;
        private TextView integral_item_btn;

        public CustomViewHolder(View itemView) {
            super(itemView);
            integral_item_layout=itemView.findViewById(R.id.integral_item_layout);
            integral_item_image=itemView.findViewById(R.id.integral_item_image);
            integral_item_title=itemView.findViewById(R.id.integral_item_title);
            integral_item_number=itemView.findViewById(R.id.integral_item_number);
            integral_item_surplus=itemView.findViewById(R.id.integral_item_surplus);
            integral_item_btn=itemView.findViewById(R.id.integral_item_btn);
        }
    }

    private int position;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    private OnClickListener onClickListener;
    public interface OnClickListener{
        void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean item);
    }
}
