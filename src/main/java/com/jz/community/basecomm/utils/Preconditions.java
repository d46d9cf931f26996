/*
 * Null and emptiness checks that work on any type.
 */
package com.jz.community.basecomm.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 空值判断
 */
public class Preconditions {

    /**
     * null、空字符串、空集合、空 Map、空数组都算空
     */
    public static boolean isNullOrEmpty(Object object) {
        if (object == null) {
            return true;
        }
        // Only length counts, so " " is not empty. Types not matched below are never empty.
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            // Throws with no message; otherwise returns the argument so the call can be used
            // inline.
            throw new NullPointerException();
        }
        return reference;
    }
}
