/*
 * Wraps Android SharedPreferences behind put, get, remove and clear helpers. Instance methods work
 * on the file named by the subclass, falling back to FILE_NAME when that name is null or empty,
 * while the static helpers take the file name as an argument and the static get and put use
 * FILE_NAME. Reads return a default when a key is missing: "" for strings, 0 for ints and false
 * for booleans. String writes, removals and clears go through SharedPreferencesCompat, which calls
 * apply by reflection and otherwise commit. Two helpers convert between byte arrays and uppercase
 * hex strings.
 */
package com.jz.community.basecomm.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * BaseSP
 */
public abstract class BaseSP {

    public final static String FILE_NAME = "share_data";
    public abstract String getModelPreferenceFIleName();

    /**
     * Resolved on every call, so a subclass returning null or "" shares the FILE_NAME file with
     * the static get and put.
     */
    private String getSavePerferenceFileName() {
        String name = getModelPreferenceFIleName();
        if (TextUtils.isEmpty(name))
            name = FILE_NAME;
        return name;
    }

    /**
     * 删除元素
     *
     * @param key
     */
    public void remove(Context context, String key) {
        SharedPreferences mPerferences = context.getSharedPreferences(getSavePerferenceFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPerferences.edit();
        editor.remove(key);
        // The removal is written through the reflective apply, or committed when apply cannot be
        // called.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除全部元素
     */
    public void clear(Context context) {
        SharedPreferences mPerferences = context.getSharedPreferences(getSavePerferenceFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPerferences.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 判断是否包含当前元素
     *
     * @param key 是否包含键当前元素
     */
    public boolean contains(Context context, String key) {
        SharedPreferences mPerferences = context.getSharedPreferences(getSavePerferenceFileName(), Context.MODE_PRIVATE);
        return mPerferences.contains(key);
    }

    public Map<String, ?> getAll(Context context) {
        SharedPreferences mPerferences = context.getSharedPreferences(getSavePerferenceFileName(), Context.MODE_PRIVATE);
        return mPerferences.getAll();
    }


    public void putBoolean(Context context, String key, boolean var) {
        putSpBoolean(context, getSavePerferenceFileName(), key, var);
    }

    public boolean getBoolean(Context context, String key) {
        return getSpBoolean(context, getSavePerferenceFileName(), key);
    }

    public void putInt(Context context, String key, int var) {
        putSpInt(context, getSavePerferenceFileName(), key, var);
    }

    public int getInt(Context context, String key) {
        return getSpInt(context, getSavePerferenceFileName(), key);
    }

    public void putString(Context context, String key, String var) {
        setSpString(context, getSavePerferenceFileName(), key, var);
    }

    public String getString(Context context, String key) {
        return getSpString(context, getSavePerferenceFileName(), key);
    }


    /**
     * 存int
     *
     * @param context
     * @param fileName
     * @param key
     * @param var
     */
    public static void putSpInt(Context context, String fileName,
                                String key, int var) {
        // Int and boolean writes call apply directly instead of going through
        // SharedPreferencesCompat.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                .putInt(key, var).apply();
    }

    /**
     * 存boolean
     *
     * @param context
     * @param fileName
     * @param key
     * @param var
     */
    public static void putSpBoolean(Context context, String fileName,
                                    String key, boolean var) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                .putBoolean(key, var).apply();
    }

    public static String getSpString(Context context, String fileName,
                                     String key) {
        // A missing key yields "" rather than null, so an absent key reads the same as a stored
        // empty string.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * 设置存储String
     *
     * @param context
     * @param fileName
     * @param key
     * @param var
     */
    public static void setSpString(Context context, String fileName, String key,
                                   String var) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, var);
        SharedPreferencesCompat.apply(editor);
    }

    public static int getSpInt(Context context, String fileName, String key) {
        // A missing key yields 0, the same as a stored 0.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getInt(key, 0);
    }

    public static boolean getSpBoolean(Context context, String fileName,
                                       String key) {
        // A missing key yields false.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    /**
     * 读
     *
     * @param context
     * @param fileName
     * @param key
     */

    public static String getString(Context context, String fileName, String key) {
        return getSpString(context, fileName, key);
    }

    /**
     * 存储
     *
     * @param context
     * @param fileName
     * @param key
     * @param var
     */
    public static void putString(Context context, String fileName, String key,
                                 String var) {
        setSpString(context, fileName, key, var);
    }


    /**
     * 读
     *
     * @param context
     * @param key
     */

    public static String get(Context context, String key) {
        // Ignores any subclass file name and reads from FILE_NAME.
        return getString(context, FILE_NAME, key);
    }

    public static void put(Context context, String key, String value) {
        putString(context, FILE_NAME, key, value);
    }

    /**
     * 通过反射调用 apply，不可用时退回 commit
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is first used; stays null if Editor has no public
         * apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }

            return null;
        }

        /**
         * Invokes the cached apply; if it is null or the reflective call throws one of the three
         * caught exceptions, it falls back to editor.commit, which writes synchronously.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException unused) {
            }

            editor.commit();
        }
    }

    /**
     * Reads two characters per byte, the first as the high nibble: "1F" gives 1 << 4 | 15 = 31. An
     * odd-length input leaves its last character unread, and a null input throws.
     */
    public static byte[] StringToBytes(String paramString) {
        byte[] arrayOfByte = new byte[paramString.length() / 2];
        char[] arrayOfChar = paramString.toCharArray();
        for (int i = 0; i < arrayOfByte.length; i++) {
            arrayOfByte[i] = (byte) (toByte(arrayOfChar[(i * 2)]) << 4 | toByte(arrayOfChar[(1 + i * 2)]));
        }
        return arrayOfByte;
    }

    private static byte toByte(char paramChar) {
        // Returns the character's position in the uppercase hex digits, so 'A' becomes 10.
        return (byte) "0123456789ABCDEF".indexOf(paramChar);
    }

    /**
     * Convert byte[] to hex
     * string.这里我们可以将byte转换成int，然后利用Integer.toHexString(int)来转换成16进制字符串。
     * <p>
     * ：之所以要在下面这个src[i] & 0xFF，是因为java中的byte的范围是【-128，127】，
     * 而实际开发中我们常用的范围是【0，255】，所以这里需要和0xFF进行一个与运算，
     * 然后转换成int
     *
     * @param src byte[] data
     * @return hex string
     */
    public static String bytesToHexString(byte[] src) {
        // A null array returns null and an empty one returns "", before any buffer is created.
        if (src == null)
            return null;

        if (src.length == 0)
            return "";

        // The capacity is only a starting size; the buffer grows to two characters per byte.
        StringBuffer stringBuffer = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            // 是因为java中的byte的范围是【-128，127】，而实际开发中我们常用的范围是【0，255】
            // 所以这里需要和0xFF进行一个与运算，然后转换成int
            String hex = Integer.toHexString(0xFF & src[i]) + "";
            // Single-digit results get a leading 0 so each byte takes exactly two characters: byte
            // 10 gives "a", written as "0A", and byte -1 masks to 255, written as "FF".
            if (hex.length() < 2) {
                stringBuffer.append(0);
                stringBuffer.append(hex.toUpperCase());
                continue;
            } else {
                stringBuffer.append(hex.toUpperCase());
            }

        }
        return stringBuffer.toString();
    }
}
