/*
 * Wraps the hot search words in an _embedded object on top of BaseResponseInfo. Each entry carries
 * an id, the word itself, a type and a url.
 */
package com.jz.community.moduleshoppingguide.search.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Hot search words.
 */
public class SearchHotKeyWordInfo extends BaseResponseInfo {

    /**
     * Null until set, so code that reads get_embedded().getContent() has to check both levels for
     * null.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Null until set. The list order is the order the entries arrive in, since nothing here
         * sorts them.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String id;
            private String hotSearchWord;
            private int type; //1 搜索 2 网页
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHotSearchWord() {
                return hotSearchWord;
            }

            public void setHotSearchWord(String hotSearchWord) {
                this.hotSearchWord = hotSearchWord;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
