/*
 * Binds rows of favorited goods. Each row shows an icon, title, favorite and good-review counts, a
 * price, an edit-mode checkbox and an overlay chosen by status. setIsEdit switches edit mode and
 * rebinds every row. The checkbox is visible only in edit mode, and its icon follows the item's
 * isChoose flag. Selection is stored on the beans, and the adapter only reflects it.
 */
package com.jz.community.moduleshopping.shop.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shop.bean.CollectGoodsBean;

import java.util.List;

public class ShopCollectGoodAdapter extends BaseQuickAdapter<CollectGoodsBean, BaseViewHolder> {

    /**
     * Read by every convert call, which is why setIsEdit refreshes the whole list.
     */
    private boolean mIsEdit;

    public ShopCollectGoodAdapter(int layoutResId, @Nullable List<CollectGoodsBean> data) {
        super(layoutResId, data);
    }




    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void convert(BaseViewHolder helper, CollectGoodsBean item) {
        ImageView imageview = helper.getView(R.id.iv_doods_picture);
        ImageButton imageButton=helper.getView(R.id.check_box_goods);
        Glide.with(mContext)
                .load(item.getIcon())
                .into(imageview);
        helper.setText(R.id.tv_goods_name, item.getTitle());
        helper.setText(R.id.tv_goods_collect_umber, mContext.getResources().getString(R.string.goods_collect_umber_Praise_hint, String.valueOf(item.getFavorateSum())));
        helper.setText(R.id.tv_goods_evaluate_umber, mContext.getResources().getString(R.string.goods_evaluate_umber_Praise_hint, String.valueOf(item.getGoodCommentSum())));

        // A positive discount price becomes the current price, and the cost price is shown struck
        // through. Zero or negative shows the cost price alone and hides the old-price view.
        if (item.getDiscountPrice() > 0) {
            helper.setText(R.id.tv_goods_current_price, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByScale(item.getDiscountPrice(), 2));
            // The trailing space pads the struck text at its end.
            helper.setText(R.id.tv_goods_original_price, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByScale(item.getCostPrice()) + " ");
            ((TextView) helper.getView(R.id.tv_goods_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            SHelper.vis(helper.getView(R.id.tv_goods_original_price));
        } else {
            helper.setText(R.id.tv_goods_current_price, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByScale(item.getCostPrice(), 2));
            SHelper.gone(helper.getView(R.id.tv_goods_original_price));
        }

        if (mIsEdit) {
            SHelper.vis(imageButton);
        } else {
            SHelper.gone(imageButton);
        }


        // Status 3 hides the overlay; every other status shows it.
        if (item.getStatus() == 3) {
            SHelper.gone(helper.getView(R.id.rl_failure_goods_root));
        } else {
            SHelper.vis(helper.getView(R.id.rl_failure_goods_root));
        }

        // The icon is set even when the checkbox is hidden, so it is already right when edit mode
        // turns on.
        if(item.isChoose()){
            imageButton.setImageResource(R.drawable.icon_shop_checbox_choose);
        }else {
            imageButton.setImageResource(R.drawable.icon_shop_checbox);
        }
    }

}
