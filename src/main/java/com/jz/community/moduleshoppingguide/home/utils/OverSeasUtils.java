/*
 * Holds string sort keys and updates a four-tab sort bar plus its price arrow. The chosen tab is
 * drawn in the highlight color and the others in the default color. Callers give a tab index and,
 * for the price tab, a direction index. The arrow uses the icon_sort direction icons only while
 * price is selected and goes back to icon_sort_normal for any other tab.
 */
package com.jz.community.moduleshoppingguide.home.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.moduleshoppingguide.R;

public class OverSeasUtils {

    /**
     *
     *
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
     * Both color arguments are resource ids, resolved with ContextCompat.getColor against the
     * given context. The views must arrive as the comprehensive, price, new and sales TextViews,
     * then the price ImageView. A mismatched type in any slot fails at its cast with
     * ClassCastException.
     */
    public static void setSort(Context context, int type, int sort, int textColor
            , int textColorDefault, View... views) {
        // Passing any number of views other than five makes the call do nothing. For example,
        // omitting the arrow image leaves every tab as it was.
        if (views.length != 5) {
            return;
        }
        TextView textViewComprehensive = (TextView) views[0];

        TextView textViewPrice = (TextView) views[1];
        TextView textViewNew = (TextView) views[2];
        TextView textViewSalesVolume = (TextView) views[3];
        ImageView imageViewPrice = (ImageView) views[4];

        // Only types 0 through 3 are handled. Any other value falls through the switch and changes
        // no view.
        switch (type) {
            case 0:
                //综合
                textViewComprehensive.setTextColor(ContextCompat.getColor(context, textColor));

                textViewNew.setTextColor(ContextCompat.getColor(context, textColorDefault));

                textViewSalesVolume.setTextColor(ContextCompat.getColor(context, textColorDefault));
                textViewPrice.setTextColor(ContextCompat.getColor(context, textColorDefault));


                // The arrow is reset here so a direction picked earlier on the price tab does not
                // stay on screen.
                imageViewPrice.setImageResource(R.mipmap.icon_sort_normal);
                break;
            case 1:
                //价格
                switch (sort) {
                    // Direction 0 sets icon_sort_up and direction 1 sets icon_sort_down. Any other
                    // direction matches no case, so with type 1 the bar keeps its current look.
                    case 0:
                        //向下

                        textViewPrice.setTextColor(ContextCompat.getColor(context, textColor));

                        textViewComprehensive.setTextColor(ContextCompat.getColor(context, textColorDefault));
                        textViewNew.setTextColor(ContextCompat.getColor(context, textColorDefault));
                        textViewSalesVolume.setTextColor(ContextCompat.getColor(context, textColorDefault));


                        imageViewPrice.setImageResource(R.mipmap.icon_sort_up);
                        break;
                    case 1:
                        //向上

                        textViewPrice.setTextColor(ContextCompat.getColor(context, textColor));

                        textViewComprehensive.setTextColor(ContextCompat.getColor(context, textColorDefault));
                        textViewNew.setTextColor(ContextCompat.getColor(context, textColorDefault));
                        textViewSalesVolume.setTextColor(ContextCompat.getColor(context, textColorDefault));


                        imageViewPrice.setImageResource(R.mipmap.icon_sort_down);


                        break;
                }


                break;
            case 2:
                //新品

                textViewNew.setTextColor(ContextCompat.getColor(context, textColor));

                textViewComprehensive.setTextColor(ContextCompat.getColor(context, textColorDefault));
                textViewPrice.setTextColor(ContextCompat.getColor(context, textColorDefault));
                textViewSalesVolume.setTextColor(ContextCompat.getColor(context, textColorDefault));


                // The new tab and the sales tab clear the arrow in the same way the comprehensive
                // tab does.
                imageViewPrice.setImageResource(R.mipmap.icon_sort_normal);


                break;

            case 3:
                //销量

                textViewSalesVolume.setTextColor(ContextCompat.getColor(context, textColor));

                textViewComprehensive.setTextColor(ContextCompat.getColor(context, textColorDefault));
                textViewPrice.setTextColor(ContextCompat.getColor(context, textColorDefault));
                textViewNew.setTextColor(ContextCompat.getColor(context, textColorDefault));


                imageViewPrice.setImageResource(R.mipmap.icon_sort_normal);

                break;

        }

    }
}
