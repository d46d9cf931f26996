/*
 * Builds the picker UI in code and reads image and video rows from MediaStore, following the
 * pending MediaLibrary found in MediaLibrary.current. onCreate fills the media list once: it
 * merges both queries, re-sorts newest first, and seeds the selection from the preselected paths.
 * Each tap goes through toggle, which enforces the per-kind limit, the total limit and the
 * no-mixing rule. updateDone then refreshes the button and the grid badges. done clears
 * MediaLibrary.current, finishes, and passes a copy of the selection and its paths to the
 * callback.
 */
package com.evsalix;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evsalix.constant.MediaLibraryType;
import com.evsalix.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 相册页：按时间倒序列出媒体库中符合条件的图片、视频，点按选中或取消（角标为选中顺序），完成后回调
 */
public class AlbumActivity extends Activity {
    /**
     * Settings for the pending pick. If they are null in onCreate, the page closes before building
     * any UI.
     */
    private MediaLibrary setting;
    /**
     * All listed media, newest first. Grid positions index straight into this list, for both taps
     * and the adapter.
     */
    private final List<Photo> photos = new ArrayList<>();
    /**
     * The selection in tap order. An item's index plus one is the number drawn on its badge.
     */
    private final ArrayList<Photo> selected = new ArrayList<>();
    private Button doneBtn;
    private PhotoAdapter adapter;
    /**
     * Side of a square cell in pixels: a third of the screen width, matching the three grid
     * columns.
     */
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setting = MediaLibrary.current;
        if (setting == null) {
            finish();
            return;
        }
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setPadding(32, 24, 32, 24);
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel);
        TextView title = new TextView(this);
        title.setText("相册");
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneBtn = new Button(this);
        doneBtn.setOnClickListener(v -> done());
        bar.addView(doneBtn);
        root.addView(bar);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Images are queried before videos, and each query is ordered only within itself, which is
        // why the merged list is sorted again below.
        if (setting.filter.contains(MediaLibraryType.IMAGE)) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (setting.filter.contains(MediaLibraryType.VIDEO)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        // Descending by modification time, so the newest item of either kind comes first.
        Collections.sort(photos, (a, b) -> Long.compare(b.time, a.time));
        for (Photo photo : photos) {
            // Pre-selection matches by path and follows list order, not the order of
            // selectedPhotoPaths. Paths that match no listed file are dropped.
            if (setting.selectedPhotoPaths.contains(photo.path)) {
                selected.add(photo);
            }
        }
        // Sets the button's count text and disabled state even when nothing was preselected.
        updateDone();
    }

    private void query(Uri uri, boolean video) {
        // Column order fixes the indexes read below: 0 path, 1 name, 2 modified time, 3 width, 4
        // height, 5 size, 6 MIME type, and 7 duration for video only.
        List<String> columns = new ArrayList<>();
        Collections.addAll(columns, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE);
        if (video) {
            columns.add(MediaStore.Video.VideoColumns.DURATION);
        }
        Cursor cursor = getContentResolver().query(uri, columns.toArray(new String[0]), null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String type = cursor.getString(6);
                long size = cursor.getLong(5);
                long duration = video ? cursor.getLong(7) : 0;
                // maxFileSize defaults to Long.MAX_VALUE, so by default only rows with no path or
                // a file missing on disk are skipped.
                if (path == null || !new File(path).exists() || size > setting.maxFileSize) {
                    continue;
                }
                // GIFs are kept out of the image results unless showGif is set. The test is the
                // exact MIME type image/gif.
                if (!video && !setting.showGif && "image/gif".equals(type)) {
                    continue;
                }
                // Duration is in milliseconds. The minimum is scaled up to ms and the maximum
                // compared in seconds, so min 3 and max 15 keep 3000 to 15000 ms, while 15001 ms
                // gives 15.001 and is dropped.
                if (video && (duration < setting.videoMinSecond * 1000 || duration / 1000.0 > setting.videoMaxSecond)) {
                    continue;
                }
                photos.add(new Photo(cursor.getString(1), path, cursor.getLong(2), cursor.getInt(3), cursor.getInt(4),
                        size, duration, type));
            }
        } finally {
            // finally closes the cursor even when a read throws.
            cursor.close();
        }
    }

    /**
     * Decides by MIME prefix, so both "video/mp4" and a bare "video" count as video. A null type
     * counts as an image.
     */
    private static boolean isVideo(Photo photo) {
        return photo.type != null && photo.type.startsWith(MediaLibraryType.VIDEO);
    }

    /**
     * A negative per-kind limit, such as the default -1, falls back to the overall count. For
     * example, pictureCount -1 with count 9 gives 9.
     */
    private int maxOf(boolean video) {
        int max = video ? setting.videoCount : setting.pictureCount;
        return max < 0 ? setting.count : max;
    }

    private void toggle(Photo photo) {
        // Tapping a selected item removes it, which also shifts the badge numbers of items chosen
        // after it.
        if (selected.remove(photo)) {
            updateDone();
            return;
        }
        boolean video = isVideo(photo);
        // Counts the selected items of the tapped kind. With mutual exclusion, any selected item
        // of the other kind rejects the tap outright.
        int sameKind = 0;
        for (Photo p : selected) {
            if (isVideo(p) == video) {
                sameKind++;
            } else if (setting.selectMutualExclusion) {
                Toast.makeText(this, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // With mutual exclusion the selection is all one kind, so that kind's limit is also the
        // total; otherwise count caps the mix. Example: count 9, pictureCount 3, videoCount -1, no
        // exclusion. A fourth picture is refused by sameKind, while videos can be added until 9
        // items in total.
        int total = setting.selectMutualExclusion ? maxOf(video) : setting.count;
        if (sameKind >= maxOf(video) || selected.size() >= total) {
            // The message shows the lower of the two caps that apply.
            Toast.makeText(this, "最多只能选择" + Math.min(maxOf(video), total) + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(photo);
        updateDone();
    }

    private void updateDone() {
        doneBtn.setText("完成(" + selected.size() + ")");
        // Done is disabled while the selection is empty, so it cannot be pressed with nothing
        // chosen.
        doneBtn.setEnabled(!selected.isEmpty());
        // Redraws every cell, because badge numbers depend on each item's position in the
        // selection.
        adapter.notifyDataSetChanged();
    }

    private void done() {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : selected) {
            paths.add(photo.path);
        }
        // Keeps a local reference because current is cleared on the next line.
        MediaLibrary library = setting;
        // Cleared before finishing so that a later opening without start closes instead of reusing
        // this pick.
        MediaLibrary.current = null;
        finish();
        if (library.callback != null) {
            // The callback gets a copy of the selection list, and isOriginal is passed as false.
            library.callback.onResult(new ArrayList<>(selected), paths, false);
        }
    }

    /**
     * Each cell is a square FrameLayout with the image as child 0 and the order badge as child 1.
     */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            // Views are built only when no recycled cell is passed in. The child indexes read
            // below rely on this layout.
            if (cell == null) {
                cell = new FrameLayout(AlbumActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                ImageView imageView = new ImageView(AlbumActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(cellSize, cellSize));
                TextView badge = new TextView(AlbumActivity.this);
                badge.setGravity(Gravity.CENTER);
                badge.setTextColor(0xFFFFFFFF);
                cell.addView(badge, new FrameLayout.LayoutParams(cellSize / 4, cellSize / 4, Gravity.TOP | Gravity.END));
            }
            Photo photo = photos.get(position);
            // The image is reloaded on every bind, because a recycled cell may still show a
            // different photo.
            setting.imageEngine.loadPhoto(AlbumActivity.this, photo.path, (ImageView) cell.getChildAt(0));
            TextView badge = (TextView) cell.getChildAt(1);
            // Matching is by identity: the pre-selection loop adds the very instances held in
            // photos, so indexOf finds them.
            int order = selected.indexOf(photo);
            badge.setText(order >= 0 ? String.valueOf(order + 1) : "");
            // Selected cells show a green numbered badge; the rest show an empty translucent dark
            // square.
            badge.setBackgroundColor(order >= 0 ? 0xFF4CAF50 : 0x66000000);
            return cell;
        }
    }
}
