/*
 * Keeps process-wide static references to the application object and its context, which onCreate
 * assigns once. It also holds a shared static list of activities: addWebSiteReceive appends to it,
 * then runs exitWebSiteReceive, which walks the list and finishes and removes entries past index
 * zero.
 */
package com.jz.community.basecomm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
    protected static BaseApplication instance;
    public static Context mContext;
    private static List<Activity> webSiteReceiveList = new LinkedList<>();

    /**
     * Returns null until onCreate has run, because instance is only assigned there.
     */
    public static BaseApplication getAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
    }

    /***
     * 添加退出收货地址的activity
     */
    public static void addWebSiteReceive(Activity activity) {
        webSiteReceiveList.add(activity);
        exitWebSiteReceive();
    }

    /**
     * Returns the live list itself, so changes made by callers affect what exitWebSiteReceive
     * walks.
     */
    public static List<Activity> getWebSiteReceiveList() {
        return webSiteReceiveList;
    }

    /***
     * 根据index关闭栈内除第一个以外的页面
     */
    public static void exitWebSiteReceive() {
        for (int index = 0; index < webSiteReceiveList.size(); index++) {
            if (index > 0) {
                Activity activity = webSiteReceiveList.get(index);
                webSiteReceiveList.remove(index);
                activity.finish();
            }
        }
    }
}
