/*
 * Holds one page of identity-card records parsed from a JSON response. The records sit in the
 * content list of an embedded wrapper, and paging data sits beside that wrapper, so callers reach
 * the list through get_embedded().getContent().
 */
package com.jz.community.moduleshopping.identityCard.info;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.util.List;

public class IdCardInfo {

    private EmbeddedBean _embedded;
    private PageInfo page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public static class EmbeddedBean {
        private List<BaseIdCardInfo> content;

        public List<BaseIdCardInfo> getContent() {
            return content;
        }

        public void setContent(List<BaseIdCardInfo> content) {
            this.content = content;
        }
    }

}
