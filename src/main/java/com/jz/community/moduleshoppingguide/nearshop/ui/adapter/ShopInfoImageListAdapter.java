/*
 * Shows a list of image URLs as square, rounded thumbnails sized from the screen width. All
 * binding happens in onBindViewHolder after the base call, which leaves convert empty. Each
 * container is two sevenths of the screen width less 56dp, and each image is twice that width on
 * both sides. Glide loads the image with 5dp rounded corners and uses image_default as both
 * placeholder and error image.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.RoundCornersTransformation;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class ShopInfoImageListAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    /**
     * Both sizes are read again on every bind; only the width feeds the layout.
     */
    private  int screen_width;
    private  int screen_height;
    public ShopInfoImageListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);

        WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        screen_width = wm.getDefaultDisplay().getWidth();
        screen_height = wm.getDefaultDisplay().getHeight();

        int imag_width=SHelper.dp2px(mContext,56f);

        LinearLayout ll_shop_info_pop_picture=holder.getView(R.id.ll_shop_info_pop_picture);
        ImageView iv_shop_info_image=holder.getView(R.id.iv_shop_info_image);

        ViewGroup.LayoutParams layoutParams=ll_shop_info_pop_picture.getLayoutParams();
        // Integer division truncates. Example: a 1080px screen at density 3 makes 56dp 168px, so
        // 912/7 is 130 and times 2 gives 260px.
        layoutParams.width=(screen_width-imag_width)/7*2;

        ll_shop_info_pop_picture.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams imagelayoutParams=iv_shop_info_image.getLayoutParams();
        // Example: a 260px container gives a 520px by 520px image.
        imagelayoutParams.width=layoutParams.width*2;
        imagelayoutParams.height=layoutParams.width*2;

        iv_shop_info_image.setLayoutParams(imagelayoutParams);

        RoundCornersTransformation transformation=new RoundCornersTransformation(mContext, SHelper.dp2px(mContext,5f), RoundCornersTransformation.CornerType.ALL);

        // The URL at the bound position loads into the image view, showing image_default while
        // loading or on failure.
        Glide.with(mContext)
                .load(mData.get(positions))
                .transform(transformation)
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .into(iv_shop_info_image);
    }
}
