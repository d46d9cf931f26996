/*
 * Plain data holder for the newest version: its number, description lines, forced-update flag and
 * download link.
 */
package com.jz.community.modulemine.bean;

import java.util.List;

/**
 * 最新版本信息（shp/app-versions/max）
 */
public class VersionBean {

    /**
     * Stored as text, so comparing versions needs parsing; as strings, "10" sorts before "9".
     */
    private String versionNum;
    private List<String> descr;
    /**
     * A primitive boolean, so it is false when never set and the update then counts as optional.
     */
    private boolean compel;
    private String appLink;

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public List<String> getDescr() {
        return descr;
    }

    public void setDescr(List<String> descr) {
        this.descr = descr;
    }

    public boolean isCompel() {
        return compel;
    }

    public void setCompel(boolean compel) {
        this.compel = compel;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
