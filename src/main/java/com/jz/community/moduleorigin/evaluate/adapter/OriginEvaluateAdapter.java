/*
 * Binds each review row: the author's avatar, name and date, a star rating clamped to 0..5, the
 * text with an optional first reply, and a grid of media. The convert method calls the four handle
 * methods in turn on the same holder. The media step builds a list with the first video first,
 * followed by all images, and gives it to a new ImageEvaluateAdapter. That adapter's index shift
 * depends on the video being first. Sections with no data are hidden, because rows are recycled.
 */
package com.jz.community.moduleorigin.evaluate.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateDetail;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateMediaType;
import com.jz.community.moduleorigin.evaluate.bean.MediaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OriginEvaluateAdapter extends BaseQuickAdapter<EvaluateDetail.EmbeddedBean.ContentBean, OriginEvaluateAdapter.ViewHolder> {


    public OriginEvaluateAdapter(List<EvaluateDetail.EmbeddedBean.ContentBean> contentBeanList) {
        super(R.layout.layout_evaluate_item, contentBeanList);
    }

    @Override
    protected void convert(ViewHolder helper, EvaluateDetail.EmbeddedBean.ContentBean item) {
        // When the check fails, the row keeps every view state from the item it last showed.
        if(Preconditions.isNullOrEmpty(item)){
            return;
        }
        handleUser(helper, item);
        handleRatingBar(helper, item);
        handleContent(helper, item);
        handleImage(helper,item);
    }

    private void handleUser(ViewHolder helper, EvaluateDetail.EmbeddedBean.ContentBean item) {
        GlideUtils.with(mContext).loadImage(item.getUserIcon(), R.mipmap.default_img_1_1, helper.image);
        // Expects a non-null time string of at least ten characters and shows only the first ten.
        // A shorter string throws here.
        helper.time.setText(item.getCreateTime().substring(0,10));
        helper.name.setText(item.getUserNickname());
    }

    private void handleRatingBar(ViewHolder helper, EvaluateDetail.EmbeddedBean.ContentBean item) {
        // The star level is parsed as a BigDecimal only to compare it with the bounds. The value
        // shown in range comes from ConverterUtils.toFloat.
        BigDecimal bigDecimal = new BigDecimal(item.getStarLevel());
        BigDecimal compareStartBd = new BigDecimal("0");
        BigDecimal compareEndBd = new BigDecimal("5");
        // Clamp the star level to the range 0..5
        float star;
        // BigDecimal.compareTo returns exactly -1, 0 or 1, so these checks are strict. For
        // example, "-2" gives 0f, "7.5" gives 5f and "3.5" passes through as 3.5f.
        if(bigDecimal.compareTo(compareStartBd) == -1 ){
            star = 0f;
        }else if(bigDecimal.compareTo(compareEndBd) == 1 ){
            star = 5f;
        }else {
            star = ConverterUtils.toFloat(item.getStarLevel());
        }
        helper.ratingBar.setStar(star);
    }

    private void handleImage(ViewHolder helper, EvaluateDetail.EmbeddedBean.ContentBean item) {

        // Hides the grid when both the image list and the video list are null or empty. Without
        // the return, the recycled grid would keep its old adapter.
        if((item.getImage()==null||item.getImage().isEmpty())&&(item.getVideo()==null||item.getVideo().isEmpty())){
            helper.replayRv.setVisibility(View.GONE);
            return;
        }

        ArrayList<EvaluateMediaType> mData = new ArrayList<>();
        // Only the first video is used, and it always goes at index 0. The image adapter assumes a
        // leading video when it maps a tap to an image position.
        if(item.getVideo()!=null&&!item.getVideo().isEmpty()){
            EvaluateMediaType evaluateMediaType = new EvaluateMediaType();
            evaluateMediaType.setType(MediaType.VIDEO);
            evaluateMediaType.setUrl(item.getVideo().get(0));
            mData.add(evaluateMediaType);
        }
        if(item.getImage()!=null){
            for(String url:item.getImage()){
                EvaluateMediaType evaluateMediaType = new EvaluateMediaType();
                evaluateMediaType.setType(MediaType.IMAGE);
                evaluateMediaType.setUrl(url);
                mData.add(evaluateMediaType);
            }
        }
        // A new adapter and layout manager are made on every bind, which replaces whatever the
        // recycled row showed. The four-column grid fits, for example, one video plus three images
        // on one line.
        ImageEvaluateAdapter adapter = new ImageEvaluateAdapter(mData,mContext);
        helper.replayRv.setLayoutManager(new GridLayoutManager(mContext,4));
        helper.replayRv.setAdapter(adapter);
        helper.replayRv.setVisibility(View.VISIBLE);
    }

    private void handleContent(ViewHolder helper, EvaluateDetail.EmbeddedBean.ContentBean item) {

        // With empty text the whole data layout is hidden and the reply view is not touched, so
        // reply state only updates for rows that have text.
        if(Preconditions.isNullOrEmpty(item.getContent())){
            SHelper.gone(helper.dataLayout);
            SHelper.vis(helper.nullText);
        }else{
            SHelper.vis(helper.dataLayout);
            SHelper.gone(helper.nullText);
            helper.content.setText(item.getContent());

            // Only the first reply is shown, under a fixed label. A missing or empty reply list
            // hides the reply view, so a recycled row does not show a stale reply.
            if( item.getReply()!=null && !item.getReply().isEmpty()){
                helper.replyView.setVisibility(View.VISIBLE);
                helper.replyName.setText("小物回复：");
                helper.replyContent.setText(item.getReply().get(0).getContent());
            }
            else{
                helper.replyView.setVisibility(View.GONE);
            }
        }
    }


    static class ViewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView name;
        private RatingBar ratingBar;
        private TextView content;
        private LinearLayout dataLayout;
        private TextView nullText;
        private View replyView;
        private TextView replyName;
        private TextView replyContent;
        private TextView time;

        /**
         * The row's media grid, filled by handleImage.
         */
        private RecyclerView replayRv;
        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.origin_evaluate_item_img);
            name = itemView.findViewById(R.id.origin_evaluate_item_name);
            ratingBar = itemView.findViewById(R.id.origin_evaluate_item_rating);
            time = itemView.findViewById(R.id.origin_evaluate_item_time);
            dataLayout = itemView.findViewById(R.id.origin_evaluate_item_data_layout);
            content = itemView.findViewById(R.id.origin_evaluate_content);
            replyName = itemView.findViewById(R.id.origin_evaluate_item_reply_name);
            replyView = itemView.findViewById(R.id.origin_evaluate_item_reply_rl);
            replyContent = itemView.findViewById(R.id.origin_evaluate_item_reply_content);
            nullText = itemView.findViewById(R.id.origin_evaluate_item_null_text);
            replayRv = itemView.findViewById(R.id.origin_evaluate_item_reply_rv);
        }
    }
}
