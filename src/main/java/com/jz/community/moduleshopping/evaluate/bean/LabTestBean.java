/*
 * Holds one label's id and value as Strings with plain accessors, separate from
 * LabBean.LabelWordListBean.
 */
package com.jz.community.moduleshopping.evaluate.bean;

/**
 * 评价页展示的一个标签
 */
public class LabTestBean {

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
