package com.jz.community.moduleshow.discovery.bean;

/**
 * The review state of one of the user's notes in a topic: 0 in review, 1 passed, 2 refused.
 */
public class TopicStateBean {

    private int auditStatus;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
