/*
 * Image helpers. They render a view to a bitmap, save a bitmap as JPEG into a folder named after
 * the app on external storage and ask the media scanner to index it, read image dimensions without
 * decoding pixels, and total the size of a file or folder tree. saveBitmap reports success or
 * failure to the user through WpToast instead of returning it.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jz.community.basecommunity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把视图画成图片并保存到相册
 */
public class CreateImageUtils {

    public static Bitmap getCacheBitmapFromView(View view) {
        // createBitmap rejects zero dimensions, so a view that has not been laid out yet yields a
        // 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存到 SD 卡下以应用名命名的文件夹，并通知相册
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        if (!dir.exists() && !dir.mkdirs()) {
            WpToast.l(context, "保存失败");
            return;
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The scan broadcast lets the gallery show the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            WpToast.l(context, "图片已保存至 " + dir.getAbsolutePath() + " 文件夹");
        } catch (IOException e) {
            WpToast.l(context, "保存失败");
        }
    }

    /**
     * 图片宽高 {width, height}
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is used. If decoding fails, outWidth and
        // outHeight are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 文件或文件夹大小，sizeType：1 B，2 KB，3 MB
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = getSize(new File(path));
        switch (sizeType) {
            case 2:
                // For example, 3,145,728 bytes with sizeType 3 gives 3.0. Any sizeType other than
                // 2 or 3 returns bytes.
                return size / 1024d;
            case 3:
                return size / 1024d / 1024d;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder it cannot read, which then adds 0. Subfolders are
        // summed recursively.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
