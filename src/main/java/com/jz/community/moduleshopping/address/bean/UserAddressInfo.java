/*
 * Response body that extends BaseResponseInfo with a list of BaseAddressInfo under
 * _embedded.content. Callers reach the list through get_embedded().getContent(), which stays null
 * if the response leaves the field out.
 */
package com.jz.community.moduleshopping.address.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import java.util.List;

public class UserAddressInfo extends BaseResponseInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<BaseAddressInfo> content;

        public List<BaseAddressInfo> getContent() {
            return content;
        }

        public void setContent(List<BaseAddressInfo> content) {
            this.content = content;
        }
    }
}
