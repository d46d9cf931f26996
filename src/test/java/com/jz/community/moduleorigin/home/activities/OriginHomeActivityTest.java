/*
 * Covers the origin home page, its categories and paging against a StubServer. The first test
 * answers the home list, the front categories, the category search and the fresh-goods tabs. It
 * then goes from home to the category grid and on to that category's goods, checking the filter
 * that was sent. Finally it taps the f1 tab, whose top products are empty, and follows the more
 * card to the categories. The second test answers only page 0 out of two pages. It checks that
 * once page 1 is answered, tapping the failed row loads it.
 */
package com.jz.community.moduleorigin.home.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleorigin.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Origin home and categories: the home lists the goods; "分类" lists the front
 * categories, and one of them opens its goods; a fresh-goods tab with no products leads to the
 * categories.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginHomeActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void homeListsGoodsAndACategoryOpensItsGoods() throws Exception {
        server.answer("GET", "/kps/home/products", "{\"_embedded\":{\"productHomeViews\":[{\"id\":\"5\","
                + "\"name\":\"洛川苹果\",\"image\":\"\",\"price\":\"12.5\",\"marketPrice\":\"15\"}]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/kps/home/all-front-category",
                "{\"_embedded\":{\"content\":[{\"id\":\"c1\",\"name\":\"水果\",\"image\":\"\"}]}}");
        server.answer("GET", "/kps/home/search-products", "{\"_embedded\":{\"productHomeViews\":[{\"id\":\"6\","
                + "\"name\":\"红富士\",\"image\":\"\",\"price\":\"9.9\"}]},\"page\":{\"totalPages\":1}}");

        // Top products are answered twice: without a filter they hold one item priced 8.8, which
        // the home must show, and with the f1 filter they hold none.
        server.answer("GET", "/kps/home/front-category", "{\"_embedded\":{\"content\":[{\"id\":\"f1\",\"name\":\"时令鲜果\"}]}}");
        server.answer("GET", "/kps/home/top-products", "{\"_embedded\":{\"productHomeViews\":[{\"id\":\"7\",\"image\":\"\",\"price\":\"8.8\"}]}}");
        server.answer("GET", "/kps/home/top-products?filter=frontCategoryId::f1", "{\"_embedded\":{\"productHomeViews\":[]}}");

        OriginHomeActivity home = AppTests.open(ARouter.getInstance().build("/moduleOrigin/OriginHomeActivity"));
        assertNotNull(AppTests.waitForText(home, "洛川苹果"));
        assertNotNull(AppTests.waitForText(home, "8.8"));

        AppTests.click(home.findViewById(R.id.origin_banner_title_categories_btn));
        CategoryActivity category = AppTests.start(shadowOf(home).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(category, "水果"));
        RecyclerView grid = category.findViewById(R.id.origin_category_recyclerView);
        // The first grid cell is category c1, so the goods page must then search with the filter
        // frontCategoryId::c1.
        AppTests.click(grid.getChildAt(0));

        CategoriesActivity goods = AppTests.start(shadowOf(category).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(goods, "红富士"));
        assertEquals("frontCategoryId::c1", AppTests.lastRequest(server, "GET", "/kps/home/search-products")
                .getRequestUrl().queryParameter("filter"));

        // a fresh-goods tab with no products shows a card that leads to the categories
        AppTests.tap(AppTests.findText(home.getWindow().getDecorView(), "时令鲜果"));
        AppTests.tap(AppTests.waitForText(home, "查看更多"));
        // The activity start can come after the tap returns, so the test waits on the shadow's
        // queue before taking the intent.
        AppTests.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNextPageThatFailsCanBeLoadedAgain() throws Exception {
        // Only page 0 is answered, and it reports two pages, so the list asks for page 1 and gets
        // no canned answer.
        server.answer("GET", "/kps/home/products?page=0", "{\"_embedded\":{\"productHomeViews\":[{\"id\":\"5\","
                + "\"name\":\"洛川苹果\",\"image\":\"\",\"price\":\"12.5\"}]},\"page\":{\"totalPages\":2}}");

        OriginHomeActivity home = AppTests.open(ARouter.getInstance().build("/moduleOrigin/OriginHomeActivity"));
        assertNotNull(AppTests.waitForText(home, "洛川苹果"));

        // the second page is not answered at first; its row offers to load it again
        TextView retry = AppTests.waitForText(home, "加载失败，点击重试");
        assertNotNull(retry);
        // The page 1 answer is added while the test runs; the retry request made after it is
        // expected to receive it.
        server.answer("GET", "/kps/home/products?page=1", "{\"_embedded\":{\"productHomeViews\":[{\"id\":\"6\","
                + "\"name\":\"红富士\",\"image\":\"\",\"price\":\"9.9\"}]},\"page\":{\"totalPages\":2}}");
        AppTests.tap(retry);
        assertNotNull(AppTests.waitForText(home, "红富士"));
    }
}
