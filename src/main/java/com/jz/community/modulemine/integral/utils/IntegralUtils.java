/*
 * Static helpers for the points screens: route-based navigation to goods detail, sign-in,
 * evaluation and exchange history, a direct Intent for the rule web page, a time-of-day formatter,
 * and a shared list of activities that can be closed together. Navigation goes through
 * RouterCommonUtils route paths, except the rule page, which starts BaseX5WebActivity directly.
 * Callers register activities with addActivityList one by one and later call exitActivityList to
 * finish the whole group at once.
 */
package com.jz.community.modulemine.integral.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.modulemine.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class IntegralUtils {

    public static final String MINE_EXCHANGE_SIZE = "4";
    public static final String DATA_SIZE = "5";
    public static final String EXCHANGE_SIZE = "6";
    public static final String NORMAL_SIZE = "10";
    public static final String EXCHANGE_TYPE = "type::0|status::3|integralSection::";

    /**
     * Opens the goods detail route with the item's id under the "goodsId" key; contentBean must be
     * non-null because getId is called on it directly.
     */
    public static void toGoodsDetails(IntegralBean.EmbeddedBean.ContentBean contentBean){
        RouterCommonUtils.startParameterActivity("/moduleShopping/IntegralGoodsDetail", "goodsId", contentBean.getId());
    }

    public static void toSign(){
        RouterCommonUtils.startNoParameterActivity("/moduleMine/sign");
    }

    public static void toAppraise(){
        RouterCommonUtils.startNoParameterActivity("/moudel_shopping_evaluate/center");
    }

    /**
     * Starts the web activity with an explicit Intent rather than a route, passing the page
     * address as "url" and the localized rule title as "title".
     */
    public static void toRule(Context context){
        context.startActivity(new Intent(context,BaseX5WebActivity.class).putExtra("url", "https://api.community.example/chn/templates/integral/content?type=7002")
                .putExtra("title",context.getString(R.string.integral_rule)));
    }

    public static void toExchangeRecord(){
        RouterCommonUtils.startNoParameterActivity("/moduleShopping/IntegralHistory");
    }

    /**
     * Shared by every caller. exitActivityList finishes the activities and empties it.
     */
    private static List<Activity> addActivityList = new LinkedList<>();

    public static void addActivityList(Activity activity){
        addActivityList.add(activity);
    }

    /**
     * Uses a 24-hour pattern in the device's default time zone, so the same instant shows
     * differently per zone; for example, 0L gives "08:00" at UTC+8. A new formatter is built on
     * every call, so no formatter instance is shared between callers.
     */
    public static String getHourAndMinuteByTime(long time){

        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String formatTime = format.format(date);
        return formatTime;
    }

    public static boolean isOddNumber(int number){
        if ((number & 1) == 1){
            return false;
        }
        return true;
    }

    /**
     * Finishes the registered activities in the order they were added, then clears the list so a
     * later call does not finish them again.
     */
    public static void exitActivityList(){
        for (Activity activity : addActivityList) {
            activity.finish();
        }
        addActivityList.clear();
    }
}
