package com.jz.community.moduleauthorization;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.stubs.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the authorization tests share: opening a screen by its route, typing, waiting for the
 * stand-in's answers and reading what the app sent.
 */
public final class AuthTests {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AuthTests() {
    }

    /** Navigates by the route as the app does and starts the activity it asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys the screens a test opened (the login screen keeps a static list until then). */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        opened.clear();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper, its clock too, until the condition holds (tasks answer on it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request the stand-in got for the path (query left out), or null. */
    public static RecordedRequest lastRequest(StubServer server, String path) {
        RecordedRequest last = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                last = request;
            }
        }
        return last;
    }
}
