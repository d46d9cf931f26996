/*
 * Plain holder for one pickup point, with id, name, address and distance as strings and no
 * validation.
 */
package com.jz.community.basecomm.bean.originOrder;

/**
 * 原产地自提网点
 */
public class OriginSelfAddressInfo {
    private String id;
    private String name;
    private String address;
    /**
     * Distance is text as set, so any unit or rounding is whatever the caller supplied; comparing
     * points needs parsing first.
     */
    private String distance;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
