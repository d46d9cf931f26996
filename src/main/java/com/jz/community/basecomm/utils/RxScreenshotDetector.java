/*
 * Turns MediaStore image changes into a stream of screenshot paths. Each subscription records its
 * own start time in seconds and registers a ContentObserver on external images. On every change,
 * latestScreenshot queries the newest image and emits its path only if the image was added at or
 * after that start and its path contains "screenshot" in any case. Disposing the subscription
 * unregisters the observer.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import io.reactivex.Observable;

/**
 * 监听系统相册新增的截屏图片，发出图片路径
 */
public class RxScreenshotDetector {

    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};

    public static Observable<String> start(Activity activity) {
        final ContentResolver resolver = activity.getContentResolver();
        return Observable.create(emitter -> {
            // Kept in seconds because DATE_ADDED is stored in seconds.
            final long startSeconds = System.currentTimeMillis() / 1000;
            // The handler uses the main looper, so onChange and the query it triggers run on the
            // main thread.
            ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    String path = latestScreenshot(resolver, startSeconds);
                    if (path != null) {
                        emitter.onNext(path);
                    }
                }
            };
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            emitter.setCancellable(() -> resolver.unregisterContentObserver(observer));
        });
    }

    private static String latestScreenshot(ContentResolver resolver, long startSeconds) {
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            if (added >= startSeconds && path != null && path.toLowerCase().contains("screenshot")) {
                return path;
            }
        } catch (Exception e) {
            LoggerUtils.fLog().i("screenshot query failed: " + e.getMessage());
        }
        return null;
    }
}
