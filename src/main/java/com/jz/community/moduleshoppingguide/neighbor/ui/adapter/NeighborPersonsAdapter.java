/*
 * Binds circle member cells: the avatar is loaded through Glide with a default image as
 * placeholder and error image, and the nickname is set. Each cell's size is set in code so that
 * five cells plus 120dp of other space span the screen width. The cell and its avatar get the same
 * width, and the avatar is made square.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.RxImageTool;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.neighbor.bean.CirclePersonsBean;

import java.util.List;

public class NeighborPersonsAdapter extends BaseQuickAdapter<CirclePersonsBean.EmbeddedBean.ContentBean, BaseViewHolder> {

    public NeighborPersonsAdapter(int layoutResId, @Nullable List<CirclePersonsBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclePersonsBean.EmbeddedBean.ContentBean item) {

        // The screen width is read again on every bind from the application context's window
        // manager.
        WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Integer width = wm.getDefaultDisplay().getWidth();
        Integer height = wm.getDefaultDisplay().getHeight();

        LinearLayout linearLayout = helper.getView(R.id.item_circle_persons_parent);
        ImageView imageView = helper.getView(R.id.item_circle_persons_avatar);
        Glide.with(mContext).load(item.getHeadImg())
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .into(imageView);
        helper.setText(R.id.item_circle_persons_name,item.getNickName());

        // 每项宽度为（屏幕宽度 - 120dp）的五分之一
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        // Example: a 1080px screen, where dp2px(120) is 360px, gives (1080 - 360) / 5 = 144px;
        // integer division drops any remainder.
        params.width = (width - RxImageTool.dp2px(120))/5;
        linearLayout.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = imageView.getLayoutParams();
        params2.width = (width - RxImageTool.dp2px(120))/5;
        params2.height = (width - RxImageTool.dp2px(120))/5;
        imageView.setLayoutParams(params2);
    }

}
