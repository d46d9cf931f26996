/*
 * Writes three real PNG files to a temporary folder and opens the image viewer on them from
 * position 1. It checks the page count and the "current/total" label, then pages forward and
 * checks the label again.
 */
package com.jz.community.basecomm.base;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jz.community.basecommunity.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The image viewer opens at the given image and pages through the images it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowserActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pagesThroughTheGivenImages() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        // Writes three 4x4 ARGB images as PNG, so the viewer has real files to decode.
        for (int i = 0; i < 3; i++) {
            File file = folder.newFile("image" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(file.getAbsolutePath());
        }
        // Is_From_File set to 1 tells the viewer that the list holds file paths;
        // Key_CurrentPosition 1 opens the second image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowserActivity.class)
                .putStringArrayListExtra(ImageBrowserActivity.Key_ImageList, images)
                .putExtra(ImageBrowserActivity.Key_CurrentPosition, 1)
                .putExtra(ImageBrowserActivity.Is_From_File, 1);

        ImageBrowserActivity activity = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.browser_pager);
        TextView number = activity.findViewById(R.id.browser_num);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The label is the position plus one over the count, so position 1 of 3 reads "2/3".
        assertEquals("2/3", number.getText().toString());

        // Moving to page 2 must update the label to "3/3" at once, with no idle in between.
        pager.setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
    }
}
