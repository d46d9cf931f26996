/*
 * Shows a refreshable, paged list for the user's saved location and lets the user share it.
 * initView reads the saved Location and builds the title from it. It then hands the refresh
 * layout, adapter, list, empty-state view and share button to a DistrictShoppingController.
 * Pull-to-refresh and load-more both call the controller's loadData with the location's area code,
 * differing only in the boolean. The location is read once and reused by every later callback.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.DistrictShoppingAdapter;
import com.jz.community.moduleshow.discovery.controller.DistrictShoppingController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

public class DistrictShoppingActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.title_share_btn)
    ImageButton title_share_btn;
    @BindView(R.id.district_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.district_recyclerView)
    SwipeRecyclerView recyclerView;
    private Location location;
    private DistrictShoppingAdapter adapter;
    private DistrictShoppingController districtShoppingController;

    @Override
    protected int getContentView() {
        return R.layout.activity_district_shopping;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // Read once; the title, refresh, paging and share all use this value, so a location saved
        // elsewhere later is not picked up until the activity is recreated.
        location = BaseSpUtils.getInstance().readLocation(this);
        initTitle();
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        adapter = new DistrictShoppingAdapter(new ArrayList<>());
        // The empty-state view is built here from ic_not_normal and no_data_error and passed to
        // the controller, which decides when to show it.
        districtShoppingController = new DistrictShoppingController(this, location, smartRefreshLayout, adapter, recyclerView, noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_error), null, null)
                , title_share_btn);
        // Attached after the controller exists, since onLoadMoreRequested dereferences
        // districtShoppingController.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    private void initTitle() {
        // If the city name contains discovery_location_xa the title starts with the district,
        // otherwise with the city; either way nearby_item_person and nearby_item_district are
        // appended.
        initShareTitle(location.getCity().contains(getString(R.string.discovery_location_xa))
                ? location.getDistrict() + getString(R.string.nearby_item_person) + getString(R.string.nearby_item_district)
                : location.getCity() + getString(R.string.nearby_item_person) + getString(R.string.nearby_item_district));
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter; the controller does the loading instead.
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true on refresh and false on load-more below; the controller uses the flag to tell the
        // two apart.
        districtShoppingController.loadData(true, location.getAreaCode());
    }

    @Override
    public void onLoadMoreRequested() {
        districtShoppingController.loadData(false, location.getAreaCode());
    }

    @OnClick(R.id.title_share_btn)
    public void onDistrictShoppingShareBtn() {
        // Shares with the district name even when the title was built from the city.
        districtShoppingController.shareData(location.getAreaCode(), location.getDistrict());
    }

}
