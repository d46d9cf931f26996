/*
 * Keeps two JSON strings in SharedPreferences and deletes the files they list. Each string sits in
 * its own preference file, whose name is the same as its key. The photo list is an array of
 * objects that carry a "path" field, and the file list is an array whose elements' string forms
 * are paths. deleteCacheFile reads both and deletes each path, recursing into directories, then
 * blanks only the photo list.
 */
package com.jz.community.moduleshow.discovery.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jz.community.basecomm.base.BaseApplication;

import java.io.File;

/**
 * 说明：筛选后图片集合的本地化
 */
public class PhotoSharedPreferences {
    /**
     * 保存筛选后图片集合
     *
     * @param jsonPhotoList 图片集合的json
     */
    public static void saveJsonPhotoList(String jsonPhotoList) {
        final String JSON_PHOTO_LIST = "JsonPhotoList";
        SharedPreferences sp = BaseApplication.mContext.getSharedPreferences(JSON_PHOTO_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(JSON_PHOTO_LIST, jsonPhotoList);
        // commit writes before returning, so a read right after sees the value; its boolean result
        // is ignored.
        edit.commit();
    }

    /**
     * 读取筛选后图片集合
     */
    public static String readJsonPhotoList() {
        final String JSON_PHOTO_LIST = "JsonPhotoList";
        SharedPreferences sp = BaseApplication.mContext.getSharedPreferences(JSON_PHOTO_LIST, Context.MODE_PRIVATE);
        // Gives "" when nothing was saved, which deleteCacheFile treats as nothing to delete.
        return sp.getString(JSON_PHOTO_LIST, "");
    }

    /**
     * 保存发表笔记或评价订单等多张图片的地址集合
     *
     * @param jsonFileList 地址集合的json
     */
    public static void saveFileList(String jsonFileList) {
        final String FILE_LIST = "cacheFilePath";
        SharedPreferences sp = BaseApplication.mContext.getSharedPreferences(FILE_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(FILE_LIST, jsonFileList);
        edit.commit();
    }

    /**
     * 读取发表笔记或评价订单等多张图片的地址集合
     */
    public static String readFileList() {
        final String FILE_LIST = "cacheFilePath";
        SharedPreferences sp = BaseApplication.mContext.getSharedPreferences(FILE_LIST, Context.MODE_PRIVATE);
        return sp.getString(FILE_LIST, "");
    }

    /**
     * 删除所有缓存文件
     */
    public static void deleteCacheFile() {
        if (!TextUtils.isEmpty(readJsonPhotoList())) {
            // Each element must be a JSON object. An element with no "path" field yields null,
            // which isEmpty skips.
            JSONArray objects = JSONObject.parseArray(PhotoSharedPreferences.readJsonPhotoList());
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                String path = jsonObject.getString("path");
                if (!TextUtils.isEmpty(path)) {
                    deleteFile(path);
                }
            }
        }
        if (!TextUtils.isEmpty(readFileList())) {
            JSONArray objects = JSONObject.parseArray(PhotoSharedPreferences.readFileList());
            for (int i = 0; i < objects.size(); i++) {
                Object object = objects.get(i);
                // Each element's toString is taken as the path; a string element gives itself.
                String path = object.toString();
                if (!TextUtils.isEmpty(path)) {
                    deleteFile(path);
                }
            }
        }
        // Only the photo list is blanked. The cacheFilePath entry stays, so a later call walks
        // those paths again, and paths already deleted fail the exists check.
        PhotoSharedPreferences.saveJsonPhotoList("");
    }

    /**
     * 删除文件，或删除文件夹以及目录下的文件
     *
     * @param filePath 被删除文件或目录的路径
     * @return 删除成功返回true，否则返回false
     */
    private static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A missing path returns false without error, and deleteCacheFile ignores the result.
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                // 为文件时调用删除文件方法
                return deleteSingleFile(filePath);
            } else {
                // 为目录时调用删除目录方法
                return deleteDirectory(filePath);
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    private static boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                // Stops at the first file that cannot be deleted. The remaining entries and this
                // directory are left in place, and false goes up to the caller.
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else if (files[i].isDirectory()) {// 删除子目录
                // Recurses once per nesting level, clearing each subdirectory before that
                // subdirectory is itself removed.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        // The directory is deleted only after its contents, because File.delete fails on a
        // non-empty directory.
        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
