/*
 * Shows one cell of the media grid built by the outer adapter. A cell with no URL is an add slot
 * that shows a picture or video icon and no delete button. A filled cell shows either the image
 * loaded through Glide, or the video thumbnail with the video overlay view, plus a delete button.
 * Delete taps are forwarded through OnDeleteListener with the cell's current position, and the
 * listener is responsible for removing the media.
 */
package com.jz.community.moduleorigin.evaluate.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateMediaType;
import com.jz.community.moduleorigin.evaluate.bean.MediaType;

import java.util.List;

public class OriginEvaluateReleaseItemAdapter extends BaseQuickAdapter<EvaluateMediaType,OriginEvaluateReleaseItemAdapter.ViewHolder> {

    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener{
        void onClick(int pos);
    }

    public OriginEvaluateReleaseItemAdapter(List<EvaluateMediaType> data) {
        super(R.layout.layout_evaluate_release_img, data);
    }

    @Override
    protected void convert(ViewHolder helper, EvaluateMediaType item) {
        if(TextUtils.isEmpty(item.getUrl())){
            SHelper.gone(helper.deleteBtn);
            SHelper.gone(helper.video);
            // Clearing the drawable stops a recycled cell from still showing the last loaded
            // picture behind the add icon.
            helper.image.setImageDrawable(null);
            if(item.getType() == MediaType.IMAGE){
                helper.image.setBackgroundResource(R.mipmap.icon_evaluate_release_img);
            } else{
                helper.image.setBackgroundResource(R.mipmap.icon_evaluate_release_video);
            }
        }else{
            if(item.getType() == MediaType.IMAGE){
                SHelper.gone(helper.video);
                SHelper.vis(helper.deleteBtn);
                GlideUtils.with(mContext).loadImage(item.getUrl(),R.mipmap.icon_evaluate_release_img,helper.image);
            }else{
                SHelper.vis(helper.video,helper.deleteBtn);
                BaseImageLoaderUtils.getInstance().loadImage(mContext,helper.image,item.getUrl(),R.mipmap.icon_evaluate_release_video);
            }
        }
        // The position is read at click time rather than bind time, so it stays correct after
        // earlier removals shift the cells. The listener must be set before any delete button
        // becomes visible.
        helper.deleteBtn.setOnClickListener(v->{
            onDeleteListener.onClick(helper.getAdapterPosition());
        });
    }

    static class ViewHolder extends BaseViewHolder {

        private ImageView image;
        private ImageView video;
        private ImageButton deleteBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.evaluate_release_child_img);
            video = itemView.findViewById(R.id.evaluate_release_child_video);
            deleteBtn = itemView.findViewById(R.id.evaluate_release_child_delete);
        }
    }
}
