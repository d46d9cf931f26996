package com.jz.community.moduleshopping;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.utils.BaseSpUtils;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.RecordedRequest;

import com.jz.community.stubs.server.StubServer;

/**
 * What the order-side shopping tests share: a logged-in user, routes started on this test's
 * application, and the last request the stand-in got for a path. Waiting and finding texts come
 * from GuideTests.
 */
public final class OrderTests {

    public static final String USER_ID = "9";

    private OrderTests() {
    }

    /**
     * Logs a user in. ARouter keeps the application it was first started with for the whole JVM,
     * so it is started again with this test's application, as the app's own start does.
     */
    public static void login(Application app) throws Exception {
        BaseSpUtils.getInstance().setIsLogin(app, true);
        BaseSpUtils.getInstance().setUserId(app, USER_ID);
        Field started = ARouter.class.getDeclaredField("hasInit");
        started.setAccessible(true);
        started.setBoolean(null, false);
        ARouter.init(app);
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
