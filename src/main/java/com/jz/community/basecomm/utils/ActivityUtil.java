/*
 * Keeps a static list of the app's Activities so code can find the front page, close every
 * instance of a page class, or finish everything at exit. The list is static and holds strong
 * references. Entries leave it only when addActivityToList prunes destroyed ones, when
 * finishActivity removes a class, or when exitApp clears it.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开的 Activity 列表，用于找到前台页面、关闭指定页面或退出应用
 */
public class ActivityUtil {

    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivityToList(Activity activity) {
        // Destroyed pages are dropped on each add, so the list does not keep growing with dead
        // Activities.
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
        // No duplicate check; adding the same Activity twice leaves two entries.
        activityList.add(activity);
    }

    /**
     * 前台的页面：列表里最后一个还没关闭的，没有时为 null
     */
    public static Activity currentActivity() {
        // Walks from the newest entry backwards, skipping pages that are finishing or destroyed.
        // Returns null if every entry is gone or the list is empty.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (!activityList.get(i).isFinishing() && !activityList.get(i).isDestroyed()) {
                return activityList.get(i);
            }
        }
        return null;
    }

    public static void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Uses exact class equality, so subclasses of cls are not matched. Every matching
            // instance is removed and finished, not only the first.
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // looping.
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
        // Cleared after the loop, so pages that were already finishing also leave the list.
        activityList.clear();
    }
}
