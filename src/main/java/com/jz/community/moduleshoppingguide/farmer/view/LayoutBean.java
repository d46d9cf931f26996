package com.jz.community.moduleshoppingguide.farmer.view;

/**
 * One search-history chip: its text and its place in the list.
 */
public class LayoutBean {

    private String text;
    private int position;

    public LayoutBean(String text, int position) {
        this.text = text;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }
}
