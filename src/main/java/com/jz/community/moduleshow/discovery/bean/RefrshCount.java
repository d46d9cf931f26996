/*
 * Response bean for the new-content check. count and freshTime both arrive as strings;
 * DiscoverySubjectController parses count as an int and stores freshTime.
 */
package com.jz.community.moduleshow.discovery.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class RefrshCount extends BaseResponseInfo{

    private String count;
    private String freshTime;

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
