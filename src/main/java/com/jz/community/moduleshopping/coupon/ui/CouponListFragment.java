/*
 * Shows one page-by-page list of coupons whose type comes from the fragment arguments. initLazy
 * binds the adapter and starts an automatic refresh. onRefresh resets page and fetches, and
 * onLoadMoreRequested fetches the next page, both through GetCouponListTask with the type and page
 * as strings. setData advances page and decides whether more pages remain. couponType is static,
 * so newInstance and initLazy overwrite one value that every instance reads when it next sends a
 * request.
 */
package com.jz.community.moduleshopping.coupon.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.coupon.adapter.CouponListAdapter;
import com.jz.community.moduleshopping.coupon.task.GetCouponListTask;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.coupon_list_rv)
    RecyclerView couponListRv;
    @BindView(R2.id.coupon_list_refresh)
    SmartRefreshLayout couponListRefresh;

    /**
     * Zero-based index of the next page to request: refresh resets it to 0, and it only advances
     * after a response with content.
     */
    private int page=0;
    /**
     * Static, so a single value is shared by both tabs, and a write from either one changes the
     * type that every instance sends.
     */
    private static int couponType;

    private CouponListAdapter couponListAdapter;
    /**
     * Latest response. setData reads its total page count, so it has to be assigned before setData
     * runs.
     */
    private GoodsCouponInfo goodsCouponInfo;

    public static CouponListFragment newInstance(int couponType) {
        CouponListFragment couponListFragment=new CouponListFragment ();
        Bundle bundle=new Bundle ();

        // Besides the bundle argument, this also overwrites the shared static type at creation
        // time.
        CouponListFragment.couponType=couponType;

        bundle.putInt ("couponType",couponType);
        couponListFragment.setArguments (bundle);

        return couponListFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_coupon;
    }

    @Override
    protected void initDatas() {
        super.initDatas ();
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // The shared type is set back from this instance's own argument just before its adapter
        // and first request use it.
        couponType = getArguments ().getInt ("couponType");
        handleBindCouponListAdapter ();
        // autoRefresh calls onRefresh, which resets page to 0 and loads the first page.
        couponListRefresh.autoRefresh ();
    }

    private void getCouponData(boolean refresh) {
        new GetCouponListTask (getActivity (), new ITaskCallbackListener () {
            @Override
            public void doTaskComplete(Object result) {

                goodsCouponInfo= (GoodsCouponInfo) result;
                // Called for every result, with or without content, so the refresh indicator
                // always stops.
                couponListRefresh.finishRefresh();

                if(!Preconditions.isNullOrEmpty (goodsCouponInfo)&&!Preconditions.isNullOrEmpty (goodsCouponInfo.get_embedded ())&&
                        !Preconditions.isNullOrEmpty (goodsCouponInfo.get_embedded ().getContent ())){
                    setData(refresh,goodsCouponInfo.get_embedded ().getContent ());
                }else{
                    // A null result or empty content leaves the page count unchanged, empties the
                    // list on a refresh or ends load-more, and sets the empty view.
                    if(refresh){
                        couponListAdapter.setNewData (new ArrayList<> ());
                    }else{
                        couponListAdapter.loadMoreEnd ();
                    }
                    couponListAdapter.setEmptyView (noDataView(couponListRv, R.mipmap.ic_not_coupon, "还没有优惠券",null, null));
                }
            }
        }).execute (couponType+"",page+"");
    }

    private void handleBindCouponListAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager (getActivity (), LinearLayoutManager.VERTICAL, false);
        couponListRv.setLayoutManager (linearLayoutManager);

        couponListRefresh.setOnRefreshListener (this);

        // The adapter is given the couponType value as it is at this moment, which initLazy has
        // just set.
        couponListAdapter=new CouponListAdapter (R.layout.module_shopping_item_coupon_list_layout,new ArrayList<> (),couponType);
        couponListAdapter.setEnableLoadMore (false);
        couponListAdapter.setOnLoadMoreListener (this,couponListRv);
        couponListAdapter.openLoadAnimation (BaseQuickAdapter.ALPHAIN);
        couponListRv.setAdapter (couponListAdapter);

        couponListAdapter.setOnItemChildClickListener (new BaseQuickAdapter.OnItemChildClickListener () {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId () == R.id.coupon_list_click_tv){
                    // A coupon with history status 5 only shows a toast, and the screen stays
                    // open.
                    if(couponListAdapter.getData ().get (position).getHistoryStatus ()==5){
                        WpToast.l (getActivity (),"该优惠券还未到使用时间");
                        return;
                    }

                    // The shop home opens only when the coupon has a shopId. Either way the host
                    // activity then finishes.
                    if(!Preconditions.isNullOrEmpty (couponListAdapter.getData ().get (position).getShopId ())){
                        RouterCommonUtils.startParameterActivity ("/moduleShopping/Shop_home", "shopId",couponListAdapter.getData ().get (position).getShopId () );
                    }
                    getActivity ().finish ();
                }
            }
        });
    }

    /**
     * The page count is increased before the comparison. For example, with totalPages 3, a refresh
     * loads page 0 and page becomes 1, so 3<=1 is false and loading more stays open. After pages 1
     * and 2 arrive, page is 3, and 3<=3 ends loading more.
     */
    private void setData(boolean refresh,List couponLists) {
        page++;

        if(refresh){
            couponListAdapter.setNewData (couponLists);
        }else{
            couponListAdapter.addData (couponLists);
        }

        if(goodsCouponInfo.getPage ().getTotalPages ()<=page){
            couponListAdapter.loadMoreEnd ();
        }else{
            couponListAdapter.loadMoreComplete ();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset has to happen before the request so the refresh asks for page 0, and setData
        // then replaces the list instead of appending to it.
        page=0;
        getCouponData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page value, which the previous setData has already moved past the
        // last page received.
        getCouponData(false);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
