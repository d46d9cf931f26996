/*
 * String helpers: a null-or-empty check, two-decimal price formatting, and colouring of marked
 * numbers inside a text.
 */
package cn.talrator.communityPeople.util;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * 价格保留两位小数，如 5 得 "5.00"
	 */
	public static String formatPrice(double price) {
		return new DecimalFormat("0.00").format(price);
	}

	/**
	 * 把 text 中每个 mark 及紧跟的数字染成 color，如 mark 为 '¥' 时 "起送¥20.00" 中的 "¥20.00"
	 */
	public static CharSequence highlight(String text, char mark, int color) {
		SpannableString span = new SpannableString(text);
		// Each pass searches from just after the previous mark, so every occurrence is coloured
		// and not only the first one.
		for (int i = text.indexOf(mark); i >= 0; i = text.indexOf(mark, i + 1)) {
			int end = i + 1;
			// The span stops at the first character that is neither a digit nor a dot. A mark with
			// no digits after it colours only itself.
			while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
				end++;
			}
			span.setSpan(new ForegroundColorSpan(color), i, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}
}
