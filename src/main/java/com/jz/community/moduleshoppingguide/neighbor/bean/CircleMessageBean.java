/*
 * Describes one circle: name, address, distance, member count, coordinates and two string lists of
 * images, member heads and post images. All values are strings or string lists and nothing is
 * parsed here, so any numeric use of distance, userNum, lat or lon starts with parsing.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * A neighbour circle: the user's own one, or the one opened.
 */
public class CircleMessageBean extends BaseResponseInfo {

    private String id;
    private String circleName;
    private String address;
    private String distance; //米
    private String userNum;
    /**
     * Coordinates are strings; Double.parseDouble throws on a null or non-numeric value, so check
     * before converting.
     */
    private String lat;
    private String lon;
    /**
     * Both lists are null until set; check them before reading a size or an element.
     */
    private List<String> headImages;
    private List<String> blogImages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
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

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<String> getHeadImages() {
        return headImages;
    }

    public void setHeadImages(List<String> headImages) {
        this.headImages = headImages;
    }

    public List<String> getBlogImages() {
        return blogImages;
    }

    public void setBlogImages(List<String> blogImages) {
        this.blogImages = blogImages;
    }
}
