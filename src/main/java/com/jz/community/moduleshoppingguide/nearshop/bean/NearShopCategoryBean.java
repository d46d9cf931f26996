/*
 * Holds one shop goods category: an id, a display name and a checked flag that starts false and
 * changes only through setChecked, so keeping one category chosen at a time is left to callers.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

/**
 * A goods category of one downstairs shop.
 */
public class NearShopCategoryBean {

    private String id;
    private String name;
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
