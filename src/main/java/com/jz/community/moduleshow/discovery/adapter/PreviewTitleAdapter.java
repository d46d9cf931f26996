/*
 * Shows photos as small Glide-loaded title thumbnails, with an overlay on each photo marked as
 * selected. It binds the same way as the preview list but has no long-press or delete handling. It
 * also exposes a setter for a listener that takes a group, a position and a photo.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;

import java.util.List;

public class PreviewTitleAdapter extends BaseQuickAdapter<Photo, PreviewTitleAdapter.CustomViewHolder>{

    private Context context;
    private OnClickListener onClickListener;
    private int position;

    public PreviewTitleAdapter(Context context, List<Photo> data) {
        super(R.layout.layout_preview_note_title_list_item, data);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(PreviewTitleAdapter.CustomViewHolder helper, Photo item) {
        // Recorded before the null check, so it always holds the position of the last row bound.
        position = helper.getAdapterPosition();
        if (Preconditions.isNullOrEmpty(item)){
            return;
        }

        RequestManager requestManager = Glide.with(context);
        // The image is loaded from the photo path and center-cropped into the thumbnail.
        requestManager.load(item.path).centerCrop().into(helper.image);

        // Both branches set the overlay, so a recycled row never keeps the selection state of its
        // previous photo.
        if (item.isSelect()){
            SHelper.vis(helper.selectLayout);
        }else {
            SHelper.gone(helper.selectLayout);
        }
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView image;
        private RelativeLayout selectLayout;

        public CustomViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.preview_item_image);
            // This overlay id differs from the one in the preview list's layout.
            selectLayout = itemView.findViewById(R.id.preview_title_item_select_layout);

        }
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int group, int position, Photo t);
    }
}
