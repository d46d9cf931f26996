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

        public void i(Object message) {
            Log.i(tag, String.valueOf(message));
        }

        public void d(Object message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
