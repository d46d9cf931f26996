package com.jz.community.modulemine.utils;

import android.support.v4.app.NotificationManagerCompat;

import com.jz.community.basecomm.base.BaseApplication;

/**
 * 通知权限: whether the user lets this app show notifications.
 */
public class NotificationsUtil {

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(BaseApplication.mContext).areNotificationsEnabled();
    }
}
