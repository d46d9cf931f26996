// Stand-in for BigImageViewer (com.github.piasy:BigImageViewer): fetches the file of an image for BigImageView.
package com.github.piasy.biv.loader;

import android.net.Uri;

import java.io.File;

public interface ImageLoader {

    interface Callback {
        void onSuccess(File image);

        void onFail(Exception error);
    }

    /** Fetches uri into a local file and reports it to the callback. */
    void loadImage(int requestId, Uri uri, Callback callback);
}
