/*
 * Shows the goods of one category, whose id comes from the arguments, in a two-column staggered
 * grid with pull-to-refresh and load-more. It uses no presenter and fetches data itself with
 * GetCategoriesTabGoodsTask, passing the category id, page and size. The task callback writes the
 * response into categoriesGoodsBean, and setData then reads the page total from that field to
 * decide whether more pages remain. The first load starts in initLazy, which triggers a refresh,
 * and the tap on an item opens the goods detail screen through the router.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.net.GetCategoriesTabGoodsTask;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HomeSelfGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelfGoodsFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R2.id.self_goods_re)
    RecyclerView selfGoodsRe;
    @BindView(R2.id.self_goods_refresh)
    SmartRefreshLayout selfGoodsRefresh;

    private HomeSelfGoodsAdapter homeSelfGoodsAdapter;

    MyStateView myStateView;
    private View noDataView;
    /**
     * Index of the next page to request: reset to 0 on refresh and raised by one only after a
     * non-empty response is applied.
     */
    private int page = 0;
    private int size = 10;

    private String goodsCategoryId;

    private CategoriesGoodsBean categoriesGoodsBean;

    public static SelfGoodsFragment newInstance(String goodsCategoryId){
        Bundle bd = new Bundle();
        bd.putString("goodsCategoryId",goodsCategoryId);
        SelfGoodsFragment fragment = new SelfGoodsFragment();
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_self_goods_layout;
    }

    @Override
    protected void initDatas() {
        selfGoodsRefresh.setOnRefreshListener(this);
        // The second argument is the vertical orientation constant of StaggeredGridLayoutManager.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,1);
        selfGoodsRe.setLayoutManager(staggeredGridLayoutManager);
        homeSelfGoodsAdapter = new HomeSelfGoodsAdapter(R.layout.module_shoppingguide_recommend_item_layout,new ArrayList<>());
        selfGoodsRe.setAdapter(homeSelfGoodsAdapter);
        homeSelfGoodsAdapter.setOnLoadMoreListener(this,selfGoodsRe);
        myStateView=new MyStateView();
        noDataView      =	myStateView.getNoDataView(getActivity(), (ViewGroup)selfGoodsRe.getParent(), "暂无商品！",null);

        // The item's own self link is passed to the detail screen under the key "url".
        homeSelfGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url",
                    homeSelfGoodsAdapter.getData().get(position)
                            .get_links().getSelf().getHref());
        });
    }

    @Override
    protected void initLazy(@Nullable Bundle bundle) {
        super.initLazy(bundle);
        goodsCategoryId=getArguments().getString("goodsCategoryId");
        // autoRefresh triggers onRefresh, which runs the first load with page 0 and refresh set to
        // true.
        selfGoodsRefresh.autoRefresh();
    }

    /**
     * refresh chooses between replacing the adapter data (true) and appending to it (false).
     */
    private void getSelfGoodsData(boolean refresh){
        new GetCategoriesTabGoodsTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                categoriesGoodsBean= (CategoriesGoodsBean) object;

                // A missing response or missing embedded part shows the no-data view and stops
                // load-more; the refresh indicator is finished in every case.
                if (Preconditions.isNullOrEmpty(categoriesGoodsBean)||Preconditions.isNullOrEmpty(categoriesGoodsBean.get_embedded())){
                    homeSelfGoodsAdapter.setEmptyView(noDataView);
                    homeSelfGoodsAdapter.loadMoreEnd();
                }else{
                    setData(refresh,categoriesGoodsBean.get_embedded().getContent());
                }
                selfGoodsRefresh.finishRefresh();
            }
        }).execute(goodsCategoryId,page+"",size+"");
    }

    private void setData(boolean isRefresh,List data) {
        // page is raised before the last-page check, so it counts the pages loaded so far.
        page++;
        if (isRefresh){
            homeSelfGoodsAdapter.setNewData(data);
        }else {
            homeSelfGoodsAdapter.addData(data);
        }
        // With totalPages 3, the third successful load brings page to 3, 3 <= 3 ends load-more;
        // after the second load page is 2 and load-more stays enabled.
        if (categoriesGoodsBean.getPage().getTotalPages() <= page){
            homeSelfGoodsAdapter.loadMoreEnd();
        }else {
            homeSelfGoodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a category id nothing is fetched; the no-data view is shown and the refresh
        // indicator is stopped.
        if(!Preconditions.isNullOrEmpty(goodsCategoryId)){
            page = 0;
            getSelfGoodsData(true);
        }else {
            homeSelfGoodsAdapter.setEmptyView(noDataView);
            selfGoodsRefresh.finishRefresh();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more reuses the current page value, which setData has already moved to the next
        // page.
        getSelfGoodsData(false);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
