/*
 * Fills one row of the discovery list for each ContentBean, choosing between two cards in the same
 * item layout by the item's dataType. Type 0 shows the note card and type 1 shows the examine
 * card. For a note, the cover image is sized by picProportion and loaded as an image or a video
 * thumbnail. The author's name and icon, the like count and an optional topic link that opens
 * TopicDetailActivity are also filled in. Both cards take their image width from half the screen
 * width minus the row padding. That calculation casts mContext to Activity, so the adapter must be
 * built with an Activity context.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.TopicDetailActivity;
import com.jz.community.moduleshow.discovery.utils.NoteTypeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * Every row inflates module_show_item_discovery_notes, which holds both the note card and the
 * examine card; convert shows only one of them.
 */
public class DisDetailAdapter extends BaseQuickAdapter<DiscoveryBean.ContentBean, DisDetailAdapter.DiscoveryViewHolder> {
    public DisDetailAdapter(@Nullable List<DiscoveryBean.ContentBean> data) {
        super(R.layout.module_show_item_discovery_notes, data);
    }

    @Override
    protected void convert(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {
        // A dataType other than 0 or 1 changes nothing, so a recycled row keeps the visibility and
        // content left by its previous item.
        if (item.getDataType() == 0) {
            SHelper.vis(helper.cardView);
            SHelper.gone(helper.examineItemLayout);
            handleDiscoveryData(helper, item);
        } else if (item.getDataType() == 1) {
            SHelper.gone(helper.cardView);
            SHelper.vis(helper.examineItemLayout);
            handleExamineData(helper, item);
        }
    }

    private void handleExamineData(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {
        // Returns before sizing or loading anything, so a recycled row keeps its old image and
        // text for an empty item.
        if (Preconditions.isNullOrEmpty(item)) return;
        // Sizes the image before loading it, so the loader works against the final square bounds.
        setExamineImageView1_1(helper, helper.examine_iv);
        ImageView examineIv = helper.getView(R.id.examine_iv);
        TextView examineNameTv = helper.getView(R.id.examine_name_tv);
        TextView examineBrowseNumTv = helper.getView(R.id.examine_browse_num_tv);
        LinearLayout examineBrowseLayout = helper.getView(R.id.examine_browse_layout);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, examineIv, item.getAdvertisingImage());
        examineNameTv.setText(item.getTitle());
        examineBrowseNumTv.setText(item.getClickNum());

    }

    private void handleDiscoveryData(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {
        if (!Preconditions.isNullOrEmpty(item)) {
            /**
             * 笔记详图显示
             * 根据返回的字段判断笔记详图的显示区域
             * 若图片比例不为11则显示高度大于宽度图片
             * 若图片比例为11或者为null则显示1：1图片或视频
             */
            if (!Preconditions.isNullOrEmpty(item.getPicProportion()) && !item.getPicProportion().equals("11")) {
                // Any non-empty proportion string other than exactly "11" takes the taller 3:4
                // sizing, while "11" and a null or empty value fall through to the square sizing.
                setNoteImageView3_4(helper, helper.iv_notes_title_image);
            } else {
                setNoteImageView1_1(helper, helper.iv_notes_title_image);
            }

            /**
             * 笔记详图
             * 分为图片和视频
             * 需要根据资源类型进行区分
             */
            if (!Preconditions.isNullOrEmpty(item.getNoteResourceList())) {
                // When isResourceType is false the url is loaded as a plain image. When it is true
                // the video hint appears only if a url exists, and otherwise the default picture
                // is shown.
                if (!NoteTypeUtils.isResourceType(item.getNoteResourceList())) {
                    BaseImageLoaderUtils.getInstance().loadImage(mContext,
                            helper.iv_notes_title_image, NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);
                    // INVISIBLE rather than GONE keeps the hint's space in the layout, so the card
                    // does not shift between image and video rows.
                    helper.iv_video_hint.setVisibility(View.INVISIBLE);
                } else {
                    if (!Preconditions.isNullOrEmpty(NoteTypeUtils.url(item.getNoteResourceList()))) {
                        BaseImageLoaderUtils.getInstance().loadImage(mContext,
                                helper.iv_notes_title_image, NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);
                        helper.iv_video_hint.setVisibility(View.VISIBLE);
                    } else {
                        // No usable url: a fixed default picture is set directly instead of going
                        // through the loader.
                        helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                        helper.iv_video_hint.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                helper.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                helper.iv_video_hint.setVisibility(View.INVISIBLE);
            }

            //设置笔记卡片的左边距
            FrameLayout.LayoutParams cardViewLayoutParams = new FrameLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // A fresh LayoutParams replaces the card's previous one, so only this 10 dp left
            // margin survives; any other margin set in XML is dropped.
            cardViewLayoutParams.leftMargin = SHelper.dp2px(mContext, 10);
            helper.cardView.setLayoutParams(cardViewLayoutParams);

            /**
             * 笔记主体内容展示
             */
            helper.tv_note_detail.setText(item.getContent().replaceAll(" ", "").replaceAll("\\n", ""));


            /**
             * 用户信息
             * 1、用户名称
             * 2、用户头像显示
             */
            helper.tv_publish_name.setText(item.getUserName());
            if (!Preconditions.isNullOrEmpty(item.getUserIcon())) {
                // An icon string that does not pass the URL check falls back to the default user
                // icon instead of being handed to the loader.
                if (RegexUtils.isCheckURL(item.getUserIcon())) {
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.iv_publish_head, item.getUserIcon());
                } else {
                    helper.iv_publish_head.setImageResource(R.mipmap.icon_user);

                }
            } else {
                helper.iv_publish_head.setImageResource(R.mipmap.icon_user);
            }
        }

        //显示点赞数量
        handleShowNumber(helper, item);

        //显示是否加入主题
        if (Preconditions.isNullOrEmpty(item.getTopic())) {
            // Hidden when the item has no topic, so a recycled row does not show the previous
            // item's topic title.
            SHelper.gone(helper.item_subject_layout);
        } else {
            SHelper.vis(helper.item_subject_layout);
            helper.item_subject_title.setText(item.getTopic().getTitle());
            // The listener is reassigned on every bind, so a recycled row always opens the topic
            // of the item it is now showing.
            helper.item_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A topic with status -1 only shows a toast and never opens the detail screen.
                    if (item.getTopic().getStatus() == -1) {
                        WpToast.l(mContext, mContext.getString(R.string.release_join_subject_delete));
                    } else {
                        // TopicDetailActivity receives the topic id under "topicId" and the note's
                        // audit status under "auditStatus".
                        mContext.startActivity(new Intent(mContext, TopicDetailActivity.class)
                                .putExtra("topicId", item.getTopic().getId())
                                .putExtra("auditStatus", item.getAuditStatus()));
                    }
                }
            });
        }


    }

