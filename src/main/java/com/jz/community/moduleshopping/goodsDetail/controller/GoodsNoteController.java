/*
 * Drives a two-column staggered list of notes for one goods item, with a header showing the goods
 * image, title and note count. The constructor wires the RecyclerView and inflates the header,
 * which fills the header view fields. loadData fetches pages through GetGoodsNotesTask, and
 * setData adds each page while advancing paramsPage. getGoodsDetailInfo fetches the goods details,
 * passes them to the registered OnLoadListener, fills the header and then calls setHeadData for
 * the note count, so setOnLoadListener must be called before it. The context must be an Activity,
 * because both tasks cast it.
 */
package com.jz.community.moduleshopping.goodsDetail.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.widget.StaggeredDividerItemDecoration;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsNoteAdapter;
import com.jz.community.moduleshopping.goodsDetail.bean.DiscoveryBean;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsNote;
import com.jz.community.moduleshopping.goodsDetail.net.GoodsDetailApi;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsNoteTask;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsNotesTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GoodsNoteController {
    private Context context;
    private LinearLayout headerLayout;
    private ImageView goodsImage;
    private TextView goodsName,noteNumber;
    private SmartRefreshLayout smartRefreshLayout;
    private GoodsNoteAdapter adapter;
    /**
     * Zero-based index of the next page to request. It is reset on refresh and incremented only
     * after a non-empty page arrives.
     */
    private int paramsPage = 0;
    private String goodId;
    private View noDataView;

    public GoodsNoteController(Context context, String goodId, SmartRefreshLayout smartRefreshLayout, GoodsNoteAdapter adapter, RecyclerView recyclerView,View noDataView) {
        this.context = context;
        this.goodId = goodId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
        this.noDataView = noDataView;
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps, so each card keeps its column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(context, 10));
        // getHeaderView also assigns headerLayout, goodsImage, goodsName and noteNumber, so this
        // call must run before getGoodsDetailInfo or setHeadData write to them.
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
    }

    /**
     * When isRefresh is true, loading restarts from page 0 and the list is replaced; otherwise the
     * next page is appended. The goodId argument, not the field, is sent with the request.
     */
    public void loadData(boolean isRefresh,String goodId) {
        if (isRefresh) {
            paramsPage = 0;
        }
        new GetGoodsNotesTask((Activity) context, new ITaskCallbackListener() {

            @Override
            public void doTaskComplete(Object result) {
                // The refresh indicator is stopped on every result, whether or not it has content.
                smartRefreshLayout.finishRefresh();
                DiscoveryBean discoveryBean = (DiscoveryBean) result;
                if (Preconditions.isNullOrEmpty(discoveryBean) || Preconditions.isNullOrEmpty(discoveryBean.getContent())) {
                    // On the first page, an empty or null result shows the no-data view. On later
                    // pages, a null bean marks the load-more as failed, while a bean with empty
                    // content ends paging. For example, if page 2 returns an empty list,
                    // loadMoreEnd is called.
                    if (paramsPage == 0) {
                        adapter.setEmptyView(noDataView);
                    } else if (discoveryBean == null) {
                        adapter.loadMoreFail();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    setData(isRefresh, discoveryBean, discoveryBean.getContent());
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), goodId);
    }

    private void setData(boolean isRefresh, DiscoveryBean discoveryBean, List data) {
        // The counter advances before the end check, so it equals the number of pages already
        // loaded. With totalPages 3, after the second page 3 <= 2 is false and load-more stays
        // open; after the third, 3 <= 3 ends it.
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        if (discoveryBean.getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void setHeadData(){
        // The header is made visible before the count arrives. The count text changes only if the
        // task returns a non-empty result.
        SHelper.vis(headerLayout);

        new GetGoodsNoteTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                GoodsNote goodsNote = (GoodsNote) result;
                if (!Preconditions.isNullOrEmpty(goodsNote)){
                    // The count comes from getNum() and is wrapped in a fixed Chinese phrase.
                    noteNumber.setText("共"+goodsNote.getNum()+"条笔记");

                }
            }
        }).execute(goodId);
    }

    @SuppressLint("all")
    public void getGoodsDetailInfo(String goodId){
        Observable<GoodsDetailInfo> goodsDetailInfoObservable = HttpRxObservable.getObservable(ApiUtils.getApi(context, GoodsDetailApi.class).getGoodsDetailInfo(goodId));
        new RxLoadingWrapper<GoodsDetailInfo>(context,false).execute(goodsDetailInfoObservable).subscribe(new Consumer<GoodsDetailInfo>() {
            @Override
            public void accept(GoodsDetailInfo goodsDetailInfo) throws Exception {
                if (goodsDetailInfo == null){return;}
                ///回调更新数据;
                onLoadListener.onLoadSuccess(goodsDetailInfo);
                goodsName.setText(goodsDetailInfo.getTitle());
                // Only the first image in the list is loaded into the header.
                if (!Preconditions.isNullOrEmpty(goodsDetailInfo.getImage())){
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(context,goodsImage,goodsDetailInfo.getImage().get(0));
                }

                setHeadData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors surface only as a toast showing the numeric code from
                // ApiException.handleException, and the header is left unchanged.
                WpToast.l(context,ConverterUtils.toString(ApiException.handleException(throwable).code));
            }
        });
    }

    public View getHeaderView(){
        // The header is inflated with no parent, so the root's layout attributes are not applied
        // here. addHeaderView attaches it later.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_goods_note_item_header, null);
        headerLayout = (LinearLayout)headerView.findViewById(R.id.goods_note_item_header_layout);
        goodsImage = (ImageView)headerView.findViewById(R.id.goods_note_item_header_image);
        goodsName = (TextView)headerView.findViewById(R.id.goods_note_item_header_title);
        noteNumber = (TextView)headerView.findViewById(R.id.goods_note_item_header_number);

        return headerView;
    }

    public interface OnLoadListener{
        void onLoadSuccess(GoodsDetailInfo goodsDetailInfo);
    }
    /**
     * The listener stays null until setOnLoadListener is called.
     */
    private OnLoadListener onLoadListener;
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
}
