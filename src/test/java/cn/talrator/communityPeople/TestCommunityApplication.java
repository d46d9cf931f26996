package cn.talrator.communityPeople;

import com.jz.community.basecomm.utils.rxbus.RxBus;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application as the tests run it (robolectric.properties). Robolectric makes a new Application for each
 * test in one process, but ARouter and ButterKnife keep static state as if there were one: ARouter the Application it
 * was started with (routes opened without a context go there), and ButterKnife's click debouncing, which stays off
 * when a test ends before the main looper turns it back on; the event buses and the local broadcasts keep the
 * subscribers and receivers of earlier tests' screens. Each test starts as a fresh process would.
 */
public class TestCommunityApplication extends CommunityApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        setStatic(DebouncingOnClickListener.class.getName(), "enabled", true);
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("android.support.v4.content.LocalBroadcastManager", "mInstance", null);
        try {
            Field subjects = RxBus.class.getDeclaredField("subjectMap");
            subjects.setAccessible(true);
            ((Map<?, ?>) subjects.get(RxBus.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
