/*
 * Phone-number checks and search-keyword highlighting. isPhone delegates to CommUtils.isPhone.
 * isLoginPhone adds a toast message for each rejection. matcherSearchTitle returns a
 * SpannableString with colour spans over every match.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringCommUtils {

    public static boolean isPhone(String phone) {
        return CommUtils.isPhone(phone);
    }

    /**
     * 校验登录手机号，不合法时提示
     */
    public static boolean isLoginPhone(Context context, String phone) {
        // The empty check runs before the format check, so each case shows its own message.
        if (Preconditions.isNullOrEmpty(phone)) {
            WpToast.l(context, "请输入手机号");
            return false;
        }
        if (!isPhone(phone)) {
            WpToast.l(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 标题中的关键字变色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (Preconditions.isNullOrEmpty(keyword)) {
            return spannable;
        }
        // Pattern.quote makes the keyword match literally, so characters like "." or "+" are not
        // regex syntax. Matching is case-sensitive and non-overlapping: "abcabc" with "bc" gets
        // spans at 1–3 and 4–6.
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
