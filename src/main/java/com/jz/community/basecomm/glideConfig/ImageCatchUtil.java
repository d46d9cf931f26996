/*
 * Eagerly created singleton over Glide's caches. getCacheSize sums every file under Glide's photo
 * cache directory recursively and formats the byte count in steps of 1024, to two decimals,
 * rounding half up. clearImageAllCache chooses what to clear by the calling thread.
 */
package com.jz.community.basecomm.glideConfig;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存：大小与清理
 */
public class ImageCatchUtil {

    private static final ImageCatchUtil INSTANCE = new ImageCatchUtil();

    public static ImageCatchUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : getFolderSize(dir));
    }

    /**
     * 清除内存和磁盘缓存：内存缓存只能在主线程清，磁盘缓存只能在子线程清
     */
    public void clearImageAllCache(Context context) {
        // Called from a background thread, only the disk cache is cleared; the memory clear
        // happens only when the caller is on the main looper.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    private long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Example: 1310720 bytes is 1280 KB, then 1.25 MB, so the result is 1.25MB; anything under
     * 1024 bytes returns 0K.
     */
    private static String formatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
