/*
 * Describes one selectable place in a picker list: a title, an address and a snippet, the
 * province, city and area each with a name and a code, the coordinates as doubles, and a selected
 * flag.
 */
package com.jz.community.basecomm.bean;

/**
 * 地图选点列表的一条 POI
 */
public class LocationInfo {
    private String title;
    private String address;
    private String snippet;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    /**
     * The area name is stored in a field called area, without the Name suffix used by the province
     * and city fields.
     */
    private String area;
    private String areaCode;
    /**
     * Latitude and longitude are doubles that default to 0.0 when unset, so an unset point cannot
     * be told apart from (0, 0) by value alone.
     */
    private double latitude;
    private double longitude;
    /**
     * Starts false; setSelected changes only this entry, so keeping a single selection across a
     * list is left to the caller.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
