package com.jz.community.moduleshopping.shop.bean;

/**
 * A goods label or category of the shop goods filter; position is its place in the filter list and
 * isChoose marks the chosen one.
 */
public class GoodsLableBean {
    private String id;
    private String name;
    private int position;
    public boolean isChoose;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
