/*
 * Gets a single high-accuracy AMap location fix and hands it to a callback as a GetLocationResult.
 * getLocation stores the callback, builds the client on first use and starts locating.
 * onLocationChanged turns the fix into a LocationFromAmap and reports it with id 0, or reports id
 * -1 with no location when the fix is null or has a nonzero error code. The main-thread overload
 * wraps its listener so the result is posted to the main looper. stopLocation releases the client
 * between uses.
 */
package com.jz.community.basecomm.loaction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jz.community.basecomm.bean.LocationFromAmap;

public class LocationManager implements AMapLocationListener {
    private GetLocationListener mGetProductListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * @param getLocationListener 定位结果回调
     * @param context             Activity
     */
    public void getLocation(GetLocationListener getLocationListener, Context context) {
        mGetProductListener = getLocationListener;
        // Only the first call builds a client. Every call replaces the listener that the result
        // goes to and starts a new single fix.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            mLocationOption = new AMapLocationClientOption();
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
        //开始定位
        mlocationClient.startLocation();
    }


    /**
     * 同 getLocation(GetLocationListener, Context)，结果在主线程回调
     */
    public void getLocation(final IListenerMainThread listener, Context context) {
        // The lambda can only match GetLocationListener, since IListenerMainThread is an abstract
        // class rather than an interface, so this wraps the listener instead of calling itself.
        // Each result is posted through a new main-looper Handler.
        getLocation(result -> new Handler(Looper.getMainLooper()).post(() -> listener.OnResult(result)), context);
    }

    /**
     * @param aMapLocation 定位结果统一处理
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix reports id -1 with no location.
        if (aMapLocation != null) {
            double latitude = aMapLocation.getLatitude();// 获取纬度
            double longitude = aMapLocation.getLongitude();// 获取经度
            String province = aMapLocation.getProvince();
            String city = aMapLocation.getCity();
            String cityCode = aMapLocation.getCityCode();
            String adCode = aMapLocation.getAdCode();
            String district = aMapLocation.getDistrict();
            String country = aMapLocation.getCountry();

            // Built from every non-null fix but passed on only when the error code is 0.
            LocationFromAmap locationFromAmap = new LocationFromAmap(latitude, longitude, province, city, cityCode, adCode, district, country);
            locationFromAmap.mResultCode = aMapLocation.getErrorCode();
            if (locationFromAmap.mResultCode == 0) {
                mGetProductListener.OnResult(new GetLocationResult(0, "", locationFromAmap));
            } else {
                // Any nonzero error code becomes id -1 with a null location. The AMap code itself
                // is not passed on, and the message is always empty.
                mGetProductListener.OnResult(new GetLocationResult(-1, "", null));
            }

        } else {
            mGetProductListener.OnResult(new GetLocationResult(-1, "", null));
        }

    }

    /**
     * 定位结果回调
     */
    public interface GetLocationListener {
        public void OnResult(GetLocationResult result);

    }

    /**
     * 在主线程收到定位结果的回调
     */
    public static abstract class IListenerMainThread {
        /**
         * Protected, so only same-package code, such as the wrapper above, or subclasses can
         * invoke it.
         */
        protected abstract void OnResult(GetLocationResult result);
    }

    /**
     * Stops and destroys the client and drops the reference, so a later getLocation() builds a
     * new client.
     */
    public void stopLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();//销毁定位客户端。
            mlocationClient = null;
        }

    }

    /**
     * 定位结果数据
     */
    public static class GetLocationResult {
        /**
         * Set to 0 for a successful fix and -1 otherwise by onLocationChanged.
         */
        public int mResultId;
        public String mResultMsg;
        public LocationFromAmap mLocation;

        public GetLocationResult(int id, String msg, LocationFromAmap l) {
            this.mResultId = id;
            this.mResultMsg = msg;
            this.mLocation = l;
        }
    }
}
