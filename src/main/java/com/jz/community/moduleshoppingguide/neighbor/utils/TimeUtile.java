/*
 * Turns a post time, given as a formatted string or as epoch milliseconds, into a relative label,
 * and falls back to a plain date after thirty days.
 */
package com.jz.community.moduleshoppingguide.neighbor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 发帖时间的显示：刚刚、x分钟前、x小时前、x天前，更早的显示日期。
 */
public class TimeUtile {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * @param time "yyyy-MM-dd HH:mm:ss" 或毫秒数
     */
    public static String putDate(String time) {
        Date date;
        try {
            // A string of digits only is read as epoch milliseconds. Anything else must match the
            // full date-time pattern.
            date = time.matches("\\d+") ? new Date(Long.parseLong(time))
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // Input that fails to parse is returned unchanged.
            return time;
        }
        // A time in the future gives a negative difference, which falls into the first branch.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division rounds down, so 119 seconds shows as 1分钟前.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            // Day counts run up to 29. For example, 2 days and 5 hours gives 2天前, and 30 days or
            // more shows the date instead.
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
