/*
 * Binds each order item on an evaluation screen to a card. The card either shows an existing
 * review read-only or lets the user rate the item, write text, pick photos or a video, and submit.
 * convert calls handleRatingBar before handleUser because, for unreviewed items, it creates a
 * default review (five stars, empty text, empty image and video lists) that handleUser then reads
 * and edits. Edits from the rating bar, text watcher, media picker and delete buttons are written
 * straight into the item's review, so the data list itself holds the draft. Picker results and
 * deletions call notifyDataSetChanged to rebuild the cards from that list, and submitting hands
 * the edited item to an OnSubmitListener.
 */
package com.jz.community.moduleorigin.evaluate.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalix.GlideEngine;
import com.evsalix.MediaLibrary;
import com.evsalix.callback.SelectCallback;
import com.evsalix.models.album.entity.Photo;
import com.hedgehog.ratingbar.RatingBar;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.bean.Evaluate;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateMediaType;
import com.jz.community.moduleorigin.evaluate.bean.MediaType;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OriginEvaluateReleaseAdapter extends BaseQuickAdapter<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean, OriginEvaluateReleaseAdapter.ViewHolder> {


    /**
     * Receives the item whose submit button was tapped; it must be set before an unreviewed item's
     * button can be tapped, since the click calls it directly.
     */
    private OnSubmitListener onSubmitListener;

    public void setOnSubmitListener(OnSubmitListener onSubmitListener){
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void onClick(OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean data);
    }

    public OriginEvaluateReleaseAdapter(List<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean> data) {
        super(R.layout.layout_evaluate_release_item, data);
    }


    @Override
    protected void convert(ViewHolder helper, OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean item) {
        // A null or empty item returns early and leaves the recycled views as they were last
        // bound.
        if(Preconditions.isNullOrEmpty(item)){
            return;
        }
        //刷新ratingbar
        handleRatingBar(helper,item);
        //处理界面数据
        handleUser(helper,item);

    }

    /**
     * Picks one of three states: blocked items (out of stock, or with an after-sale status other
     * than -1) show a hint, reviewed items show read-only content, and all others show the
     * editable form.
     */
    private void handleUser(ViewHolder helper,OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean item) {
        GlideUtils.with(mContext).loadImage(item.getProductImage(),R.mipmap.default_img_1_1,helper.image);
        helper.title.setText(item.getProductName());
        //缺货||售后隐藏针对商品评价
        if((item.getLack()==0)&&(item.getOrderAfterSaleStatus()==-1)){
            helper.null_hint.setVisibility(View.GONE);
            helper.child_layout.setVisibility(View.VISIBLE);
            helper.no_layout.setVisibility(View.GONE);
            // The holder is recycled between rows, so the previous binding's watcher is detached
            // first; otherwise the setText calls below would copy this item's text into the
            // previous item's review.
            if(helper.watcher != null){
                helper.content.removeTextChangedListener(helper.watcher);
                helper.watcher = null;
            }
            if(item.getIsReviewed()!=0){//详情界面
                helper.time.setVisibility(View.VISIBLE);
                helper.evaluate_release_header_btn.setVisibility(View.GONE);

                helper.time.setText(item.getReviews().getCreateTime());
                if(TextUtils.isEmpty(item.getReviews().getContent())){
                    helper.content.setText("暂无评价内容");
                }else{
                    helper.content.setText(item.getReviews().getContent());
                }
                helper.content.setEnabled(false);
                //商品评论显示没有删除
                ArrayList<EvaluateMediaType> images = new ArrayList<>();
                if(!item.getReviews().getVideo().isEmpty()){
                    EvaluateMediaType type = new EvaluateMediaType();
                    type.setType(MediaType.VIDEO);
                    type.setUrl(item.getReviews().getVideo().get(0));
                    images.add(type);
                }
                for (String path : item.getReviews().getImage()) {
                    EvaluateMediaType type = new  EvaluateMediaType();
                    type.setType(MediaType.IMAGE);
                    type.setUrl(path);
                    images.add(type);
                }
                ImageEvaluateAdapter adapter = new ImageEvaluateAdapter(images,mContext);
                helper.item_recycler.setLayoutManager(new GridLayoutManager(mContext,4));
                helper.item_recycler.setAdapter(adapter);
            }else{//待评论界面
                helper.time.setVisibility(View.GONE);
                helper.content.setEnabled(true);
                // setText runs before the new watcher is attached, so filling in the draft does
                // not echo back through onTextChanged.
                helper.content.setText(item.getReviews().getContent());
                helper.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change stores the full current text into the review, so the draft
                        // survives recycling and is what the submit listener receives.
                        item.getReviews().setContent(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                helper.content.addTextChangedListener(helper.watcher);
                helper.evaluate_release_header_btn.setVisibility(View.VISIBLE);
                helper.evaluate_release_header_btn.setOnClickListener(view -> {
                    onSubmitListener.onClick(item);
                });

                //选择图片
                ArrayList<EvaluateMediaType> images = new ArrayList<>();

                if(!item.getReviews().getVideo().isEmpty()){
                    EvaluateMediaType video = new EvaluateMediaType();
                    video.setType(MediaType.VIDEO);
                    video.setUrl(item.getReviews().getVideo().get(0));
                    images.add(video);

                    for (String path : item.getReviews().getImage()) {
                        EvaluateMediaType type = new  EvaluateMediaType();
                        type.setType(MediaType.IMAGE);
                        type.setUrl(path);
                        images.add(type);
                    }
                } else {
                    for (String path : item.getReviews().getImage()) {
                        EvaluateMediaType type = new  EvaluateMediaType();
                        type.setType(MediaType.IMAGE);
                        type.setUrl(path);
                        images.add(type);
                    }
                    EvaluateMediaType type = new  EvaluateMediaType();
                    type.setType(MediaType.VIDEO);
                    images.add(type);
                }

                if(item.getReviews().getImage().size() < 6) {
                    EvaluateMediaType type = new EvaluateMediaType();
                    type.setType(MediaType.IMAGE);
                    images.add(type);
                }

                OriginEvaluateReleaseItemAdapter adapter = new OriginEvaluateReleaseItemAdapter(images);
                helper.item_recycler.setLayoutManager(new GridLayoutManager(mContext,4));
                helper.item_recycler.setAdapter(adapter);
                // Tapping any cell, filled or empty, opens the picker filtered to that cell's
                // type, and the result replaces the whole list of that type.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    EvaluateMediaType type = (EvaluateMediaType) adapter1.getItem(position);
                    if(type.getType() == MediaType.VIDEO){
                        selectMedia("video",item);
                    }else{
                        selectMedia("image",item);
                    }
                });
                // Maps a grid position back to the image list. A present video occupies position
                // 0, so image positions shift by one: with a video and three images, deleting
                // position 2 removes image index 1. Without a video, positions and image indices
                // match because the images lead the grid.
                adapter.setOnDeleteListener(position -> {
                    EvaluateMediaType type = adapter.getItem(position);
                    if(type.getType() == MediaType.VIDEO){
                        item.getReviews().getVideo().clear();
                    }else{
                        int p = position;
                        if(!item.getReviews().getVideo().isEmpty()){
                            p = position -1;
                        }
                        item.getReviews().getImage().remove(p);
                    }
                    adapter.remove(position);
                    // Rebuilding the outer card regenerates the grid, which brings back add slots
                    // such as the add-image slot once fewer than six images remain.
                    notifyDataSetChanged();
                });
            }
        }else{
            // Both labels are decided independently, so an item that is both out of stock and in
            // after-sale shows both.
            helper.null_hint.setVisibility(View.VISIBLE);
            helper.child_layout.setVisibility(View.GONE);
            helper.no_layout.setVisibility(View.VISIBLE);
            if(item.getLack()!=0){
                helper.item_shortage.setVisibility(View.VISIBLE);
            }else{
                helper.item_shortage.setVisibility(View.GONE);
            }
            if(item.getOrderAfterSaleStatus()!=-1){
                helper.item_return.setVisibility(View.VISIBLE);
            }else{
                helper.item_return.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Requests camera permission through PermissionUtil, then opens the album picker limited to
     * one video of 10 to 180 seconds or up to six pictures, with the file size and recording
     * limits set below. mContext must be a FragmentActivity for both casts to succeed. The current
     * images are passed as already selected, so the picker starts from them.
     */
    private void selectMedia(String filterType, OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean item) {
        PermissionUtil.handleRunTimePermis((Activity) mContext, () -> {
            MediaLibrary
                    .createAlbum((FragmentActivity) mContext, true, GlideEngine.getInstance())
                    .setSelectMutualExclusion(true)
                    .setVideoCount(1)//视频选择的数量
                    .setPictureCount(6)//图片选择的数量
                    .setVideoMinSecond(10)//视频选择的最小时长（单位秒）
                    .setVideoMaxSecond(180)//视频选择的最大时长 （单位秒）
                    .setMaxFileSize(99 * 1024 * 1024)//视频时间过长可能会超过最大文件的限制
                    .setMaxRecordDuration(25000)//拍摄的最大时间
                    .setMinRecordDuration(10000)//最小拍摄时间
                    .filter(filterType)//媒体类型的过滤器
                    .setSelectedPhotoPaths((ArrayList<String>) item.getReviews().getImage())
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                            // The stored paths come from the photos argument, not the paths
                            // argument. The list for the requested type is replaced outright, so a
                            // result with no photos empties it.
                            ArrayList<String> path = new ArrayList<>();
                            for(Photo photo: photos) {
                                path.add(photo.path);
                            }
                            if(filterType.equals("video")){
                                item.getReviews().setVideo(path);
                            }
                            if(filterType.equals("image")) {
                                item.getReviews().setImage(path);
                            }
                            notifyDataSetChanged();
                        }
                    });
        },Manifest.permission.CAMERA);
    }

    //动态更新ratingbar
    private void handleRatingBar(ViewHolder helper,OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean item) {
        // Only unreviewed items are editable: a missing review gets defaults, the bar becomes
        // clickable, and each change stores the integer star count and updates the label. Reviewed
        // items get a locked bar, and the previous binding's listener is dropped so the recycled
        // bar cannot write into this item.
        if(item.getIsReviewed()==0){
            if(item.getReviews() == null){
                Evaluate evaluate = new Evaluate();
                evaluate.setStarLevel(5);
                evaluate.setContent("");
                evaluate.setImage(new ArrayList<>());
                evaluate.setVideo(new ArrayList<>());
                item.setReviews(evaluate);

                helper.level.setText(mContext.getString(R.string.origin_evaluate_level5));
            }

            helper.ratingBar.setmClickable(true);

            helper.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    item.getReviews().setStarLevel(ConverterUtils.toInt(RatingCount));

                    // Any count outside 1 to 5, for example 0, shows the level-1 text.
                    switch (ConverterUtils.toInt(RatingCount)) {
                        case 1:
                            helper.level.setText(mContext.getString(R.string.origin_evaluate_level1));
                            break;
                        case 2:
                            helper.level.setText(mContext.getString(R.string.origin_evaluate_level2));
                            break;
                        case 3:
                            helper.level.setText(mContext.getString(R.string.origin_evaluate_level3));
                            break;
                        case 4:
                            helper.level.setText(mContext.getString(R.string.origin_evaluate_level4));
                            break;
                        case 5:
                            helper.level.setText(mContext.getString(R.string.origin_evaluate_level5));
                            break;
                        default:
                            helper.level.setText(mContext.getString(R.string.origin_evaluate_level1));
                    }
                }
            });
        }else{
            helper.ratingBar.setmClickable(false);
            helper.ratingBar.setOnRatingChangeListener(null);
        }
        // Clamps the stored level to 0 to 5 before display, so 7 shows five stars and -2 shows
        // none. The label comes from levelText applied to the clamped value cast to int.
        BigDecimal decimal = new BigDecimal(item.getReviews().getStarLevel());
        BigDecimal left = new BigDecimal("0");
        BigDecimal right = new BigDecimal("5");
        float mstar;
        if(decimal.compareTo(left) == -1) {
            mstar = 0;
        } else if (decimal.compareTo(right) == 1) {
            mstar = 5;
        } else {
            mstar = ConverterUtils.toFloat(item.getReviews().getStarLevel());
        }
        helper.ratingBar.setStar(mstar);
        helper.level.setText(levelText((int) mstar));
    }

    /**
     * Values 2 to 5 map to their own strings; every other value, including 0 and 1, falls back to
     * the level-1 string.
     */
    private String levelText(int star) {
        switch (star) {
            case 2:
                return mContext.getString(R.string.origin_evaluate_level2);
            case 3:
                return mContext.getString(R.string.origin_evaluate_level3);
            case 4:
                return mContext.getString(R.string.origin_evaluate_level4);
            case 5:
                return mContext.getString(R.string.origin_evaluate_level5);
            default:
                return mContext.getString(R.string.origin_evaluate_level1);
        }
    }

    /**
     * Looks up the card's views once per inflated row. The watcher field tracks the TextWatcher
     * currently attached to content so the next binding can remove it.
     */
    static class ViewHolder extends BaseViewHolder {

        private ImageView image;
        private TextView title;
        private TextView item_shortage;
        private TextView item_return;
        private LinearLayout child_layout;
        private LinearLayout no_layout;
        private RatingBar ratingBar;
        private TextView level;
        private EditText content;
        private CustomRecyclerView item_recycler;
        private TextView time;
        private TextView null_hint;
        private Button evaluate_release_header_btn;
        private TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.evaluate_release_item_img);
            title = itemView.findViewById(R.id.evaluate_release_item_title);
            no_layout = itemView.findViewById(R.id.evaluate_release_item_no_layout);
            item_shortage = itemView.findViewById(R.id.evaluate_release_item_shortage);
            item_return = itemView.findViewById(R.id.evaluate_release_item_return);
            child_layout = itemView.findViewById(R.id.evaluate_release_item_child_layout);
            ratingBar = itemView.findViewById(R.id.evaluate_release_item_rating);
            level = itemView.findViewById(R.id.evaluate_release_item_level);
            content = itemView.findViewById(R.id.evaluate_release_item_content);
            item_recycler = itemView.findViewById(R.id.evaluate_release_item_recycler);
            time = itemView.findViewById(R.id.evaluate_release_item_time);
            null_hint = itemView.findViewById(R.id.evaluate_release_item_null_hint);
            evaluate_release_header_btn = itemView.findViewById(R.id.evaluate_release_header_btn);
        }
    }
}
