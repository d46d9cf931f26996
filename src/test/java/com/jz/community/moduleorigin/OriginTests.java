package com.jz.community.moduleorigin;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the origin tests share. Two libraries keep state in static fields across Robolectric tests:
 * ARouter the Application it was first started with (the routes the app opens without a context
 * go there), and ButterKnife's click debouncing, which stays off when a test ends before it is
 * switched on again. prepare() sets both for this test; click() lets the debouncing end.
 */
public final class OriginTests {

    private OriginTests() {
    }

    public static void prepare() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
