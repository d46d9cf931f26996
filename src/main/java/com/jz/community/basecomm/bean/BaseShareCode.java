/*
 * Plain data holder for one share code: an id, an icon, a display name and the id of the user it
 * belongs to. Every field is a string with a matching getter and setter and no checks.
 */
package com.jz.community.basecomm.bean;

/**
 * 推手分享码
 */
public class BaseShareCode {
    private String id;
    private String icon;
    private String name;
    private String shareUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }
}
