/*
 * Runs the splash twice against a StubServer that serves the region list. The first run must lead
 * to the guide; building the guide stores the served list, and the next splash run goes home. The
 * second test checks that a tap on the guide's last page starts home exactly once and finishes the
 * guide. setUp grants the permissions the splash asks for, so its flow goes on without a grant
 * step.
 */
package cn.talrator.communityPeople.startup.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.talrator.communityPeople.R;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.home.ui.activity.MainActivity;

import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash asks for its permissions and runs the splash ad (the ad stand-in has no fill); on the first run
 * it opens the guide, which caches the region list the backend serves; on a later run it goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

    /**
     * Each test instance gets its own server, started in setUp and shut down in tearDown.
     */
    private final StubServer server = new StubServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Grants all five permissions before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstRunOpensTheGuideThenLaterRunsGoHome() throws Exception {
        // Two cities are served, so the stored list growing to two entries marks the moment the
        // guide has saved it.
        server.answer("GET", "/dic/ty-config-regions/prefecture-level-city",
                "{\"_embedded\":{\"content\":[{\"id\":\"2377\",\"name\":\"宝鸡市\",\"code\":\"2377\"},"
                        + "{\"id\":\"2378\",\"name\":\"咸阳市\",\"code\":\"2378\"}]}}");

        // On a fresh first run the splash leads to the guide. The guide is then built, and it
        // fetches and caches the region list.
        assertEquals(GuideActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
        Robolectric.buildActivity(GuideActivity.class).setup();
        // the built-in list (Xi'an alone) stands until the guide stores the served one
        AppTests.waitUntil(() -> BaseSpUtils.getInstance().getRegionList(app).get_embedded().getContent().size() == 2);
        RegionsBean regions = BaseSpUtils.getInstance().getRegionList(app);
        assertEquals("宝鸡市", regions.get_embedded().getContent().get(0).getName());
        assertEquals("咸阳市", regions.get_embedded().getContent().get(1).getName());

        // The same splash now goes home, showing that the state left by the first run changes
        // where the splash leads.
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void tappingTheGuidesLastPageOpensHomeOnce() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Lays out the views so they have sizes and the tap lands on the pager.
        AppTests.layOut(guide.getWindow().getDecorView());
        ViewPager pages = guide.findViewById(R.id.guideViewPager);
        // Jumps straight to the last page without animation, since the tap only counts there.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);

        AppTests.tap(pages);

        // The first started intent must be home, and asserting null next proves it started only
        // once.
        assertEquals(MainActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
        assertNull(AppTests.nextStarted());
        assertTrue(guide.isFinishing());
    }

    private Intent nextScreenAfterSplash() throws InterruptedException {
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // A one-slot array holds the intent because the lambda cannot assign a local variable. The
        // first wait takes the started intent; the second waits for the splash to finish.
        Intent[] next = new Intent[1];
        AppTests.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        AppTests.waitUntil(splash::isFinishing);
        return next[0];
    }
}
