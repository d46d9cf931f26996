/*
 * Holds one page of red packet log rows: get_embedded then getRedPacketLogs gives the rows, and
 * getPage returns the shared PageInfo for paging. Each row describes one packet: its name, value,
 * spend threshold, validity dates, and shop and goods limits.
 */
package com.jz.community.modulemine.packet.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.util.List;

/**
 * One page of the user's red packets (rps/redpacketlog) for one status.
 */
public class RedPacketBean {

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
        private List<RedPacketLogsBean> redPacketLogs;

        public List<RedPacketLogsBean> getRedPacketLogs() {
            return redPacketLogs;
        }

        public void setRedPacketLogs(List<RedPacketLogsBean> redPacketLogs) {
            this.redPacketLogs = redPacketLogs;
        }

        public static class RedPacketLogsBean {
            private String name;
            /**
             * money is text but minlimitmoney is an int, so the two can't be compared without
             * parsing money first. minlimitmoney holds whole numbers only, so a threshold such as
             * 49.5 can't be represented, and it reads as 0 if never set.
             */
            private String money;
            private int minlimitmoney;
            /**
             * startdate and enddate are plain text, and no format is enforced here, so any expiry
             * check has to parse them first.
             */
            private String startdate;
            private String enddate;
            /**
             * The shop and goods limits are each a single string, null until set, so a caller
             * either shows them as given or treats null as having no limit text.
             */
            private String limitshopname;
            private String limitgoodsnames;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getMinlimitmoney() {
                return minlimitmoney;
            }

            public void setMinlimitmoney(int minlimitmoney) {
                this.minlimitmoney = minlimitmoney;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public String getLimitshopname() {
                return limitshopname;
            }

            public void setLimitshopname(String limitshopname) {
                this.limitshopname = limitshopname;
            }

            public String getLimitgoodsnames() {
                return limitgoodsnames;
            }

            public void setLimitgoodsnames(String limitgoodsnames) {
                this.limitgoodsnames = limitgoodsnames;
            }
        }
    }
}
