/*
 * Holds a user's profile data: a name, a user name and a nested default icon object with its own
 * id and icon string.
 */
package com.jz.community.basecomm.bean;

/**
 * 用户资料
 */
public class UserInfo {
    /**
     * name and userName are separate fields, and nothing here keeps them in step.
     */
    private String name;
    private String userName;
    /**
     * Null until set, so reading the icon needs a null check here before getIcon.
     */
    private DefaultIconBean defaultIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DefaultIconBean getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(DefaultIconBean defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public static class DefaultIconBean {
        private String id;
        private String icon;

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
    }
}
