/*
 * Thin wrappers over android.util.Log that log at info or debug level under a fixed tag, or at
 * info level under a tag the caller supplies.
 */
package cn.talrator.communityPeople.util;

import android.util.Log;

/**
 * 旧版的调试日志
 */
public class Log2 {

	private static final String TAG = "talrator";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void print(String tag, String msg) {
		Log.i(tag, msg);
	}
}
