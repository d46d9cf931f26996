/*
 * Drives the note release flow under Robolectric: ReleaseNoteActivity gets album picks through its
 * callback field and crop results through receiveResult, then opens DiscoveryPreviewActivity and
 * gets back the tagged photos. After that, UpLoadShowService is bound and its requests to the
 * StubServer are checked. Each test gets its own server, and setUp starts it with a logged-in user
 * and a chosen city. The private tag helper walks the preview's tag dialogs. Other tests cover the
 * preview on its own, the back key on both screens, long-press deletion in the preview strip, and
 * weak references to finished release screens.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.fastjson.JSON;
import com.evsalix.callback.SelectCallback;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.service.UpLoadShowService;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;
import com.jz.community.moduleshow.discovery.widget.VerticalDrawerLayout;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a note: two picked and cropped pictures are previewed, each is chosen and
 * tagged, the text is written and the note is released; the upload service then sends the files
 * with their tags and publishes the note with the resource id the server gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNoteActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test works with its own StubServer
     * object.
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
        // JUnit runs this after every test, passed or failed, so no server is left running into
        // the next test.
        server.shutdown();
    }

    @Test
    public void releasesAndUploadsANote() throws Exception {
        // The answers are set before any screen opens. The id r1 in the resource reply is the
        // value the note request is later expected to carry in resourceIds.
        server.answer("POST", "/dis/resource", "[{\"id\":\"r1\"}]");
        server.answer("POST", "/dis/note", "{}");
        ArrayList<Photo> picked = new ArrayList<>();
        ArrayList<String> cropped = new ArrayList<>();
        // Each name becomes a real PNG file in the app cache. It is listed once as a picked Photo
        // and once as a cropped path, and these names are what the upload body and tagMap are
        // checked for later.
        for (String name : new String[] {"bread.png", "milk.png"}) {
            File picture = new File(AppTests.app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A 30x30 bitmap is compressed into the file, so the file exists and
                // picture.length() is non-zero when it is passed to the Photo.
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(new Photo(name, picture.getPath(), 0, 30, 30, picture.length(), 0, "image/png"));
            cropped.add(picture.getPath());
        }

        ReleaseNoteActivity release = AppTests.start(new Intent(AppTests.app(), ReleaseNoteActivity.class));
        ShadowActivity shadow = shadowOf(release);
        // This takes the first activity the screen started as it opened off the queue, so the next
        // getNextStartedActivityForResult call returns the launch that the crop result answers.
        shadow.getNextStartedActivity();
        // the album hands back the picked pictures
        Field album = ReleaseNoteActivity.class.getDeclaredField("callback");
        album.setAccessible(true);
        ((SelectCallback) album.get(release)).onResult(picked, null, false);
        // the crop screen hands back the cropped files
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("durban_result", cropped));
        // After the crop result the release screen opens the preview for a result. The intent is
        // kept because the preview's answer must be delivered against it later.
        Intent toPreview = shadow.getNextStartedActivityForResult().intent;
        // The preview is started for real from that intent, so it sees the extras the release
        // screen put on it.
        DiscoveryPreviewActivity preview = AppTests.start(toPreview);
        // picture 1 is shown first and tagged; picture 2 is chosen in the opened strip and tagged
        tag(preview, "面包");
        // Opening the drawer shows the strip. Its child 1 is the second picture, and tapping it
        // makes that picture the one the next tag goes to.
        AppTests.tap(preview.findViewById(R.id.note_preview_drawer_open_btn));
        AppTests.tap(preview.<RecyclerView>findViewById(R.id.note_preview_recyclerView).getChildAt(1));
        tag(preview, "牛奶");
        preview.findViewById(R.id.preview_next_btn).performClick();
        AppTests.waitUntil(() -> true);
        // The preview's result intent is fed back as the answer to toPreview, the same intent that
        // launched it.
        shadow.receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        release.<EditText>findViewById(R.id.note_release_edit).setText("今天的早餐面包真好吃，推荐给大家");
        // Releasing stores the photo list in PhotoSharedPreferences, where bread.png must appear,
        // and finishes the screen. Nothing is uploaded until the service below is bound.
        release.findViewById(R.id.release_note_btn).performClick();
        assertTrue(PhotoSharedPreferences.readJsonPhotoList().contains("bread.png"));
        assertTrue(release.isFinishing());

        // the discovery tab binds the upload service for a new note (upload type 1)
        Robolectric.buildService(UpLoadShowService.class).create().get().onBind(new Intent().putExtra("uploadType", 1));
        // The test waits for the note request rather than the resource one, because the note
        // carries the id from the resource reply and so follows it. By then both requests are
        // recorded.
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/dis/note") != null);
        RecordedRequest upload = AppTests.lastRequest(server, "POST", "/dis/resource");
        assertTrue(upload.getBody().readUtf8().contains("milk.png"));
        // tagMap pairs each file name with its tag using "::" and joins the pictures with "|" in
        // picked order. So bread.png tagged 面包 and milk.png tagged 牛奶 give
        // bread.png::面包|milk.png::牛奶.
        assertEquals("bread.png::面包|milk.png::牛奶", upload.getRequestUrl().queryParameter("tagMap"));
        String note = AppTests.lastRequest(server, "POST", "/dis/note").getBody().readUtf8();
        // The note body must carry r1, the id from the /dis/resource answer, plus the typed text.
        // The body doubles as the assertion message, so a failure shows it.
        assertTrue(note, note.contains("\"resourceIds\":[\"r1\"]") && note.contains("今天的早餐面包真好吃"));
    }

    @Test
    public void tagGoesToThePictureAddedInThePreview() throws Exception {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : new String[] {"bread.png", "milk.png"}) {
            File picture = new File(AppTests.app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(new Photo(name, picture.getPath(), 0, 30, 30, picture.length(), 0, "image/png"));
        }
        // Only bread.png goes into the photos extra as JSON. milk.png is added from inside the
        // preview, so the tag is expected on that added picture, at index 1 of the result.
        DiscoveryPreviewActivity preview = AppTests.start(new Intent(AppTests.app(), DiscoveryPreviewActivity.class)
                .putExtra("photos", JSON.toJSONString(photos.subList(0, 1))));
        ShadowActivity shadow = shadowOf(preview);
        // the second picture is picked in the preview and comes back cropped
        Field album = DiscoveryPreviewActivity.class.getDeclaredField("callback");
        album.setAccessible(true);
        ((SelectCallback) album.get(preview)).onResult(new ArrayList<>(photos.subList(1, 2)), null, false);
        // The crop launch started by that pick is answered with milk.png's path alone.
        ArrayList<String> cropped = new ArrayList<>();
        cropped.add(photos.get(1).path);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("durban_result", cropped));

        // No strip tap comes first: after the crop answer the added picture is the one shown, and
        // the tag is expected to land on it.
        tag(preview, "牛奶");
        preview.findViewById(R.id.preview_next_btn).performClick();
        // The result extra keyOfEvsaLixResult holds the photos as a JSON array, which is parsed
        // back into Photo objects in order.
        List<Photo> result = JSON.parseArray(shadow.getResultIntent().getStringExtra("keyOfEvsaLixResult"), Photo.class);
        assertEquals("牛奶", result.get(1).getLabel());
        // bread.png was never tagged, so its label must stay null or empty.
        assertTrue(Preconditions.isNullOrEmpty(result.get(0).getLabel()));
    }

    @Test
    public void backKeyAsksBeforeLeavingTheNote() throws Exception {
        ReleaseNoteActivity release = AppTests.start(new Intent(AppTests.app(), ReleaseNoteActivity.class));
        release.<EditText>findViewById(R.id.note_release_edit).setText("今天的早餐面包真好吃");

        // Both halves of the key press are dispatched. With text typed, a dialog must ask and the
        // screen must stay open.
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(release.isFinishing());
    }

    @Test
    public void backKeyInThePreviewClosesTheDrawerThenAsksBeforeLeaving() throws Exception {
        ArrayList<Photo> photos = new ArrayList<>();
        // The Photo points at a cache path and is given length 0. No file is written, because this
        // test only needs the screen and its drawer.
        photos.add(new Photo("bread.png", new File(AppTests.app().getCacheDir(), "bread.png").getPath(), 0, 30, 30, 0, 0, "image/png"));
        DiscoveryPreviewActivity preview = AppTests.start(new Intent(AppTests.app(), DiscoveryPreviewActivity.class)
                .putExtra("photos", JSON.toJSONString(photos)));
        AppTests.tap(preview.findViewById(R.id.note_preview_drawer_open_btn));

        // The first back press only closes the open drawer, and the screen stays.
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(preview.<VerticalDrawerLayout>findViewById(R.id.note_preview_slidingDrawer).isDrawerOpen());
        assertFalse(preview.isFinishing());

        // With the drawer closed, the next back press opens the leave dialog instead of finishing.
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void aLongPressInThePreviewLeavesAnUnselectedPictureUnselected() throws Exception {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : new String[] {"bread.png", "milk.png"}) {
            // Neither file is written, because the strip only needs the two entries.
            photos.add(new Photo(name, new File(AppTests.app().getCacheDir(), name).getPath(), 0, 30, 30, 0, 0, "image/png"));
        }
        DiscoveryPreviewActivity preview = AppTests.start(new Intent(AppTests.app(), DiscoveryPreviewActivity.class)
                .putExtra("photos", JSON.toJSONString(photos)));
        AppTests.tap(preview.findViewById(R.id.note_preview_drawer_open_btn));
        // Layout runs so the strip has child views to index.
        AppTests.layOut(preview.getWindow().getDecorView());
        RecyclerView strip = preview.findViewById(R.id.note_preview_recyclerView);
        // Child 1 is milk.png, the picture that is not selected.
        View milk = strip.getChildAt(1);

        milk.performLongClick();
        // Cancelling the delete dialog with the negative button must leave milk's select layout
        // GONE rather than marking the picture.
        AppTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(View.GONE, milk.findViewById(R.id.preview_item_select_layout).getVisibility());

        // the selected bread is deleted: the milk left in the strip is drawn as it is, unselected
        strip.getChildAt(0).performLongClick();
        // Confirming deletes bread.png. After another layout pass one child remains, and it must
        // still show milk as unselected.
        AppTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppTests.layOut(preview.getWindow().getDecorView());
        assertEquals(1, strip.getChildCount());
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.preview_item_select_layout).getVisibility());
    }

    @Test
    public void releaseScreensClosedByBackOrByReleasingAreNotKept() throws Exception {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("bread.png", new File(AppTests.app().getCacheDir(), "bread.png").getPath(), 0, 30, 30, 0, 0, "image/png"));
        Intent edit = new Intent(AppTests.app(), ReleaseNoteActivity.class).putExtra("photos", JSON.toJSONString(photos));
        // setup() takes the screen through its first lifecycle, with one bread.png photo in the
        // extras.
        ActivityController<ReleaseNoteActivity> first = Robolectric.buildActivity(ReleaseNoteActivity.class, edit).setup();
        // The close button asks first, and confirming in the dialog finishes the screen.
        AppTests.click(first.get().findViewById(R.id.release_close_btn));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.note_delete_dialog_confirm));
        assertTrue(first.get().isFinishing());
        // destroy() ends the lifecycle, and from here the activity is held only weakly.
        WeakReference<Activity> closedByBack = new WeakReference<>(first.destroy().get());
        // Clearing the controller drops the test's strong reference to it, since the controller
        // holds the activity. While that reference is kept, released cannot become true.
        first = null;
        // Building a second screen from the same intent must not keep the first one reachable.
        ActivityController<ReleaseNoteActivity> second = Robolectric.buildActivity(ReleaseNoteActivity.class, edit).setup();
        assertTrue(AppTests.released(closedByBack));

        second.get().<EditText>findViewById(R.id.note_release_edit).setText("今天的早餐面包真好吃，推荐给大家");
        // This screen closes by releasing rather than by back.
        second.get().findViewById(R.id.release_note_btn).performClick();
        assertTrue(second.get().isFinishing());
        WeakReference<Activity> closedByRelease = new WeakReference<>(second.destroy().get());
        second = null;
        // a screen opened later lets the app's own activity list drop the released one too
        AppTests.start(new Intent(AppTests.app(), DiscoveryPreviewActivity.class).putExtra("photos", JSON.toJSONString(photos)));
        assertTrue(AppTests.released(closedByRelease));
    }

    /** Adds a text tag to the shown picture: the add entry, then 图文, then the tag typed and confirmed. */
    private static void tag(DiscoveryPreviewActivity preview, String text) {
        AppTests.tap(preview.findViewById(R.id.note_preview_add_tag));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.note_release_menu_text));
        // The menu click opens the text-tag dialog, which is the latest dialog at this point. It
        // is kept before typing so that the confirm tap hits the same dialog.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.tag_dialog_title)).setText(text);
        AppTests.click(edit.findViewById(R.id.tag_dialog_confirm));
    }
}
