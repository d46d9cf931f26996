/*
 * Shows up to three featured museum cards from GetFeatureListTask, plus a more link to the full
 * museum list. getView inflates the section and keeps its layouts, so it must run before
 * loadListData, whose callback uses them. On a non-empty response the section and title are shown
 * and the cards are rebuilt; otherwise the whole section is hidden. Tapping a card opens
 * FeatureActivity with that item's id, and tapping more opens FeatureMuseumListActivity.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.Feature;
import com.jz.community.moduleshoppingguide.farmer.task.GetFeatureListTask;
import com.jz.community.moduleshoppingguide.farmer.ui.FeatureActivity;
import com.jz.community.moduleshoppingguide.farmer.ui.FeatureMuseumListActivity;

import java.util.List;

/**
 * 描述：惠农特色馆
 */

public class FarmerFeatureUtils implements View.OnClickListener {

    /**
     * Must be an Activity, since loading and card sizing cast it to one.
     */
    private Context context;
    // parentLayout
    private LinearLayout parentLayout;
    // title
    private LinearLayout titleLayout;
    // content
    private LinearLayout itemLayout;
    // More
    private LinearLayout moreLayout = null;
    // 当前页码
    private int paramsPage = 0;

    public FarmerFeatureUtils(Context context) {
        this.context = context;
    }

    // 获取View
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_feature_item, null);
        parentLayout = view.findViewById(R.id.farmer_feature_parent_layout);
        titleLayout = view.findViewById(R.id.farmer_feature_item_title_layout);
        itemLayout = view.findViewById(R.id.farmer_feature_item_layout);
        moreLayout = view.findViewById(R.id.farmer_feature_item_more_layout);
        moreLayout.setOnClickListener(this);
        return view;
    }

    /**
     * Always requests page 0, because paramsPage is never changed in this class.
     */
    public void loadListData() {
        new GetFeatureListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mData) {
                // Only a response with embedded data shows the section; otherwise the parent is
                // hidden, which also hides the title and cards inside it.
                if (!Preconditions.isNullOrEmpty((Feature) mData)
                        && !Preconditions.isNullOrEmpty(((Feature) mData).get_embedded())) {
                    SHelper.vis(parentLayout);
                    SHelper.vis(titleLayout);
                    List<Feature.EmbeddedBeanX.ContentBean> beanList = ((Feature) mData).get_embedded().getContent();
                    setList(beanList);
                } else {
                    SHelper.gone(parentLayout);
                }
            }
        }).execute(ConverterUtils.toString(paramsPage));
    }

    // 设置列表展示
    private void setList(List<Feature.EmbeddedBeanX.ContentBean> beanList) {
        // Clearing first makes a reload replace the cards instead of adding new ones after the old
        // ones.
        if (!Preconditions.isNullOrEmpty(itemLayout)) {
            itemLayout.removeAllViews();
        }
        // len is the smaller of 3 and the list size; a list of 7 shows items 0 to 2, and an empty
        // list shows no cards while the section stays visible.
        int len;
        if (beanList.size() > 3) {
            len = 3;
        } else {
            len = beanList.size();
        }
        for (int i = 0; i < len; i++) {
            itemLayout.addView(getItemView(i, beanList.get(i)));
        }
    }

    private View getItemView(int i, final Feature.EmbeddedBeanX.ContentBean contentBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_feature_child_item, null);
        LinearLayout farmer_feature_child_item_layout = view.findViewById(R.id.farmer_feature_child_item_layout);
        // Each card is square, a third of the screen width minus the px2dp result for 30, so three
        // fit in one row with some space left.
        int width = SHelper.getScrrenW((Activity) context) / 3 - SHelper.px2dp(context, 30);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        ImageView itemImg = view.findViewById(R.id.farmer_feature_item_img);
        TextView itemSource = view.findViewById(R.id.farmer_feature_item_source);
        TextView itemTitle = view.findViewById(R.id.farmer_feature_item_title);
        BaseUtils.setTypefaceBlackBody(context, itemTitle);
        BaseImageLoaderUtils.getInstance().loadCornerImage(context, itemImg,
                contentBean.getLogo(), 4, true, true, false, false);
        // Shows the sale count followed by a fixed suffix, so 12 becomes 12份爱心.
        itemSource.setText(contentBean.getSaleSumNum() + "份爱心");
        itemTitle.setText(contentBean.getName());
        // The listener is set on the inner child layout, so only taps inside it open the detail
        // page.
        farmer_feature_child_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick(contentBean);
            }
        });
        return view;
    }

    /**
     * Only the more layout registers this listener, in getView.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.farmer_feature_item_more_layout) {
            context.startActivity(new Intent(context, FeatureMuseumListActivity.class));
        }
    }

    /**
     * Passes the item's id under the extra key id.
     */
    private void itemClick(Feature.EmbeddedBeanX.ContentBean contentBean) {
        context.startActivity(new Intent(context, FeatureActivity.class)
                .putExtra("id", contentBean.getId()));
    }

}
