package com.jz.community.moduleshow.discovery.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.evsalix.callback.SelectCallback;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.service.UpLoadShowService;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 79, publishing a note: a picked and cropped picture is previewed, the text is written and
 * the note is released; the upload service then sends the file and publishes the note with the
 * resource id the server gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNoteActivityTest {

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
    public void releasesAndUploadsANote() throws Exception {
        server.answer("POST", "/dis/resource", "[{\"id\":\"r1\"}]");
        server.answer("POST", "/dis/note", "{}");
        File picture = new File(AppTests.app().getCacheDir(), "bread.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ReleaseNoteActivity release = AppTests.start(new Intent(AppTests.app(), ReleaseNoteActivity.class));
        ShadowActivity shadow = shadowOf(release);
        shadow.getNextStartedActivity();
        // the album hands back the picked picture
        Field album = ReleaseNoteActivity.class.getDeclaredField("callback");
        album.setAccessible(true);
        Photo picked = new Photo(picture.getName(), picture.getPath(), 0, 30, 30, picture.length(), 0, "image/png");
        ((SelectCallback) album.get(release)).onResult(new ArrayList<>(Collections.singletonList(picked)), null, false);
        // the crop screen hands back the cropped file
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("durban_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        Intent toPreview = shadow.getNextStartedActivityForResult().intent;
        DiscoveryPreviewActivity preview = AppTests.start(toPreview);
        preview.findViewById(R.id.preview_next_btn).performClick();
        AppTests.waitUntil(() -> true);
        shadow.receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        release.<EditText>findViewById(R.id.note_release_edit).setText("今天的早餐面包真好吃，推荐给大家");
        release.findViewById(R.id.release_note_btn).performClick();
        assertTrue(PhotoSharedPreferences.readJsonPhotoList().contains("bread.png"));
        assertTrue(release.isFinishing());

        // the discovery tab binds the upload service for a new note (upload type 1)
        Robolectric.buildService(UpLoadShowService.class).create().get().onBind(new Intent().putExtra("uploadType", 1));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/dis/note") != null);
        assertTrue(AppTests.lastRequest(server, "POST", "/dis/resource").getBody().readUtf8().contains("bread.png"));
        String note = AppTests.lastRequest(server, "POST", "/dis/note").getBody().readUtf8();
        assertTrue(note, note.contains("\"resourceIds\":[\"r1\"]") && note.contains("今天的早餐面包真好吃"));
    }
}
