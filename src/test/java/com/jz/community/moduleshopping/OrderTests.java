package com.jz.community.moduleshopping;

import android.content.Context;

import com.jz.community.basecomm.utils.BaseSpUtils;

import okhttp3.mockwebserver.RecordedRequest;

import com.jz.community.stubs.server.StubServer;

/**
 * What the order-side shopping tests share: a logged-in user and the last request the stand-in
 * got for a path. Waiting and finding texts come from GuideTests.
 */
public final class OrderTests {

    public static final String USER_ID = "9";

    private OrderTests() {
    }

    public static void login(Context context) {
        BaseSpUtils.getInstance().setIsLogin(context, true);
        BaseSpUtils.getInstance().setUserId(context, USER_ID);
    }

    /** The last request whose method and path (query left out) are the given ones, or null. */
    public static RecordedRequest last(StubServer server, String method, String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : server.requests()) {
            if (r.getMethod().equals(method) && r.getRequestUrl().encodedPath().equals(path)) {
                found = r;
            }
        }
        return found;
    }
}
