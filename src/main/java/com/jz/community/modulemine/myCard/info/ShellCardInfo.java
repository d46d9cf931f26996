/*
 * Holds one page of shell card history as a flat list of MoneyDetailBean's balance log row type.
 * The page count sits beside the list instead of in a nested page object.
 */
package com.jz.community.modulemine.myCard.info;

import com.jz.community.modulemine.money.bean.MoneyDetailBean;

import java.util.List;

/**
 * One page of a shell card's history (wlt/card/shell-user-log).
 */
public class ShellCardInfo {

    private List<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean> content;
    private int totalPages;

    public List<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean> getContent() {
        return content;
    }

    public void setContent(List<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
