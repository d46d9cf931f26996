/*
 * Loads the paged goods list for the farmer screen into a FarmerAdapter and drives its refresh and
 * load-more state. loadListData starts GetFarmerTask with the current page; its callback ends the
 * pull-to-refresh, then either handles an empty result or fills the recommend block from the first
 * page and passes the list to setData, which advances the page and decides whether more pages
 * remain. getView must run before a successful load reaches the last page, because it creates the
 * title view and both footer helpers used there; setOnFailingListener must be called before an
 * empty first page arrives.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.adapter.FarmerAdapter;
import com.jz.community.moduleshoppingguide.farmer.bean.Farmer;
import com.jz.community.moduleshoppingguide.farmer.task.GetFarmerTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FarmerAllGoodsUtils {
    // header
    private Context context;
    /**
     * Created in getView and made visible once any page loads with content.
     */
    private TextView farmer_list_title;
    // 列表数据Adapter
    private FarmerAdapter adapter;
    // 下拉刷新控件
    private SmartRefreshLayout swipeRefreshLayout;
    // 缺货消息View
    private FarmerFlipperUtils farmerFlipperUtils = null;
    // 底部View
    private FarmerFooterUtils farmerFooterUtils = null;
    // 当前页码
    private int paramsPage = 0;
    // 为你推荐
    private FarmerRecommendUtils farmerRecommendUtils;
    // Fail Listener
    private OnFailListener onFailListener;

    public FarmerAllGoodsUtils(Context context, FarmerAdapter adapter, SmartRefreshLayout swipeRefreshLayout, FarmerRecommendUtils farmerRecommendUtils) {
        this.context = context;
        this.adapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.farmerRecommendUtils = farmerRecommendUtils;
    }

    /**
     * clickFlag true restarts from page 0 and replaces the list; false requests the current page
     * and appends to what is shown.
     */
    public void loadListData(final boolean clickFlag) {
        if (clickFlag) {
            paramsPage = 0;
        }
        new GetFarmerTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mData) {
                swipeRefreshLayout.finishRefresh(true);
                // An empty response on page 0 clears the list and reports failure; on a later page
                // it only marks load-more as failed and keeps the shown items.
                if (Preconditions.isNullOrEmpty((Farmer) mData) || Preconditions.isNullOrEmpty(((Farmer) mData).get_embedded())) {
                    if (paramsPage == 0) {
                        adapter.setNewData(new ArrayList<>());
                        onFailListener.onFail();
                    } else {
                        adapter.loadMoreFail();
                    }
                } else {
                    SHelper.vis(farmer_list_title);
                    List<Farmer.EmbeddedBeanXX.ContentBeanX> beanList = ((Farmer) mData).get_embedded().getContent();
                    // Only the first page feeds the recommend block, with at most three items; a
                    // list of 5 passes items 0 to 2 as a subList view.
                    if (paramsPage == 0) {
                        if (beanList.size() > 3) {
                            setRecommendData(beanList.subList(0, 3));
                        } else {
                            setRecommendData(beanList);
                        }
                    }
                    setData(clickFlag, (Farmer) mData, beanList);
                }
            }
        }).execute(ConverterUtils.toString(paramsPage));
    }

    // 设置 为你推荐
    private void setRecommendData(List<Farmer.EmbeddedBeanXX.ContentBeanX> beanList) {
        farmerRecommendUtils.setRecommendData(beanList);
    }

    private void setData(boolean clickFlag, Farmer mData, List contentBeanList) {
        // The page counter advances only here, after a response with content, so a failed request
        // is retried with the same page number.
        paramsPage++;
        if (clickFlag) {
            adapter.setNewData(contentBeanList);
            // A restart drops footers added when an earlier pass reached the last page, so they
            // are not added twice.
            adapter.removeAllFooterView();
        } else {
            adapter.addData(contentBeanList);
        }
        // Example: with 2 total pages, the first load sets paramsPage to 1 and completes
        // load-more; the second sets it to 2, which reaches the total, so load-more ends and the
        // shortage and phone footers are appended.
        if (mData.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
            adapter.addFooterView(farmerFlipperUtils.getView());
            adapter.addFooterView(farmerFooterUtils.getView());
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Also builds new footer helpers, so calling it again replaces the ones setData adds on the
     * last page.
     */
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_item_title, null);
        farmer_list_title = view.findViewById(R.id.farmer_list_title);
        farmerFlipperUtils = new FarmerFlipperUtils(context);
        farmerFooterUtils = new FarmerFooterUtils(context);
        return view;
    }

    public void setOnFailingListener(OnFailListener onFailListener) {
        this.onFailListener = onFailListener;
    }

    public interface OnFailListener {
        void onFail();
    }


}
