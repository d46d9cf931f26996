/*
 * Loads a paged list of district shopping items into a SwipeRecyclerView and shares the district
 * list to WeChat. paramsPage holds the next page to request and advances only when a response
 * carries _embedded data. dataList mirrors what was loaded so shareData can use the first item's
 * icon. Each loadData also requests a mini program code image into codeImage, which the poster
 * share path needs. shareData therefore depends on an earlier loadData; before that, it only shows
 * the empty-data toast.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.DistrictShoppingAdapter;
import com.jz.community.moduleshow.discovery.bean.DistrictShopping;
import com.jz.community.moduleshow.discovery.disDetail.ui.ShareDisDialog;
import com.jz.community.moduleshow.discovery.task.GetDistrictShoppingListTask;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DistrictShoppingController {
    private ImageButton title_share_btn;
    private Context context;
    private SmartRefreshLayout smartRefreshLayout;
    private DistrictShoppingAdapter adapter;
    private View noDataView;
    private Location location;
    private String codeImage;
    private int paramsPage = 0;
    /**
     * Kept alongside the adapter's data; shareData reads only its first entry.
     */
    private List<DistrictShopping.EmbeddedBean.ContentBean> dataList = new ArrayList<>();

    public DistrictShoppingController(Context context, Location location, SmartRefreshLayout smartRefreshLayout,
                                      DistrictShoppingAdapter adapter, SwipeRecyclerView recyclerView, View noDataView, ImageButton title_share_btn) {
        this.context = context;
        this.location = location;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
        this.noDataView = noDataView;
        this.title_share_btn = title_share_btn;

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void loadData(boolean isRefresh, String param) {
        if (isRefresh) {
            // A refresh restarts at page 0. A load-more call keeps the page left by the last
            // successful load.
            paramsPage = 0;
        }
        GetDistrictShoppingListTask task = new GetDistrictShoppingListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                smartRefreshLayout.finishRefresh();
                DistrictShopping bean = (DistrictShopping) o;
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())) {
                    // setData runs before dataList is rebuilt. On refresh, the adapter data and
                    // dataList are both replaced; on load more, both are appended.
                    setData(isRefresh, bean, bean.get_embedded().getContent());
                    if (isRefresh) {
                        dataList.clear();
                    }
                    for (DistrictShopping.EmbeddedBean.ContentBean data : bean.get_embedded().getContent()) {
                        dataList.add(data);
                    }
                    SHelper.vis(title_share_btn);
                } else {
                    // No data on page 0 shows noDataView, and on a later page it only ends
                    // load-more. paramsPage is not advanced, so the next load-more asks for the
                    // same page again.
                    if (paramsPage == 0) {
                        adapter.setEmptyView(noDataView);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
        task.execute(ConverterUtils.toString(paramsPage), param);

        // The share code request runs on every load, separately from the list task, and codeImage
        // is set whenever its callback fires.
        getWxShareCode("");
    }

    private void setData(boolean isRefresh, DistrictShopping result, List data) {
        // Pages are counted after each success and compared with totalPages. With 3 total pages,
        // the third load leaves paramsPage at 3, and 3 <= 3 ends load-more. After the first load
        // it is 1, so loading more stays open.
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        if (result.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 二维码图片
     */
    private void getWxShareCode(String param) {
        GetWxShareCodeTask task = new GetWxShareCodeTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                codeImage = (String) o;
            }
        });
        task.execute("page=pages/seeHere/pages/noteInfo/noteInfo", "&scene=id::" + param);
    }

    public void shareData(String type, String name) {
        if (Preconditions.isNullOrEmpty(dataList)) {
            WpToast.l(context, context.getString(R.string.no_data_empty));
            return;
        }
        // The first loaded item's icon becomes the share image.
        String imgUrl = dataList.get(0).getIcon();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setImageUrl(imgUrl);
        // type and name are appended as query values on the mini program page path.
        shareInfo.setLink("pages/seeHere/pages/goodsList/goodsList?code=" + type + "&name=" + name);
        shareInfo.setSubject(context.getString(R.string.discovery_share_title_head) + location.getDistrict() + context.getString(R.string.discovery_share_title));
        shareInfo.setText(location.getDistrict() + context.getString(R.string.discovery_share_title));

        ShareWXDialog shareDialog = new ShareWXDialog(context, false);
        shareDialog.show();
        shareDialog.setOnClickListener(isRoutine -> {
            // true shares the mini program card directly. false builds a poster that needs
            // codeImage, so a code that has not arrived, or arrived empty, shows a toast instead.
            if (isRoutine) {
                ShareApi.getInstance().shareWeiXinSmallRoutine((Activity) context, shareInfo);
            } else {
                if (Preconditions.isNullOrEmpty(codeImage)) {
                    WpToast.l(context, "小程序太阳码有误");
                } else {
                    ShareDisDialog dialog = new ShareDisDialog(context, shareInfo.getImageUrl(), shareInfo.getSubject(), shareInfo.getLink(), codeImage);
                    dialog.showGoodsSharePopUp(smartRefreshLayout);
                }
            }
        });
    }
}
