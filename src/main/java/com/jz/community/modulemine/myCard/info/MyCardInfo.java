/*
 * Holds the card list returned by the my-card request, nested as _embedded then content to mirror
 * the parsed response; GetMyCardListTask fills it and hands it to its listener.
 */
package com.jz.community.modulemine.myCard.info;

import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;

import java.util.List;

public class MyCardInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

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
