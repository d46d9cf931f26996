/*
 * Fills a recommendation block for one feature with up to four ranked goods rows. getView inflates
 * the container and at once starts an asynchronous recommendation request; when that result is
 * empty, a second request fetches the feature's goods list with type "0" instead. Each result is
 * rendered by inflating one child row per item into shared view fields, which the following
 * setData or setGoodsData call fills, and each filled row then starts a grade request that writes
 * a percentage into that row's type label. The context must be an Activity, because every task
 * casts it.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.Farmer;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureRecommend;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureRecommendGrade;
import com.jz.community.moduleshoppingguide.farmer.task.GetFeatureRecommendGradeTask;
import com.jz.community.moduleshoppingguide.farmer.task.GetFeatureRecommendTask;
import com.jz.community.moduleshoppingguide.farmer.task.GetFeatureTask;

import java.text.NumberFormat;
import java.util.List;

public class FeatureRecommendUtils {
    private static final int NUMBER_ZERO = 0;
    private static final int NUMBER_ONE = 1;
    private static final int NUMBER_TWO = 2;
    private LinearLayout titleLayout;
    private LinearLayout parentLayout;
    private LinearLayout childLayout;
    private TextView ranking;
    private ImageView image;
    private TextView name;
    private TextView type;
    private TextView price;
    private TextView realPrice;
    private Context context;
    private String featureId;
    /**
     * Full recommendation list as returned, kept for itemClick; it stays null when only the
     * fallback goods list arrives.
     */
    private List<FeatureRecommend.EmbeddedBean.ContentBean> contentList;
    private List<Farmer.EmbeddedBeanXX.ContentBeanX> allGoodsList;
    /**
     * The most recently inflated row; ranking through realPrice and childLayout point into it and
     * are overwritten by each getView(int, int) call.
     */
    private View childView;
    private FeatureAllGoodsUtils featureAllGoodsUtils;

    public FeatureRecommendUtils(Context context, String featureId) {
        this.context = context;
        this.featureId = featureId;
    }

    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_feature_recommend_item, null);
        titleLayout = view.findViewById(R.id.feature_recommend_title_layout);
        parentLayout = view.findViewById(R.id.feature_recommend_item_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // The request runs asynchronously, so the returned view is still empty and rows are added
        // to parentLayout later.
        getRecommendData(featureId);
        return view;
    }

    private void getRecommendData(String featureId) {
        GetFeatureRecommendTask getFeatureRecommendTask = new GetFeatureRecommendTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                FeatureRecommend featureRecommend = (FeatureRecommend) result;
                if (Preconditions.isNullOrEmpty(featureRecommend) || Preconditions.isNullOrEmpty(featureRecommend.get_embedded())) {
                    // No recommendations: fall back to the feature's goods list
                    getAllGoodsData(ConverterUtils.toString(NUMBER_ZERO));
                } else {
                    SHelper.vis(titleLayout);
                    contentList = featureRecommend.get_embedded().getContent();
                    // Caps the block at four rows: with six recommendations, subList(0, 4) shows
                    // items 0 to 3 ranked 1 to 4.
                    if (contentList.size() > 4) {
                        setRecommendData(contentList.subList(0, 4));
                    } else {
                        setRecommendData(contentList);
                    }
                }
            }
        });
        getFeatureRecommendTask.execute(featureId);
    }

    private void getAllGoodsData(String type) {
        GetFeatureTask getFeatureTask = new GetFeatureTask((Activity) context, new

                ITaskCallbackListener() {
                    @Override
                    public void doTaskComplete(Object result) {
                        Farmer farmer = (Farmer) result;
                        // A missing or empty goods result adds no rows and leaves parentLayout as
                        // it was.
                        if (Preconditions.isNullOrEmpty(farmer) || Preconditions.isNullOrEmpty(farmer.get_embedded())) {
                        } else {
                            allGoodsList = farmer.get_embedded().getContent();
                            // Comparing with >= rather than > has the same effect, since a list of
                            // exactly four is shown whole either way.
                            if (allGoodsList.size() >= 4) {
                                setRecommendGoodsData(allGoodsList.subList(0, 4));
                            } else {
                                setRecommendGoodsData(allGoodsList);
                            }
                        }
                    }
                });
        // The type comes first and featureId second.
        getFeatureTask.execute(type, featureId);
    }

    private void setRecommendData(List<FeatureRecommend.EmbeddedBean.ContentBean> contentList) {
        if (!Preconditions.isNullOrEmpty(parentLayout)) {
            parentLayout.removeAllViews();
        }
        // getView(i, size) must run before setData in each pass, because setData writes into the
        // row fields that getView has just pointed at the new row.
        for (int i = 0; i < contentList.size(); i++) {
            parentLayout.addView(getView(i, contentList.size()));
            setData(i + 1, contentList.get(i));
        }
    }

    public void setRecommendGoodsData(List<Farmer.EmbeddedBeanXX.ContentBeanX> contentList) {
        if (!Preconditions.isNullOrEmpty(parentLayout)) {
            parentLayout.removeAllViews();
        }
        for (int i = 0; i < contentList.size(); i++) {
            parentLayout.addView(getView(i, contentList.size()));
            setGoodsData(i + 1, contentList.get(i));
        }
    }

    /**
     * The first row gets a bottom margin of 15 and the other rows get 15 above and below, so two
     * adjacent rows are 30 apart; callers pass positions 0 to size - 1.
     */
    private View getView(int position, int size) {
        childView = LayoutInflater.from(context).inflate(R.layout.layout_feature_recommend_child_item, null);
        LinearLayout.LayoutParams layoutParams = null;
        if (position == NUMBER_ZERO) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 15);
            childView.setLayoutParams(layoutParams);
        } else if (position == size) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            childView.setLayoutParams(layoutParams);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 15, 0, 15);
            childView.setLayoutParams(layoutParams);
        }
        ranking = childView.findViewById(R.id.farmer_recommend_item_ranking);
        image = childView.findViewById(R.id.farmer_recommend_item_img);
        name = childView.findViewById(R.id.farmer_recommend_item_name);
        type = childView.findViewById(R.id.farmer_recommend_item_type);
        price = childView.findViewById(R.id.farmer_recommend_item_price);
        realPrice = childView.findViewById(R.id.farmer_recommend_item_real_price);
        realPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        childLayout = childView.findViewById(R.id.farmer_recommend_child_item_layout);
        childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the row index, so itemClick looks items up by their
                // position in the list.
                itemClick(position);
            }
        });
        return childView;
    }

    private void setData(int id, FeatureRecommend.EmbeddedBean.ContentBean contentList) {
        // id is the 1-based rank: row index 2 shows the ranking label followed by 3.
        ranking.setText(context.getString(R.string.farmer_feature_ranking) + ConverterUtils.toString(id));
        BaseImageLoaderUtils.getInstance().loadRamdomRoundImage(context, image, contentList.getIcon(), 4);
        name.setText(contentList.getTitle());
        String discountPrice = ConverterUtils.toString(contentList.getDiscountPrice());
        // A discount counts as absent when its converted text is empty or "0.0"; the rounded
        // regular price is then shown and the struck-through original price is hidden, otherwise
        // the discount is shown as converted with the currency-prefixed rounded original price.
        if (Preconditions.isNullOrEmpty(discountPrice) || discountPrice.equals("0.0")) {
            price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(contentList.getPrice())));
            SHelper.gone(realPrice);
        } else {
            price.setText(ConverterUtils.toString(contentList.getDiscountPrice()));
            realPrice.setText(context.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(contentList.getPrice())));
        }
        if (!Preconditions.isNullOrEmpty(contentList.getGoodsId())) {
            // Passes the current type view rather than reading the field later, so the
            // asynchronous grade lands in this row even after later rows reassign the field.
            getRecommendNumberData(contentList.getGoodsId(), type);
        }
    }

    private void setGoodsData(int id, Farmer.EmbeddedBeanXX.ContentBeanX data) {
        BaseImageLoaderUtils.getInstance().loadRamdomRoundImage(context, image, data.getIcon(), 4);
        ranking.setText(context.getString(R.string.farmer_feature_ranking) + ConverterUtils.toString(id));
        name.setText(data.getTitle());
        String discountPrice = ConverterUtils.toString(data.getDiscountPrice());
        // An empty discount, or one that converts to "0.0", counts as none, as in setData.
        if (Preconditions.isNullOrEmpty(discountPrice) || discountPrice.equals("0.0")) {
            price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getPrice())));
            SHelper.gone(realPrice);
        } else {
            // Unlike setData, both prices are rounded here and the struck-through price has no
            // currency prefix.
            price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getDiscountPrice())));
            realPrice.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getPrice())));
        }
        // Goods rows look up the grade by the item's id, while recommendation rows use goodsId.
        if (!Preconditions.isNullOrEmpty(data.getId())) {
            getRecommendNumberData(data.getId(), type);
        }
    }

    private void getRecommendNumberData(String goodsId, TextView typeText) {
        GetFeatureRecommendGradeTask getFeatureRecommendGradeTask = new GetFeatureRecommendGradeTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                List<FeatureRecommendGrade> goodGradeList = (List<FeatureRecommendGrade>) result;
                if (!Preconditions.isNullOrEmpty(goodGradeList)) {
                    NumberFormat percentInstance = NumberFormat.getPercentInstance();
                    // Only the first grade is used; the percent format of the default locale turns
                    // 0.85 into "85%" in an English locale, and that is appended to the grade
                    // label.
                    String format = percentInstance.format(goodGradeList.get(0).getGoodGrade());
                    typeText.setText(context.getString(R.string.farmer_feature_grade) + format);
                }
            }
        });
        getFeatureRecommendGradeTask.execute(goodsId);
    }

    private void itemClick(int position) {
        // With no recommendation list the tap does nothing, so rows that came from the fallback
        // goods list do not navigate.
        if (Preconditions.isNullOrEmpty(contentList)) {
            return;
        }
        String goodsId = contentList.get(position).getGoodsId();
        // The detail route gets a path built from the goods id instead of a server-provided link.
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", "/gds/goods-sqrs/" + goodsId);
    }
}
