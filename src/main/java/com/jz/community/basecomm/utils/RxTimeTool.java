/*
 * Converts between server-style timestamp strings and epoch milliseconds, formats milliseconds
 * with fixed patterns, and makes a few date comparisons. Every parse goes through parse, which
 * reports failure as -1. Callers such as date2String, IsToday, compare, plusMin and plusDay test
 * for -1 and then return the input unchanged or false. Each call builds its own SimpleDateFormat
 * in the default locale and time zone, so no formatter instance is shared between calls.
 */
package com.jz.community.basecomm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，服务端时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class RxTimeTool {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_3 = "yyyy/MM/dd HH:mm:ss";

    /**
     * SimpleDateFormat is not thread-safe, and a new instance per call means concurrent callers
     * never share one.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * A null time makes SimpleDateFormat.parse throw NullPointerException, so null input also
     * yields -1 instead of propagating.
     */
    private static long parse(String time, String pattern) {
        try {
            return format(pattern).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒，无法解析时返回 -1
     */
    public static long string2Milliseconds(String time) {
        return parse(time, PATTERN);
    }

    /**
     * yyyy/MM/dd HH:mm:ss（也接受 yyyy-MM-dd HH:mm:ss）转毫秒
     */
    public static long string3Milliseconds(String time) {
        // Tries the slash pattern first. "2021/03/05 08:00:00" parses on that first try.
        // "2021-03-05 08:00:00" fails at the first separator and is parsed by the dash pattern.
        // Anything matching neither gives -1 from the second attempt.
        long millis = parse(time, PATTERN_3);
        return millis == -1 ? parse(time, PATTERN) : millis;
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    private static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /**
     * The output uses the same pattern that string2Milliseconds parses, so a value can be read
     * back to the second.
     */
    public static String getDateToString(long millis) {
        return millis2String(millis, PATTERN);
    }

    public static String getHourAndMinuteByTime(long millis) {
        return millis2String(millis, "HH:mm");
    }

    public static String getHourByTime(long millis) {
        return millis2String(millis, "HH:mm");
    }

    public static String getYearAndMonthAndDayByTime(long millis) {
        return millis2String(millis, "yyyy-MM-dd");
    }

    public static String getYearAndMonthByTime(long millis) {
        return millis2String(millis, "yyyy-MM");
    }

    /**
     * The month and day characters are literal text in the pattern, so a value in March gives
     * "03月05日".
     */
    public static String getMonthCurrentByTime(long millis) {
        return millis2String(millis, "MM月dd日");
    }

    /**
     * yyyy-MM-dd HH:mm:ss 取日期部分
     */
    public static String date2String(String time) {
        long millis = string2Milliseconds(time);
        // Unparseable input is returned as given, and null becomes "". Otherwise only the date is
        // kept with dots, e.g. "2021-03-05 08:00:00" becomes "2021.03.05".
        return millis == -1 ? (time == null ? "" : time) : millis2String(millis, "yyyy.MM.dd");
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 yields the usual 1–12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String getYearAndMonth(int year, int month) {
        // Pads the month to two digits, e.g. (2021, 3) gives "2021-03". The month is not
        // range-checked.
        return String.format(Locale.getDefault(), "%d-%02d", year, month);
    }

    /**
     * 是否今天
     */
    public static boolean IsToday(String time) {
        long millis = string2Milliseconds(time);
        // Compares calendar-day strings in the default time zone, so any parseable time earlier or
        // later on today's date counts. Unparseable input gives false.
        return millis != -1 && getYearAndMonthAndDayByTime(millis).equals(getYearAndMonthAndDayByTime(getCurTimeMills()));
    }

    /**
     * 当天的 HH:mm 是否晚于现在
     */
    public static boolean compare(String hourAndMinute) {
        // Parsing only "HH:mm" gives that clock time on the epoch date, so only hour and minute
        // are read back from it.
        long millis = parse(hourAndMinute, "HH:mm");
        if (millis == -1) {
            return false;
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        // Both sides are minutes since midnight. "18:30" gives 1110, and against a current 17:45
        // (1065) the result is true. The same minute gives false.
        int target = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        return target > now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    /**
     * 两个时刻相差的天数（end - start）
     */
    public static long getDateDayPoor(long end, long start) {
        // Integer division truncates toward zero over fixed 24-hour blocks. 36 hours gives 1, and
        // -36 hours gives -1.
        return (end - start) / (24 * 60 * 60 * 1000L);
    }

    /**
     * start 到 end 是否已满一天
     */
    public static boolean isDay(long start, long end) {
        // Exactly 86,400,000 ms already counts as a full day.
        return end - start >= 24 * 60 * 60 * 1000L;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 加 minutes 分钟
     */
    public static String plusMin(int minutes, String time) {
        long millis = string2Milliseconds(time);
        // The 1000L literal makes the multiplication long from that point on. Unparseable input is
        // returned unchanged, and the result is formatted back with the same dash pattern.
        return millis == -1 ? time : getDateToString(millis + minutes * 60 * 1000L);
    }

    public static String plusDay(int days, String time) {
        long millis = string2Milliseconds(time);
        // Adds whole 24-hour blocks of milliseconds, e.g. 2 days adds 172,800,000 ms, and formats
        // the sum back with the dash pattern.
        return millis == -1 ? time : getDateToString(millis + days * 24 * 60 * 60 * 1000L);
    }
}
