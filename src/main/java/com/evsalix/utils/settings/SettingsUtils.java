/*
 * Opens the system app-details settings screen for the given package from an activity, which
 * expects a result back.
 */
package com.evsalix.utils.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsUtils {

    /**
     * 通过包名，打开设置我的详情页面
     *
     * @param context 上下文对象
     * @param pkg     包名
     */
    public static void startMyApplicationDetailsForResult(Activity context, String pkg) {
        Uri packageURI = Uri.parse("package:" + pkg);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);

        // The outcome reaches the caller's onActivityResult under request code 14.
        context.startActivityForResult(intent, 14);
    }
}
