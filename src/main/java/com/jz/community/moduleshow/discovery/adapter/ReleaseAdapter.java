/*
 * Binds the photos and videos picked for a new post into a grid of square cards. convert decides
 * per item, by file extension, whether it is a video: a video gets a frame thumbnail and a video
 * marker, and anything else is loaded through GlideUtils. convert also toggles a cover label and a
 * delete button. Delete taps are passed as an adapter position to the listener given to
 * setItemClickListener, which is read on each tap and may be set at any time.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReleaseAdapter extends BaseQuickAdapter<Photo, ReleaseAdapter.CustomViewHolder> {

    /**
     * Optional callback for delete taps; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Context handed to GlideUtils for image loads, kept apart from the base adapter's mContext
     * used everywhere else.
     */
    private Context context;

    public ReleaseAdapter(Context context, List<Photo> list) {
        super(R.layout.layout_release_note_list_item, list);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(CustomViewHolder helper, Photo item) {
        // The extension is matched at the end of the file name, ignoring case. So
        // "CLIP.MP4" counts as a video, and "farm.jpg" does not.
        if (isVideo(new File(item.path))) {
            SHelper.vis(helper.imageVideo);
            // Glide's frame() takes microseconds, so the thumbnail is the frame at 3 seconds.
            Glide.with(mContext).load(item.path).apply(
                    new RequestOptions()
                            .frame(3000000)
                            .centerCrop()
                            .error(R.mipmap.default_img_1_1)
                            .placeholder(R.mipmap.default_img_1_1))
                    .into(helper.image);
        } else {
            SHelper.gone(helper.imageVideo);
            GlideUtils.with(context).loadImage(item.path, R.mipmap.icon_preview_add, helper.image);
        }
        // 是否是封面
        if (item.isCover()) {
            SHelper.vis(helper.cover);
        } else {
            SHelper.gone(helper.cover);
        }

        // Items whose path Preconditions.isNullOrEmpty flags get no delete button and no click
        // handler.
        if (Preconditions.isNullOrEmpty(item.path)) {
            SHelper.gone(helper.button);
        } else {
            SHelper.vis(helper.button);
            helper.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Preconditions.isNullOrEmpty(onItemClickListener))
                        return;
                    // The position is read when the button is tapped rather than when the row is
                    // bound, so it stays correct after earlier items are removed; a holder no
                    // longer in the adapter reports -1.
                    onItemClickListener.onItemClick(helper.getAdapterPosition());
                }
            });
        }

        RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(-1, -2);
        if (!(BaseUtils.isOddNumber(helper.getAdapterPosition()))) {//偶数
            layoutParams.rightMargin = SHelper.dp2px(mContext, 10);
            layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
        }

        setMarginWidth(helper.getView(R.id.release_cardView));
    }

    /**
     * Makes the card square: width is a third of the getScrrenW value minus dp2px(50), and the
     * height copies it. With 1080 and dp2px(50) giving 150, both sides become 360 - 150 = 210.
     * mContext must be an Activity, and the card must already have layout params.
     */
    private void setMarginWidth(CardView cardView) {
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = SHelper.getScrrenW((Activity) mContext) / 3 - SHelper.dp2px(mContext, 50);
        layoutParams.height = layoutParams.width;
        cardView.setLayoutParams(layoutParams);
    }

    /**
     * Compiles the pattern on every call and checks only the final extension, so clip.mp4.txt is
     * not a video while a.RMVB is, because the alternation backtracks from rm to rmvb before
     * reaching the $ anchor.
     */
    private boolean isVideo(File file) {
        String imageReg = "\\.(mp4|flv|avi|rm|rmvb|wmv)$";
        Pattern imgPatten = Pattern.compile(imageReg, Pattern.CASE_INSENSITIVE);
        Matcher matcher = imgPatten.matcher(file.getName());
        return matcher.find();
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the item whose delete button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the thumbnail, video marker, delete button and cover label, each looked up once per
     * holder.
     */
    class CustomViewHolder extends BaseViewHolder {
        private ImageView image;
        private ImageView imageVideo;
        private ImageButton button;
        private TextView cover;

        public CustomViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.release_item_image);
            imageVideo = view.findViewById(R.id.release_item_video);
            button = view.findViewById(R.id.release_item_delete_btn);
            cover = view.findViewById(R.id.release_item_video_cover);
        }
    }
}
