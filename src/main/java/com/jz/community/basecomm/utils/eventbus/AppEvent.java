/*
 * Carries an integer tag plus at most one payload, a number, a string or a Bundle, chosen by
 * constructor; the other payload fields keep their defaults of 0 or null.
 */
package com.jz.community.basecomm.utils.eventbus;

import android.os.Bundle;

public class AppEvent {
    public int tag;
    public int num;
    public String str;
    public Bundle bundle;

    public AppEvent(int tag) {
        this.tag = tag;
    }

    public AppEvent(int tag, int num) {
        this.tag = tag;
        this.num = num;
    }

    public AppEvent(int tag, String str) {
        this.tag = tag;
        this.str = str;
    }

    public AppEvent(int tag, Bundle bundle) {
        this.tag = tag;
        this.bundle = bundle;
    }
}
