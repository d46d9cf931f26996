// Stand-in for Luban (top.zibin:Luban): compresses each picture into the app's cache (longest side at most
// 1280 px, JPEG quality 60); small files (under 100 KB) and files that are no picture are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses pictures for a caller that builds with a context, adds paths through load and then
 * calls get, which returns one file per path in order. Each picture is written as a JPEG into
 * luban_disk_cache under the cache directory. Files under 100 KB, files whose size can't be read,
 * and files that fail to decode are returned unchanged.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final long IGNORE_BELOW = 100 * 1024;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            for (String path : paths) {
                files.add(compress(new File(path), dir));
            }
            return files;
        }

        private File compress(File source, File dir) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            if (source.length() < IGNORE_BELOW || options.outWidth <= 0 || options.outHeight <= 0) {
                return source;
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                return source;
            }
            File target = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
