package com.jz.community.moduleshow.discovery.service.info;

/**
 * The server's percent of the current upload; below 0 means it failed.
 */
public class ProgressInfo {

    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
