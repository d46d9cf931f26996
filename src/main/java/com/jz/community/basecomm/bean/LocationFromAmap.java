/*
 * Carries a device location (latitude and longitude as doubles, plus province, city, codes,
 * district and country) and can be passed between Android components as a Parcelable or by Java
 * serialization. The constructor sets every field except mResultCode.
 */
package com.jz.community.basecomm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 从高德定位这里获取到自己的相关位置信息
 */
public class LocationFromAmap implements Serializable,Parcelable {
    public double mLatitude;
    public double mLongitude;
    public String mProvince;
    public String mCity;
    public String mCityCode;
    public String mAreaCode;
    public String mDistrict;
    public String mCountry;

    /**
     * mResultCode is not set by the constructor and not written to the parcel, so it is 0 in any
     * copy rebuilt by createFromParcel.
     */
    public int mResultCode;



    public LocationFromAmap(double latitude, double longitude, String province, String city, String cityCode, String areaCode, String district, String country) {
        mLatitude = latitude;
        mLongitude = longitude;
        mProvince = province;
        mCity = city;
        mCityCode = cityCode;
        mAreaCode = areaCode;
        mDistrict = district;
        mCountry = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor exactly, since values are read back
     * by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.mLatitude);
        dest.writeDouble(this.mLongitude);
        dest.writeString(this.mProvince);
        dest.writeString(this.mCity);
        dest.writeString(this.mCityCode);
        dest.writeString(this.mAreaCode);
        dest.writeString(this.mDistrict);
        dest.writeString(this.mCountry);
    }

    protected LocationFromAmap(Parcel in) {
        this.mLatitude = in.readDouble();
        this.mLongitude = in.readDouble();
        this.mProvince = in.readString();
        this.mCity = in.readString();
        this.mCityCode = in.readString();
        this.mAreaCode = in.readString();
        this.mDistrict = in.readString();
        this.mCountry = in.readString();
    }

    /**
     * Android looks up CREATOR by name when unparceling. createFromParcel hands the parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<LocationFromAmap> CREATOR = new Parcelable.Creator<LocationFromAmap>() {
        @Override
        public LocationFromAmap createFromParcel(Parcel source) {
            return new LocationFromAmap(source);
        }

        @Override
        public LocationFromAmap[] newArray(int size) {
            return new LocationFromAmap[size];
        }
    };
}
