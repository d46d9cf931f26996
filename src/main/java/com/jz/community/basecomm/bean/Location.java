/*
 * Holds one location result as a plain data object: a numeric result code, place names from
 * country down to district, city and area codes, and the coordinates. Every field has a getter and
 * setter with no checks.
 */
package com.jz.community.basecomm.bean;

/**
 * 用户当前地理位置（BaseSpUtils 保存）
 */
public class Location {
    /**
     * The int code defaults to 0 when never set; no meaning for its values is given here.
     */
    private int resultCode;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String areaCode;
    private String district;
    /**
     * Coordinates are stored as strings here, unlike LocationInfo which uses doubles, so
     * converting between the two needs parsing.
     */
    private String latitude;
    private String longitude;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
