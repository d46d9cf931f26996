/*
 * Holds one home tab's display name, its own and parent category ids and a select flag, through
 * plain accessors with no checks, so each field is null or false until set.
 */
package com.jz.community.moduleshoppingguide.home.bean;

/**
 * One tab of the home page: the find page first, then one per channel category.
 */
public class CategoriesBean {

    private String name;
    private String parentCategoryId;
    private String categoriesId;
    /**
     * A plain flag; nothing here keeps it unique across tabs.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getCategoriesId() {
        return categoriesId;
    }

    public void setCategoriesId(String categoriesId) {
        this.categoriesId = categoriesId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
