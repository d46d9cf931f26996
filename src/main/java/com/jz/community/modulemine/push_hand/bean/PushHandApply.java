/*
 * Holds one group-leader application: who is applying, how to reach them, where they are, several
 * int flags and a review status. The fields are plain values with no checks, so any validation has
 * to happen before they are set or after they are read.
 */
package com.jz.community.modulemine.push_hand.bean;

import java.util.List;

/**
 * 团长申请信息（fcb/users/groupLeader）
 */
public class PushHandApply {

    private String id;
    private String userId;
    private String userName;
    private String icon;
    private String name;
    /**
     * phone is text, so leading zeros and a plus sign are kept as entered.
     */
    private String phone;
    /**
     * sex, isLeader, hasTeam, hasGroup and status are ints that default to 0 when never set, so a
     * 0 can't tell an unset value from a real 0.
     */
    private int sex;
    private String profession;
    private String address;
    /**
     * Longitude and latitude are text, so map or distance code has to parse them first. Both null
     * and "" must be handled, since parsing "" as a double throws NumberFormatException.
     */
    private String longitude;
    private String latitude;
    private int isLeader;
    private int hasTeam;
    private int hasGroup;
    private String reason;
    private int status;
    /**
     * dicCityList holds city entries as text. The getter returns the stored list itself, so
     * changes made through it also change this bean.
     */
    private List<String> dicCityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(int isLeader) {
        this.isLeader = isLeader;
    }

    public int getHasTeam() {
        return hasTeam;
    }

    public void setHasTeam(int hasTeam) {
        this.hasTeam = hasTeam;
    }

    public int getHasGroup() {
        return hasGroup;
    }

    public void setHasGroup(int hasGroup) {
        this.hasGroup = hasGroup;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getDicCityList() {
        return dicCityList;
    }

    public void setDicCityList(List<String> dicCityList) {
        this.dicCityList = dicCityList;
    }
}
