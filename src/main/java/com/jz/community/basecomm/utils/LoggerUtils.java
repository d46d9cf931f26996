/*
 * Two shared Printer instances write to android.util.Log under different tags, handed out by fLog
 * and Log. Each print call joins its arguments with single spaces.
 */
package com.jz.community.basecomm.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LoggerUtils {

    private static final Printer F_LOG = new Printer("community");
    private static final Printer LOG = new Printer("communityLog");

    public static Printer fLog() {
        return F_LOG;
    }

    public static Printer Log() {
        return LOG;
    }

    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void i(Object message, Object... more) {
            Log.i(tag, join(message, more));
        }

        public void d(Object message, Object... more) {
            Log.d(tag, join(message, more));
        }

        private static String join(Object message, Object... more) {
            // String.valueOf turns a null message into "null". For example, i("total", 3, null)
            // logs "total 3 null".
            StringBuilder sb = new StringBuilder(String.valueOf(message));
            for (Object item : more) {
                sb.append(' ').append(item);
            }
            return sb.toString();
        }
    }
}
