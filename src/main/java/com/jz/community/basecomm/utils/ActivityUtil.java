package com.jz.community.basecomm.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开的 Activity 列表，用于关闭指定页面或退出应用
 */
public class ActivityUtil {

    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivityToList(Activity activity) {
        activityList.add(activity);
    }

    public static void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public static void exitApp() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
