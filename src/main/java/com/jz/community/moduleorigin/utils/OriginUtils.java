/*
 * Static helpers for the goods list: sort-key strings, two methods that restyle a sort bar to show
 * the active tab and price direction, and a nested registry of open detail pages. setSort and
 * setSort_ take their views as varargs in a fixed order and recolor them with one highlight color
 * and one plain color. GoodsDetail keeps activities in a static list that addActivityList fills
 * and exitActivityList reads, either to open the home page or to finish them all.
 */
package com.jz.community.moduleorigin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.activities.OriginHomeActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OriginUtils {
    /**
     * Sort key strings; the methods here take numeric tab and direction indexes and do not read
     * them.
     */
    public final static String SORT_COMPREHENSIVE="all";
    public final static String SORT_PRICE_DOWN="price-asc";
    public final static String SORT_PRICE_UP="price-desc";
    public final static String SORT_SALES_VOLUME="sales";
    /**
     * Expects exactly four views: three TextViews, then an ImageView. Any other count returns with
     * no change, and a wrong type in a slot throws ClassCastException. Tab 0 or 2 highlights the
     * first or third label and shows the normal icon. Tab 1 highlights the second label and shows
     * the up icon for sortIndex 0 and the down icon for 1. For example, tab 1 with sortIndex 1
     * highlights tv2, sets tv1 and tv3 plain and shows the down icon.
     */
    public static void setSort(Context context, int tab, int sortIndex, View... views) {
        if (views.length != 4) {
            return;
        }

        TextView tv1 = (TextView) views[0];
        TextView tv2 = (TextView) views[1];
        TextView tv3 = (TextView) views[2];
        ImageView iv = (ImageView) views[3];

        switch (tab) {
            case 0:
                tv1.setTextColor(ContextCompat.getColor(context, R.color.color_0DBC8C));
                tv2.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                tv3.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                iv.setImageResource(R.mipmap.icon_origin_sort_normal);
                break;
            case 1:
                // A sortIndex other than 0 or 1 changes nothing and keeps the previous styling.
                switch (sortIndex) {
                    case 0:
                        tv2.setTextColor(ContextCompat.getColor(context, R.color.color_0DBC8C));
                        tv1.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                        tv3.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                        iv.setImageResource(R.mipmap.icon_origin_sort_up);
                        break;
                    case 1:
                        tv2.setTextColor(ContextCompat.getColor(context, R.color.color_0DBC8C));
                        tv1.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                        tv3.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                        iv.setImageResource(R.mipmap.icon_origin_sort_down);
                        break;
                }
                break;
            case 2:
                tv3.setTextColor(ContextCompat.getColor(context, R.color.color_0DBC8C));
                tv2.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                tv1.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                iv.setImageResource(R.mipmap.icon_origin_sort_normal);
                break;
        }
    }

    /**
     * Three-view form of setSort for a bar with two labels and then the icon. There is no case for
     * tab 2 here, so tab 2 and any tab outside 0 and 1 leave the views unchanged.
     */
    public static void setSort_(Context context, int tab, int sortIndex, View... views){
        if (views.length != 3) {
            return;
        }

        TextView tv1 = (TextView) views[0];
        TextView tv2 = (TextView) views[1];
        ImageView iv = (ImageView) views[2];

        switch (tab) {
            case 0:
                tv1.setTextColor(ContextCompat.getColor(context, R.color.color_0DBC8C));
                tv2.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                iv.setImageResource(R.mipmap.icon_origin_sort_normal);
                break;
            case 1:
                switch (sortIndex) {
                    case 0:
                        tv2.setTextColor(ContextCompat.getColor(context, R.color.color_0DBC8C));
                        tv1.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                        iv.setImageResource(R.mipmap.icon_origin_sort_up);
                        break;
                    case 1:
                        tv2.setTextColor(ContextCompat.getColor(context, R.color.color_0DBC8C));
                        tv1.setTextColor(ContextCompat.getColor(context, R.color.color_323534));
                        iv.setImageResource(R.mipmap.icon_origin_sort_down);
                        break;
                }
                break;
        }
    }

    /**
     * 记录详情页，用于关闭详情页
     */
    public static class GoodsDetail{
        /**
         * Pages are kept in the order added; index 0 is the first one recorded. Each add drops the
         * pages destroyed since.
         */
        private static List<Activity> originGoodDetailActivityList=new LinkedList<>();
        public static void addActivityList(Activity activity){
            // Iterator.remove drops destroyed pages during the walk without a
            // ConcurrentModificationException.
            Iterator<Activity> iterator = originGoodDetailActivityList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isDestroyed()) {
                    iterator.remove();
                }
            }
            originGoodDetailActivityList.add(activity);
        }

        /**
         * true starts OriginHomeActivity from the oldest recorded page and finishes nothing;
         * get(0) throws IndexOutOfBoundsException if nothing was recorded. false finishes every
         * recorded page but keeps them in the list until a later add prunes them as destroyed.
         */
        public static void exitActivityList(boolean isJumpMain){
            if (isJumpMain){
                Activity indexActivity = originGoodDetailActivityList.get(0);
                indexActivity.startActivity(new Intent(indexActivity, OriginHomeActivity.class));
            }else{
                for (Activity a:originGoodDetailActivityList) {
                    a.finish();
                }
            }
        }
    }

}
