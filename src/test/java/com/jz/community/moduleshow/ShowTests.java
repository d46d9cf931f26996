package com.jz.community.moduleshow;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.stubs.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the show tests share: a logged-in user in a city, opening a screen as the app does,
 * waiting for the stand-in's answers, finding a shown text and the request the app sent.
 */
public final class ShowTests {

    private ShowTests() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs a user in, in Xi'an. */
    public static void login() {
        BaseSpUtils.getInstance().setIsLogin(app(), true);
        BaseSpUtils.getInstance().setUserId(app(), "7");
        LoginBaseInfo user = new LoginBaseInfo();
        user.setName("小明");
        BaseSpUtils.getInstance().setUserBaseInfo(app(), user);
        RegionsBean.EmbeddedBean.ContentBean region = new RegionsBean.EmbeddedBean.ContentBean();
        region.setId("2");
        region.setName("西安市");
        region.setCode("2");
        BaseSpUtils.getInstance().setRegion(app(), region);
    }

    /** Navigates by the route, as the app does, and starts the activity it asked for. */
    public static <T extends Activity> T open(Postcard postcard) throws Exception {
        postcard.navigation();
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** Starts the activity that an intent the app sent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    /** Runs the main looper, its clock too, until the condition holds (tasks answer on it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the view shows the text, and returns the view showing it (null if never). */
    public static TextView waitForText(View root, String text) throws InterruptedException {
        waitUntil(() -> {
            layOut(root);
            return findText(root, text) != null;
        });
        return findText(root, text);
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first shown TextView under the view whose text contains the given one, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for, and returns, the last request with the method and path (query left out). */
    public static RecordedRequest sent(StubServer server, String method, String path) throws InterruptedException {
        RecordedRequest[] found = new RecordedRequest[1];
        waitUntil(() -> {
            for (RecordedRequest r : server.requests()) {
                if (r.getMethod().equals(method) && r.getRequestUrl().encodedPath().equals(path)) {
                    found[0] = r;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
