/*
 * Wraps a list of comment labels, each a LabelWordListBean with an id and a value String.
 */
package com.jz.community.moduleshopping.evaluate.bean;

import java.util.List;

/**
 * 评价标签分类
 */
public class LabBean {

    private List<LabelWordListBean> labelWordList;

    public List<LabelWordListBean> getLabelWordList() {
        return labelWordList;
    }

    public void setLabelWordList(List<LabelWordListBean> labelWordList) {
        this.labelWordList = labelWordList;
    }

    /**
     * Has the same two fields as LabTestBean but is a separate type, so moving entries between
     * them needs a field-by-field copy.
     */
    public static class LabelWordListBean {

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
}
