// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector): a plain list of the device's images
// (MediaStore), single or multiple choice up to the maximum, preselected as asked; "确定" returns the paths.
// The camera is a device and is not offered.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

/**
 * Paths are shown as file names in a plain ListView and picked through its checked rows, not in
 * the library's thumbnail grid with folder switching and image preview.
 */
public class ImageSelectorActivity extends Activity {

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private Button confirm;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean single = intent.getBooleanExtra(ImageSelector.KEY_SINGLE, false);
        maxCount = intent.getIntExtra(ImageSelector.KEY_MAX_SELECT_COUNT, 0);
        ArrayList<String> selected = intent.getStringArrayListExtra(ImageSelector.KEY_SELECTED);
        if (selected != null) {
            paths.addAll(selected);
        }
        loadImages();

        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        listView = new ListView(this);
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        if (selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (maxCount > 0 && chosen().size() > maxCount) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多只能选" + maxCount + "张", Toast.LENGTH_SHORT).show();
            }
            updateConfirm();
        });
        confirm = new Button(this);
        confirm.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putStringArrayListExtra(ImageSelector.SELECT_RESULT, chosen());
            setResult(RESULT_OK, data);
            finish();
        });
        updateConfirm();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The device's images, newest first, after the preselected ones. */
    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // No storage permission is asked for here; if the query fails, only the preselected paths
        // are listed. The library's picker requests the permission before loading images.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && !paths.contains(path) && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no permission to read the media store: only the preselected images are listed
        }
    }

    private ArrayList<String> chosen() {
        ArrayList<String> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked != null && checked.get(i)) {
                result.add(paths.get(i));
            }
        }
        return result;
    }

    private void updateConfirm() {
        int count = chosen().size();
        confirm.setText(maxCount > 0 ? "确定(" + count + "/" + maxCount + ")" : "确定(" + count + ")");
    }
}
