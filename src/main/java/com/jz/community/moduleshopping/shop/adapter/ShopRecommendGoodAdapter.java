/*
 * Binds recommended goods into list rows with a picture, title, price and type badge. The side
 * spacers of each row alternate between even and odd positions in the data. The price area
 * switches between a discounted layout and a plain one. The badge depends on two settings held by
 * the adapter: the hot-push flag from isHotPush and the id list from setHostData. Neither setter
 * refreshes rows, so rows already bound keep their badge until they are bound again.
 */
package com.jz.community.moduleshopping.shop.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shop.bean.RecommendGoodBean;

import java.util.List;

public class ShopRecommendGoodAdapter extends BaseQuickAdapter<RecommendGoodBean, BaseViewHolder> {

    private boolean mIsHotPush = false;
    private List<String> mIds;
    public ShopRecommendGoodAdapter(int layoutResId, @Nullable List<RecommendGoodBean> data) {
        super(layoutResId, data);
    }

    public void isHotPush(boolean isHotPush){
        this.mIsHotPush = isHotPush;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodBean item) {
        XCRoundRectImageView shopPicture = helper.getView(R.id.iv_shop_picture);
        TextView mShopGoodName =  helper.getView(R.id.shop_good_name);
        TextView mShopGoodRecommendPrice = helper.getView(R.id.shop_good_recommend_price);
        TextView shop_good__recommend_gray = helper.getView(R.id.shop_good__recommend_gray);

        // Even indices show view_left and view_right_tow, and odd ones show view_left_tow and
        // view_right; so index 2 shows view_left and index 3 shows view_right.
        if (getData().indexOf(item)%2==0){
            SHelper.vis(helper.getView(R.id.view_left));
            SHelper.gone(helper.getView(R.id.view_left_tow));
            SHelper.vis(helper.getView(R.id.view_right_tow));
            SHelper.gone(helper.getView(R.id.view_right));
        }else{
            SHelper.gone(helper.getView(R.id.view_left));
            SHelper.vis(helper.getView(R.id.view_left_tow));
            SHelper.gone(helper.getView(R.id.view_right_tow));
            SHelper.vis(helper.getView(R.id.view_right));
        }

        //商品图片
        Glide.with(mContext).load(item.getIcon()).into(shopPicture);
        //商品名称;
        mShopGoodName.setText(item.getTitle());
        //商品推荐价格;
        if (item.getDiscountPrice()>0){
            // A positive discount price becomes the main price, and the regular price moves to the
            // gray view with a strike-through; OR-ing in the flag keeps the paint's other flags.
            mShopGoodRecommendPrice.setText(CharacterUtils.roundByScale(item.getDiscountPrice(), 2));
            shop_good__recommend_gray.setText(" ¥" + CharacterUtils.roundByScale(item.getPrice())+" ");
            shop_good__recommend_gray.getPaint().setFlags(shop_good__recommend_gray.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            SHelper.vis(shop_good__recommend_gray);
        }else{
            // With a zero or negative discount price, the regular price is the main price and the
            // gray view is hidden, so any strike-through left on it is not seen.
            mShopGoodRecommendPrice.setText(CharacterUtils.roundByScale(item.getPrice(), 2));
            SHelper.gone(shop_good__recommend_gray);
        }

        if (mIsHotPush){//爆款推荐不管几个标记全显示
            SHelper.vis(helper.getView(R.id.iv_shop_good_type));
        }else{
            // Outside hot-push mode a null id list hides every badge; otherwise only items whose
            // id is in the list show it.
            if (mIds!=null && mIds.contains(item.getId())){
                SHelper.vis(helper.getView(R.id.iv_shop_good_type));
            }else{
                SHelper.gone(helper.getView(R.id.iv_shop_good_type));
            }
        }
    }

    public void setHostData(List<String> ids) {
        this.mIds = ids;
    }
}
