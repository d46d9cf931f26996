/*
 * Carries one delivery address as the reply returns it, on top of the shared BaseResponseInfo
 * fields; AddAddressTask parses its reply into this type. Every value is held as delivered with no
 * checks, and the four region code fields match the provinceCode, cityCode, areaCode and townCode
 * form keys that AddAddressTask sends.
 */
package com.jz.community.moduleshopping.address.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 用户收货地址
 */
public class BaseAddressInfo extends BaseResponseInfo {

    private String id;
    private String name;
    private String phone;
    /**
     * address matches the form field AddAddressTask fills from its first param, the region, and
     * addressDetails the one it fills from its fifth, the detailed address.
     */
    private String address;
    private String addressDetails;
    /**
     * isDefault and status are ints here, while AddAddressTask sends isDefault as a string;
     * neither value is interpreted in this class.
     */
    private int isDefault;
    private int status;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String townCode;
    /**
     * Coordinates stay strings, so parse them before any distance or map math.
     */
    private String latitude;
    private String longitude;
    private int serviceType;
    private String serviceData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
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

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceData() {
        return serviceData;
    }

    public void setServiceData(String serviceData) {
        this.serviceData = serviceData;
    }
}
