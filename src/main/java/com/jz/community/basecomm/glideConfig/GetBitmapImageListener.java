/*
 * Callback that receives a Bitmap once an image has been obtained successfully.
 */
package com.jz.community.basecomm.glideConfig;

import android.graphics.Bitmap;

public interface GetBitmapImageListener {

    void success(Bitmap bitmap);
}
