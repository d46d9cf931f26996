/*
 * Wraps fastjson parsing so that any exception is logged on the fLog printer and becomes a null
 * return. Callers must null-check every result.
 */
package com.jz.community.basecomm.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Json 解析，内容不是合法 Json 时返回 null
 */
public class JsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            // Only the exception message is logged, not the input text.
            LoggerUtils.fLog().i("parseObject: " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            LoggerUtils.fLog().i("parseArray: " + e.getMessage());
            return null;
        }
    }
}