    //显示点赞数量
    private void handleShowNumber(DiscoveryViewHolder helper, DiscoveryBean.ContentBean item) {
        // A count of zero or less hides the number and shows the unliked icon. The text colour is
        // not touched in that case.
        if (item.getThumbsNum() > 0) {
            SHelper.vis(helper.tv_love_count);
            helper.tv_love_count.setText(ConverterUtils.toString(item.getThumbsNum()));
            // The liked state is checked only when the count is positive, and it sets both the
            // icon and the count colour: red for liked, grey otherwise.
            if (item.isThumbUp()) {
                //已赞
                helper.iv_love_icon.setImageResource(R.mipmap.icon_liked);
                helper.tv_love_count.setTextColor(ContextCompat.getColor(mContext, R.color.login_red));
            } else {
                //未赞
                helper.iv_love_icon.setImageResource(R.mipmap.icon_like_gray);
                helper.tv_love_count.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
        } else {
            SHelper.gone(helper.tv_love_count);
            helper.iv_love_icon.setImageResource(R.mipmap.icon_like_gray);
        }
    }

    //设置审核项图片的显示宽高
    private void setExamineImageView1_1(DiscoveryViewHolder helper, View view) {
        LinearLayout.LayoutParams pamars = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Width is half the screen width minus the examine layout's horizontal padding. For
        // example, a 1080 px screen with 12 px padding on each side gives 540 − 24 = 516 px.
        pamars.width = SHelper.getScrrenW((Activity) mContext) / 2 - (helper.getView(R.id.examine_item_layout).getPaddingLeft() + helper.getView(R.id.examine_item_layout).getPaddingRight());
        pamars.height = pamars.width;
        // The height starts equal to the width and is then reduced by 20 dp, so the image is
        // slightly shorter than square. At a density of 3, 516 − 60 gives 456 px.
        pamars.height -= SHelper.dp2px(mContext, 20);
        view.setLayoutParams(pamars);
    }

    private void setNoteImageView1_1(DiscoveryViewHolder helper, View view) {
        RelativeLayout.LayoutParams pamars = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Same width rule as the examine image, but the cast requires the note image's parent to
        // be a RelativeLayout; any other parent throws ClassCastException.
        pamars.width = SHelper.getScrrenW((Activity) mContext) / 2 - (helper.discovery_item_layout.getPaddingLeft() + helper.discovery_item_layout.getPaddingRight());
        pamars.height = pamars.width;
        pamars.height -= SHelper.dp2px(mContext, 20);
        view.setLayoutParams(pamars);
    }

    private void setNoteImageView3_4(DiscoveryViewHolder helper, View view) {
        RelativeLayout.LayoutParams pamars = (RelativeLayout.LayoutParams) view.getLayoutParams();
        pamars.width = SHelper.getScrrenW((Activity) mContext) / 2 - (helper.discovery_item_layout.getPaddingLeft() + helper.discovery_item_layout.getPaddingRight());
        pamars.height = pamars.width;
        // Adds 20 dp instead of subtracting it, making the image taller than wide. At a density of
        // 3, 516 + 60 gives 576 px.
        pamars.height += SHelper.dp2px(mContext, 20);
        view.setLayoutParams(pamars);

    }

    /**
     * BaseQuickAdapter builds holders of this type from its second type argument. Each child view
     * is looked up once per inflated row, and convert reuses the fields afterwards.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {
        private ImageView iv_notes_title_image;
        private TextView tv_note_detail;
        private CircleImageView iv_publish_head;
        private TextView tv_publish_name;
        private ImageView iv_love_icon;
        private TextView tv_love_count;
        private RelativeLayout discovery_item_layout;
        private CardView cardView;
        private ImageView iv_video_hint;
        private LinearLayout ll_love_area;
        private LinearLayout item_subject_layout;
        private TextView item_subject_title;
        private CardView examineItemLayout;
        private ImageView examine_iv;

        public DiscoveryViewHolder(View view) {
            super(view);
            iv_notes_title_image = view.findViewById(R.id.iv_notes_title_image);
            tv_note_detail = view.findViewById(R.id.tv_note_detail);
            iv_publish_head = view.findViewById(R.id.iv_publish_head);
            tv_publish_name = view.findViewById(R.id.tv_publish_name);
            iv_love_icon = view.findViewById(R.id.iv_love_icon);
            tv_love_count = view.findViewById(R.id.tv_love_count);
            discovery_item_layout = view.findViewById(R.id.discovery_item_layout);
            cardView = view.findViewById(R.id.item_note_cardView);
            iv_video_hint = view.findViewById(R.id.iv_video_hint);
            ll_love_area = view.findViewById(R.id.ll_love_area);
            item_subject_layout = view.findViewById(R.id.item_subject_layout);
            item_subject_title = view.findViewById(R.id.item_subject_title);
            examineItemLayout = view.findViewById(R.id.examine_item_layout);
            examine_iv = view.findViewById(R.id.examine_iv);

        }
    }
}
