/*
 * Read-only holder for one startup-page advert: an image, a title, and a link type with its
 * parameters, exposed through getters and with no setters.
 */
package cn.talrator.communityPeople.startup.bean;

/**
 * 启动页广告
 */
public class StartUpAdvInfo {
    private String image;
    private String title;
    private String linkType;
    private String linkParams;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkParams() {
        return linkParams;
    }
}
