/*
 * Wraps a single href string behind a getter and setter; it stays null until set.
 */
package com.jz.community.basecomm.bean.baseCommInfo;

public class SelfInfo {
    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
