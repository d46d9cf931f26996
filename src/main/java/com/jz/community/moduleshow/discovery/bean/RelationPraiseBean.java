/*
 * Holds one linkable goods item as an id, a title, an icon address and an int status, each set
 * through a plain setter.
 */
package com.jz.community.moduleshow.discovery.bean;

/**
 * A well-reviewed goods item that a note can link to.
 */
public class RelationPraiseBean {

    private String id;
    private String title;
    private String icon;
    /**
     * An int, so a missing status reads as 0.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
