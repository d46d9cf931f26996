package cn.talrator.communityPeople;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.stubs.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of every part share: a logged-in user in the chosen city, opening a screen as the
 * app does, waiting for the stand-in's answers, finding a shown text, acting on the screen and
 * reading what the app sent.
 */
public final class AppTests {

    /** The id of the user that login() logs in. */
    public static final String USER_ID = "42";

    private AppTests() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** User 42 logged in with a phone (login type 1), a token and a set password. */
    public static void login() {
        BaseSpUtils sp = BaseSpUtils.getInstance();
        sp.setIsLogin(app(), true);
        sp.setLoginType(app(), 1);
        sp.setUserId(app(), USER_ID);
        sp.setAccessToken(app(), "token42");
        LoginBaseInfo info = new LoginBaseInfo();
        info.setName("小明");
        info.setMobi("13800000000");
        info.setInitPwd(true);
        sp.setUserBaseInfo(app(), info);
    }

    /** Xi'an (2376) is the chosen city. */
    public static void chooseCity() {
        RegionsBean.EmbeddedBean.ContentBean region = new RegionsBean.EmbeddedBean.ContentBean();
        region.setId("2376");
        region.setName("西安市");
        region.setCode("2376");
        BaseSpUtils.getInstance().setRegion(app(), region);
    }

    /** Navigates by the route as the app does, and starts the activity that it asked for. */
    public static <T extends Activity> T open(Postcard postcard) throws Exception {
        postcard.navigation();
        return start(nextStarted());
    }

    /** The intent of the activity that the app asked to start last, taken off the queue. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity that an intent names (one the app itself sent), laid out. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    /** Runs the main looper, its clock too, until the condition holds (background tasks answer on it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a closed screen is let go (Robolectric itself keeps every dialog shown, and the loading dialogs hold their screens). */
    public static boolean released(WeakReference<Activity> screen) throws InterruptedException {
        ShadowDialog.reset();
        waitUntil(() -> {
            System.gc();
            return screen.get() == null;
        });
        return screen.get() == null;
    }

    /** Lays the view out on a phone-sized screen so lists bind their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first shown TextView under the view whose text is the given one, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    /** How many shown TextViews under the view read the text. */
    public static int shown(View view, String text) {
        int count = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return view.getVisibility() == View.VISIBLE ? count : 0;
    }

    /**
     * Waits until the view shows the text, and returns the view showing it (null if it never did).
     * The last turn of the looper may bind the lists again, so the view is laid out once more first.
     */
    public static TextView waitForText(View root, String text) throws InterruptedException {
        waitUntil(() -> {
            layOut(root);
            return findText(root, text) != null;
        });
        layOut(root);
        return findText(root, text);
    }

    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    /** The list under the view whose adapter is of the given class, or null. */
    public static RecyclerView findList(View view, Class<?> adapterClass) {
        if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapterClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one click per turn). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches the middle of the view as a finger does. As on a device, what the looper holds is handled
     * and the window is laid out again (at its size) before the finger lands; the touch then goes down
     * and up through the window from its root, to the view that the screen has at that point (or the
     * parent that listens).
     */
    public static void tap(View view) {
        View root = view.getRootView();
        int width = root.getWidth();
        int height = root.getHeight();
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows the text (the outermost view of the row that listens). */
    public static void clickRow(RecyclerView list, String text) {
        View row = null;
        for (View view = findText(list, text); view != list; view = (View) view.getParent()) {
            if (view.hasOnClickListeners()) {
                row = view;
            }
        }
        click(row);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The content of the pop-up window shown last. */
    public static View latestPopup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The last request with the method and path (query left out) that the stand-in got, or null. */
    public static RecordedRequest lastRequest(StubServer server, String method, String path) {
        RecordedRequest last = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getMethod().equals(method) && request.getRequestUrl().encodedPath().equals(path)) {
                last = request;
            }
        }
        return last;
    }

    /** Whether the screen draws the text in a colour that stands out from what is behind it. */
    public static boolean reads(TextView text) {
        View root = text.getRootView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int behind = screen.getPixel(at[0], at[1]) | 0xFF000000;
        for (int x = at[0]; x < at[0] + text.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + text.getHeight(); y++) {
                if (ColorUtils.calculateContrast(screen.getPixel(x, y) | 0xFF000000, behind) >= 1.8) {
                    return true;
                }
            }
        }
        return false;
    }
}
