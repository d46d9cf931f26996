/*
 * Static helpers that turn numbers and strings into display text: they trim trailing zeros, round
 * doubles through DecimalFormat patterns, truncate by display width, pull the tail off a URL,
 * validate money strings and cut substrings by signed index. Nothing is shared between calls.
 * Price text flows formatGoodsDetailPrice → formatDecimal → formatZeroDecimal → subZeroAndDot, and
 * getValideMoney reaches the same trimming through formatPriceToNum.
 */
package com.jz.community.basecomm.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CharacterUtils {

    /**
     * 使用java正则表达式去掉多余的.与0
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s) {
        // A dot at index 0 fails this test, so ".50" is returned untouched. Strings without a dot
        // keep their zeros, so "100" stays "100".
        if (s.indexOf(".") > 0) {
            // The end anchor makes the reluctant match still take every trailing zero: "12.500"
            // becomes "12.5", and "12.000" becomes "12." before the next line drops the dot.
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }

    public static String regularizePrice(float f) {
        // Locale.CHINESE gives a dot as the decimal separator, which subZeroAndDot needs. For
        // example, 3.1f formats as "3.10" and is trimmed to "3.1".
        String s1 = String.format(Locale.CHINESE, "%.2f", f);
        return subZeroAndDot(s1);
    }
    /**
     * 四色五入,保留小数位数
     *
     * @param sorce
     * @param scale
     * @return
     */
    public static String roundByScale(double sorce, int scale) {
        return stringToDouble(sorce, scale);
    }
    /**
     * 四舍五入,保留2位小数
     *
     * @param sorce
     * @return
     */
    public static String roundByGoodPrice(double sorce) {
        return stringToDouble(sorce, 2);
    }
    /**
     * 四舍五入,保留1位小数
     *
     * @param sorce
     * @return
     */
    public static String roundByDecimalFraction(double sorce) {
        return stringToDouble(sorce, 1);
    }
    /**
     * 四色五入,最多保留4位小数
     *
     * @param sorce
     * @return
     */
    public static String roundByScale(double sorce) {
        // Keeps at most four fraction digits with DecimalFormat's default half-even rounding. The
        // "#" integer part allows zero integer digits, so 0.5 prints as ".5".
        DecimalFormat DF = new DecimalFormat("###.####");
        return DF.format(sorce);
    }
    /**
     * 按指定的小数位数格式化
     *
     * @param d
     * @return
     */
    private static String stringToDouble(double d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }

        if (scale == 0) {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(d);
        }

        // Builds a fixed-digit pattern, so scale 3 gives "0.000" and 1.5 prints as "1.500". The
        // "#" pattern in formatDecimal drops such zeros instead.
        String s = "0.";
        for (int i = 0; i < scale; i++) {
            s += "0";
        }
        DecimalFormat df = new DecimalFormat(s);
        return df.format(d);
    }

    public static String txfloat(int a, int b) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Casting a before dividing forces floating division. For example, (1, 3) gives "0.33",
        // where integer division would give "0.00".
        return df.format((float) a / b);
    }

    /**
     * 截取固定个数的字,一个中文算两个字,一个英文算一个字
     *
     * @param source         原始字符串
     * @param numberOfLetter 截取字符个数
     * @return
     */
    public static String substring(String source, int numberOfLetter) {
        // Drops one trailing char per recursive call until the weighted width fits. Example with
        // limit 4: "ab中文" (width 6) becomes "ab中" (width 4), which is returned.
        if (getWordCount(source) > numberOfLetter) {
            String temp = source.substring(0, source.length() - 1);
            return substring(temp, numberOfLetter);
        } else {
            return source;
        }
    }
    /**
     * 中文算两个字,英文算一个字
     *
     * @param s
     * @return
     */
    public static int getWordCount(String s) {
        // Each char above \xff is replaced by two, so it counts as width 2. Latin-1 letters still
        // count as 1.
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        return s.length();
    }

    /**
     * @param url:图片url
     * @return 图片的名字
     */
    public static String getLastSeparatOfUrl(String url) {
        String lastName = "";
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            // Returns the text after the last slash, so "a/b.png" gives "b.png". The result is
            // empty when there is no slash or when the URL ends with one.
            lastName = url.substring(url.lastIndexOf("/") + 1);
        }
        return lastName;
    }

    /**
     * 验证金额,2位小数
     *
     * @param price
     * @return 验证通过返回格式化后的金额
     */
    public static String getValideMoney(@NonNull String price) throws Exception {
        Preconditions.checkNotNull(price);
        // Accepts either 0 or one to ten digits with no leading zero, plus an optional one or two
        // decimals. "01", "1." and "1.234" are rejected.
        String egex = "^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$"; // 校验货币
        Pattern pattern = Pattern.compile(egex);
        Matcher matcher = pattern.matcher(price);
        if (matcher.matches()) {
            Double value = ConverterUtils.toDouble(price);
            // The default-locale NumberFormat may add grouping separators before trailing zeros
            // are trimmed.
            return formatPriceToNum(((DecimalFormat) NumberFormat.getInstance()).format(value));
        } else {
            throw new Exception("不支持的金额");
        }
    }

    /*
    格式化价格，去掉小数点后的0
     */
    public static String formatPriceToNum(String price) {
        return formatZeroDecimal(price);
    }

    /**
     * 格式化缓存文件大小,保留两位小数;
     * 小数部分不大于0.009时显示0
     *
     * @param mCacheSize
     */
    public static String formatCacheSizeToNumV1(String mCacheSize) {
        if (mCacheSize.contains(".")) {
            // Takes the fraction including its dot: "3.5" gives ".5", which is above 0.009, so the
            // result is "3.50". "12.005" gives ".005", so the whole result is "0".
            String data = mCacheSize.substring(mCacheSize.indexOf("."), mCacheSize.length());
            try {
                Double d = ConverterUtils.toDouble(data);
                if (d > 0.009) {
                    return new DecimalFormat("0.00").format(ConverterUtils.toDouble(mCacheSize));
                }
                return "0";
            } catch (NumberFormatException e) {
                return "0";
            }
        }
        return mCacheSize;
    }

    /**
     * 价格格式化，最多保留两位小数，大于十万时以万为单位
     *
     * @param price
     * @return
     */
    public static String formatGoodsDetailPrice(String price) {
        String number;
        if (price.contains(".")) {
            // Only dotted input is rounded to two decimals; "123" passes through unchanged.
            String result = formatZeroDecimal(formatDecimal(price, 2));
            number = result;
        } else {
            number = price;
        }
        try {
            double d = ConverterUtils.toDouble(number);
            // Strictly above 100000 is shown in units of 10000, so 123456 becomes "12.3456万" while
            // 100000 stays as is.
            if (d / 100000 > 1) {
                return String.valueOf(d / 10000) + "万";
            }
            return number;

        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String formatDecimal(String number, int dot) {
        // A negative digit count or unparsable text returns the input unchanged.
        if (dot < 0) {
            return number;
        }
        double num = 0;
        try {
            num = ConverterUtils.toDouble(number);
        } catch (NumberFormatException e) {
            return number;
        }
        StringBuffer a = new StringBuffer();
        a.append("0");
        if (dot == 0) {
            DecimalFormat df = new DecimalFormat(a.toString());
            return df.format(num);
        }
        a.append(".");
        for (int i = 0; i < dot; i++) {
            // Optional digits, so with dot 2 "3.456" becomes "3.46" and "3.0" becomes "3".
            a.append("#");
        }
        DecimalFormat df = new DecimalFormat(a.toString());
        return df.format(num);
    }

    public static String formatZeroDecimal(String price) {
        if (!price.contains(".")) {
            return price;
        }
        // split drops trailing empties, so "5." yields ["5"] and returns "5", and "." yields an
        // empty array and is returned as is. More than one dot returns the input unchanged.
        String[] splits = price.split("\\.");
        if (splits.length == 0 || splits.length > 2) {
            return price;
        }
        if (splits.length < 2) {
            return splits[0];
        }
        return subZeroAndDot(price);
    }

    /**
     * @param str 需要截取子字符串的字符串
     * @param len 截取字串点
     * @return 目标子字符串
     * @throws RuntimeException
     */
    public static String subStr(String str, int len) throws RuntimeException {
        if (str == null) {
            throw new NullPointerException("字符串为null");
        }
        int strLen = str.length();
        if (strLen < Math.abs(len)) {
            throw new StringIndexOutOfBoundsException("最大长度为" + strLen + "，索引超出范围为:" + (strLen - Math.abs(len)));
        }
        if (len >= 0) {
            // A non-negative len keeps the first len chars and a negative one keeps the last
            // |len|. len 0 passes end 0, which the three-argument form reads as end of string, so
            // the whole string returns.
            return subStr(str, 0, len);
        } else {
            return subStr(str, strLen - Math.abs(len), strLen);
        }
    }

    /**
     * @param str 需要截取子字符串的字符串
     * @param beg 起始索引
     * @param end 结束索引
     * @return 目标子字符串
     * @throws RuntimeException
     */
    public static String subStr(String str, int beg, int end) throws RuntimeException {
        if (str == null) {
            throw new NullPointerException("");
        }
        int strLen = str.length();
        if (strLen < Math.abs(beg)) {
            throw new StringIndexOutOfBoundsException("最大长度为" + strLen + "，索引超出范围为:" + (strLen - Math.abs(beg)));
        }
        // Negative indexes count from the end, so ("abcdef", -3, -1) resolves to 3..5 and returns
        // "de".
        if (beg < 0) {
            beg = strLen - Math.abs(beg);
        } else if (beg == 0) {
            beg = 0;
        }
        if (strLen < Math.abs(end)) {
            throw new StringIndexOutOfBoundsException("最大长度为" + strLen + "，索引超出范围为:" + (strLen - Math.abs(end)));
        }
        if (end < 0) {
            end = strLen - Math.abs(end);
        } else if (end == 0) {
            end = strLen;
        }
        if (end < beg) {
            throw new StringIndexOutOfBoundsException("截至索引小于起始索引:" + (end - beg));
        }
        return str.substring(beg, end);
    }

    public static boolean isInteger(double deptId) {
        // True for any positive value, including fractions such as 0.5; zero and negatives give
        // false.
        return deptId > 0;
    }
}
