/*
 * Holds the string sort keys and restyles a sort bar made of four text tabs and a price arrow. The
 * chosen tab gets the highlight color and the other tabs get the default color. The caller passes
 * a tab index and, for the price tab only, a direction index. The arrow shows a direction icon
 * only while the price tab is chosen; any other tab resets it to the neutral icon.
 */
package com.jz.community.moduleshoppingguide.home.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.moduleshoppingguide.R;

public class HealthyUtils {

    /**
     * 排序
     */

    /**
     * 综合排序
     */
    public static final String SORT_COMPREHENSIVE = "default";
    /**
     * 按时间升序
     */
    public static final String SORT_NEW_UP = "createdasc";
    /**
     * 按时间降序
     */
    public static final String SORT_NEW_DOWN = "createddesc";
    /**
     * 按销量升序
     */
    public static final String SORT_SALES_VOLUME_UP = "saledesc";
    /**
     * 按销量降序
     */

    public static final String SORT_SALES_VOLUME_DWON = "saleasc";
    /**
     * 价格升序
     */
    public static final String SORT_PRICE_UP = "pricedesc";
    /**
     * 价格降序
     */
    public static final String SORT_PRICE_DOWN = "priceasc";

    /**
     * textColor and textColorDefault are color resource ids, and each one is resolved through
     * ContextCompat.getColor on every call. The varargs must hold exactly the comprehensive,
     * price, new and sales TextViews and then the price ImageView, in that order. A view of the
     * wrong type in any slot throws ClassCastException at the casts below.
     */
    public static void setSort(Context context,int type, int sort, int textColor
                                , int textColorDefault,View ... views) {
        // Any other count returns quietly and restyles nothing. For example, passing four views
        // leaves the whole bar unchanged.
        if (views.length != 5){
            return;
        }
        TextView textViewComprehensive = (TextView) views[0];

        TextView textViewPrice = (TextView) views[1];
        TextView textViewNew = (TextView) views[2];
        TextView textViewSalesVolume = (TextView) views[3];
        ImageView imageViewPrice = (ImageView) views[4];

        // Types 0 to 3 pick the highlighted tab. Any other type matches no case and leaves every
        // view as it was.
        switch (type) {
            case 0:
                //综合
                textViewComprehensive.setTextColor(ContextCompat.getColor(context,textColor));

                textViewNew.setTextColor(ContextCompat.getColor(context,textColorDefault));

                textViewSalesVolume.setTextColor(ContextCompat.getColor(context,textColorDefault));
                textViewPrice.setTextColor(ContextCompat.getColor(context,textColorDefault));


                // Leaving the price tab puts the arrow back to sr_normal, so no old direction
                // stays visible.
                imageViewPrice.setImageResource(R.mipmap.sr_normal);
                break;
            case 1:
                //价格
                switch (sort) {
                    // Inside the price tab, sort 0 shows sr_up and sort 1 shows sr_down. Any other
                    // sort value matches neither case, so no view changes even though type is 1.
                    case 0:
                        //向下

                        textViewPrice.setTextColor(ContextCompat.getColor(context,textColor));

                        textViewComprehensive.setTextColor(ContextCompat.getColor(context,textColorDefault));
                        textViewNew.setTextColor(ContextCompat.getColor(context,textColorDefault));
                        textViewSalesVolume.setTextColor(ContextCompat.getColor(context,textColorDefault));


                        imageViewPrice.setImageResource(R.mipmap.sr_up);
                        break;
                    case 1:
                        //向上

                        textViewPrice.setTextColor(ContextCompat.getColor(context,textColor));

                        textViewComprehensive.setTextColor(ContextCompat.getColor(context,textColorDefault));
                        textViewNew.setTextColor(ContextCompat.getColor(context,textColorDefault));
                        textViewSalesVolume.setTextColor(ContextCompat.getColor(context,textColorDefault));


                        imageViewPrice.setImageResource(R.mipmap.sr_down);


                        break;
                }


                break;
            case 2:
                //新品

                textViewNew.setTextColor(ContextCompat.getColor(context,textColor));

                textViewComprehensive.setTextColor(ContextCompat.getColor(context,textColorDefault));
                textViewPrice.setTextColor(ContextCompat.getColor(context,textColorDefault));
                textViewSalesVolume.setTextColor(ContextCompat.getColor(context,textColorDefault));


                // The new and sales tabs also reset the arrow to sr_normal, the same as the
                // comprehensive tab does.
                imageViewPrice.setImageResource(R.mipmap.sr_normal);


                break;

            case 3:
                //销量

                textViewSalesVolume.setTextColor(ContextCompat.getColor(context,textColor));

                textViewComprehensive.setTextColor(ContextCompat.getColor(context,textColorDefault));
                textViewPrice.setTextColor(ContextCompat.getColor(context,textColorDefault));
                textViewNew.setTextColor(ContextCompat.getColor(context,textColorDefault));


                imageViewPrice.setImageResource(R.mipmap.sr_normal);

                break;

        }

    }
}
