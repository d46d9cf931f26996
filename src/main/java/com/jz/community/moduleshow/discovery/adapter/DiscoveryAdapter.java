/*
 * Binds discovery feed cells, each holding three cards in one layout: a note card, an examine card
 * and a nearby placeholder card. `convert` shows one card based on the item's data type and hands
 * off to a matching handle method. The placeholder appears only for type 2 in the first adapter
 * position. Note cells size their cover image from half the screen width and load a video or image
 * cover, author, topic and like count. When the constructor's `status` is 1 they show a formatted
 * distance in place of the like area. The image-sizing helpers cast the adapter context to
 * Activity, so the adapter must run with an Activity context.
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
import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.TopicDetailActivity;
import com.jz.community.moduleshow.discovery.utils.NoteTypeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class DiscoveryAdapter extends BaseQuickAdapter<DiscoveryBean.ContentBean, DiscoveryAdapter.DiscoveryViewHolder> {

    /**
     * Mode flag set once by the constructor; a value of 1 makes note cells show distance and hide
     * the like area, and any other value keeps the like area visible.
     */
    private int status;


    public DiscoveryAdapter(int status, List<DiscoveryBean.ContentBean> data) {
        super(R.layout.module_show_discover_layout, data);
        this.status = status;
    }

    /**
     * Rows are recycled, so every branch sets the visibility of all three cards that it handles
     * instead of relying on the layout defaults.
     */
    @Override
    protected void convert(DiscoveryViewHolder discoveryViewHolder, DiscoveryBean.ContentBean item) {
        //笔记
        if (item.getDataType() == 0) {
            SHelper.vis(discoveryViewHolder.item_note_cardView);
            SHelper.gone(discoveryViewHolder.item_examine_cardView);
            SHelper.gone(discoveryViewHolder.item_null_cardView);
            if (Preconditions.isNullOrEmpty(item)) {
                return;
            }
            handleDiscoveryData(discoveryViewHolder, item);
        }

        //审查
        if (item.getDataType() == 1) {
            SHelper.gone(discoveryViewHolder.item_note_cardView);
            SHelper.gone(discoveryViewHolder.item_null_cardView);
            SHelper.vis(discoveryViewHolder.item_examine_cardView);

            if (Preconditions.isNullOrEmpty(item)) {
                return;
            }
            handleExamineData(discoveryViewHolder, item);
        }

        //附近
        if (item.getDataType() == 2 && discoveryViewHolder.getAdapterPosition() == 0) {
            SHelper.vis(discoveryViewHolder.item_null_cardView);
            SHelper.gone(discoveryViewHolder.item_note_cardView);
            SHelper.gone(discoveryViewHolder.item_examine_cardView);

            handleNearbyData(discoveryViewHolder);

        } else {
            SHelper.gone(discoveryViewHolder.item_null_cardView);
        }


    }

    /**
     * 处理附近数据展示
     *
     * @param discoveryViewHolder
     */
    private void handleNearbyData(DiscoveryViewHolder discoveryViewHolder) {
        BaseUtils.setTypefaceBlackBody(mContext, discoveryViewHolder.item_null_district);
        // Sizes the placeholder layout to the same half-screen width as the other cards before its
        // text is set.
        setNullLayout(discoveryViewHolder, discoveryViewHolder.item_null_layout);

        // The location comes from stored preferences, not from a live fix, so the text shows
        // whatever was last saved.
        Location location = BaseSpUtils.getInstance().readLocation(mContext);

        // When the stored city contains the string resource `discovery_location_xa`, the district
        // name is shown; otherwise the city name is shown. Either way, a person suffix and a
        // second line with the district wording follow.
        if (location.getCity().contains(mContext.getString(R.string.discovery_location_xa))) {
            discoveryViewHolder.item_null_district.setText(location.getDistrict() + mContext.getString(R.string.nearby_item_person) + "\n" + mContext.getString(R.string.nearby_item_district));
        } else {
            discoveryViewHolder.item_null_district.setText(location.getCity() + mContext.getString(R.string.nearby_item_person) + "\n" + mContext.getString(R.string.nearby_item_district));
        }
    }

    /**
     * 处理审查数据展示
     *
     * @param discoveryViewHolder
     * @param item
     */
    private void handleExamineData(DiscoveryViewHolder discoveryViewHolder, DiscoveryBean.ContentBean item) {
        if (Preconditions.isNullOrEmpty(item)) {
            return;
        }

        // Sizing runs before the image load so the loader draws into a view that already has its
        // final width and height.
        setExamineImageView1_1(discoveryViewHolder, discoveryViewHolder.examine_iv);
        ImageView examine_iv = discoveryViewHolder.getView(R.id.examine_iv);
        TextView examine_name_tv = discoveryViewHolder.getView(R.id.examine_name_tv);
        TextView examine_browse_num_tv = discoveryViewHolder.getView(R.id.examine_browse_num_tv);
        LinearLayout examine_browse_layout = discoveryViewHolder.getView(R.id.examine_browse_layout);

        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, examine_iv, item.getAdvertisingImage());
        examine_name_tv.setText(item.getTitle());
        handleShowExamineNumber(item, examine_browse_num_tv);
    }

    /**
     * Formats the click count for the examine card. Zero hides the count. Values up to 999 go
     * through `roundByScale`. Values of 1000 and above are divided by 1000 and passed to
     * `formatDecimal` with a scale of 1, with the thousands string appended. For example, 2345
     * becomes the string of 2.345, which is then formatted with that scale and followed by the
     * thousands string.
     */
    private void handleShowExamineNumber(DiscoveryBean.ContentBean item, TextView examine_browse_num_tv) {
        //点击数量
        double clickNum = ConverterUtils.toDouble(item.getClickNum());

        if (Preconditions.isNullOrEmpty(clickNum)) {
            return;
        } else {
            if (clickNum == 0) {
                SHelper.gone(examine_browse_num_tv);
            } else {
                SHelper.vis(examine_browse_num_tv);

                if (clickNum <= 999) {
                    examine_browse_num_tv.setText(CharacterUtils.roundByScale(clickNum));
                } else if (clickNum >= 1000) {
                    String thousand = ConverterUtils.toString(clickNum / 1000);
                    thousand = CharacterUtils.formatDecimal(thousand, 1);
                    examine_browse_num_tv.setText(thousand + mContext.getString(R.string.comm_app_k));
                } else if (clickNum >= 9999) {
                    String tenThousand = ConverterUtils.toString(clickNum / 10000);
                    tenThousand = CharacterUtils.formatDecimal(tenThousand, 1);
                    examine_browse_num_tv.setText(tenThousand + mContext.getString(R.string.comm_app_w));
                }
            }
        }
    }

    /**
     * 处理发现数据展示
     *
     * @param discoveryViewHolder
     * @param item
     */
    private void handleDiscoveryData(DiscoveryViewHolder discoveryViewHolder, DiscoveryBean.ContentBean item) {
        // The image, content, name and avatar are set only for a non-empty item. The count, topic
        // and distance steps below run after this block either way.
        if (!Preconditions.isNullOrEmpty(item)) {
            //图片比例 1:1 或 3:4
            if (Preconditions.isNullOrEmpty(item.getPicProportion())) {
                setNoteImageView1_1(discoveryViewHolder, discoveryViewHolder.iv_notes_title_image);//默认1:1
            } else {
                if (item.getPicProportion().equals("11")) {
                    setNoteImageView1_1(discoveryViewHolder, discoveryViewHolder.iv_notes_title_image);//1:1
                } else {
                    setNoteImageView3_4(discoveryViewHolder, discoveryViewHolder.iv_notes_title_image);//3:4
                }
            }

            if (!Preconditions.isNullOrEmpty(item.getNoteResourceList())) {
                //处理类型是否是视频或者图片
                if (NoteTypeUtils.isResourceType(item.getNoteResourceList())) {//视频
                    if (!Preconditions.isNullOrEmpty(NoteTypeUtils.url(item.getNoteResourceList()))) {
                        BaseImageLoaderUtils.getInstance().loadImage(mContext, discoveryViewHolder.iv_notes_title_image, NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);

                        discoveryViewHolder.iv_video_hint.setVisibility(View.VISIBLE);
                    } else {
                        //展示默认图片
                        discoveryViewHolder.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                        // INVISIBLE rather than GONE keeps the hint's space in the layout, so the
                        // cover does not shift between video and image cells.
                        discoveryViewHolder.iv_video_hint.setVisibility(View.INVISIBLE);
                    }
                } else {//图片
                    BaseImageLoaderUtils.getInstance().loadImage(mContext, discoveryViewHolder.iv_notes_title_image, NoteTypeUtils.url(item.getNoteResourceList()), R.mipmap.default_img_1_1);
                    discoveryViewHolder.iv_video_hint.setVisibility(View.INVISIBLE);
                }
            } else {
                //展示默认图片
                discoveryViewHolder.iv_notes_title_image.setImageResource(R.mipmap.default_img_1_1);
                discoveryViewHolder.iv_video_hint.setVisibility(View.INVISIBLE);
            }

            // Content must be non-null here. Spaces are removed, and the regex `\n` strips
            // newlines so the preview runs as one unbroken line.
            discoveryViewHolder.tv_note_detail.setText(item.getContent().replaceAll(" ", "").replaceAll("\\n", ""));
            discoveryViewHolder.tv_publish_name.setText(item.getUserName());

            if (!Preconditions.isNullOrEmpty(item.getUserIcon())) {
                // An icon string that fails the URL check is treated like a missing one and shows
                // the default avatar.
                if (RegexUtils.isCheckURL(item.getUserIcon())) {
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, discoveryViewHolder.iv_publish_head,
                            item.getUserIcon());
                } else {
                    //展示默认图片
                    discoveryViewHolder.iv_publish_head.setImageResource(R.mipmap.icon_user);
                }
            } else {
                //展示默认图片
                discoveryViewHolder.iv_publish_head.setImageResource(R.mipmap.icon_user);
            }


        }

        //显示数量
        handleShowNumber(discoveryViewHolder, item);

        //topic展示逻辑
        if (Preconditions.isNullOrEmpty(item.getTopic())) {
            SHelper.gone(discoveryViewHolder.item_subject_layout);
        } else {//非空
            SHelper.vis(discoveryViewHolder.item_subject_layout);
            discoveryViewHolder.item_subject_title.setText(item.getTopic().getTitle());
            // The listener reads the topic status when it is tapped. A status of -1 shows a toast,
            // and any other status opens the topic detail screen with the topic id and the note's
            // audit status as extras.
            discoveryViewHolder.item_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //-1:删除状态　提示用户
                    if (item.getTopic().getStatus() == -1) {
                        WpToast.l(mContext, mContext.getString(R.string.release_join_subject_delete));
                    } else {
                        mContext.startActivity(new Intent(mContext, TopicDetailActivity.class).putExtra("topicId", item.getTopic().getId()).putExtra("auditStatus", item.getAuditStatus()));
                    }
                }
            });
        }

        if (status == 1) {//附近处理逻辑
            //距离处理逻辑 (单位:m)
            if (Preconditions.isNullOrEmpty(item.getDistance())) {
                SHelper.gone(discoveryViewHolder.item_distance);
                SHelper.vis(discoveryViewHolder.ll_love_area);
            } else {
                SHelper.gone(discoveryViewHolder.ll_love_area);
                SHelper.vis(discoveryViewHolder.item_distance);
                BigDecimal decimal = new BigDecimal(item.getDistance());
                BigDecimal thousand = new BigDecimal("1000");
                BigDecimal ten = new BigDecimal("10");
                // Distances are in meters. Below 10 the text is fixed at "10.0" plus the meter
                // unit. From 10 up to 999 the value goes through `roundByDecimalFraction` with the
                // meter unit.
                if (decimal.compareTo(thousand) == -1) {//小于1000m
                    if (decimal.compareTo(ten) == -1) {
                        discoveryViewHolder.item_distance.setText("10.0" + mContext.getString(R.string.comm_app_m));
                    } else {
                        discoveryViewHolder.item_distance.setText(CharacterUtils.roundByDecimalFraction(ConverterUtils.toDouble(item.getDistance())) + mContext.getString(R.string.comm_app_m));
                    }
                } else {
                    // At 1000 m or more the value is divided by 1000 to one decimal place with
                    // HALF_UP rounding and shown in kilometers. For example, 1234 gives 1.2 and
                    // 1250 gives 1.3.
                    BigDecimal divide = decimal.divide(thousand, 1, BigDecimal.ROUND_HALF_UP);
                    discoveryViewHolder.item_distance.setText(ConverterUtils.toString(divide) + mContext.getString(R.string.comm_app_km));
                }
            }
        } else {
            // Outside nearby mode the like area is always shown, and `item_distance` visibility is
            // left as is.
            SHelper.vis(discoveryViewHolder.ll_love_area);
        }
    }


    /**
     * 显示数量(点赞)
     *
     * @param discoveryViewHolder
     * @param item
     */
    private void handleShowNumber(DiscoveryViewHolder discoveryViewHolder, DiscoveryBean.ContentBean item) {

        //点赞数量及状态
        if (item.getThumbsNum() > 0) {
            SHelper.vis(discoveryViewHolder.tv_love_count);
            discoveryViewHolder.tv_love_count.setText(ConverterUtils.toString(item.getThumbsNum()));
            if (item.isThumbUp()) {//点赞
                discoveryViewHolder.iv_love_icon.setImageResource(R.mipmap.icon_liked);
                discoveryViewHolder.tv_love_count.setTextColor(ContextCompat.getColor(mContext, R.color.login_red));
            } else {
                discoveryViewHolder.iv_love_icon.setImageResource(R.mipmap.icon_like_gray);
                discoveryViewHolder.tv_love_count.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
        } else {
            SHelper.gone(discoveryViewHolder.tv_love_count);
            discoveryViewHolder.iv_love_icon.setImageResource(R.mipmap.icon_like_gray);
        }
    }

    /**
     * 审查imageView 1:1
     *
     * @param discoveryViewHolder
     * @param view
     */
    private void setExamineImageView1_1(DiscoveryViewHolder discoveryViewHolder, View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Width is half the screen width minus the examine layout's left and right padding. Height
        // is 20 dp less than the width. For example, a 1080 px screen with 10 px padding on each
        // side gives a width of 520 px.
        int mWidth = (SHelper.getScrrenW((Activity) mContext) / 2) - (discoveryViewHolder.getView(R.id.examine_item_layout).getPaddingLeft() + discoveryViewHolder.getView(R.id.examine_item_layout).getPaddingRight());
        params.width = mWidth;
        params.height = mWidth - SHelper.dp2px(mContext, 20);
        view.setLayoutParams(params);
    }

    /**
     * imageView 1:1
     *
     * @param discoveryViewHolder
     * @param view
     */
    private void setNoteImageView1_1(DiscoveryViewHolder discoveryViewHolder, View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Uses the same half-screen width as the examine image, measured against the note layout's
        // padding. The 1:1 variant subtracts 20 dp from the width to get the height.
        int mWidth = (SHelper.getScrrenW((Activity) mContext) / 2) - (discoveryViewHolder.discovery_item_layout.getPaddingLeft() + discoveryViewHolder.discovery_item_layout.getPaddingRight());
        params.width = mWidth;
        params.height = mWidth - SHelper.dp2px(mContext, 20);
        view.setLayoutParams(params);
    }

    /**
     * imageView 3:4
     *
     * @param discoveryViewHolder
     * @param view
     */
    private void setNoteImageView3_4(DiscoveryViewHolder discoveryViewHolder, View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int mWidth = (SHelper.getScrrenW((Activity) mContext) / 2) - (discoveryViewHolder.discovery_item_layout.getPaddingLeft() + discoveryViewHolder.discovery_item_layout.getPaddingRight());
        params.width = mWidth;
        // The 3:4 variant differs from 1:1 only here: it adds 20 dp to the width for the height
        // instead of subtracting it.
        params.height = mWidth + SHelper.dp2px(mContext, 20);
        view.setLayoutParams(params);
    }


    private void setNullLayout(DiscoveryViewHolder discoveryViewHolder, LinearLayout view) {
        // The placeholder's layout params are cast to FrameLayout params, so its parent in the
        // item layout must be a FrameLayout. Its height is the width plus 39 dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int mWidth = (SHelper.getScrrenW((Activity) mContext) / 2) - (discoveryViewHolder.getView(R.id.item_null_layout).getPaddingLeft() + discoveryViewHolder.getView(R.id.item_null_layout).getPaddingRight());
        params.width = mWidth;
        params.height = mWidth + SHelper.dp2px(mContext, 39);
        view.setLayoutParams(params);
    }


    /**
     * Looks up every view once so `convert` and the helpers avoid repeated `findViewById` calls.
     * The helpers reach `examine_item_layout` and `item_null_layout` through `getView` instead.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {
        private CardView item_note_cardView;
        private CardView item_examine_cardView;
        private CardView item_null_cardView;
        private RelativeLayout discovery_item_layout;
        //district
        private TextView item_null_district;
        //topic
        private LinearLayout item_subject_layout;
        private TextView item_subject_title;
        //note
        private ImageView iv_notes_title_image, iv_video_hint;
        private TextView tv_note_detail, tv_publish_name;
        private CircleImageView iv_publish_head;
        //distance
        private TextView item_distance;
        //love num
        private TextView tv_love_count;
        private ImageView iv_love_icon;
        private LinearLayout ll_love_area;
        //examine
        private ImageView examine_iv;
        private LinearLayout item_null_layout;


        public DiscoveryViewHolder(View itemView) {
            super(itemView);

            item_note_cardView = itemView.findViewById(R.id.item_note_cardView);
            // The examine card is found by the `examine_item_layout` id, the same id whose padding
            // `setExamineImageView1_1` uses for its width.
            item_examine_cardView = itemView.findViewById(R.id.examine_item_layout);
            item_null_cardView = itemView.findViewById(R.id.item_null_cardView);
            item_null_layout = itemView.findViewById(R.id.item_null_layout);

            discovery_item_layout = itemView.findViewById(R.id.discovery_item_layout);
            //topic
            item_subject_layout = itemView.findViewById(R.id.item_subject_layout);
            item_subject_title = itemView.findViewById(R.id.item_subject_title);
            //note
            iv_notes_title_image = itemView.findViewById(R.id.iv_notes_title_image);
            tv_note_detail = itemView.findViewById(R.id.tv_note_detail);
            //distance
            item_distance = itemView.findViewById(R.id.discovery_item_distance);
            //head
            iv_publish_head = itemView.findViewById(R.id.iv_publish_head);
            tv_publish_name = itemView.findViewById(R.id.tv_publish_name);

            iv_love_icon = itemView.findViewById(R.id.iv_love_icon);
            tv_love_count = itemView.findViewById(R.id.tv_love_count);
            ll_love_area = itemView.findViewById(R.id.ll_love_area);
            iv_video_hint = itemView.findViewById(R.id.iv_video_hint);
            //examine
            examine_iv = itemView.findViewById(R.id.examine_iv);
            //district
            item_null_district = itemView.findViewById(R.id.item_null_district);
        }
    }

}
