/*
 * Drives the home activity against a StubServer that gives canned JSON answers, then checks what
 * the screen does with them. setUp starts the server, marks the user logged in and sets the
 * first-run flag for the current version name; tearDown shuts the server down. Because the version
 * check, the discovery dot and the home pop-up arrive asynchronously, the tests poll with
 * AppTests.waitUntil before asserting. The helpers dialog, dot and find look up the showing dialog
 * of a type and the discovery tab's red dot in the live view tree.
 */
package cn.talrator.communityPeople.home.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.home.ui.view.VersionUpdateDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.VersionUtils;
import com.jz.community.modulemine.ui.fragment.MineFragment;
import com.jz.community.moduleothers.scan.ui.QRHomeFragment;
import com.jz.community.moduleshopping.shopCart.ui.ShoppingCartFragment;
import com.jz.community.moduleshoppingguide.home.ui.fragment.HomeFragment;
import com.jz.community.moduleshoppingguide.home.ui.view.HomeActivityDialog;
import com.jz.community.moduleshow.discovery.ui.fragment.DiscoveryFragment;
import com.jz.community.stubs.server.StubServer;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home shell: the five tabs show their fragments, a newer version served opens the update
 * dialog, the home pop-up and the discovery red dot follow the stand-in, a sqr.cn link opens its
 * web page and back twice leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own server,
     * started in setUp and shut down in tearDown.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        BaseSpUtils.getInstance().setIsLogin(RuntimeEnvironment.getApplication(), true);
        // The key joins "isFirstOver" with the version name, so the flag only counts for the
        // version that is running.
        BaseSpUtils.getInstance().putBoolean(RuntimeEnvironment.getApplication(), "isFirstOver" + VersionUtils.getVersionName(), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tabsVersionPopUpAndRedDot() throws Exception {
        // The versionVal "2.0.0" is what the dialog is expected to show as "v2.0.0". The answer
        // also marks the update with compel true, and the assertions below expect the dialog to
        // stay open.
        server.answer("GET", "/shp/app-versions/max", "{\"versionNum\":\"20\",\"versionVal\":\"2.0.0\","
                + "\"descr\":[\"新的首页\"],\"compel\":true,\"appLink\":\"https://dl.example/app.apk\"}");
        // sign true is the answer the test expects to turn the discovery tab's red dot visible.
        server.answer("GET", "/dis/discovery", "{\"sign\":true}");
        server.answer("GET", "/chn/chunnel-popout", "{\"date\":{\"messageId\":\"4\",\"image\":\"https://img.example/a.png\","
                + "\"url\":\"https://h5.example/a\",\"rubbishType\":2}}");
        MainActivity main = AppTests.open(ARouter.getInstance().build("/appModule/home"));
        ViewPager pages = main.findViewById(R.id.main_vp);
        PageNavigationView tabs = main.findViewById(R.id.main_tab);

        // Both results come back asynchronously, so the test waits until the dialog is showing and
        // the dot is visible before it asserts anything about them.
        AppTests.waitUntil(() -> dialog(VersionUpdateDialog.class) != null && dot(tabs).getVisibility() == View.VISIBLE);
        VersionUpdateDialog update = dialog(VersionUpdateDialog.class);
        assertEquals("v2.0.0", ((TextView) update.findViewById(R.id.update_version)).getText().toString());
        // Neither "later" nor back closes the dialog; instead a toast saying the update is
        // important is expected.
        update.findViewById(R.id.update_later).performClick();
        update.onBackPressed();
        assertTrue(update.isShowing());
        assertEquals(main.getString(R.string.Update_is_very_important), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dot(tabs).getVisibility());

        Class<?>[] shown = {HomeFragment.class, DiscoveryFragment.class, QRHomeFragment.class,
                ShoppingCartFragment.class, MineFragment.class};
        // This is swapped before the tab tour so that the discovery request made during the tour
        // gets sign false, which the final wait expects as a hidden dot.
        server.answer("GET", "/dis/discovery", "{\"sign\":false}");
        // The loop runs from the last tab (index 4) down to 0, so it ends on the home tab, where
        // the home pop-up is expected to appear.
        for (int i = shown.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pages.getCurrentItem());
            // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" +
            // position, so position 2 is found under "android:switcher:<main_vp id>:2".
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_vp + ":" + i);
            assertTrue(shown[i].isInstance(fragment));
            // The adapter sets the user-visible hint only on the current page, so this shows the
            // tab's fragment is the one on screen.
            assertTrue(fragment.getUserVisibleHint());
        }
        // back on the home tab, the served pop-up shows; the red dot has followed the new answer
        AppTests.waitUntil(() -> dialog(HomeActivityDialog.class) != null && dot(tabs).getVisibility() != View.VISIBLE);
        assertNotNull(dialog(HomeActivityDialog.class));
        assertEquals(View.GONE, dot(tabs).getVisibility());
    }

    @Test
    public void deepLinkOpensItsPageAndBackTwiceLeaves() throws Exception {
        // The link carries type=5 and a url parameter. Before launching, the test checks that the
        // manifest routes this sqr.cn scheme to MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sqr.cn://open?type=5&url=https://h5.example/life"));
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // setup() runs create, start and resume. During that, MainActivity reads the link and
        // starts the web screen with the url parameter as its "url" extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseX5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/life", web.getStringExtra("url"));

        // The first back press only shows the exit hint. The second one finishes the activity and
        // kills the process, which ShadowProcess records.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void storedRegionListWithoutEntriesLoadsTheBuiltInCity() throws Exception {
        // An empty RegionsBean is stored, so there are no cities in the list. The home request is
        // then expected to carry cityCode "2376", the city the screen falls back to.
        BaseSpUtils.getInstance().setRegionList(RuntimeEnvironment.getApplication(), new RegionsBean());
        AppTests.open(ARouter.getInstance().build("/appModule/home"));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/chn/chunnel-home-page") != null);
        assertEquals("2376", AppTests.lastRequest(server, "GET", "/chn/chunnel-home-page").getRequestUrl().queryParameter("cityCode"));
    }

    /**
     * Scans the dialogs Robolectric has seen shown and returns the first one of the given type
     * that is still showing. It returns null otherwise, which keeps waitUntil polling.
     */
    private static <T> T dialog(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The red dot of the discovery tab. */
    private static View dot(PageNavigationView tabs) {
        // The discovery tab is the tab bar's child 1. The dot is the first child of the
        // RoundMessageView found under it.
        return find(tabs.getChildAt(1), RoundMessageView.class).getChildAt(0);
    }

    /**
     * Searches depth-first and returns the first match, cast to ViewGroup, so the type must be a
     * ViewGroup subclass. It returns null when no view in the subtree matches.
     */
    private static ViewGroup find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return (ViewGroup) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
