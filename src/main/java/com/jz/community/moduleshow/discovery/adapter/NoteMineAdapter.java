/*
 * Binds the current user's notes into grid cards. For each note it sizes the cover to one of two
 * aspect shapes, picks a cover image or video marker, and shows the audit state: pending, approved
 * with a view count, or rejected with a reason. It also shows an optional topic chip. The chip
 * opens TopicDetailActivity unless the topic's status is -1. Taps on the menu and on the reason
 * area are forwarded through addOnClickListener to whatever child click listener the host
 * registers. Card sizes come from the screen width read through the stored context cast to
 * Activity.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.TopicDetailActivity;
import com.jz.community.moduleshow.discovery.utils.NoteTypeUtils;

import java.util.List;

public class NoteMineAdapter extends BaseQuickAdapter<DiscoveryBean.ContentBean, NoteMineAdapter.DiscoveryViewHolder> {
    private Context context;

    private int position;


    /**
     * context must be an Activity, because both sizing helpers cast it to Activity to read the
     * screen width.
     */
    public NoteMineAdapter(Context context, List<DiscoveryBean.ContentBean> data) {
        super(R.layout.module_show_item_mine_notes, data);
        this.context = context;
    }


    @Override
    protected void convert(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {

        // Holds only the position of the most recent bind and is overwritten on every row.
        position = helper.getAdapterPosition();
        if (!Preconditions.isNullOrEmpty(item)) {
            // A null or empty proportion, or the code "11", gives the shorter shape. Any other
            // value gives the taller one. The image and its child layout are sized identically so
            // they stay aligned.
            if (Preconditions.isNullOrEmpty(item.getPicProportion()) || item.getPicProportion().equals("11")) {
                setImageView1_1(helper, helper.iv_notes_title_image);
                setImageView1_1(helper, helper.discovery_item_child_layout);

            } else {
                setImageView3_4(helper, helper.iv_notes_title_image);
                setImageView3_4(helper, helper.discovery_item_child_layout);
            }
            // Fresh params are built on every bind, so any margins set elsewhere on the card are
            // replaced by just a 10dp left margin.
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
            helper.mine_note_item_cardView.setLayoutParams(layoutParams);

            if (!Preconditions.isNullOrEmpty(item.getNoteResourceList()) && item.getNoteResourceList().size() > 0) {

                // When NoteTypeUtils reports a non-video list, the video marker is hidden and the
                // cover comes from NoteTypeUtils.url.
                if(!NoteTypeUtils.isResourceType(item.getNoteResourceList())){
                    SHelper.gone(helper.mine_note_item_video);
                    BaseImageLoaderUtils.getInstance().loadImage(context, helper.iv_notes_title_image,
                            NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);
                }else {
                    // For a video, the cover is loaded only when the first resource has a gif
                    // resource. Otherwise the placeholder is set directly, so the row never shows
                    // a stale image.
                    SHelper.vis(helper.mine_note_item_video);
                    if(!Preconditions.isNullOrEmpty(item.getNoteResourceList().get(0).getGifResource())){
                        BaseImageLoaderUtils.getInstance().loadImage(context, helper.iv_notes_title_image,
                                NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);
                    }else {
                        helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                    }
                }

            } else {
                // With no resources, the marker is hidden and the placeholder is shown.
                SHelper.gone(helper.mine_note_item_video);
                helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
            }
            helper.mine_note_item_title.setText(item.getContent());
            helper.mine_note_item_time.setText(item.getUpdateTime());
            // The audit status picks which of three views is visible. 0 shows only the waiting
            // label. 1 shows the view count unless it is the string "0", in which case all three
            // are hidden. Any other value shows the reason layout with the reason text. Every
            // branch sets all three views, so recycled rows never keep a stale state.
            if (item.getAuditStatus() == 0) {
                SHelper.vis(helper.mine_note_item_waite);
                SHelper.gone(helper.mine_note_item_reason_layout);
                SHelper.gone(helper.mine_note_item_browse);
            } else if (item.getAuditStatus() == 1) {
                if (item.getViewNumber().equals("0")) {
                    SHelper.gone(helper.mine_note_item_browse);
                    SHelper.gone(helper.mine_note_item_reason_layout);
                    SHelper.gone(helper.mine_note_item_waite);
                } else {
                    SHelper.gone(helper.mine_note_item_reason_layout);
                    SHelper.gone(helper.mine_note_item_waite);
                    SHelper.vis(helper.mine_note_item_browse);
                    helper.mine_note_item_browse.setText(item.getViewNumber());
                }
            } else {
                SHelper.gone(helper.mine_note_item_waite);
                SHelper.gone(helper.mine_note_item_browse);
                SHelper.vis(helper.mine_note_item_reason_layout);
                helper.mine_note_item_reason.setText(item.getReason());

            }

            // A null or empty topic hides the chip.
            if (Preconditions.isNullOrEmpty(item.getTopic())) {
                SHelper.gone(helper.item_subject_layout);
            } else {
                SHelper.vis(helper.item_subject_layout);
                helper.item_subject_title.setText(item.getTopic().getTitle());
                helper.item_subject_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The topic is read from the item when the click happens. Status -1 shows
                        // a toast instead of navigating. Otherwise the activity receives the topic
                        // id and the note's audit status.
                        if (item.getTopic().getStatus() == -1) {
                            WpToast.l(mContext, mContext.getString(R.string
                                    .release_join_subject_delete));

                        } else {
                            mContext.startActivity(new Intent(mContext, TopicDetailActivity.class).putExtra
                                    ("topicId",
                                            item.getTopic().getId()).putExtra("auditStatus", item.getAuditStatus()));
                        }

                    }
                });
            }

        }
        // These lines run even for a null or empty item, so the menu is always visible and both
        // click targets are always registered.
        SHelper.vis(helper.note_item_menu_layout);
        helper.addOnClickListener(R.id.note_item_menu_layout);
        helper.addOnClickListener(R.id.mine_note_item_reason_layout);


    }


    static class DiscoveryViewHolder extends BaseViewHolder {
        private LinearLayout note_item_menu_layout;
        private CardView mine_note_item_cardView;
        private FrameLayout discovery_item_layout;
        private LinearLayout item_subject_layout;
        private RelativeLayout discovery_item_child_layout;
        private ImageView iv_notes_title_image;
        private TextView mine_note_item_browse;
        private TextView item_subject_title;
        private TextView mine_note_item_waite;
        private ImageView mine_note_item_video;
        private LinearLayout mine_note_item_reason_layout;
        private TextView mine_note_item_reason;
        private TextView mine_note_item_title;
        private TextView mine_note_item_time;

        public DiscoveryViewHolder(View itemView) {
            super(itemView);
            mine_note_item_cardView = itemView.findViewById(R.id.mine_note_item_cardView);
            discovery_item_layout = itemView.findViewById(R.id.discovery_item_layout);
            item_subject_layout = itemView.findViewById(R.id.item_subject_layout);
            discovery_item_child_layout = itemView.findViewById(R.id.discovery_item_child_layout);
            iv_notes_title_image = itemView.findViewById(R.id.iv_notes_title_image);
            mine_note_item_browse = itemView.findViewById(R.id.mine_note_item_browse);
            item_subject_title = itemView.findViewById(R.id.item_subject_title);
            mine_note_item_waite = itemView.findViewById(R.id.mine_note_item_waite);
            mine_note_item_video = itemView.findViewById(R.id.mine_note_item_video);
            mine_note_item_reason_layout = itemView.findViewById(R.id.mine_note_item_reason_layout);
            mine_note_item_reason = itemView.findViewById(R.id.mine_note_item_reason);
            mine_note_item_title = itemView.findViewById(R.id.mine_note_item_title);
            mine_note_item_time = itemView.findViewById(R.id.mine_note_item_time);
            note_item_menu_layout = itemView.findViewById(R.id.note_item_menu_layout);


        }
    }

    /**
     * Width is half the screen minus the horizontal padding of discovery_item_layout, and height
     * is 20dp less. For example, on a 1080px screen with 10px padding each side and 3x density,
     * width is 540 - 20 = 520 and height is 520 - 60 = 460. The cast needs the target view's
     * parent to be a FrameLayout.
     */
    private void setImageView1_1(DiscoveryViewHolder helper, View iv_notes_title_image) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_notes_title_image.getLayoutParams();
        int width = SHelper.getScrrenW((Activity) context) / 2 - (helper.discovery_item_layout.getPaddingLeft() + helper.discovery_item_layout.getPaddingRight());
        layoutParams.width = width;
        int height = width - SHelper.dp2px(mContext, 20);
        layoutParams.height = height;
        iv_notes_title_image.setLayoutParams(layoutParams);

    }

    /**
     * Uses the same width as the square helper but adds 20dp to the height. In the same example
     * the height is 520 + 60 = 580.
     */
    private void setImageView3_4(DiscoveryViewHolder helper, View iv_notes_title_image) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_notes_title_image.getLayoutParams();
        int width = SHelper.getScrrenW((Activity) context) / 2 - (helper.discovery_item_layout.getPaddingLeft() + helper.discovery_item_layout.getPaddingRight());
        layoutParams.width = width;
        int height = width + SHelper.dp2px(mContext, 20);
        layoutParams.height = height;
        iv_notes_title_image.setLayoutParams(layoutParams);

    }


}
