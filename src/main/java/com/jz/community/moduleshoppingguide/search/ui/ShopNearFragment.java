/*
 * Shows paged search results of nearby shops for a keyword, fetched through NearShopPresenter and
 * delivered back through the NearShopView callbacks. initView registers the load-state overlay,
 * initDatas builds the list adapter, and initLazy makes the first request. Pull-to-refresh and
 * changeSearch restart from page 0, while load-more asks for the next page. The shared fields page
 * and isRefresh decide what a reply does: page counts the pages already received, and isRefresh
 * true means the reply is appended, false that it replaces the list.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.presenter.NearShopPresenter;
import com.jz.community.moduleshoppingguide.nearshop.ui.NearShopView;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopActivity;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.NearShopAdapter;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopNearFragment extends BaseMvpFragment<NearShopView.View,NearShopPresenter>
        implements NearShopView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.rv_neighbour)
    RecyclerView rvNeighbour;
    @BindView(R2.id.sr_refresh_neighbour)
    SmartRefreshLayout srRefreshNeighbour;
    @BindView(R2.id.fragment_near_search_parent)
    LinearLayout fragmentNearSearchParent;

    private LoadService loadService;
    private NearShopAdapter nearShopAdapter;
    /**
     * Number of pages already shown; it also serves as the page index of the next request,
     * starting at 0.
     */
    private int page = 0;
    /**
     * True only after a load-more request, so its reply is appended and a failure marks the
     * load-more footer; refresh and new searches set it back to false.
     */
    private boolean isRefresh = false;
    private String keyWord;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_sr_neighbour;
    }

    @Override
    protected NearShopPresenter createPresenter() {
        return new NearShopPresenter(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        handleBindShopNearAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Wraps the parent container so the empty and success states can be swapped over the list.
        loadService = LoadSir.getDefault().register(fragmentNearSearchParent);
        loadService.setCallBack(EmptyCallback.class, (context, view) -> {
            TextView v = view.findViewById(R.id.empty_tv);
            v.setText("未找到相关搜索结果，换个词试试！");
        });
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        getData();
    }

    private void getData(){
        // Asks for 10 shops of page number page around the stored current longitude and latitude,
        // with the current keyword; the reply arrives in shopDownStairsData or showErro.
        mPresenter.showShopDownStairs(page,10, BaseSpUtils.getInstance().getCurrentLon(getActivity()), BaseSpUtils.getInstance().getCurrentLat(getActivity()), keyWord, "", "3000", 1, 1);
    }

    private void handleBindShopNearAdapter() {
        rvNeighbour.setLayoutManager(new LinearLayoutManager(getActivity()));
        srRefreshNeighbour.setOnRefreshListener(this);
        nearShopAdapter = new NearShopAdapter(R.layout.module_shoppingguide_item_near_shop_main, new ArrayList<>());
        // The adapter starts with load-more switched off; the listener is still attached to the
        // recycler so onLoadMoreRequested runs whenever load-more is enabled.
        nearShopAdapter.setEnableLoadMore(false);
        nearShopAdapter.setOnLoadMoreListener(this, rvNeighbour);
        rvNeighbour.setAdapter(nearShopAdapter);
        nearShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens NearShopActivity with no extras, whichever row was tapped.
                Intent intent = new Intent(getContext(), NearShopActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Called when the keyword changes; the list is emptied first so old results are not shown
     * while the new first page loads, and the null check covers a call made before initDatas built
     * the adapter.
     */
    public void changeSearch(String keyWord) {
        this.keyWord = keyWord;
        page = 0;
        isRefresh = false;
        if (null != nearShopAdapter) {
            nearShopAdapter.replaceData(new ArrayList<>());
        }
        getData();
    }


    @Override
    public void shopCategorys(CategoriesBean categoriesBean) {
    }

    @Override
    public void shopDownStairsData(ShopDownStairsBean shopDownStairsBean, int type) {
        // An empty reply stops the refresh spinner; during load-more it only marks the list as
        // ended, otherwise it puts the empty-state view over the list.
        if (Preconditions.isNullOrEmpty(shopDownStairsBean.get_embedded())||Preconditions.isNullOrEmpty(shopDownStairsBean.get_embedded().getShopDownStairsViews()))  {
            srRefreshNeighbour.finishRefresh();
            if (isRefresh) {
                nearShopAdapter.loadMoreEnd();
                return;
            }
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        srRefreshNeighbour.finishRefresh();
        loadService.showSuccess();
        List<ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean> list;
        // Each shop whose goods list is not empty gets one blank goods entry appended at its end,
        // which changes the reply's own lists before they reach the adapter.
        for (int i = 0; i < shopDownStairsBean.get_embedded().getShopDownStairsViews().size(); i++) {
            list = shopDownStairsBean.get_embedded().getShopDownStairsViews().get(i).get_embedded().getGoodsInfoViewList();
            if(!Preconditions.isNullOrEmpty(list)){
                ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean bean = new ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean();
                list.add(list.size(),bean);
            }
        }
        setData(isRefresh, shopDownStairsBean.get_embedded().getShopDownStairsViews(),shopDownStairsBean);
    }

    private void setData(boolean isNext,List shopList,ShopDownStairsBean shopDownStairsBean) {
        // page is advanced before the check, so with totalPages 3 the first reply leaves page 1
        // and load-more stays open, and the third leaves page 3 and ends it.
        page++;
        if (isNext) {
            nearShopAdapter.addData(shopList);
        } else {
            nearShopAdapter.setNewData(shopList);
        }
        if (shopDownStairsBean.getPage().getTotalPages() <= page) {
            nearShopAdapter.loadMoreEnd();
        } else {
            nearShopAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showErro(String msg, int type) {
        // Passing false reports the refresh as failed; the list already shown stays as it was.
        srRefreshNeighbour.finishRefresh(false);
        if (isRefresh) {
            nearShopAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 0 with isRefresh false makes the reply replace the list through
        // setNewData.
        page = 0;
        isRefresh = false;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced by the last setData, so this fetches the following page and
        // its reply is appended.
        isRefresh = true;
        getData();
    }
}
