/*
 * Treats a null list the same as one with no elements.
 */
package com.jz.community.moduleshopping.address.smarttop.utils;

import java.util.List;

/**
 * 集合工具
 */
public class Lists {

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
