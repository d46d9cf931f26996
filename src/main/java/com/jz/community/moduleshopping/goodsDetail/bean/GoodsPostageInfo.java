/*
 * Carries a list of postage entries nested as _embedded.content. It has no paging field and no
 * base response class, and any level that was never set reads as null.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import com.jz.community.basecomm.bean.basePontageInfo.BasePostageInfo;

import java.util.List;

public class GoodsPostageInfo {

    private EmbeddedBeanXX _embedded;

    public EmbeddedBeanXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXX _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBeanXX {
        private List<BasePostageInfo> content;

        public List<BasePostageInfo> getContent() {
            return content;
        }

        public void setContent(List<BasePostageInfo> content) {
            this.content = content;
        }


    }

}
