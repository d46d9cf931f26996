package com.jz.community.moduleorigin;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * What the origin tests share. ARouter keeps the Application it was first started with in a static
 * field, and each Robolectric test has its own: the routes the app opens without a context
 * (RouterCommonUtils, OrderIntentUtils) are pointed at this test's Application.
 */
public final class OriginTests {

    private OriginTests() {
    }

    public static void routeFromThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
