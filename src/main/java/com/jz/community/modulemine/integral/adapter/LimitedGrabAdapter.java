/*
 * Shows limited-grab goods in rows of layout_integral_item, the same item layout as the mall list,
 * with the same binding rules. For each row convert writes the name, points price and remaining
 * stock and picks the image by goods type. It sets the button to sold out at zero stock, to an
 * active buy button once the current time passes the buy time, and before that to a label naming
 * the start time. Row and button taps are forwarded with their view id to the listener registered
 * through setOnClickListener.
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

public class LimitedGrabAdapter extends BaseQuickAdapter<IntegralBean.EmbeddedBean.ContentBean, LimitedGrabAdapter.CustomViewHolder> {
    private Context context;

    public LimitedGrabAdapter(Context context, List<IntegralBean.EmbeddedBean.ContentBean> datas) {
        super(R.layout.layout_integral_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(CustomViewHolder holder, IntegralBean.EmbeddedBean.ContentBean item) {
        position = holder.getAdapterPosition();
        if (!Preconditions.isNullOrEmpty(item)) {
            holder.integral_item_title.setText(item.getGoodsName());
            // For the points price, the value is converted to double, rounded by
            // CharacterUtils.roundByScale, then followed by the points suffix.
            holder.integral_item_number.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeIntegral())) + context.getString(R.string.integral));
            holder.integral_item_surplus.setText(context.getString(R.string.integral_surplus) + CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeNum())) + context.getString(R.string.integral_num));
            // 0 means a goods image loaded from getGoodsImage and 1 means the fixed coupon icon;
            // other types set no image and leave the previous one.
            switch (item.getGoodsType()) {
                case 0:
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(context, holder.integral_item_image, item.getGoodsImage());
                    break;
                case 1:
                    holder.integral_item_image.setImageResource(R.mipmap.icon_integral_coupon);
                    break;
            }
            // Zero stock, at any scale, disables the button; all three branches assign the same
            // five button properties so recycled rows do not show stale styles.
            if ((new BigDecimal(item.getExchangeNum())).compareTo(new BigDecimal(0)) == 0) {
                holder.integral_item_btn.setClickable(false);
                holder.integral_item_btn.setPadding(SHelper.dp2px(context, 10), 0, SHelper.dp2px(context, 10), 0);
                holder.integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_gray_10);
                holder.integral_item_btn.setText(context.getString(R.string.integral_exchange_ok));
                holder.integral_item_btn.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            } else {
                // A missing buy or current time is parsed from an empty string instead of null.
                long serverTime = RxTimeTool.string2Milliseconds(!Preconditions.isNullOrEmpty(item.getBuyTime()) ? item.getBuyTime() : "");
                long localTime = RxTimeTool.string2Milliseconds(!Preconditions.isNullOrEmpty(item.getCurrentTime()) ? item.getCurrentTime() : "");
                // For example, current 09:30 and buy 10:00 give localTime < serverTime, so the row
                // falls to the not-started branch; at 10:01 it becomes active.
                if (localTime > serverTime) {
                    holder.integral_item_btn.setClickable(true);
                    holder.integral_item_btn.setPadding(SHelper.dp2px(context, 10), 0, SHelper.dp2px(context, 10), 0);
                    holder.integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_10);
                    holder.integral_item_btn.setText(context.getString(R.string.integral_rush_buy));
                    holder.integral_item_btn.setTextColor(ContextCompat.getColor(context, R.color.main_white));
                    holder.integral_item_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is looked up when tapped, not when bound, so it follows
                            // list changes.
                            onClickListener.onClick(holder.getAdapterPosition(), R.id.integral_item_btn, item);
                        }
                    });
                } else {
                    holder.integral_item_btn.setClickable(false);
                    holder.integral_item_btn.setPadding(0, 0, 0, 0);
                    holder.integral_item_btn.setBackgroundResource(R.color.transparent);
                    // The start label uses the buy time in milliseconds, formatted by
                    // IntegralUtils.getHourAndMinuteByTime, with the begin string after it.
                    holder.integral_item_btn.setText(IntegralUtils.getHourAndMinuteByTime(serverTime) + context.getString(R.string.integral_buy_begin));
                    holder.integral_item_btn.setTextColor(ContextCompat.getColor(context, R.color.colorF52D36));
                }
            }
        }
        holder.integral_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whole-row taps pass the row layout id as viewId.
                onClickListener.onClick(holder.getAdapterPosition(), R.id.integral_item_layout, item);
            }
        });

    }


    /**
     * Resolves all six child views once when the holder is created; the ids must exist in
     * layout_integral_item.
     */
    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout integral_item_layout;
        private ImageView integral_item_image;
        private TextView integral_item_title;
        private TextView integral_item_number;
        private TextView integral_item_surplus;
        private TextView integral_item_btn;

        public CustomViewHolder(View itemView) {
            super(itemView);
            integral_item_layout = itemView.findViewById(R.id.integral_item_layout);
            integral_item_image = itemView.findViewById(R.id.integral_item_image);
            integral_item_title = itemView.findViewById(R.id.integral_item_title);
            integral_item_number = itemView.findViewById(R.id.integral_item_number);
            integral_item_surplus = itemView.findViewById(R.id.integral_item_surplus);
            integral_item_btn = itemView.findViewById(R.id.integral_item_btn);
        }
    }

    private int position;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    /**
     * Called with the holder's position at tap time, the id of the tapped view and the bound item.
     */
    public interface OnClickListener {
        void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean item);
    }
}
