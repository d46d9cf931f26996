/*
 * A single shop's details read from the response root, not from inside _embedded as in the list
 * beans; every text field is returned as set.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * One feature museum (help-farmers shop) with its introduction and labels.
 */
public class FeatureBannerItem extends BaseResponseInfo {

    private String name;
    private String logo;
    private String weChatLink;
    private String recommendLevel;
    private String introduce;
    /**
     * Because split(";") drops trailing empty strings, "a;b;" gives two labels, while "a;;b" gives
     * an empty one to skip.
     */
    private String localColor; //地方标签，以 ; 分隔
    /**
     * Typed as Object, so its nested content is opaque here; using it needs a runtime type check
     * and a cast.
     */
    private Object _embedded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWeChatLink() {
        return weChatLink;
    }

    public void setWeChatLink(String weChatLink) {
        this.weChatLink = weChatLink;
    }

    public String getRecommendLevel() {
        return recommendLevel;
    }

    public void setRecommendLevel(String recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLocalColor() {
        return localColor;
    }

    public void setLocalColor(String localColor) {
        this.localColor = localColor;
    }

    public Object get_embedded() {
        return _embedded;
    }

    public void set_embedded(Object _embedded) {
        this._embedded = _embedded;
    }
}
