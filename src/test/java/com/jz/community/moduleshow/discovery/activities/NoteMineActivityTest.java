/*
 * Drives NoteMineActivity, opened through its ARouter path with a logged-in user and a chosen
 * city, against a StubServer. One test lists a note and the statistics, opens the note row's menu,
 * picks delete and confirms, then checks the DELETE body and waits until the row is gone. Another
 * taps the title's release text and checks which screen starts. The last edits a rejected note and
 * checks the photos extra built from the note detail. Rows are found by climbing from a text view
 * up to the view with id discovery_item_layout.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.moduleshow.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My notes: the user's notes and counts are listed; a confirmed delete sends the note's
 * id and the row goes.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteMineActivityTest {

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
    public void listsAndDeletesANote() throws Exception {
        // One note, id 42, with one image resource; the statistics answer's pageview 36 is shown
        // as a count and waited for below.
        server.answer("GET", "/dis/note/user/", "{\"totalPages\":1,\"content\":[{\"id\":\"42\",\"content\":\"我的第一篇笔记\","
                + "\"auditStatus\":1,\"viewNumber\":\"12\",\"updateTime\":\"2020-01-01\",\"noteResourceList\":[{\"url\":\"http://img.example/a.jpg\",\"resourceType\":0}]}]}");
        server.answer("GET", "/dis/note/user-statistic", "{\"amount\":\"1\",\"pageview\":\"36\"}");
        // The delete is answered with an empty body.
        server.answer("DELETE", "/dis/note", "");

        NoteMineActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShow/NoteMineActivity"));
        View root = activity.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(root, "我的第一篇笔记"));
        assertNotNull(AppTests.waitForText(root, "36"));

        View row = AppTests.findText(root, "我的第一篇笔记");
        // Climbs parents until the row layout; the row id must stay on an ancestor of the text, or
        // the cast fails once the climb passes the window root.
        while (row.getId() != R.id.discovery_item_layout) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.note_item_menu_layout).performClick();
        // The menu dialog and then the confirm dialog are each read as the latest dialog, so these
        // lines must run in this order.
        ShadowDialog.getLatestDialog().findViewById(R.id.note_mine_menu_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.note_delete_dialog_confirm).performClick();

        AppTests.waitUntil(() -> AppTests.lastRequest(server, "DELETE", "/dis/note") != null);
        // The body is exactly the note id as JSON.
        assertEquals("{\"id\":\"42\"}", AppTests.lastRequest(server, "DELETE", "/dis/note").getBody().readUtf8());
        // The list is laid out again inside each poll so the removed row stops being found.
        AppTests.waitUntil(() -> {
            AppTests.layOut(root);
            return AppTests.findText(root, "我的第一篇笔记") == null;
        });
        assertNull(AppTests.findText(root, "我的第一篇笔记"));
    }

    @Test
    public void releaseNoteInTheTitleOpensTheReleaseScreen() throws Exception {
        NoteMineActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShow/NoteMineActivity"));
        AppTests.tap(AppTests.findText(activity.getWindow().getDecorView(), "发布笔记"));
        assertEquals(ReleaseNoteActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void editsARejectedNoteWithItsGoods() throws Exception {
        // auditStatus 2 with a reason; the edit entry is then taken from this row's menu.
        server.answer("GET", "/dis/note/user/", "{\"totalPages\":1,\"content\":[{\"id\":\"42\",\"content\":\"农场的早餐\","
                + "\"auditStatus\":2,\"reason\":\"图片不清晰\",\"updateTime\":\"2020-01-01\",\"noteResourceList\":[{\"url\":\"http://img.example/farm.jpg\",\"resourceType\":0}]}]}");
        server.answer("GET", "/dis/note/user-statistic", "{\"amount\":\"1\",\"pageview\":\"36\"}");
        // tagPosition 25,60: the first number, 25, becomes labelX 0.25, asserted below, and the
        // goods name becomes the photo's goods title.
        server.answer("GET", "/dis/note/42", "{\"id\":\"42\",\"picProportion\":\"11\",\"noteResourceList\":[{\"id\":\"r1\","
                + "\"url\":\"http://img.example/farm.jpg\",\"resourceType\":0,\"tagPosition\":\"25,60\",\"goods\":{\"goodsName\":\"有机牛奶\"}}]}");

        NoteMineActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShow/NoteMineActivity"));
        View row = AppTests.waitForText(activity.getWindow().getDecorView(), "农场的早餐");
        while (row.getId() != R.id.discovery_item_layout) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.note_item_menu_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.note_mine_menu_edit).performClick();

        // The edit screen starts only after the note detail answers, so the wait peeks for a
        // started intent without consuming it.
        AppTests.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent edit = AppTests.nextStarted();
        assertEquals(ReleaseNoteActivity.class.getName(), edit.getComponent().getClassName());
        // The photos extra is a JSON array of Photo; its first element is built from the detail's
        // only resource.
        Photo photo = JSON.parseArray(edit.getStringExtra("photos"), Photo.class).get(0);
        assertEquals("有机牛奶", photo.getGoods().getTitle());
        assertEquals("0.25", photo.getLabelX());
    }
}
