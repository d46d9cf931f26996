/*
 * Has only getters, so its fields can be filled only reflectively, such as by a JSON parser; until
 * then each String getter and getDescr return null and isCompel returns false.
 */
package cn.talrator.communityPeople.home.bean;

import java.util.List;

/**
 * 最新版本信息（shp/app-versions/max）
 */
public class VersionBean {

    private String versionNum;
    private String versionVal;
    private List<String> descr;
    private boolean compel;
    private String appLink;

    public String getVersionNum() {
        return versionNum;
    }

    public String getVersionVal() {
        return versionVal;
    }

    public List<String> getDescr() {
        return descr;
    }

    public boolean isCompel() {
        return compel;
    }

    public String getAppLink() {
        return appLink;
    }
}
