/*
 * Binds user notes to cards, each card showing a cover image, the note text, the author, a like
 * count and an optional topic chip. The cover is sized from picProportion as roughly half the
 * screen width, and its image comes from NoteTypeUtils, which also decides whether the video hint
 * shows. handleShowNumber sets the like count and colour from isThumbUp. Tapping the topic chip
 * routes with ARouter to the topic detail screen. mContext is cast to Activity to read the screen
 * width, so a non-Activity context throws ClassCastException.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.DiscoveryBean;
import com.jz.community.moduleshopping.goodsDetail.utils.NoteTypeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodsNoteAdapter extends BaseQuickAdapter<DiscoveryBean.ContentBean, GoodsNoteAdapter.DiscoveryViewHolder> {
    /**
     * Used only for resolving the like-count colours; all other loading goes through the base
     * class's mContext.
     */
    private Context context;

    public GoodsNoteAdapter(Context context, List<DiscoveryBean.ContentBean> data) {
        super(R.layout.layout_item_goods_notes, data);
        this.context = context;
    }


    @Override
    protected void convert(DiscoveryViewHolder helper, final DiscoveryBean.ContentBean item) {

        if (!Preconditions.isNullOrEmpty(item)) {
            //动态图片比例(默认:1:1)

            if (!Preconditions.isNullOrEmpty(item.getPicProportion()) && !item.getPicProportion().equals("11")) {
                setImageView3_4(helper, helper.iv_notes_title_image);
            } else {
                setImageView1_1(helper, helper.iv_notes_title_image);
            }

            // The hint is reset to invisible first, because the row may be recycled from a card
            // that showed it.
            helper.iv_video_hint.setVisibility(View.INVISIBLE);
            if (!Preconditions.isNullOrEmpty(item.getNoteResourceList())) {

                // The resource-type branch loads the cover from the note's URL and shows the video
                // hint. If that URL is empty, it falls back to the default image with the hint
                // still hidden.
                if (NoteTypeUtils.isResourceType(item.getNoteResourceList())) {
                    if (!Preconditions.isNullOrEmpty(NoteTypeUtils.url(item.getNoteResourceList()))) {
                        BaseImageLoaderUtils.getInstance()
                                .loadImage(mContext, helper.iv_notes_title_image,
                                        NoteTypeUtils.url(item.getNoteResourceList()),

                                        R.mipmap.default_img_1_1);
                        helper.iv_video_hint.setVisibility(View.VISIBLE);
                    } else {
                        helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                    }
                } else {
                    //图片
                    BaseImageLoaderUtils.getInstance()
                            .loadImage(mContext, helper.iv_notes_title_image,
                                    NoteTypeUtils.url(item.getNoteResourceList()),
                                    R.mipmap.default_img_1_1);
                    helper.iv_video_hint.setVisibility(View.INVISIBLE);
                }

            } else {
                helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
            }

            // The card gets a width of -1 (MATCH_PARENT) and a height of -2 (WRAP_CONTENT), plus a
            // 10dp left margin, on every bind.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            params.leftMargin = SHelper.dp2px(mContext,10);
            helper.cardView.setLayoutParams(params);

            // All spaces and newline characters are removed, so a multi-line note shows as one
            // continuous line of text.
            helper.tv_note_detail.setText(item.getContent().replaceAll(" ", "").replaceAll("\\n", ""));
            helper.tv_publish_name.setText(item.getUserName());

            if (!Preconditions.isNullOrEmpty(item.getUserIcon())) {
                // An avatar is loaded only when the icon string passes the URL check; anything
                // else shows the default user icon.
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

        // With no topic, the chip is hidden; otherwise it shows the topic title and gets a new
        // click listener on each bind.
        if(Preconditions.isNullOrEmpty(item.getTopic())){
            SHelper.gone(helper.item_subject_layout);
        }else{
            SHelper.vis(helper.item_subject_layout);
            helper.item_subject_title.setText(item.getTopic().getTitle());
            helper.item_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // auditStatus is sent as a string, together with the topic id, to the topic
                    // detail route.
                    ARouter.getInstance().build("/moduleShow/TopicDetailActivity")
                            .withString("topicId",item.getTopic().getId())
                            .withString("auditStatus", ConverterUtils.toString(item.getAuditStatus()))
                            .navigation();
                }
            });
        }

    }

    /**
     * Looks up each row's views once when the holder is created, so convert can use the fields
     * directly instead of calling getView each time.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {

        private RelativeLayout discovery_item_layout;
        //话题
        private LinearLayout item_subject_layout;
        private TextView item_subject_title;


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

            //话题
            item_subject_layout = view.findViewById(R.id.item_subject_layout);
            item_subject_title = view.findViewById(R.id.item_subject_title);

            iv_notes_title_image = view.findViewById(R.id.iv_notes_title_image);
            tv_note_detail = view.findViewById(R.id.tv_note_detail);
            iv_publish_head = view.findViewById(R.id.iv_publish_head);
            tv_publish_name = view.findViewById(R.id.tv_publish_name);
            iv_love_icon = view.findViewById(R.id.iv_love_icon);
            tv_love_count = view.findViewById(R.id.tv_love_count);
            cardView = view.findViewById(R.id.item_cardView);
            ll_love_area = view.findViewById(R.id.ll_love_area);
            iv_video_hint = view.findViewById(R.id.iv_video_hint);

        }
    }


    /**
     * An empty thumbs count clears the text. Colour and icon always
     * follow isThumbUp.
     */
    private void handleShowNumber(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {
        if (!Preconditions.isNullOrEmpty(item.getThumbsNum())) {
            helper.tv_love_count.setText(item.getThumbsNum());
        } else {
            helper.tv_love_count.setText("");
        }

        if (item.isThumbUp()) {
            helper.iv_love_icon.setImageResource(R.mipmap.icon_liked);
            helper.tv_love_count.setTextColor(ContextCompat.getColor(context, R.color.login_red));
        } else {
            helper.iv_love_icon.setImageResource(R.mipmap.icon_like_gray);
            helper.tv_love_count.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
    }


    /**
     * Width is half the screen width minus the item layout's horizontal padding, and height is
     * 20dp less than that width. For example, on a 1080px screen with 20px padding on each side,
     * the width is 540 − 40 = 500; at 3px per dp the height is 500 − 60 = 440.
     */
    private void setImageView1_1(DiscoveryViewHolder holder, View mImageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        int mImageWidth = (SHelper.getScrrenW((Activity) mContext) / 2 - (holder.discovery_item_layout.getPaddingLeft() +
                holder.discovery_item_layout.getPaddingRight()));
        layoutParams.width = mImageWidth;
        layoutParams.height = mImageWidth-SHelper.dp2px(mContext,20);
        mImageView.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same width as the square case, but the height is 20dp more than the width; with the
     * same numbers, the height is 500 + 60 = 560.
     */
    private void setImageView3_4(DiscoveryViewHolder holder, View mImageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        int mImageWidth = (SHelper.getScrrenW((Activity) mContext) / 2 - (holder.discovery_item_layout.getPaddingLeft() +
                holder.discovery_item_layout.getPaddingRight()));
        layoutParams.width = mImageWidth;
        layoutParams.height = mImageWidth + SHelper.dp2px(mContext,20);
        mImageView.setLayoutParams(layoutParams);
    }


}
