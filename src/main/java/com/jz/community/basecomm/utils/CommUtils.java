/*
 * Static helpers for the community app: fixed phone and storage-path constants, showing and hiding
 * the soft keyboard through InputMethodManager, device identifiers, a label-plus-text span
 * builder, and regex checks for mobile, landline and email. Every validator returns false for null
 * instead of throwing. isPhoneNumber tries isPhone before the landline pattern. Numeric parsing is
 * passed on to ConverterUtils.
 */
package com.jz.community.basecomm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommUtils {

    /**
     * 客服电话
     */
    public static final String COMPANY_CUSTOM_TEL = "5550123";
    public static final String FARMER_COMPANY_CUSTOM_TEL = "5550124";
    /**
     * Points at the same value as FARMER_COMPANY_CUSTOM_TEL, so changing that constant changes
     * both.
     */
    public static final String COMPANY_FARMER_TEL = FARMER_COMPANY_CUSTOM_TEL;

    /**
     * 发票、拍照的保存目录
     */
    public static final String APP_INVOICE_PATH = Environment.getExternalStorageDirectory() + File.separator + "community" + File.separator + "invoice" + File.separator;
    /**
     * Built once at class load from the external storage root. It ends in a separator, so callers
     * append a file name directly.
     */
    public static final String CAMERA_PATH = Environment.getExternalStorageDirectory() + File.separator + "community" + File.separator + "camera" + File.separator;

    private static final CommUtils INSTANCE = new CommUtils();

    public static CommUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyboard(View view, Activity activity) {
        // The view only supplies the window token. A null view skips the call.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘
     */
    public static void showKeyBoard(Activity activity, EditText editText) {
        // Making the field focusable in touch mode and giving it focus first lets showSoftInput
        // target it. SHOW_IMPLICIT asks for the keyboard without forcing it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 光标移到文字末尾
     */
    public static void setEditTextSelection(EditText editText) {
        // Puts the cursor after the last character; for example, text "abc" gives selection 3.
        editText.setSelection(editText.getText().length());
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        // Reads ANDROID_ID from Settings.Secure. The annotation silences the lint warning about
        // hardware identifiers.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName(Context context) {
        // Built from Build fields alone, with manufacturer and model separated by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name. A lookup that finds nothing gives id 0, so the
        // method returns 0 px.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 标签 + 文字：标签按 labelSize(dp) 透明占位（页面上另有标签控件盖在上面），首行再缩进 indent(px)
     */
    public static SpannableString getSpannableString(Context context, String label, String text, int labelSize, int indent) {
        // A null label or text is treated as empty, so the span ranges below stay valid.
        String l = label == null ? "" : label;
        SpannableString spannable = new SpannableString(l + (text == null ? "" : text));
        // Passing true makes labelSize a dp value. Together with the transparent colour below, the
        // label takes up its width in the text but is not drawn.
        spannable.setSpan(new AbsoluteSizeSpan(labelSize, true), 0, l.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, l.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Indents the first line by indent px and later lines by 0, across the whole string. For
        // example, label "AB" and text "xyz" get size and colour spans on 0–2 and the margin on
        // 0–5.
        spannable.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    public static Spanned getHTMLStr(String html) {
        // Null becomes "", so fromHtml always receives a string.
        return Html.fromHtml(html == null ? "" : html);
    }

    public static long toLong(String value) {
        return ConverterUtils.toLong(value);
    }

    /**
     * 去掉所有空白字符
     */
    public static String replaceAll(String value) {
        // The pattern matches runs of whitespace; its empty matches remove nothing. For example, "
        // a b\n" becomes "ab".
        return value == null ? "" : value.replaceAll("\\s*", "");
    }

    public static boolean isPhone(String phone) {
        // Exactly 11 digits, the first of which is 1.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 手机或座机号
     */
    public static boolean isPhoneNumber(String phone) {
        // The landline branch allows an optional area code (0 plus 2 or 3 digits, with an optional
        // hyphen), followed by 7 or 8 digits.
        return phone != null && (isPhone(phone) || Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", phone));
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 身份证号打码，保留前 front 位和后 end 位
     */
    public static String idCardMask(String idCard, int front, int end) {
        // Null, or a string no longer than front + end, is returned unchanged.
        if (idCard == null || idCard.length() <= front + end) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, front));
        // Stars replace every character between the kept ends; for example, "123456789" with front
        // 3 and end 2 gives "123****89".
        for (int i = front; i < idCard.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - end)).toString();
    }
}
