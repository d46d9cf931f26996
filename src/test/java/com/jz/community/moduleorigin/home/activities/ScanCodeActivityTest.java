/*
 * Checks the scan page against a StubServer by calling its success callback with text instead of a
 * camera scan. A plain code is looked up by number. 123 has no answer, so it gives a not-found
 * toast. A known code opens the goods detail with the product's id and finishes the scan page. A
 * link is reduced to its id parameter and looked up as a product id, and the gallery button in the
 * bottom bar starts the image selector.
 */
package com.jz.community.moduleorigin.home.activities;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan a goods code: the scanner's result (here given as typed text) is looked up by its
 * code; an unknown code says so and scanning goes on, a known one opens its goods detail. 相册 in the
 * bar below the scanner opens the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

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
    public void aScannedCodeOpensItsGoods() throws Exception {
        server.answer("GET", "/kps/productsByNo/6901234567890",
                "{\"id\":\"5\",\"name\":\"洛川苹果\",\"_embedded\":{\"image\":[\"\"]}}");
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();

        // No reply is set for 123, so the lookup fails and the page must stay open for another
        // scan.
        scan.onScanQRCodeSuccess("123");
        AppTests.waitUntil(() -> "未找到该商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未找到该商品", ShadowToast.getTextOfLatestToast());

        scan.onScanQRCodeSuccess("6901234567890");
        // The page finishes once the goods is found, so waiting for isFinishing also waits for the
        // detail intent to be queued.
        AppTests.waitUntil(scan::isFinishing);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(OriginGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("goodsId"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theBottomBarOpensTheGallery() throws Exception {
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // Laid out first, so the tap has a placed button to hit.
        AppTests.layOut(scan.getWindow().getDecorView());

        AppTests.tap(scan.findViewById(R.id.card_scan_gallery_btn));
        assertEquals(ImageSelectorActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedLinkLooksUpTheGoodsIdAlone() throws Exception {
        server.answer("GET", "/kps/products/5", "{\"id\":\"5\",\"name\":\"洛川苹果\",\"_embedded\":{\"image\":[\"\"]}}");
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();

        // Only the id=5 parameter of the link may reach the lookup, as the products/5 path; the
        // from parameter is dropped.
        scan.onScanQRCodeSuccess("https://h5.shop.example/goods?id=5&from=share");
        AppTests.waitUntil(scan::isFinishing);
        assertEquals("5", shadowOf(scan).getNextStartedActivity().getStringExtra("goodsId"));
    }
}
