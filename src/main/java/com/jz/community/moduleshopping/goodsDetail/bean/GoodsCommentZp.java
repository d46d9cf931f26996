/*
 * Holds one follow-up review as two strings, days and content, with plain getters and setters.
 * days is text, not a number.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

/**
 * One follow-up review, written days after buying.
 */
public class GoodsCommentZp {
    private String days;
    private String content;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
