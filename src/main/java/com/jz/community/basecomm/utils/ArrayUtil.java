/*
 * Small list helpers that treat a null or empty list as having nothing in it.
 */
package com.jz.community.basecomm.utils;

import java.util.List;

/**
 * 列表工具
 */
public class ArrayUtil {

    /**
     * 用英文逗号连接
     */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                // A comma is added only once something has been written. For example, [1, 2, 3]
                // gives "1,2,3", and a leading "" item adds no comma, so ["", "a"] gives "a". Null
                // items print as "null".
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    public static <T> T getLastElement(List<T> list) {
        // Returns null for a null or empty list, and also when the last element is itself null.
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
