// Stand-in for AndroidUtilCode 1.2x (com.blankj.utilcode.util), served only as an AndroidX build: logs its
// arguments, joined, to logcat.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, join(contents));
    }

    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        return sb.toString();
    }
}
