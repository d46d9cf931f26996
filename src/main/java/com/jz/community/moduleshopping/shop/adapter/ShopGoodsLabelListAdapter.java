/*
 * Binds goods labels into list rows. Each row shows the label name, a chosen or unchosen look, and
 * a pair of spacer views whose visibility depends on the item's place in the data. Rows are styled
 * only in convert, so a change to isChoose shows once the adapter binds the row again.
 */
package com.jz.community.moduleshopping.shop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shop.bean.GoodsLableBean;
import com.tencent.rtmp.TXLivePlayer;

import java.util.List;

public class ShopGoodsLabelListAdapter extends BaseQuickAdapter<GoodsLableBean, BaseViewHolder> {
    private TXLivePlayer mTxLivePlayer;
    public ShopGoodsLabelListAdapter(int layoutResId, @Nullable List<GoodsLableBean> data) {
            super(layoutResId, data);
        }

    public void setLivePlayer(TXLivePlayer txLivePlayer){
        this.mTxLivePlayer = txLivePlayer;
    }

        @Override
        protected void convert(BaseViewHolder helper, GoodsLableBean item) {

            helper.setText(R.id.tv_content, item.getName());
            if (item.isChoose){
                helper.getView(R.id.tv_content).setBackgroundResource(R.drawable.gray_circular_bead_bg_style1);
                helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.login_red));
            }else{
                helper.getView(R.id.tv_content).setBackgroundResource(R.drawable.gray_circular_bead_bg);
                helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.font_gary));
            }

            // The position comes from indexOf on the current data, and the spacers show only when
            // it leaves remainder 1 when divided by 3. For example, indices 1, 4 and 7 show them,
            // while 0, 2, 3 and 5 hide them.
            if (getData().indexOf(item)%3==1){
                SHelper.vis(helper.getView(R.id.view_margin_left));
                SHelper.vis(helper.getView(R.id.view_margin_rigth));
            }else{
                SHelper.gone(helper.getView(R.id.view_margin_left));
                SHelper.gone(helper.getView(R.id.view_margin_rigth));
            }
        }

}
