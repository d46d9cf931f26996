/*
 * Shows a paged list of nearby shops for the user's location, with a category filter and a
 * distance sort. initView gets coordinates from the device location or from intent extras and
 * turns them into a place through PoiManager. It stores that place as the current community and
 * calls getData, which asks the presenter for page 0 or the next page. Replies land in
 * shopDownStairsData or showErro, and both branch on from. mLon, mLat, limitDistance,
 * mainBusinessId, sort and page are shared state read by every request, so each filter change sets
 * them first and then reloads from page 0.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.loaction.LocationActivity;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.loaction.PoiManager;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.presenter.NearShopPresenter;
import com.jz.community.moduleshoppingguide.nearshop.ui.NearShopView;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.NearShopAdapter;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.ShopCategorysPop;
import com.jz.community.moduleshoppingguide.search.ui.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：楼下小店
 */
@Route(path = "/moduleshoppingguide/nearShopping")
public class NearShopActivity extends BaseMvpActivity<NearShopView.View, NearShopPresenter> implements NearShopView.View, OnRefreshListener, ShopCategorysPop.PopTypeChoose, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.near_shop_back)
    ImageView nearShopBack;
    @BindView(R.id.near_shop_title)
    TextView nearShopTitle;
    @BindView(R.id.near_shop_address)
    TextView nearShopAddress;
    @BindView(R.id.near_shop_address_ll)
    LinearLayout nearShopAddressLl;
    @BindView(R.id.near_shop_search)
    ImageView nearShopSearch;
    @BindView(R.id.near_shop_toolbar)
    Toolbar nearShopToolbar;
    @BindView(R.id.near_shop_top_content)
    TextView nearShopTopContent;
    @BindView(R.id.near_shop_top_btn)
    TextView nearShopTopBtn;
    @BindView(R.id.near_shop_top_rl)
    RelativeLayout nearShopTopRl;
    @BindView(R.id.near_shop_sel_all_tv)
    TextView nearShopSelAllTv;
    @BindView(R.id.near_shop_sel_all_iv)
    ImageView nearShopSelAllIv;
    @BindView(R.id.near_shop_sel_all_ll)
    LinearLayout nearShopSelAllLl;
    @BindView(R.id.near_shop_sel_near_tv)
    TextView nearShopSelNearTv;
    @BindView(R.id.near_shop_sel_near_ll)
    LinearLayout nearShopSelNearLl;
    @BindView(R.id.near_shop_sel_express_tv)
    TextView nearShopSelExpressTv;
    @BindView(R.id.near_shop_sel_express_ll)
    LinearLayout nearShopSelExpressLl;
    @BindView(R.id.near_shop_sel_ll)
    LinearLayout nearShopSelLl;
    @BindView(R.id.near_shop_rv)
    RecyclerView nearShopRv;
    @BindView(R.id.near_shop_refresh)
    SmartRefreshLayout nearShopRefresh;
    @BindView(R.id.near_shop_parent)
    LinearLayout nearShopParent;

    private NearShopAdapter nearShopAdapter;
    /**
     * Built when the first category reply arrives and reused after that, so categories are
     * requested only while this is null.
     */
    private ShopCategorysPop shopCategorysPop;
    /**
     * Shown when location fails or no place is found; one handler opens LocationActivity and the
     * other retries device location.
     */
    private View locationView;//定位
    private View noDataView;//无数据
    private View errorView;//错误

    /**
     * Request code for LocationActivity; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int CODE_COMMUNITY =1;
    MyStateView myStateView;
    /**
     * Sent as the distance limit: empty after the top button is tapped, and "3000" once a place is
     * found or the near option is chosen.
     */
    String limitDistance = "";
    /**
     * Category id chosen in the popup; stays empty until a category is picked.
     */
    String mainBusinessId = "";
    /**
     * Coordinates kept as strings, taken from the first POI result or from the stored community;
     * onRefresh sends no request while either one is empty.
     */
    String mLon = "";
    String mLat = "";
    /**
     * Zero-based page index: reset to 0 for a first-page load and raised by one for each
     * load-more; size is a fixed page length of 10.
     */
    int page = 0;
    int size = 10;
    /**
     * Read from the intent: 0 means locate the device, and any other value means use the mLatitude
     * and mLongitude extras, each defaulting to 0.
     */
    private int fromFlag = 0;
    /**
     * chooseNear sets this to 1, and no other path here sets it back.
     */
    private int sort = 0;//0为综合,1为按距离


    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_near_shop;
    }

    @Override
    protected NearShopPresenter createPresenter() {
        return new NearShopPresenter(this);
    }

    @Override
    protected void initView() {
        //通知栏
        setImmersionBar(nearShopToolbar);
        nearShopTitle.setText("楼下小店");
        nearShopRv.setLayoutManager(new LinearLayoutManager(this));
        nearShopAdapter = new NearShopAdapter(R.layout.module_shoppingguide_item_near_shop_main, new ArrayList<>());
        nearShopRv.setAdapter(nearShopAdapter);
        // Pull-to-refresh only reloads page 0, and paging comes from the adapter's load-more
        // callback on this RecyclerView, so the refresh layout's own load-more stays off.
        nearShopRefresh.setEnableLoadMore(false);
        nearShopRefresh.setOnRefreshListener(this);
        nearShopAdapter.setOnLoadMoreListener(this, nearShopRv);
        fromFlag = getIntent().getIntExtra("fromFlag", 0);
        // All three state views use the RecyclerView's parent as their container, and the adapter
        // shows them as its empty view when a case calls for it.
        myStateView = new MyStateView();
        //无数据一般为没有门店
        noDataView = myStateView.getNoDataView(this, (ViewGroup) nearShopRv.getParent(), "暂无店铺！", null);
        //错误重试
        errorView = myStateView.getErrorView(this, (ViewGroup) nearShopRv.getParent(), v -> getData(1, sort));
        //去定位
        locationView = myStateView.getLocationView(this, (ViewGroup) nearShopRv.getParent(), v -> {
            // A hand-picked place comes back in onActivityResult under CODE_COMMUNITY.
            startActivityForResult(new Intent(this, LocationActivity.class), CODE_COMMUNITY);
        }, v -> {
            // The second handler restarts device location from the beginning.
            beginLocation();
        });
        if (fromFlag == 0) {
            //自行定位
            beginLocation();
        } else {
            //使用传入的经纬度查找小区
            lnToCommunity(getIntent().getDoubleExtra("mLatitude", 0), getIntent().getDoubleExtra("mLongitude", 0), "");
        }
        //订阅
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent appEvent) {
        // An event tagged 4009 closes this screen, and other tags are ignored; registration
        // happens at the end of initView and is undone in onDestroy.
        if (appEvent.tag == 4009) {
            finish();
        }
    }

    @Override
    protected void addListener() {
        nearShopBack.setOnClickListener(v -> {
            finish();
        });
        // The first tap requests categories, and the popup is then built in shopCategorys; later
        // taps reopen the same popup under the filter bar.
        nearShopSelAllLl.setOnClickListener(v -> {
            chooseAll();
            if (shopCategorysPop == null) {
                mPresenter.showShopCategorys("platformId::101|shopType::2");
            } else {
                shopCategorysPop.showOnAnchor(nearShopSelLl, 2, 3, 0, 0);
            }

        });
        nearShopTopBtn.setOnClickListener(v -> {
            // An empty limit removes the distance restriction; page 0 then reloads with the
            // current sort, and the top bar is hidden.
            limitDistance = "";
            getData(1, sort);
            nearShopTopRl.setVisibility(View.GONE);
        });
        nearShopSelNearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNear();
            }
        });
        nearShopSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("isSearchFrom", 2);
            startActivity(intent);
        });
        nearShopAddressLl.setOnClickListener(v->{
            RouterCommonUtils.startNoParameterActivity(this,"/moduleShopping/selectAddress",1);
        });
    }

    //获取定位
    private void beginLocation() {
        // Starts the refresh indicator while location is pending; if this triggers onRefresh
        // before coordinates exist, onRefresh only finishes the indicator.
        nearShopRefresh.autoRefresh();
        LocationManager locationManager = new LocationManager();
        locationManager.getLocation(baseCommLocationModel -> {
            // A mResultId of 0 counts as success; any other value shows the location view and
            // hides the address bar, and no shop request is made.
            if (baseCommLocationModel.mResultId == 0) {
               //获取到定位成功，根据经纬度去找当前所在的小区
                lnToCommunity(baseCommLocationModel.mLocation.mLatitude, baseCommLocationModel.mLocation.mLongitude, "");
            } else {
                nearShopAdapter.setEmptyView(locationView);
                nearShopAddressLl.setVisibility(View.GONE);
            }
        }, this);
    }

    //找寻小区
    private void lnToCommunity(double latitude, double longitude, String addressName) {
        // Only the first POI result is used. Its coordinates become mLon and mLat and are saved
        // with its city name and code as the current community. After that, page 0 loads and the
        // result's title fills the address bar.
        new PoiManager(this, latitude, longitude, "", true, poiItemList -> {
            if (!Preconditions.isNullOrEmpty(poiItemList)) {
                mLon = poiItemList.get(0).getLatLonPoint().getLongitude() + "";
                mLat = poiItemList.get(0).getLatLonPoint().getLatitude() + "";
                // Finding a place switches the list to a distance limit of "3000", even if the top
                // button had cleared it.
                limitDistance = "3000";
                BaseCommLocateInfo commLocateInfo = new BaseCommLocateInfo();
                commLocateInfo.lon = poiItemList.get(0).getLatLonPoint().getLongitude() + "";
                commLocateInfo.lat = poiItemList.get(0).getLatLonPoint().getLatitude() + "";
                commLocateInfo.city = poiItemList.get(0).getCityName();
                commLocateInfo.citycode = poiItemList.get(0).getCityCode();
                // Stored through BaseSpUtils, the same store that onActivityResult later reads the
                // current community from.
                BaseSpUtils.getInstance().setCurrentCommuity(this, commLocateInfo);
                getData(1, sort);
                nearShopAddressLl.setVisibility(View.VISIBLE);
                nearShopAddress.setText(poiItemList.get(0).getTitle());
            } else {
                // A null or empty POI list falls back the same way as a failed location.
                nearShopAdapter.setEmptyView(locationView);
                nearShopAddressLl.setVisibility(View.GONE);
            }
        },addressName);
    }

    /**
     * A loadType of 1 resets page to 0 and passes 1 as from; any other value raises page and
     * passes 2. For example, after a first load and two load-more calls, page is 2, and that
     * request asks for page 2 with size 10. The area id is an empty string in both branches.
     */
    private void getData(int loadType, int sort) {
        if (loadType == 1) {
            page = 0;
            mPresenter.showShopDownStairs(page, size, mLon, mLat, "", mainBusinessId, limitDistance, sort, loadType);
        } else {
            page++;
            mPresenter.showShopDownStairs(page, size, mLon, mLat, "", mainBusinessId, limitDistance, sort, 2);
        }

    }

    //获取到分类
    @Override
    public void shopCategorys(CategoriesBean categorysBeans) {
        // Builds the popup from the reply's embedded category content and the arrow icon, shows it
        // under the filter bar and registers this activity for popChoose; the reply is expected to
        // carry embedded content.
        shopCategorysPop = new ShopCategorysPop(this, categorysBeans.get_embedded().getContent(), nearShopSelAllIv);
        shopCategorysPop.showOnAnchor(nearShopSelLl, 2, 3, 0, 0);
        shopCategorysPop.setPopTypeChoose(this);
    }

    //获取到数据
    @Override
    public void shopDownStairsData(ShopDownStairsBean shopDownStairsBeans, int from) {
        // The refresh indicator is finished for every reply, whether it is for the first page or a
        // later one.
        nearShopRefresh.finishRefresh();
        // A null embedded part, a null shop list or an empty one all count as no data. On page 0
        // this clears the list and shows the no-data view; on a later page it ends load-more, so
        // the adapter stops asking.
        if (shopDownStairsBeans.get_embedded() == null || shopDownStairsBeans.get_embedded().getShopDownStairsViews() == null || shopDownStairsBeans.get_embedded().getShopDownStairsViews().size() <= 0) {
            if (from == 1) {
                nearShopAdapter.setNewData(new ArrayList<>());
                nearShopAdapter.setEmptyView(noDataView);
            } else {
                nearShopAdapter.loadMoreEnd();
            }
        } else if (from == 1) {
            for (int i = 0; i < shopDownStairsBeans.get_embedded().getShopDownStairsViews().size(); i++) {
                // Each shop is expected to carry an embedded part; a non-empty goods list gets one
                // blank GoodsInfoViewListBean at its end. So a shop with 3 goods reaches the
                // adapter with 4 entries, and null or empty lists stay as they are.
                List<ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean> goodsInfoViewList = shopDownStairsBeans.get_embedded().getShopDownStairsViews().get(i).get_embedded().getGoodsInfoViewList();
                if (goodsInfoViewList != null && goodsInfoViewList.size() > 0) {
                    goodsInfoViewList.add(goodsInfoViewList.size(), new ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean());
                }
            }
            // A first-page reply replaces whatever the list held.
            nearShopAdapter.setNewData(shopDownStairsBeans.get_embedded().getShopDownStairsViews());
        } else {
            for (int i = 0; i < shopDownStairsBeans.get_embedded().getShopDownStairsViews().size(); i++) {
                List<ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean> goodsInfoViewList = shopDownStairsBeans.get_embedded().getShopDownStairsViews().get(i).get_embedded().getGoodsInfoViewList();
                if (goodsInfoViewList != null && goodsInfoViewList.size() > 0) {
                    // Later pages get the same trailing blank entry before they are added.
                    goodsInfoViewList.add(goodsInfoViewList.size(), new ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean());
                }
            }
            nearShopAdapter.addData(shopDownStairsBeans.get_embedded().getShopDownStairsViews());
            // Resets the load-more state so the next scroll to the bottom can request another
            // page.
            nearShopAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showErro(String error, int from) {
        // A failed first page shows the error view, whose retry reloads page 0 with the sort
        // current at tap time. A failed later page ends load-more.
        if (from == 1) {
            nearShopRefresh.finishRefresh();
            nearShopAdapter.setEmptyView(errorView);
        } else {
            nearShopAdapter.loadMoreEnd();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void popChoose(CategoriesBean.EmbeddedBeanXX.ContentBean item) {
        // Picking a category stores its id as mainBusinessId and reloads page 0, keeping the
        // current sort and distance limit.
        nearShopSelAllTv.setText(item.getName());
        mainBusinessId = item.getId() + "";
        getData(1, sort);
    }

    //全部被点击
    private void chooseAll() {
        // Only recolors the tabs and re-enables the near option; sort and limitDistance keep their
        // values.
        nearShopSelAllTv.setTextColor(getResources().getColor(R.color.home_red));
        nearShopSelNearLl.setEnabled(true);
        nearShopSelNearTv.setTextColor(getResources().getColor(R.color.font_gary));
    }

    //默认距离
    private void chooseNear() {
        limitDistance = "3000";
        // Disabling the near option makes repeat taps do nothing until chooseAll enables it again.
        nearShopSelNearLl.setEnabled(false);
        nearShopSelNearTv.setTextColor(getResources().getColor(R.color.home_red));
        nearShopSelAllTv.setTextColor(getResources().getColor(R.color.font_gary));
        // The category popup is dismissed if it is open, so it does not cover the reloaded list.
        if (shopCategorysPop != null && shopCategorysPop.isShowing()) {
            shopCategorysPop.dismiss();
        }
        // Switches to distance order and reloads page 0 with the "3000" limit set above.
        sort = 1;
        getData(1, sort);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 0 only when both coordinates are known; otherwise it only
        // closes the indicator.
        if (TextUtils.isEmpty(mLon) || TextUtils.isEmpty(mLat)) {
            refreshLayout.finishRefresh();
            return;
        }
        getData(1, sort);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from LocationActivity counts. The place is read back from
        // BaseSpUtils, not from the data intent, and its name fills the address text while
        // limitDistance is left unchanged.
        if ( CODE_COMMUNITY== requestCode && resultCode == Activity.RESULT_OK) {
            BaseCommLocateInfo currentCommuity = BaseSpUtils.getInstance().getCurrentCommuity(this);
            mLon =currentCommuity.lon;
            mLat = currentCommuity.lat;
            nearShopAddress.setText(currentCommuity.name);
            //重新获取数据
            getData(1,sort);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Adapter load-more asks for the next page with the current sort and filters.
        getData(2, sort);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration at the end of initView.
        EventBus.getDefault().unregister(this);
    }
}
