/*
 * Drives a paged list of tasting reports under two header views: the header controller's view, and
 * a second inflated header whose inner layout is made visible once a list response arrives.
 * loadListData(true) reloads the header data, resets the page counter and replaces the list. The
 * adapter's load-more callback calls loadListData(false) to append the next page. setData advances
 * the page and uses the response's total page count to decide whether paging has ended. shareToWX
 * offers a dialog that shares either a mini-program link or a generated code image, built from the
 * stored title, image and goods id.
 */
package com.jz.community.moduleshopping.examine.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.commview.view.CustomLoadMoreView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.examine.adapter.ExamineAdapter;
import com.jz.community.moduleshopping.examine.bean.ExamineList;
import com.jz.community.moduleshopping.examine.task.GetExamineListTask;
import com.jz.community.moduleshopping.examine.widget.ShareWxCircleDialog;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamineController implements BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;
    private ExamineAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private String goodsId;
    private String reportId;
    private String shareImagePath;
    /**
     * Zero-based index of the next page to request. It is reset on refresh and incremented by
     * setData after each non-empty page.
     */
    private int paramsPage = 0;
    private ExamineHeaderController examineHeaderController;
    private String title = "";
    private FrameLayout listHeaderLayout;


    public ExamineController(Context context, ExamineHeaderController examineHeaderController,
                             String goodsId,String title, String image, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, String reportId) {
        this.context = context;
        this.goodsId = goodsId;
        this.reportId = reportId;
        this.title = title;
        this.shareImagePath = image;
        this.smartRefreshLayout = smartRefreshLayout;
        // Starts with an empty list, and data arrives only through loadListData.
        this.adapter = new ExamineAdapter(new ArrayList<ExamineList.EmbeddedBean.ChunnelGoodsTastingReportsBean>());
        this.examineHeaderController = examineHeaderController;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置上拉加载时显示的应该是加载的布局
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The header controller's view comes first and this controller's own header second.
        // Inflating that second header also sets listHeaderLayout before any load can use it.
        adapter.addHeaderView(examineHeaderController.getView());
        adapter.addHeaderView(getView());
        recyclerView.setAdapter(adapter);
    }

    public void loadListData(final boolean isRefresh) {
        if (isRefresh) {
            examineHeaderController.loadHeaderData(goodsId);//在刷新的时候才去加载头部数据
            paramsPage = 0;
        }

        // The context must be an Activity for this cast. The task runs with the current page as
        // text plus the report id.
        new GetExamineListTask((Activity) context, new ITaskCallbackListener() {

            private ExamineList examineList;

            @Override
            public void doTaskComplete(Object response) {

                // The refresh indicator is stopped for every response: one with items, one with no
                // items, or an empty response.
                smartRefreshLayout.finishRefresh();
                examineList = (ExamineList) response;
                if (!Preconditions.isNullOrEmpty(examineList)) {
                    // There are three outcomes: items go to setData, an empty item list ends
                    // load-more, and a null or empty response marks load-more as failed.
                    if (examineList.get_embedded().getChunnelGoodsTastingReports().size() > 0) {
                        SHelper.vis(listHeaderLayout);
                        setData(isRefresh, examineList.get_embedded().getChunnelGoodsTastingReports(), examineList);
                    }else {
                        SHelper.vis(listHeaderLayout);
                        adapter.loadMoreEnd();
                    }
                } else {
                    SHelper.vis(listHeaderLayout);
                    adapter.loadMoreFail();
                }
            }

        }).execute(ConverterUtils.toString(paramsPage), reportId);
    }

    private void setData(boolean isRefresh, List data, ExamineList examineList) {
        // Incremented before the end check, so it counts pages loaded. Example: with totalPages 3,
        // after the first page paramsPage is 1, 3 <= 1 is false and load-more stays open; after
        // the third page it is 3 and paging ends.
        paramsPage++;
        if (isRefresh) {
            //刷新时，数据清除的代码已经写在了adapter的setNewData中
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }


        adapter.loadMoreEnd();//让已经显示完所有数据了
        if (examineList.getPage().getTotalPages() <= paramsPage) {
            //数据全部加载完毕
            adapter.loadMoreEnd();
        } else {
            //成功获取更多数据
            adapter.loadMoreComplete();
        }
    }

    public void shareToWX(String image) {
        this.shareImagePath = image;
        // Nothing is shared while the list is empty, and an empty image only shows a loading
        // toast. The image passed in also replaces shareImagePath, which the code image uses
        // later.
        if (Preconditions.isNullOrEmpty(adapter.getData())) {
            return;
        }
       if  (Preconditions.isNullOrEmpty(image)){
            WpToast.l(context,"商品信息加载中，请稍后……");
            return;
        }
        final ShareWXDialog shareWXDialog = new ShareWXDialog(context, true);
        shareWXDialog.show();
        shareWXDialog.setOnClickListener(new ShareWXDialog.OnClickListener() {
            @Override
            public void onClick(boolean isChat) {
                // When isChat is true, a mini-program page is shared with goodsId in its link path
                // and the stored title. When false, a share code is requested for the circle image
                // instead.
                if (isChat) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setLink("pages/report/report?goodsId=" + goodsId);
                    shareInfo.setSubject(title);
                    shareInfo.setImageUrl(image);
                    ShareApi.getInstance().shareWeiXinSmallRoutine((Activity) context, shareInfo);
                } else {
                    getWxShareCode(ExamineController.this.goodsId);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getWxShareCode(String goodsId) {
        // The code is requested for the report page with goodsId in the scene value. A null or
        // empty result shows nothing.
        new GetWxShareCodeTask((Activity) context, new ITaskCallbackListener() {

            @SuppressLint("CheckResult")
            @Override
            public void doTaskComplete(Object response) {
                String wxCode = (String) response;
                if (!Preconditions.isNullOrEmpty(wxCode)) {
                    // The dialog gets the title, the stored image path and the code, with empty
                    // strings in its last two slots.
                    new ShareWxCircleDialog(context, R.mipmap.examine_logo, new String[]{title, shareImagePath, wxCode, "", ""}).show();
                }
            }
        }).execute("page=pages/report/report", "&scene=goodsId::" + goodsId);
    }


    private View getView() {
        // Inflated with no parent. listHeaderLayout is kept so the load callbacks can make it
        // visible.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_examine_list_header1, null);
        listHeaderLayout = view.findViewById(R.id.examine_header_layout1);
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // After setData, paramsPage already holds the next page, so no page arithmetic is needed
        // here.
        loadListData(false);
    }
}
