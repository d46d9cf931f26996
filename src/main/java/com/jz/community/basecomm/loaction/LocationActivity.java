/*
 * Lets the user pick an address on an AMap map and returns it to the caller. The map uses this
 * activity as its location source: activate starts a high-accuracy location client, and the first
 * successful fix centres the map and runs a nearby POI search. Later searches come from four
 * sources: tapping the map, dragging it (the touch listener arms isLocationFlag so
 * onCameraChangeFinish searches the new centre), typing in the keyword box, or pressing the search
 * button. All of them go through setQueryParam, and onPoiSearched rebuilds the list, then selects
 * and centres on the first result. Tapping a row saves it as the current community, sets RESULT_OK
 * with the chosen address and finishes.
 */
package com.jz.community.basecomm.loaction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.SupportActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.bean.LocationInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecommunity.R;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends SupportActivity implements LocationSource, AMapLocationListener, AMap.OnMapClickListener, View.OnClickListener, Inputtips.InputtipsListener, TextWatcher, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    private MapView mapView;
    private Toolbar title_toolbar;
    private AMap aMap;
    /**
     * The map's callback for drawing the user's position. It is set in activate and cleared in
     * deactivate, and onLocationChanged ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily by activate and destroyed and nulled by deactivate, so a later activate
     * builds a new one.
     */
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption mLocationOption;
    private RecyclerView addressListView;
    private LocationAddressAdapter locationAddressAdapter;
    private TextView search_address;
    private ImmersionBar immersionBar;
    private String TAG = getClass().getSimpleName();
    private ImageView iv_not_move_mark;
    private AutoCompleteTextView et_search_keyword;
    //以下是搜索所需的属性...
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Keyword from the last search-button press. onLocationChanged reuses it for its first nearby
     * search; while it is null or empty, an empty keyword is sent instead.
     */
    private String keyWord;
    private LinearLayout request_location_address_empty_tip;
    //控制搜索开闭
    private boolean isUserClickMap = false;
    /**
     * Armed by any touch on the map and cleared when results arrive. onCameraChangeFinish searches
     * only while it is set, so the camera move made in onPoiSearched does not start another
     * search.
     */
    private boolean isLocationFlag = false;
    /**
     * City code for every POI query. It starts empty, is set from the first fix, and is then
     * overwritten by onPoiSearched with the city code of the last POI in each result list.
     */
    private String cityCode = "";
    /**
     * Reused by onPoiSearched to build each row's address and cleared before every row.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Holds the last address built by startResultActivity and stays null until then.
     */
    private BaseCommLocateInfo baseCommLocateInfo;
    /**
     * Target of the last finished camera move.
     */
    private double lat;
    private double lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_location);
        immersionBar = ImmersionBar.with(this);
        //初始化控件
        initView();
        //初始化地址list
        handleLocationAddressAdapter();
        // This runs before getMap so the map exists; the other lifecycle methods forward to
        // mapView in the same way.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapView.getMap();
        // setUpMap enables the my-location layer with this activity as its source, which leads the
        // map to call activate and so starts locating.
        setUpMap();
        aMap.setOnCameraChangeListener(this);
        // Any touch means the user may be dragging, so the next finished camera move gets
        // searched.
        aMap.setOnMapTouchListener(event -> isLocationFlag = true);
        //监听
        findViewById(R.id.title_back).setOnClickListener(this);
    }

    private void initView() {
        mapView = (MapView) findViewById(R.id.request_location_map);
        title_toolbar = (Toolbar) findViewById(R.id.title_toolbar);
        iv_not_move_mark = (ImageView) findViewById(R.id.iv_not_move_mark);
        addressListView = (RecyclerView) findViewById(R.id.request_location_address_list);
        request_location_address_empty_tip = (LinearLayout) findViewById(R.id.request_location_address_empty_tip);
        // The empty tip is shown until a result list arrives.
        SHelper.vis(request_location_address_empty_tip);
        //强制键盘缩回
        CommUtils.hideKeyboard(mapView, this);

        immersionBar.titleBar(title_toolbar).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    private void handleLocationAddressAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addressListView.setLayoutManager(linearLayoutManager);
        locationAddressAdapter = new LocationAddressAdapter(new ArrayList<>());
        addressListView.setAdapter(locationAddressAdapter);
        locationAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItemAddress(position);
                CommUtils.hideKeyboard(view, LocationActivity.this);
            }
        });
    }

    /*同步list的选中状态*/
    private void selectItemAddress(int position) {
        // Marks only the tapped row as selected, then hands that row to startResultActivity, which
        // finishes the activity, so one tap both updates the checks and returns. An index outside
        // the list selects nothing and returns nothing.
        List<LocationInfo> locationAddressAdapterData = locationAddressAdapter.getData();
        for (int i = 0; i < locationAddressAdapterData.size(); i++) {
            locationAddressAdapterData.get(i).setSelected(position == i);
        }
        locationAddressAdapter.notifyDataSetChanged();
        iv_not_move_mark.setVisibility(View.VISIBLE);
        //回调,并结束当前窗口
        for (LocationInfo locationInfo : locationAddressAdapterData) {
            if (locationInfo.isSelected()) {
                startResultActivity(locationInfo);
                break;
            }
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stores the new centre. Only a touch-armed move searches it, with an empty keyword and
        // the nearby bound.
        lat = cameraPosition.target.latitude;
        lon = cameraPosition.target.longitude;

        if (isLocationFlag)
            searchNearAddress(lat, lon, "");
    }

    private void setUpMap() {
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        //设置地图点击监听器
        aMap.setOnMapClickListener(this);
        //设置自定义定位源的监听器
        aMap.setLocationSource(this);
        //设置位置按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //设置地图可以被拖动
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        //显示定位层并触发定位
        aMap.setMyLocationEnabled(true);
        //搜索
        search_address = (TextView) findViewById(R.id.search_address);
        search_address.setOnClickListener(this);
        //搜索栏
        et_search_keyword = (AutoCompleteTextView) findViewById(R.id.keyWord);
        et_search_keyword.addTextChangedListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that are null or that arrive after deactivate are ignored.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // Only the first good fix does anything, and none does if the map was tapped
                // first. That fix passes the position to the map, takes its city code, centres at
                // zoom 16 and searches around it; later fixes change nothing.
                if (!isUserClickMap) {
                    isUserClickMap = true;
                    mListener.onLocationChanged(aMapLocation);
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    cityCode = aMapLocation.getCityCode();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                    if (!Preconditions.isNullOrEmpty(keyWord)) {
                        searchNearAddress(aMapLocation.getLatitude(), aMapLocation.getLongitude(), keyWord);
                    } else {
                        searchNearAddress(aMapLocation.getLatitude(), aMapLocation.getLongitude(), "");
                    }

                }
            } else {
                // On failure the error code and text are logged and the client is stopped, so no
                // further fixes arrive from it.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LoggerUtils.fLog().i(errText);
                if (aMapLocationClient != null) {
                    aMapLocationClient.stopLocation();
                }
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Builds and starts the client only once; a repeated activate just swaps the listener.
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            aMapLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            aMapLocationClient.setLocationOption(mLocationOption);
            //开始定位
            aMapLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Nulling the client lets the next activate build a fresh one.
        mListener = null;
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
        aMapLocationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap blocks the first-fix recentring and searches around the tapped point with an empty
        // keyword.
        isUserClickMap = true;
        searchNearAddress(latLng.latitude, latLng.longitude, "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-blank edit starts a city-wide keyword search. Blank or whitespace-only text
        // does nothing, so the old list stays.
        String newText = s.toString().trim();

        if (!Preconditions.isNullOrEmpty(newText)) {
            searchKeyWordAddress(newText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void searchButton() {
        //提取查询信息
        keyWord = et_search_keyword.getText().toString();
        if (Preconditions.isNullOrEmpty(keyWord)) {
            WpToast.l(this, "搜索内容不能为空");
            return;
        }
        searchKeyWordAddress(keyWord);
    }

    /**
     * 以坐标为中心点搜索
     *
     * @param lat
     * @param log
     */
    public void searchNearAddress(double lat, double log, String keyWord) {
        // With flag true the search is limited to a circle of radius 2000 around the point.
        setQueryParam(lat, log, keyWord, true);
    }

    /**
     * 以关键字搜索
     *
     * @param keyWord
     */
    public void searchKeyWordAddress(String keyWord) {
        // The coordinates are unused when flag is false, so only the query's city code limits the
        // area.
        setQueryParam(0, 0, keyWord, false);
    }

    /**
     * 设置搜索所需的查询参数..
     *
     * @param lat
     * @param log
     * @param keyWord
     * @param flag    true:一定半径内 ,false:某市内
     */
    private void setQueryParam(double lat, double log, String keyWord, boolean flag) {
        // The empty tip is shown while a search runs and is hidden only by a result with code
        // 1000.
        SHelper.vis(request_location_address_empty_tip);

        //构建 Poi 查询条件
        query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(50);// 设置每页最多返回多少条poi-item
        query.setPageNum(0);// 设置查第一页

        // Each call creates a new PoiSearch, and every one reports back to onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        if (flag) {
            LatLonPoint lp = new LatLonPoint(lat, log);
            //设置搜索边界
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            // Back cancels without saving anything.
            setResult(RESULT_CANCELED);
            CommUtils.hideKeyboard(v, this);
            finish();
        }
        if (v.getId() == R.id.search_address) {
            //搜索
            searchButton();
        }
    }

    /**
     * 返回选中的地址并结束当前页面
     */
    private void startResultActivity(LocationInfo locationInfo) {
        // If locationInfo is empty, baseCommLocateInfo keeps its previous value (null the first
        // time), and that value is what gets saved and returned.
        if (!Preconditions.isNullOrEmpty(locationInfo)) {
            baseCommLocateInfo = new BaseCommLocateInfo();
            baseCommLocateInfo.city = locationInfo.getCityName();
            baseCommLocateInfo.citycode = locationInfo.getCityCode();
            // Coordinates go out as strings; for example, 30.5 becomes "30.5".
            baseCommLocateInfo.lat = locationInfo.getLatitude() + "";
            baseCommLocateInfo.lon = locationInfo.getLongitude() + "";
            baseCommLocateInfo.name = locationInfo.getTitle();
            baseCommLocateInfo.area = locationInfo.getArea();
            baseCommLocateInfo.areaCode = locationInfo.getAreaCode();
            baseCommLocateInfo.provinceName = locationInfo.getProvinceName();
            baseCommLocateInfo.provinceCode = locationInfo.getProvinceCode();

            baseCommLocateInfo.snippet = locationInfo.getSnippet();
            baseCommLocateInfo.address = locationInfo.getAddress();
        }
        Intent intent = new Intent();
        if (!Preconditions.isNullOrEmpty(baseCommLocateInfo))
            intent.putExtra("comm_location", (Parcelable) baseCommLocateInfo);
        //将当前社区保存到sp
        BaseSpUtils.getInstance().setCurrentCommuity(this, baseCommLocateInfo);
        setResult(RESULT_OK, intent);
        BaseSpUtils.getInstance().putBoolean(this, "isSelectShipAddress", false);
        finish();

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Only logs the tips list and the first tip's address.
        Log.i("List", list + "");
        Log.i("List", "" + list.get(0).getAddress());

    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        // Only code 1000 is handled; with any other code the list and the empty tip stay as they
        // were.
        if (errorCode == 1000) {
            SHelper.gone(request_location_address_empty_tip);

            String province1;
            String provinceCode1;
            String cityName1;
            String title1, area1, adCode1, snippet1;

            final List<LocationInfo> locationInfos = new ArrayList<>();
            ArrayList<PoiItem> pois = result.getPois();
            for (int i = 0; i < pois.size(); i++) {

                PoiItem poiItem = pois.get(i);
                // Overwrites the activity-wide cityCode, so after the loop it holds the last POI's
                // city code and later searches use that city.
                cityCode = poiItem.getCityCode();
                cityName1 = poiItem.getCityName();
                province1 = poiItem.getProvinceName();
                provinceCode1 = poiItem.getProvinceCode();
                title1 = poiItem.getTitle();
                area1 = poiItem.getAdName();
                adCode1 = poiItem.getAdCode();
                snippet1 = poiItem.getSnippet();
                // The address joins city, district and snippet with single spaces; for example,
                // city A, area B and snippet C give "A B C".
                builder.delete(0, builder.length());
                builder.append(cityName1).append(" ").append(area1).append(" ").append(snippet1);

                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setAddress(builder.toString());
                locationInfo.setTitle(title1);
                locationInfo.setCityCode(cityCode);
                locationInfo.setSnippet(snippet1);
                locationInfo.setArea(area1);
                locationInfo.setAreaCode(adCode1);
                locationInfo.setProvinceName(province1);
                locationInfo.setProvinceCode(provinceCode1);

                locationInfo.setCityName(cityName1);

                locationInfo.setLatitude(poiItem.getLatLonPoint().getLatitude());
                locationInfo.setLongitude(poiItem.getLatLonPoint().getLongitude());

                locationInfos.add(locationInfo);
            }
            // Adapter and camera changes are posted to the UI thread.
            runOnUiThread(() -> {
                // Cleared before the camera move below, so that move's onCameraChangeFinish does
                // not search again.
                isLocationFlag = false;
                if (locationInfos.size() > 0) {
                    // The first result starts selected, and the map centres on it at zoom 16.
                    locationInfos.get(0).setSelected(true);
                    locationAddressAdapter.setNewData(locationInfos);
                    //地图移动到选中地址
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationInfos.get(0).getLatitude(), locationInfos.get(0).getLongitude()), 16f));
                } else {
                    // With no POIs the list is cleared, and the empty tip stays hidden because it
                    // was hidden above.
                    locationAddressAdapter.setNewData(locationInfos);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Leaving the screen stops and frees the location client.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


}
