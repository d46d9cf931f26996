package com.jz.community.moduleshow.discovery.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.DistrictShoppingActivity;
import com.jz.community.moduleshow.discovery.adapter.DiscoveryAdapter;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discovery feed: the tab shows the topics, the new notes (each once, though the tab loads
 * them both as it opens and on its refresh) and the nearby notes; at the default location (Xi'an)
 * the district card opens the district shopping list. Tasting reports go before every fourth new
 * note, and an empty later page ends the new notes' loading.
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
        assertEquals(1, AppTests.shown(root, "好吃的面包"));
        assertEquals(1, AppTests.shown(root, "新鲜的草莓"));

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

    @Test
    public void putsEachReportBeforeEveryFourthNote() throws Exception {
        server.answer("GET", "/chn/chunnel-tasting-report-list", "{\"_embedded\":{\"chunnelGoodsTastingReports\":["
                + "{\"id\":\"71\",\"tastingReportTitle\":\"蜂蜜试吃\"},{\"id\":\"72\",\"tastingReportTitle\":\"核桃试吃\"}]}}");
        server.answer("GET", "/dis/note", notes(1, 6));

        // a report before note 0 and before note 4, the notes in their order
        RecyclerView list = noteList(open().getView(), "笔记0");
        AppTests.waitUntil(() -> order(list).contains("核桃试吃"));
        assertEquals(Arrays.asList("蜂蜜试吃", "笔记0", "笔记1", "笔记2", "笔记3", "核桃试吃", "笔记4", "笔记5"), order(list));
    }

    @Test
    public void endsLoadMoreOnAnEmptyLaterPage() throws Exception {
        // the tab's two first loads find no notes; a refresh then gets page 0 of 2, and page 1 is empty
        DiscoveryFragment fragment = open();
        AppTests.waitUntil(() -> noteRequests() == 2);
        server.answer("GET", "/dis/note?page=0", notes(2, 2));
        server.answer("GET", "/dis/note?page=1", "{\"totalPages\":2,\"content\":[]}");
        fragment.autoRefresh();

        // the list's footer ends instead of loading on, and no page after 1 is asked for
        RecyclerView list = noteList(fragment.getView(), "笔记0");
        AppTests.waitUntil(() -> {
            AppTests.layOut(list.getRootView());
            return AppTests.findText(list, "没有更多数据") != null;
        });
        assertNotNull(AppTests.findText(list, "没有更多数据"));
        assertNull(AppTests.findText(list, "正在加载中..."));
        assertEquals("1", AppTests.lastRequest(server, "GET", "/dis/note").getRequestUrl().queryParameter("page"));
    }

    /** Opens the discovery tab in a host activity, as the first test does. */
    private static DiscoveryFragment open() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoveryFragment fragment = new DiscoveryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** How many notes pages the stand-in was asked for. */
    private int noteRequests() {
        int count = 0;
        for (RecordedRequest request : server.requests()) {
            count += request.getRequestUrl().encodedPath().equals("/dis/note") ? 1 : 0;
        }
        return count;
    }

    /** A page of notes 笔记0, 笔记1, ... of the given total pages. */
    private static String notes(int totalPages, int count) {
        StringBuilder json = new StringBuilder("{\"totalPages\":" + totalPages + ",\"content\":[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(60 + i).append("\",\"content\":\"笔记").append(i).append("\"}");
        }
        return json.append("]}").toString();
    }

    /** The list that shows the note text, once it does. */
    private static RecyclerView noteList(View root, String note) throws InterruptedException {
        View view = AppTests.waitForText(root, note);
        assertNotNull(view);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** The reports (by title) and notes (by text) of the list, in its order; the district card left out. */
    private static List<String> order(RecyclerView list) {
        List<String> order = new ArrayList<>();
        for (DiscoveryBean.ContentBean item : ((DiscoveryAdapter) list.getAdapter()).getData()) {
            if (item.getDataType() != 2) {
                order.add(item.getDataType() == 1 ? item.getTitle() : item.getContent());
            }
        }
        return order;
    }
}
