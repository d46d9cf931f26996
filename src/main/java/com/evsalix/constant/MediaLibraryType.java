/*
 * Media-kind strings, used both as list filters and as MIME-type prefixes.
 */
package com.evsalix.constant;

/**
 * 相册的媒体类型过滤条件
 */
public class MediaLibraryType {
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";

    public static String image() {
        return IMAGE;
    }
}
