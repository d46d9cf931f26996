package com.jz.community.moduleshopping;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the goods, shop and cart tests share: a logged-in user in a chosen city, opening a screen
 * by its route, waiting for the stand-in's answers and finding a shown text.
 */
public final class GoodsTests {

    private GoodsTests() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void loginInCity(String cityId) {
        BaseSpUtils.getInstance().setIsLogin(app(), true);
        BaseSpUtils.getInstance().setUserId(app(), "7");
        LoginBaseInfo user = new LoginBaseInfo();
        user.setName("小明");
        BaseSpUtils.getInstance().setUserBaseInfo(app(), user);
        RegionsBean.EmbeddedBean.ContentBean region = new RegionsBean.EmbeddedBean.ContentBean();
        region.setId(cityId);
        region.setName("测试城");
        region.setCode(cityId);
        BaseSpUtils.getInstance().setRegion(app(), region);
    }

    /** Navigates as the app does and starts the activity that the route asked for. */
    public static <T extends Activity> T open(Postcard postcard) throws Exception {
        postcard.navigation();
        return start(nextStarted());
    }

    /** The intent of the activity that the app asked to start last, taken off the queue. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity that an intent names (one the app itself sent). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    /** The content of the pop-up window shown last. */
    public static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Runs the main looper, its clock too, until the condition holds (tasks answer on it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows the text, and returns its view (null if it never did). */
    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> {
            layOut(root);
            return findText(root, text) != null;
        });
        return findText(root, text);
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one click per turn). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows the text (the outermost view of the row that listens). */
    public static void clickRow(android.support.v7.widget.RecyclerView list, String text) {
        View row = null;
        for (View view = findText(list, text); view != list; view = (View) view.getParent()) {
            if (view.hasOnClickListeners()) {
                row = view;
            }
        }
        click(row);
    }

    /** Lays the view out on a phone-sized screen so lists bind their rows. */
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
}
