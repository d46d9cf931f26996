/*
 * Renders each goods row of a time-limited sale. The reminder button and the badge depend on the
 * adapter-wide timeLimitStatus set by the caller. The image, name and prices come from the item.
 * Status "0" shows a set or cancel reminder button chosen by item.getRemind(). Status "1" shows a
 * button or a sold-out badge, and status "3" shows an end badge. Clicks on the button are
 * registered as child clicks, which the adapter's owner handles.
 */
package com.jz.community.moduleshopping.timeLimit.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.timeLimit.bean.LimitGoodsInfo;

import java.util.List;

public class LimitGoodsAdapter extends BaseQuickAdapter<LimitGoodsInfo.ContentBean,BaseViewHolder> {

    /**
     * Must be set before any row is bound, because convert calls equals on it and a null value
     * throws NullPointerException. Values other than "0", "1" and "3" leave the button and badge
     * visibility as the recycled row last had it.
     */
    private String timeLimitStatus;

    public String getTimeLimitStatus() {
        return timeLimitStatus;
    }

    public void setTimeLimitStatus(String timeLimitStatus) {
        this.timeLimitStatus = timeLimitStatus;
    }

    public LimitGoodsAdapter(int layoutResId, @Nullable List<LimitGoodsInfo.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitGoodsInfo.ContentBean item) {
        final TextView remind = helper.getView(R.id.tx_flash_bt);
        final TextView new_price = helper.getView(R.id.tx_flash_price);
        final TextView old_price = helper.getView(R.id.tx_flash_price_active);
        final ImageView goodIv = helper.getView(R.id.tx_flash_iv);
        final ImageView iv_logo = helper.getView(R.id.tx_end_logo_iv);
        if(timeLimitStatus.equals("0")){
            SHelper.vis(remind);
            SHelper.gone(iv_logo);
            // A remind value of 0 gives the filled set-reminder style. Any other value gives the
            // bordered cancel style.
            if(item.getRemind() == 0){
                remind.setBackgroundResource(R.drawable.limit_time_reminding_radius);
                remind.setTextColor(mContext.getResources().getColor(R.color.white));
                remind.setText(mContext.getString(R.string.goods_limit_reminding));
            }else{
                remind.setBackgroundResource(R.drawable.limit_time_reminding_border_radius);
                remind.setTextColor(mContext.getResources().getColor(R.color.limit_cancel_color));
                remind.setText(mContext.getString(R.string.goods_limit_cancel_reminding));
            }
        }else if (timeLimitStatus.equals("1")){
            SHelper.vis(remind);
            remind.setBackgroundResource(R.drawable.limit_btn_state_radius);
            remind.setTextColor(mContext.getResources().getColor(R.color.white));
            remind.setText(mContext.getString(R.string.goods_limit_item_reminding));
            // The badge replaces the button when stock is zero or status is "4". For example,
            // stock 5 with status "4" still hides the button and shows the stock icon.
            if(item.getStock() != 0 && !"4".equals(item.getStatus())){
                SHelper.gone(iv_logo);
            }else{
                iv_logo.setImageResource(R.mipmap.limit_stock_icon);
                SHelper.vis(iv_logo);
                SHelper.gone(remind);
            }
        }else if (timeLimitStatus.equals("3")){
            // Only the badge image and visibility are set here. The button is hidden, so its
            // earlier style does not matter.
            SHelper.vis(iv_logo);
            iv_logo.setImageResource(R.mipmap.limit_end_icon);
            SHelper.gone(remind);
        }
        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext,goodIv,item.getGoodsImg());
        helper.setText(R.id.tx_flash_name,item.getGoodsName());

        String seckillPrice = item.getSeckillPrice();
        String goodsPrice = item.getPrice();
        // With a seckill price, the old_price field shows the seckill price and new_price shows
        // the regular price struck through. For example, seckillPrice "9.9" and price "19.9" give
        // the currency string plus rounded 9.9, and a struck-through 19.9 below it.
        if(!RxDataTool.isNullString(seckillPrice)){
            old_price.setText(mContext.getString(R.string.comm_app_rmb)+ CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(seckillPrice)));
            new_price.setVisibility(View.VISIBLE);
            RxTextTool.getBuilder("")
                    .append(mContext.getString(R.string.comm_app_rmb)+ CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(goodsPrice)))
                    .setStrikethrough()
                    .into(new_price);
        }else{
            // Without a seckill price, only the regular price is shown, and the second price field
            // is hidden.
            old_price.setText(mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(goodsPrice)));
            new_price.setVisibility(View.GONE);
        }
        // The child click is registered on every bind, so each recycled row reports clicks on
        // tx_flash_bt to the owner.
        helper.addOnClickListener(R.id.tx_flash_bt);
    }

}
