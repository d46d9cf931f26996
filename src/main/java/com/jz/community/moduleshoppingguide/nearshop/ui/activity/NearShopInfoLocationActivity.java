/*
 * Shows one shop's position on an AMap map. onCreate reads the longitude, latitude, name and
 * address passed as intent string extras, fills the title bar and the two address labels, then
 * points a fixed-zoom camera at those coordinates. The MapView is created in onCreate, and the
 * resume, pause, save-state and destroy callbacks each forward to the matching MapView method.
 * Scroll gestures are turned off, so the user cannot pan away from the shop.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.moduleshoppingguide.R;
import com.orhanobut.logger.Logger;

public class NearShopInfoLocationActivity extends Activity implements LocationSource, AMapLocationListener {
    /**
     * Receives every lifecycle event below; the AMap taken from it is fetched once and kept in
     * aMap.
     */
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private CameraUpdate mUpdata;
    /**
     * Coordinates as received from the intent, kept as strings and parsed only when the camera is
     * built.
     */
    private String Lon, Lat;
    private String nearShopName,near_shop_address;
    private TextView titleName;
    private ImageView titleBack;
    Toolbar nearShopLocationToolbar;
    Marker marker;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_shoppingguide_activity_near_shop_info_location);
        ButterKnife.bind(this);

        // mapView.onCreate must run before init, because init reads the map from this view.
        mapView = findViewById(R.id.near_shop_location_map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Any of these extras may be null; initView checks the name and address, but the
        // coordinates go straight to parseDouble in init.
        Lon = getIntent().getStringExtra("lon");
        Lat = getIntent().getStringExtra("lat");
        nearShopName = getIntent().getStringExtra("near_shop_name");
        near_shop_address = getIntent().getStringExtra("near_shop_address");
        initView();
        Logger.i("经纬度:" + Lon + Lat);
        init(Lon, Lat);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        titleName = findViewById(R.id.near_shop_location_title);
        titleBack = findViewById(R.id.near_shop_location_back);
        nearShopLocationToolbar=findViewById(R.id.near_shop_location_toolbar);
        // Makes room for the toolbar under the status bar and asks for dark status bar icons; the
        // float is the status bar alpha ImmersionBar applies where dark icons are unsupported.
        ImmersionBar.with(this)
                .titleBar(nearShopLocationToolbar)
                .statusBarDarkFont(true,0.2f)
                .init();
        tv_location_near_shop_name = findViewById(R.id.tv_location_near_shop_name);
        tv_location_near_shop_address = findViewById(R.id.tv_location_near_shop_address);
        // The title is changed only when a shop name was passed; otherwise it keeps the layout's
        // text.
        if (!RxDataTool.isNullString(nearShopName)) {
            tv_location_near_shop_name.setText(nearShopName);
            titleName.setText("店铺地址");
        }
        if (!RxDataTool.isNullString(near_shop_address)) {
            tv_location_near_shop_address.setText(near_shop_address);
        }
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init(String Lon, String Lat) {
        // The null check means the map is configured and the camera moved only on the first call.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(true);
            mUiSettings.setCompassEnabled(true);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.getUiSettings().setScrollGesturesEnabled(false);
            aMap.setMyLocationEnabled(false);// 不显示定位层

            mUiSettings.setCompassEnabled(false);

            // LatLng takes latitude first, so Lat and Lon appear here in the reverse of the
            // method's parameter order; 15 is the zoom level. parseDouble throws on a null or
            // non-numeric extra, so both coordinates must arrive as numeric strings.
            mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(Lat), Double.parseDouble(Lon)),
                    15, 0, 30));

            // moveCamera jumps straight to the position without animating.
            aMap.moveCamera(mUpdata);

        }

    }

    /**
     * 往地图上添加Marker。
     *
     */
    public void drawMarkers(String lat, String lon) {

        // Takes latitude then longitude, the reverse of init's parameter order.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                .title("八维")
                .icon(BitmapDescriptorFactory.defaultMarker(210.0f))
                .draggable(true));
        marker.showInfoWindow();// 设置默认显示一个infowindow
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super so the map resumes together with the activity.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map write its own state into the bundle that onCreate later hands back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map; mapView and aMap must not be used after this.
        mapView.onDestroy();
    }

    /**
     * Label views assigned in initView; they stay null until onCreate has called it.
     */
    private TextView tv_location_near_shop_name;
    private TextView tv_location_near_shop_address;
}
