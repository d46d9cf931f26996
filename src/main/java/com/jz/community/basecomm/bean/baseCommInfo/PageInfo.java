/*
 * Holds two paging counts, total elements and total pages, as ints read and written through plain
 * getters and setters.
 */
package com.jz.community.basecomm.bean.baseCommInfo;

/**
 * 分页信息
 */
public class PageInfo {
    /**
     * Both counts default to 0 when never set, so a stored 0 looks the same as a missing value.
     */
    private int totalElements;
    private int totalPages;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
