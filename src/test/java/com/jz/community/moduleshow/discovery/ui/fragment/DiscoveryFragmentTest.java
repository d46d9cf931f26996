package com.jz.community.moduleshow.discovery.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.DistrictShoppingActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 77, discovery feed: the tab shows the topics, the new notes (each once, though the tab loads
 * them both as it opens and on its refresh) and the nearby notes; at the default location (Xi'an)
 * the district card opens the district shopping list.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsNotesAndOpensDistrictShopping() throws Exception {
        server.answer("GET", "/dis/topic/forHome", "{\"content\":[{\"id\":\"5\",\"title\":\"早餐打卡\"}]}");
        server.answer("GET", "/dis/note", "{\"totalPages\":1,\"content\":[{\"id\":\"42\",\"content\":\"好吃的面包\",\"userName\":\"小红\"},"
                + "{\"id\":\"43\",\"content\":\"新鲜的草莓\",\"userName\":\"小兰\"}]}");
        server.answer("GET", "/dis/note/nearby", "{\"totalPages\":1,\"content\":[{\"id\":\"44\",\"content\":\"附近的咖啡\",\"distance\":\"120\"}]}");
        server.answer("GET", "/ods/orders/shopping-list", "{\"_embedded\":{\"content\":[{\"goodsId\":\"8\",\"goodsName\":\"秦岭土蜂蜜\","
                + "\"userCount\":\"5\",\"notesCount\":\"2\",\"userIcons\":[\"http://img.example/u.png\"]}]},\"page\":{\"totalPages\":1}}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoveryFragment fragment = new DiscoveryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        assertNotNull(AppTests.waitForText(root, "早餐打卡"));
        assertNotNull(AppTests.waitForText(root, "好吃的面包"));
        assertNotNull(AppTests.waitForText(root, "新鲜的草莓"));
        assertEquals(1, shown(root, "好吃的面包"));
        assertEquals(1, shown(root, "新鲜的草莓"));

        root.findViewById(R.id.discovery_title_nearby).performClick();
        assertNotNull(AppTests.waitForText(root, "附近的咖啡"));

        root.findViewById(R.id.discovery_title_new).performClick();
        View card = AppTests.waitForText(root, "未央区人\n都在买");
        while (!(card.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        DistrictShoppingActivity district = AppTests.start(shadowOf(host).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(district, "秦岭土蜂蜜"));
        assertNotNull(AppTests.findText(district.getWindow().getDecorView(), "查看相关2条笔记 >"));
    }

    /** How many shown texts under the view read the text. */
    private static int shown(View view, String text) {
        int count = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return view.getVisibility() == View.VISIBLE ? count : 0;
    }
}
