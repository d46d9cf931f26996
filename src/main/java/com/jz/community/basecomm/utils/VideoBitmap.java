/*
 * Opens a network video with MediaMetadataRetriever, grabs one frame as a bitmap, and releases the
 * retriever before returning the frame or null.
 */
package com.jz.community.basecomm.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

public class VideoBitmap {
    /**
     * 获取网络视频第一帧
     */
    public static Bitmap getNetVideoBitmap(String url) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取网络视频
            retriever.setDataSource(url, new HashMap());
            //获得第一帧图片
            b = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught here, leaving b null; other exceptions
            // propagate after the finally block releases the retriever.
            e.printStackTrace();
        } finally {
            try {
                // release() declares IOException from API 29 on
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return b;
    }
}
