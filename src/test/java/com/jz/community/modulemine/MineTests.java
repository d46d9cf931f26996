package com.jz.community.modulemine;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the mine-part tests share: a logged-in user, waiting for the stand-in's answers, and
 * finding a shown text.
 */
public final class MineTests {

    private MineTests() {
    }

    /** User 42 logged in with a phone (login type 1), a token and a set password. */
    public static void logIn(Context context) {
        BaseSpUtils sp = BaseSpUtils.getInstance();
        sp.setIsLogin(context, true);
        sp.setLoginType(context, 1);
        sp.setUserId(context, "42");
        sp.setAccessToken(context, "token42");
        LoginBaseInfo info = new LoginBaseInfo();
        info.setName("小明");
        info.setMobi("13800000000");
        info.setInitPwd(true);
        sp.setUserBaseInfo(context, info);
    }

    /** Runs the main looper, its clock too, until the condition holds (background tasks answer on it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a phone-sized screen so lists bind their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first TextView under the view whose text is the given one, or null. */
    public static TextView findText(View view, String text) {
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

    /** Waits until the text shows under the view; true if it did. */
    public static boolean shows(View view, String text) throws InterruptedException {
        waitUntil(() -> {
            layOut(view);
            return findText(view, text) != null;
        });
        layOut(view);
        return findText(view, text) != null;
    }
}
