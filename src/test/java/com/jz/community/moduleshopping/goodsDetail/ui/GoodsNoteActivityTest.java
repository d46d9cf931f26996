/*
 * Drives the notes screen for one goods item through Robolectric against a local server that
 * answers canned JSON per method and path. Each test starts the server, logs in and picks a city,
 * opens the screen by its router path with the goods' id, name and URL as extras, and stops the
 * server afterwards. One test checks the note list, the note count and the header built from the
 * goods' name; the other checks that the screen finishes when the name extra is null.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Goods notes: the notes written about the goods are listed under a header with the goods
 * and the number of notes.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsNoteActivityTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own server and its
     * own answers.
     */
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
    public void listsTheNotesOfTheGoods() throws Exception {
        server.answer("GET", "/gds/goods-sqrs/100", "{\"id\":\"100\",\"title\":\"有机大米\",\"image\":[\"http://img.example/rice.png\"]}");
        // One page (totalPages 1) with a single note, so the list needs no further page to show
        // the note's text.
        server.answer("GET", "/dis/note", "{\"totalPages\":1,\"content\":[{\"id\":\"n1\",\"content\":\"煮粥很好喝\",\"userName\":\"阿花\","
                + "\"thumbsNum\":\"3\",\"thumbUp\":false}]}");
        // The count text checked below takes its number from num here: 12 is shown as 共12条笔记.
        server.answer("GET", "/dis/note/amount/100", "{\"num\":\"12\"}");

        GoodsNoteActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/goods/Note")
                .withString("goodId", "100").withString("goodName", "有机大米")
                .withString("goodUrl", "https://api.shop.example/gds/goods-sqrs/100"));
        assertNotNull(AppTests.waitForText(activity, "煮粥很好喝"));
        assertNotNull(AppTests.waitForText(activity, "共12条笔记"));
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "与有机大米相关的笔记"));
    }

    @Test
    public void closesForGoodsWithoutAName() throws Exception {
        // the discovery list passes the goods' name as it is, here none
        GoodsNoteActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/goods/Note")
                .withString("goodId", "100").withString("goodName", null)
                .withString("goodUrl", "https://api.shop.example/gds/goods-sqrs/100"));
        // Finishing is checked right after opening, with nothing answered by the server.
        assertTrue(activity.isFinishing());
    }
}
