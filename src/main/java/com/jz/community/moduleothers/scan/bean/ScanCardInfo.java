/*
 * Response model for a card list: the BaseResponseInfo fields plus an _embedded wrapper whose
 * content list holds the BaseCardInfo entries that JsonUtils fills from JSON.
 */
package com.jz.community.moduleothers.scan.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;

import java.util.List;

public class ScanCardInfo extends BaseResponseInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    /**
     * Mirrors the JSON "_embedded" object. Either level can stay null when the response omits it,
     * so callers check both before reading content.
     */
    public static class EmbeddedBean {
        private List<BaseCardInfo> content;

        public List<BaseCardInfo> getContent() {
            return content;
        }

        public void setContent(List<BaseCardInfo> content) {
            this.content = content;
        }
    }
}
