/*
 * Binds rows of favorited shops. Each row shows a logo, name, favorite count, grade, a status
 * label and an edit-mode checkbox. setIsEdit switches edit mode and rebinds all rows. The checkbox
 * shows only in edit mode and follows the item's isChoose flag. Status 1 gives a red "进入店铺" label;
 * any other status gives a gray "已关闭" label. The type code "1002" shows an extra badge.
 */
package com.jz.community.moduleshopping.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shop.bean.CollectShopBean;

import java.util.List;

public class ShopCollectShopAdapter extends BaseQuickAdapter<CollectShopBean, BaseViewHolder> {

    private boolean mIsEdit;

    private int mType;

    private void setAdapterType(int type) {
        mType = type;
    }

    public ShopCollectShopAdapter(int layoutResId, @Nullable List<CollectShopBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinds every row because convert reads mIsEdit for the checkbox and the arrow.
     */
    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectShopBean item) {
        ImageView imageview = helper.getView(R.id.iv_shop_picture);
        ImageButton imageButton=helper.getView(R.id.check_box_goods);
        Glide.with(mContext)
                .load(item.getLogo())
                .into(imageview);
        helper.setText(R.id.tv_shop_name, item.getName());
        helper.setText(R.id.tv_shop_collect_unmber, mContext.getResources().getString(R.string.shop_collect_umber_Praise_hint, String.valueOf(item.getFavorateSum())));

        if (mIsEdit) {
            SHelper.vis(imageButton);
        } else {
            SHelper.gone(imageButton);
        }
        // For an open shop the arrow shows outside edit mode and is gone in edit mode.
        if (item.getStatus() == 1) {
            if(mIsEdit){
                SHelper.gone(helper.getView(R.id.tv_enter_into_shop_arrows));
            }else {
                SHelper.vis(helper.getView(R.id.tv_enter_into_shop_arrows));
            }

            helper.setTextColor(R.id.tv_enter_into_shop, mContext.getResources().getColor(R.color.login_red));
            helper.setText(R.id.tv_enter_into_shop, "进入店铺");
        } else {
            // Overridden by the block below, which leaves the arrow gone in edit mode and
            // invisible otherwise.
            SHelper.invis(helper.getView(R.id.tv_enter_into_shop_arrows));
            helper.setTextColor(R.id.tv_enter_into_shop, mContext.getResources().getColor(R.color.negative_color));
            helper.setText(R.id.tv_enter_into_shop, "已关闭");
            if(mIsEdit){
                SHelper.gone(helper.getView(R.id.tv_enter_into_shop_arrows));
            }else {
                SHelper.invis(helper.getView(R.id.tv_enter_into_shop_arrows));
            }
        }

        //shopTypeCode  1002小店
        if ("1002".equals(item.getShopTypeCode())) {
            SHelper.vis(helper.getView(R.id.iv_xiaodian_shop));
        } else {
            // invis rather than gone keeps the badge's space, so other shops' rows line up.
            SHelper.invis(helper.getView(R.id.iv_xiaodian_shop));
        }
        if(item.isChoose()){
            imageButton.setImageResource(R.drawable.icon_shop_checbox_choose);
        }else {
            imageButton.setImageResource(R.drawable.icon_shop_checbox);
        }

        // The grade is joined to "分" as text: a grade of 4.5 shows "4.5分".
        helper.setText(R.id.tv_evaluate,item.getGrade()+"分");
    }
}
