/*
 * Holds one mutable, globally shared debug flag that is on by default.
 */
package com.jz.community.moduleshopping.address.smarttop.utils;

public class GlobalParams {
    //是否开启测试输出
    public static boolean isDebug = true;
}
