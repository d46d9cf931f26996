/*
 * Builds the header of a feature page: getView inflates it and binds its widgets, with the banner
 * area sized to half the screen width. loadBannerData starts two independent tasks with the same
 * parent id. One fills the banner with an image or a video from the first content entry and wires
 * its click navigation. The other fills the title, rating, introduction and tag chips, and keeps
 * the item for getObject. The callbacks run in whatever order the tasks finish, and both write
 * into widgets bound by getView, so getView must be called first. onBackPressed and onPause pass
 * the host's lifecycle on to the video player.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureBanner;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureBannerItem;
import com.jz.community.moduleshoppingguide.farmer.task.GetFarmerBannerItemTask;
import com.jz.community.moduleshoppingguide.farmer.task.GetFeatureBannerTask;
import com.jz.community.moduleshoppingguide.farmer.ui.MuseumSearchActivity;
import com.jz.community.moduleshoppingguide.farmer.widget.VideoPlayer;

import java.util.List;

public class FeatureHeaderUtils implements View.OnClickListener {
    private Context context;
    private String featureId = null;
    public RelativeLayout bannerLayout;
    private FeatureBannerItem featureBannerItem;
    private LinearLayout itemParentLayout;
    private ImageView imageView;
    public VideoPlayer videoView;
    public TextView feature_header_title,feature_header_label,feature_header_info;
    public RatingBar feature_header_number;
    public View feature_header_line_view;
    public FlowLayout feature_label_layout;
    public LinearLayout feature_label_parent_layout;
    private TextView feature_title_text;

    public FeatureHeaderUtils(Context context,String featureId,TextView textView){
        this.context = context;
        this.featureId = featureId;
        this.feature_title_text = textView;
    }

    public View getView(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_feature_header, null);
        bannerLayout = view.findViewById(R.id.feature_header_iv_layout);
        itemParentLayout = view.findViewById(R.id.feature_header_item_layout);
        imageView = view.findViewById(R.id.feature_header_image);
        videoView = view.findViewById(R.id.feature_header_video);
        feature_header_title = view.findViewById(R.id.feature_header_title);
        feature_header_label = view.findViewById(R.id.feature_header_label);
        feature_header_number = view.findViewById(R.id.feature_header_number);
        feature_header_line_view = view.findViewById(R.id.feature_header_line_view);
        feature_header_info = view.findViewById(R.id.feature_header_info);
        feature_label_layout = view.findViewById(R.id.feature_label_layout);
        feature_label_parent_layout = view.findViewById(R.id.feature_label_parent_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner is half as tall as the screen is wide: a 1080px-wide screen gives a 540px
        // banner, a 2:1 ratio.
        layoutParams.height = SHelper.getScrrenW((Activity) context) / 2;
        bannerLayout.setLayoutParams(layoutParams);
        BaseUtils.setTypefaceBlackBody(context,feature_header_title);
        return view;
    }

    public void loadBannerData(String parentId){
        GetFeatureBannerTask getFeatureBannerTask = new GetFeatureBannerTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object task) {
                FeatureBanner featureBanner = (FeatureBanner) task;
                // Only the first banner entry is shown, even when the response holds several.
                if (!Preconditions.isNullOrEmpty(featureBanner) && !Preconditions.isNullOrEmpty(featureBanner.get_embedded())
                        && !Preconditions.isNullOrEmpty(featureBanner.get_embedded().getContent())) {
                    List<FeatureBanner.EmbeddedBean.ContentBean> contentBeans = featureBanner.get_embedded().getContent();
                    LoggerUtils.fLog().i("==========Banner加载成功========");
                    setBannerData(contentBeans.get(0));
                } else {
                    // Without banner content, the bundled background image is shown instead.
                    SHelper.vis(imageView);
                    imageView.setBackgroundResource(R.mipmap.farmer_banner_home_bg);
                    LoggerUtils.fLog().i("==========Banner加载失败========");
                }
            }
        });
        getFeatureBannerTask.execute(parentId);

        // Runs in parallel with the banner task above; neither waits for the other.
        GetFarmerBannerItemTask GetFarmerBannerItemTask = new GetFarmerBannerItemTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object task) {
                // The field is assigned before the check, so after an empty or failed response
                // getObject returns that response, not an earlier good one.
                featureBannerItem = (FeatureBannerItem) task;
                if (!Preconditions.isNullOrEmpty(featureBannerItem) && !Preconditions.isNullOrEmpty(featureBannerItem.get_embedded())) {
                    LoggerUtils.fLog().i("==========BannerItem加载成功========");
                    setBannerItemData(featureBannerItem);
                } else {
                    LoggerUtils.fLog().i("==========BannerItem加载失败========");
                }
            }
        });
        GetFarmerBannerItemTask.execute(parentId);
    }

    public FeatureBannerItem getObject(){
        return this.featureBannerItem;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * diffType 0 shows an image and hides the video; 1 does the reverse; any other value leaves
     * visibility unchanged. For video, the getImage URL is both the stream source and the
     * thumbnail source, and Glide's frame(1000000) takes the frame at one second, since the value
     * is in microseconds.
     */
    private void setBannerData(FeatureBanner.EmbeddedBean.ContentBean contentBean){
        switch (contentBean.getDiffType()) {
            case 0:
                LoggerUtils.fLog().i("Banner图片，地址是=================="+contentBean.getImage());
                SHelper.vis(imageView);
                BaseImageLoaderUtils.getInstance().loadDefaltImage(context, imageView, contentBean.getImage());
                SHelper.gone(videoView);
                break;
            case 1:
                LoggerUtils.fLog().i("Banner视频，地址是=================="+contentBean.getImage());
                SHelper.vis(videoView);
                SHelper.gone(imageView);
                videoView.setUp(contentBean.getImage(), 0, "");
                Glide.with(context).load(contentBean.getImage()).apply(new RequestOptions().frame(1000000)).into(videoView.thumbImageView);
                break;
        }
        // Click type 0 does nothing, 1 opens the URL in the web activity with the page's own
        // title, and 2 opens the goods-detail route via the entry's self link.
        bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = contentBean.getType();
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        context.startActivity(new Intent(context, BaseX5WebActivity.class)
                                .putExtra("url", contentBean.getUrl())
                                .putExtra("isWebTitle",true));
                        break;
                    case 2:
                        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url",contentBean.get_links().getSelf().getHref());
                        break;
                }
            }
        });
    }

    private void setBannerItemData(FeatureBannerItem featureBannerItem) {
        feature_header_title.setText(featureBannerItem.getName());
        // The name is also written to the TextView supplied by the caller, outside this header.
        feature_title_text.setText(featureBannerItem.getName());
        feature_header_number.setRating(ConverterUtils.toFloat(featureBannerItem.getRecommendLevel()));

        // Sets the rating bar's height to the pixel height of the decoded star icon. Any
        // exception, including a cast failure when the bar's params are not LinearLayout params,
        // is only printed, and the rest of the method still runs.
        try {
            Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_level_press);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) feature_header_number.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = imageBitmap.getHeight();
            feature_header_number.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Preconditions.isNullOrEmpty(featureBannerItem.getIntroduce())) {
            SHelper.gone(feature_header_info);
            SHelper.gone(feature_header_line_view);
        } else {
            feature_header_info.setText(featureBannerItem.getIntroduce());

            // The bar is 5px wide; the 10 passed to the constructor is replaced. Its height is the
            // info text's height minus its extra line spacing: 120px with 8px spacing gives 112px.
            // getHeight reflects the last layout pass, not the text set just above.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = 5;
            float height = ConverterUtils.toFloat(feature_header_info.getHeight());
            float sp = feature_header_info.getLineSpacingExtra();
            lp.height = ConverterUtils.toInt(height - sp);
            feature_header_line_view.setLayoutParams(lp);
            SHelper.vis(feature_header_line_view);
        }

        String local = featureBannerItem.getLocalColor();
        if (Preconditions.isNullOrEmpty(local)) {
            SHelper.gone(feature_label_parent_layout);
        } else {
            // Tags are separated by ";": "tea;silk" gives two chips. String.split drops trailing
            // empty strings, so a final ";" adds no chip, but ";;" in the middle adds an empty
            // one.
            String[] color = local.split(";");
            setLabelData(color);
            SHelper.vis(feature_label_parent_layout);
        }
    }

    private Drawable getDrawableImage(int resId, int width, int height) {
        Resources resources = context.getResources();
        Bitmap imageBitmap = BitmapFactory.decodeResource(resources, resId);
        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, true);
        Drawable drawable = new BitmapDrawable(resources, imageBitmap);
        return drawable;
    }

    private void setLabelData(String[] color) {
        // Removing old chips keeps repeated loads from stacking tags; each chip then opens the
        // search screen with its own label.
        if (!Preconditions.isNullOrEmpty(feature_label_layout)) {
            feature_label_layout.removeAllViews();
        }
        for (int i = 0; i < color.length; i++) {
            TextView textView = createTextView(color[i]);
            feature_label_layout.addView(textView);
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context,MuseumSearchActivity.class)
                            .putExtra("label",color[finalI]));
                }
            });
        }
    }

    /**
     * Chips have 6dp margins on every side, 10dp horizontal and 2dp vertical padding, and 12sp
     * text, since setTextSize defaults to sp.
     */
    private TextView createTextView(String value) {
        ViewGroup.MarginLayoutParams lp2  = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.leftMargin = SHelper.dp2px(context, 6);
        lp2.rightMargin = SHelper.dp2px(context, 6);
        lp2.topMargin = SHelper.dp2px(context, 6);
        lp2.bottomMargin = SHelper.dp2px(context, 6);

        TextView textView = new TextView(context);
        textView.setPadding(SHelper.dp2px(context, 10), SHelper.dp2px(context, 2), SHelper.dp2px(context, 10), SHelper.dp2px(context, 2));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2));
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        textView.setLayoutParams(lp2);
        textView.setTextSize(12);
        textView.setText(value);
        return textView;
    }

    /**
     * 返回键
     */
    public boolean onBackPressed() {
        // When the video player handles back itself, this returns true and the host should skip
        // its own back handling.
        if (videoView.backPress()) {
            return true;
        }
        return false;
    }

    public void onPause() {
        // Releases the video players whenever the host pauses.
        videoView.releaseAllVideos();
    }
}
