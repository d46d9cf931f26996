/*
 * Banner jump codes, kept as strings so they must be compared with equals against the string
 * values, not against numbers.
 */
package com.jz.community.moduleshoppingguide.home.utils;

public class HomeConst {
    //bannner 类型--  1  url
    public static final String TYPE_URL_1 = "1";
    //0无跳转类型
    public static final String NO_JUMP = "0";
    //3会员
    public static final String TYPE_URL_3 = "3";
    //4活动页
    public static final String TYPE_URL_4 = "4";
    //5产品二级页面。
    public static final String TYPE_URL_5 = "5";


}
