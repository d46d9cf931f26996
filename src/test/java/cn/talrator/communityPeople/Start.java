/*
 * A Robolectric test used as a launcher: it runs the app against a StubServer and prints what ends
 * up on screen. It loads answers from a directory, grants the splash permissions, then opens a
 * screen by route, by activity class or through the launcher intent. After opening, it follows
 * each activity the app asks for, prints the visible texts of the last one and saves it as a PNG.
 * Robolectric only queues started activities, so next takes each queued intent and launch builds
 * it by hand. settle runs the main looper between steps so that network answers reach the screen.
 * System properties drive every choice.
 */
package cn.talrator.communityPeople;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.communityPeople.startup.ui.GuideActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not part of the test run: runs the app under Robolectric (its host here) with the backend
 * stand-in, follows the screens that it opens, prints the visible texts of the screen that shows and writes a
 * screenshot. See the README:
 * mvn -B test -Dtest=Start [-Dstart.answers=DIR] [-Dstart.stayOnGuide=true] [-Dstart.runs=2]
 * [-Dstart.route=PATH [-Dstart.extras=k=v;k=v]]
 * [-Dstart.activity=CLASS] [-Dstart.png=FILE]
 * A file DIR/METHOD/some/path.json answers "METHOD /some/path".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * The application Robolectric creates; its shadow holds both the granted permissions and the
     * queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        // Without start.answers, the server starts with no answers at all.
        String answers = System.getProperty("start.answers");
        if (answers != null) {
            Path root = Paths.get(answers);
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".json")).forEach(p -> {
                    Path relative = root.relativize(p);
                    // For example, DIR/GET/api/Qr/info.json gives the relative path
                    // GET/api/Qr/info.json. Its first name, GET, is the method. The rest, prefixed
                    // with a slash and stripped of .json, is the path /api/Qr/info.
                    String path = "/" + relative.subpath(1, relative.getNameCount()).toString().replaceAll("\\.json$", "");
                    try {
                        server.answer(relative.getName(0).toString(), path, new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        // The forEach lambda cannot throw checked exceptions, so read failures are
                        // rethrown unchecked.
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
        // All answers are registered before the server starts.
        server.start();
        // the user allows what the splash asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The finally block shuts the server down even when opening or following a screen throws.
        try {
            // open may leave intents queued, such as those from a route navigation or the guide
            // tap, so follow drains them once more.
            Activity shown = follow(open());
            System.out.println("== " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView());
            screenshot(shown.getWindow().getDecorView(), System.getProperty("start.png", "target/start.png"));
        } finally {
            server.shutdown();
        }
    }

    private Activity open() throws Exception {
        // start.route is tried first, then start.activity, and only when both are absent the
        // launcher intent.
        String route = System.getProperty("start.route");
        String activity = System.getProperty("start.activity");
        if (route != null) {
            Bundle extras = new Bundle();
            String given = System.getProperty("start.extras", "");
            // Each pair is split at its first '=', so a=1;b=x=y gives a to 1 and b to x=y. Pieces
            // without '=' are skipped, including the empty default. All values are put as strings.
            for (String pair : given.split(";")) {
                if (pair.contains("=")) {
                    extras.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            // For a fragment route, navigation returns the Fragment. Otherwise the intent it
            // starts is taken off the queue by next(null).
            Object target = ARouter.getInstance().build(route).with(extras).navigation(app);
            if (target instanceof Fragment) {
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                // commitNow adds the fragment at once, so its views exist before the texts are
                // printed.
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
                return host;
            }
            return next(null);
        }
        if (activity != null) {
            return launch(new Intent(app, Class.forName(activity)));
        }
        Activity shown = null;
        // Each run launches the app afresh in the same Robolectric application. Whatever an
        // earlier run stored is therefore there for the next one.
        int runs = Integer.getInteger("start.runs", 1);
        for (int run = 0; run < runs; run++) {
            shown = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            shown = follow(shown);
            // Boolean.getBoolean is true only when the property is the text true, so the guide is
            // tapped through by default.
            if (shown instanceof GuideActivity && !Boolean.getBoolean("start.stayOnGuide")) {
                // the user pages to the guide's last picture and taps the screen's centre, where it shows
                ViewPager pages = shown.findViewById(R.id.guideViewPager);
                // Passing false jumps to the last page without a scroll animation.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
                settle();
                View screen = shown.getWindow().getDecorView();
                // Only ACTION_DOWN is sent, through the activity's own dispatch; what it opens is
                // picked up by the next follow.
                shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                        screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
            }
        }
        return shown;
    }

    /** Follows the screens that the app opens, until none opens another. */
    private Activity follow(Activity shown) throws Exception {
        // Ten steps bound the loop when screens keep opening one another; after that the tenth is
        // returned.
        for (int step = 0; step < 10; step++) {
            settle();
            Activity next = next(shown);
            // next returns the same activity when nothing new was queued.
            if (next == shown) {
                return shown;
            }
            System.out.println("-> " + next.getClass().getName());
            shown = next;
        }
        return shown;
    }

    private Activity next(Activity shown) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each one is launched
        // exactly once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? shown : launch(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets background work (network, timers) finish and its results reach the screen. */
    private void settle() throws InterruptedException {
        // 40 steps of 50 ms give other threads about two seconds of wall time. Each idle() runs
        // whatever the main looper holds at that moment.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts on the screen: a ViewPager keeps its neighbour pages laid out beside it, off the screen. */
    private void printTexts(View view) {
        // getGlobalVisibleRect is false for a view lying wholly off screen, which drops the
        // pager's neighbour pages. Returning early also skips the children of a hidden parent.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void screenshot(View view, String file) throws Exception {
        // With the w360dp-h640dp-xhdpi qualifier the window is 720 by 1280 pixels at xhdpi's scale
        // of 2. NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File(file);
        // The path is made absolute first so that a bare file name still has a parent directory.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
