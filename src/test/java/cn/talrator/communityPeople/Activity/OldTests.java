package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.jz.community.stubs.server.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.talrator.communityPeople.net.UserManager;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the old-version tests share: a logged-in user, waiting for the stand-in's answers, the
 * requests it got, and laying a screen out.
 */
final class OldTests {

    static final String USER = "{\"id\":7,\"name\":\"张三\",\"phone\":\"13800000000\",\"token\":\"t7\",\"userKey\":\"k7\"}";
    static final String ADDRESSES = "[{\"addressId\":5,\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"陕西省\","
            + "\"city\":\"西安市\",\"district\":\"绿地小区\",\"districtId\":9,\"street\":\"1号楼\",\"isDefault\":1}]";

    private OldTests() {
    }

    /** Logs in through UserManager with the stand-in answering. */
    static void logIn(StubServer server, Context context) throws InterruptedException {
        server.answer("POST", "/api/User/login", USER);
        UserManager.getInstance(context).login("13800000000", "secret", user -> { });
        waitUntil(() -> UserManager.getInstance(context).isLoggedIn());
    }

    /** Runs the main looper, its clock too, until the condition holds (requests answer on it). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request the stand-in got for the path (query left out), or null. */
    static RecordedRequest lastRequest(StubServer server, String path) {
        RecordedRequest last = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                last = request;
            }
        }
        return last;
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
