// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector): opens ImageSelectorActivity, a plain
// picker of the device's images, which returns the chosen paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    /** Extra of the result Intent: ArrayList<String> of the chosen image paths. */
    public static final String SELECT_RESULT = "select_result";
    public static final String KEY_SINGLE = "single";
    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    public static final String KEY_SELECTED = "selected";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        /**
         * useCamera and viewImage are stored but never read, so the picker has no camera entry and
         * no tap-to-preview, unlike the library, where these settings turn those features on.
         */
        private boolean useCamera;
        private boolean single;
        private boolean viewImage;
        private int maxSelectCount;
        private ArrayList<String> selected;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            this.viewImage = viewImage;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(android.support.v4.app.Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.getContext()), requestCode);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtra(KEY_SINGLE, single);
            intent.putExtra(KEY_MAX_SELECT_COUNT, single ? 1 : maxSelectCount);
            intent.putStringArrayListExtra(KEY_SELECTED, selected);
            return intent;
        }
    }
}
