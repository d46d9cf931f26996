package cn.talrator.communityPeople;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application as the tests run it (robolectric.properties). Robolectric makes a new Application for each
 * test in one process, but ARouter and ButterKnife keep static state as if there were one: ARouter the Application it
 * was started with (routes opened without a context go there), and ButterKnife's click debouncing, which stays off
 * when a test ends before the main looper turns it back on. Each test starts as a fresh process would.
 */
public class TestCommunityApplication extends CommunityApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        setStatic(DebouncingOnClickListener.class.getName(), "enabled", true);
        getWebSiteReceiveList().clear();
    }

    private static void setStatic(String type, String name, Object value) {
        try {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
