/*
 * Opens a local file with whichever app can display it. It guesses a MIME type from the file
 * extension, wraps the file in a content URI under the authority of package name plus
 * ".fileprovider", and starts a view intent.
 */
package com.jz.community.moduleshopping.invoice.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 用系统中能打开该类型文件的应用打开本地文件（经应用的 FileProvider 授权读取）
 */
public class OpenFileUtils {

    public static void openAndroidFile(Context context, String filePath) {
        File file = new File(filePath);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // FileProvider throws IllegalArgumentException here if the file lies outside the paths
        // configured for that authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting from a non-activity Context, and the read grant lets the viewer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        context.startActivity(intent);
    }
}
