/*
 * Holds a channel category's id, name and select flag through plain accessors; the flag starts
 * false, and nothing in this class keeps only one category selected.
 */
package com.jz.community.moduleshoppingguide.home.bean;

/**
 * A channel category (home tabs, best-seller and self-run tabs, promotion labels).
 */
public class ChunnelCategoriesBean {

    private String id;
    private String name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
