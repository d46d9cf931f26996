/*
 * Binds each note in a discovery list to a card row. convert sizes the cover by picProportion,
 * loads the cover and sets the video hint from the note's resources, sets the card margins by row
 * position, then fills the text, the avatar and the like state. DiscoveryViewHolder looks up the
 * row's views once so convert can reset them on every rebind. Every branch sets both the image and
 * the hint visibility, so a recycled row never keeps the previous note's cover or hint. mContext
 * must be an Activity, or the cast used when sizing the cover throws.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.utils.NoteTypeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<DiscoveryBean.ContentBean, TopicAdapter.DiscoveryViewHolder> {
    private Context context;   //界面

    public TopicAdapter(Context context, List<DiscoveryBean.ContentBean> data) {
        // Every row inflates module_show_item_discovery_notes, and the holder constructor expects
        // each id it looks up to exist in that layout.
        super(R.layout.module_show_item_discovery_notes, data);
        this.context = context;
    }

    @Override
    protected void convert(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {
        // The like count and the subject layout are handled after this check, outside it.
        if (!Preconditions.isNullOrEmpty(item)) {
            // An empty picProportion or the value "11" selects setImageView1_1, and any other
            // value selects setImageView3_4. The size is set before any image is loaded into the
            // view.
            if (!Preconditions.isNullOrEmpty(item.getPicProportion()) && !item.getPicProportion().equals("11")) {
                setImageView3_4(helper, helper.iv_notes_title_image);
            } else {
                setImageView1_1(helper, helper.iv_notes_title_image);
            }
            if (!Preconditions.isNullOrEmpty(item.getNoteResourceList())) {
                // Only the resource-type branch with a non-empty url shows the video hint. The
                // default-image branches hide it.
                if (!NoteTypeUtils.isResourceType(item.getNoteResourceList())) {
                    // Notes that are not the resource type load the URL from NoteTypeUtils.url
                    // with default_img_1_1 as the placeholder. INVISIBLE still keeps the hint's
                    // space in the layout.
                    BaseImageLoaderUtils.getInstance().loadImage(mContext, helper.iv_notes_title_image, NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);
                    helper.iv_video_hint.setVisibility(View.INVISIBLE);
                } else {
                    // A resource-type note without a URL falls back to the bundled default image
                    // instead of calling the loader.
                    if (!Preconditions.isNullOrEmpty(NoteTypeUtils.url(item.getNoteResourceList()))) {
                        BaseImageLoaderUtils.getInstance().loadImage(mContext, helper.iv_notes_title_image, NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);
                        helper.iv_video_hint.setVisibility(View.VISIBLE);
                    } else {
                        helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                        helper.iv_video_hint.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                helper.iv_video_hint.setVisibility(View.INVISIBLE);
            }
            // Fresh params are built on each bind: MATCH_PARENT width and WRAP_CONTENT height,
            // with the margins chosen by position parity below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Odd positions get the narrow margin on the left and the wide one on the right, and
            // even positions the reverse. For example, position 3 gets 6dp left and 12dp right,
            // and position 4 gets 12dp left and 6dp right. Both get 10dp on top.
            if (BaseUtils.isOddNumber(helper.getAdapterPosition())) {
                //奇数
                params.leftMargin = SHelper.dp2px(mContext, 6);
                params.rightMargin = SHelper.dp2px(mContext, 12);
                params.topMargin = SHelper.dp2px(mContext, 10);
            } else {
                //偶数
                params.leftMargin = SHelper.dp2px(mContext, 12);
                params.rightMargin = SHelper.dp2px(mContext, 6);
                params.topMargin = SHelper.dp2px(mContext, 10);
            }
            helper.cardView.setLayoutParams(params);
            // Every space and every line feed is removed before display, so "a b\nc" shows as
            // "abc".
            helper.tv_note_detail.setText(item.getContent().replaceAll(" ", "").replaceAll("\\n", ""));
            helper.tv_publish_name.setText(item.getUserName());
            // The avatar loads only when userIcon is non-empty and passes RegexUtils.isCheckURL.
            // Any other value shows the icon_user drawable.
            if (!Preconditions.isNullOrEmpty(item.getUserIcon())) {
                if (RegexUtils.isCheckURL(item.getUserIcon())) {
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.iv_publish_head, item.getUserIcon());
                } else {
                    helper.iv_publish_head.setImageResource(R.mipmap.icon_user);
                }
            } else {
                helper.iv_publish_head.setImageResource(R.mipmap.icon_user);
            }
        }

        handleShowNumber(helper, item);
        // The subject block in the shared row layout is hidden on every bind of this adapter.
        SHelper.gone(helper.item_subject_layout);
    }

    /**
     * The count and heart state are updated only when there is at least one like. A zero count
     * hides the number and shows the gray heart.
     */
    private void handleShowNumber(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {
        if (item.getThumbsNum() > 0) {
            SHelper.vis(helper.tv_love_count);
            helper.tv_love_count.setText(ConverterUtils.toString(item.getThumbsNum()));
            if (item.isThumbUp()) {
                helper.iv_love_icon.setImageResource(R.mipmap.icon_liked);
                helper.tv_love_count.setTextColor(ContextCompat.getColor(mContext, R.color.login_red));
            } else {
                helper.iv_love_icon.setImageResource(R.mipmap.icon_like_gray);
                helper.tv_love_count.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
        } else {
            SHelper.gone(helper.tv_love_count);
            helper.iv_love_icon.setImageResource(R.mipmap.icon_like_gray);
        }
    }

    /**
     * The width is half the screen width minus the item layout's horizontal padding, and the
     * height is 20dp less. Example: a 1080px screen with 24px of total padding gives a width of
     * 516px; at density 3, 20dp is 60px, so the height is 456px. The view's params must be
     * RelativeLayout.LayoutParams or the cast throws.
     */
    private void setImageView1_1(DiscoveryViewHolder helper, View view) {
        //获取当前控件的布局对象
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = SHelper.getScrrenW((Activity) mContext) / 2 - (helper.discovery_item_layout.getPaddingLeft() + helper.discovery_item_layout.getPaddingRight());
        params.height = params.width - SHelper.dp2px(mContext, 20);    //改变Y轴的高度
        view.setLayoutParams(params);    //将设置好的布局参数应用到控件中
    }

    /**
     * Uses the same width as setImageView1_1 but is 20dp taller, so the 1080px example gives 516
     * by 576px.
     */
    private void setImageView3_4(DiscoveryViewHolder helper, View view) {
        //获取当前控件的布局对象
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = SHelper.getScrrenW((Activity) mContext) / 2 - (helper.discovery_item_layout.getPaddingLeft() + helper.discovery_item_layout.getPaddingRight());
        params.height = params.width + SHelper.dp2px(mContext, 20);    //改变Y轴的高度
        view.setLayoutParams(params);    //将设置好的布局参数应用到控件中
    }

    /**
     * Holds direct references to the row's views, found by id once when the holder is created.
     * convert and handleShowNumber read these fields on each bind.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {
        private RelativeLayout discovery_item_layout;
        //主体
        private LinearLayout item_subject_layout;
        private TextView item_subject_title;
        //其他
        private ImageView iv_notes_title_image;
        private TextView tv_note_detail;
        private CircleImageView iv_publish_head;
        private TextView tv_publish_name;
        private ImageView iv_love_icon;
        private TextView tv_love_count;
        private CardView cardView;
        private LinearLayout ll_love_area;
        private ImageView iv_video_hint;

        public DiscoveryViewHolder(View view) {
            super(view);
            discovery_item_layout = view.findViewById(R.id.discovery_item_layout);
            item_subject_layout = view.findViewById(R.id.item_subject_layout);
            item_subject_title = view.findViewById(R.id.item_subject_title);
            iv_notes_title_image = view.findViewById(R.id.iv_notes_title_image);
            tv_note_detail = view.findViewById(R.id.tv_note_detail);
            iv_publish_head = view.findViewById(R.id.iv_publish_head);
            tv_publish_name = view.findViewById(R.id.tv_publish_name);
            iv_love_icon = view.findViewById(R.id.iv_love_icon);
            tv_love_count = view.findViewById(R.id.tv_love_count);
            // The field name differs from the id: cardView maps to item_note_cardView.
            cardView = view.findViewById(R.id.item_note_cardView);
            ll_love_area = view.findViewById(R.id.ll_love_area);
            iv_video_hint = view.findViewById(R.id.iv_video_hint);
        }
    }
}
