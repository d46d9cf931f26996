/*
 * Drives a paged goods list: loadListData requests page paramsPage for a brand, and the callback
 * passes the result to the adapter, then marks load-more as complete or ended by comparing against
 * the server's total page count. On the first page, at most the first ten items also go to the
 * hot-goods helper. paramsPage is shared between request and callback; it is reset on refresh and
 * advanced only in setData, after a page with content arrives. An empty first page clears the
 * adapter and calls the fail listener, so setOnFailingListener must be called before loading.
 * getAllGoodsTitle binds the title that a successful response makes visible.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.adapter.FeatureAdapter;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureShop;
import com.jz.community.moduleshoppingguide.farmer.task.GetFeatureTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FeatureAllGoodsUtils {
    private FeatureShop featureShop;
    private List<FeatureShop.EmbeddedBeanXX.ContentBeanX> list;
    /**
     * Zero-based index of the next page to request.
     */
    private int paramsPage = 0;
    private FarmerFlipperUtils farmerFlipperUtils = null;
    private FarmerFooterUtils farmerFooterUtils = null;
    private Context context;
    private FeatureAdapter adapter;
    private SmartRefreshLayout swipeRefreshLayout;
    private FeatureRecommendUtils featureRecommendUtils;
    private FeatureHotGoodsUtils featureHotGoodsUtils;
    private boolean isRefresh = true;
    private TextView farmer_list_title;
    private OnFailListener onFailListener;

    public FeatureAllGoodsUtils(Context context, FeatureAdapter adapter, SmartRefreshLayout refreshLayout, FeatureRecommendUtils featureRecommendUtils, FeatureHotGoodsUtils featureHotGoodsUtils) {
        this.context = context;
        this.adapter = adapter;
        this.swipeRefreshLayout = refreshLayout;
        this.featureRecommendUtils = featureRecommendUtils;
        this.featureHotGoodsUtils = featureHotGoodsUtils;
    }

    public void loadListData(boolean isRefresh,String brandId){
        // A refresh restarts at page 0; the callback then uses this same parameter to replace the
        // data rather than add to it.
        if (isRefresh) {
            paramsPage = 0;
        }
        GetFeatureTask getFeatureTask = new GetFeatureTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object task) {
                // Stops the pull-to-refresh indicator on every response, whether it has data or
                // not.
                swipeRefreshLayout.finishRefresh(true);
                featureShop = (FeatureShop) task;
                if (!Preconditions.isNullOrEmpty(featureShop) && !Preconditions.isNullOrEmpty(featureShop.get_embedded())) {
                    SHelper.vis(farmer_list_title);
                    // This check runs before setData increments the page, so it is true only for
                    // the first page.
                    if (paramsPage == 0) {
                        list = featureShop.get_embedded().getContent();
                        // subList takes items 0 to 9, so a 25-item page sends ten items to the
                        // hot-goods helper while all 25 still go to the adapter.
                        if (list.size()>10){
                            setHotGoodsData(list.subList(0,10));
                        }else {
                            setHotGoodsData(list);
                        }
                    }
                    setData(isRefresh,featureShop,featureShop.get_embedded().getContent());
                } else if (paramsPage == 0) {
                    adapter.setNewData(new ArrayList<>());
                    onFailListener.onFail();
                } else if (Preconditions.isNullOrEmpty(featureShop)) {
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        });
        getFeatureTask.execute(ConverterUtils.toString(paramsPage),brandId);
    }

    private void setHotGoodsData(List<FeatureShop.EmbeddedBeanXX.ContentBeanX> list) {
        featureHotGoodsUtils.setData(list);
    }

    /**
     * Incrementing first makes paramsPage equal the number of pages loaded: with 3 total pages,
     * loading page index 2 raises it to 3, and 3 <= 3 ends loading.
     */
    private void setData(boolean isRefresh, FeatureShop featureShop,List list) {
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (featureShop.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Stores the title view in farmer_list_title so a successful response can show it; the header
     * gets 10px left and 15px top margins.
     */
    public View getAllGoodsTitle(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_item_title,null);
        farmer_list_title = view.findViewById(R.id.farmer_list_title);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,15,0,0);
        view.setLayoutParams(lp);
        TextView textView = (TextView) view.findViewById(R.id.farmer_list_title);
        textView.setText(context.getString(R.string.farmer_all_goods));
        return view;
    }

    public void setOnFailingListener(OnFailListener listener){
        this.onFailListener = listener;
    }

    /**
     * Called when the first page comes back with no content.
     */
    public interface OnFailListener{
        void onFail();
    }
}
