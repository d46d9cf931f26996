/*
 * Sends an order review with a picture, going through the real album screen, with a stub gallery
 * provider and a StubServer. setUp writes a small temporary file, points the Gallery provider at
 * its path and registers the provider under the media authority, so image queries return that one
 * picture. The test opens the review page for order o1 and taps the media list to start the album.
 * There it picks the picture, confirms, types the text and sends. It then checks the upload body
 * and the review JSON for the text, order number, uploaded address and star level.
 */
package com.jz.community.moduleorigin.evaluate.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jz.community.moduleorigin.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Origin review with pictures: a picture chosen in the album is uploaded, and the review
 * is sent with its address, its text and its stars.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginReleaseEvaluateActivityTest {

    /** The phone's picture gallery: one picture, at the path the test gives. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; setUp sets the path
         * before registering the provider, so each query sees the current test's file.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes whatever columns the caller asks for. MatrixCursor rejects a row
            // whose length differs from the column count, so the query must ask for exactly seven
            // columns to receive the picture row.
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only URIs whose path contains images get the row; any other query gets an empty
            // cursor with the requested columns.
            if (uri.getPath().contains("images")) {
                cursor.addRow(new Object[]{picture, "apple.png", 1L, 10, 10, 100L, "image/png"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        File picture = File.createTempFile("apple", ".png");
        // A few bytes make the file exist with content for the upload.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Gallery.picture = picture.getPath();
        // Registered under the media authority, which is where media store queries resolve.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Camera permission is granted ahead of the test, so the album flow is not held up by a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void reviewIsSentWithItsUploadedPicture() throws Exception {
        server.answer("GET", "/kps/orders/o1", "{\"id\":\"o1\",\"orderNumber\":\"N100\",\"_embedded\":{\"orderItems\":"
                + "[{\"id\":\"i1\",\"productId\":\"5\",\"productName\":\"洛川苹果\",\"isReviewed\":0,\"lack\":0,"
                + "\"orderAfterSaleStatus\":-1}]}}");
        // The first address in this reply is the one the review must carry in its image array.
        server.answer("POST", "/kps/upload", "{\"data\":[\"http://img.example/1.png\"]}");
        server.answer("POST", "/kps/reviews", "{\"code\":200}");

        OriginReleaseEvaluateActivity review = AppTests.open(ARouter.getInstance()
                .build("/moduleOrigin/OriginReleaseEvaluateActivity").withString("orderId", "o1"));
        AppTests.waitForText(review, "洛川苹果");
        RecyclerView media = review.findViewById(R.id.evaluate_release_item_recycler);
        // The second child of the media list is the cell whose tap starts the album activity.
        AppTests.click(media.getChildAt(1));

        AppTests.waitUntil(() -> shadowOf(review).peekNextStartedActivity() != null);
        Activity album = AppTests.start(shadowOf(review).getNextStartedActivity());
        // The album's views are reached by position: under the content view, child 1 of the page
        // is the picture grid, and child 2 of the top bar (child 0) confirms the choice.
        ViewGroup page = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        GridView pictures = (GridView) page.getChildAt(1);
        pictures.performItemClick(null, 0, 0);
        AppTests.click(((ViewGroup) page.getChildAt(0)).getChildAt(2));

        // The review page is laid out after coming back from the album, so its views are placed
        // before the typing and the clicks that follow.
        AppTests.layOut(review.getWindow().getDecorView());
        ((EditText) review.findViewById(R.id.evaluate_release_item_content)).setText("很甜");
        AppTests.click(review.findViewById(R.id.evaluate_release_header_btn));
        // The success toast is the sign that sending finished, so the recorded requests are read
        // only after it appears.
        AppTests.waitUntil(() -> "评价发布成功!".equals(ShadowToast.getTextOfLatestToast()));

        // The upload body must name the uploadPic field.
        assertTrue(AppTests.lastRequest(server, "POST", "/kps/upload").getBody().readUtf8().contains("uploadPic"));
        JSONObject sent = JSONObject.parseObject(AppTests.lastRequest(server, "POST", "/kps/reviews").getBody().readUtf8());
        assertEquals("很甜", sent.getString("content"));
        assertEquals("N100", sent.getString("orderNumber"));
        assertEquals("http://img.example/1.png", sent.getJSONArray("image").getString(0));
        // The stars are never touched in this test, so 5 is the level the page sends unchanged.
        assertEquals(5, sent.getIntValue("starLevel"));
    }
}
