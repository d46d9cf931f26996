/*
 * Holds one page of push messages: get_embedded then getJpushMessageLogs yields the log rows, and
 * getPage returns the shared PageInfo type for paging. Each row keeps its payload as raw text in
 * content, so a reader must parse that text itself before showing the message or acting on its
 * extras.
 */
package com.jz.community.modulemine.message.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.util.List;

/**
 * One page of bms/pushlist: the push logs under "_embedded" then "jpushMessageLogs".
 */
public class MessageListBean {

    private EmbeddedBean _embedded;
    /**
     * Uses the common PageInfo type instead of a private page class, unlike several other beans
     * here.
     */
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
        private List<JpushMessageLogsBean> jpushMessageLogs;

        public List<JpushMessageLogsBean> getJpushMessageLogs() {
            return jpushMessageLogs;
        }

        public void setJpushMessageLogs(List<JpushMessageLogsBean> jpushMessageLogs) {
            this.jpushMessageLogs = jpushMessageLogs;
        }

        public static class JpushMessageLogsBean {
            private String id;
            /**
             * 0 unread
             */
            private int readflag;
            /**
             * the pushed message as JSON text: {"content": ..., "extras": {"act": ..., "time": ...}}
             */
            private String content;
            /**
             * createTime is stored as text, and no format is checked here.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * readflag defaults to 0 when it is not set, which is the same value as unread, so an
             * absent flag reads as unread.
             */
            public int getReadflag() {
                return readflag;
            }

            public void setReadflag(int readflag) {
                this.readflag = readflag;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
