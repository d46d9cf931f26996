/*
 * Lazily created singleton with helpers that color sort-bar titles red or gray and set their arrow
 * icons. Callers typically gray all titles and reset all arrows, then color the chosen title and
 * give it an up or down arrow. No state is kept between calls; colors are read from resources each
 * time.
 */
package com.jz.community.commview.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.commview.R;

/**
 * 列表排序标题栏（综合、价格、销量、新品）的选中状态：选中项为红色，未选中为灰色；
 * 价格等可升降排序的项用箭头图标表示未排序、升序、降序
 */
public class CommFilterRedTitleUtils {
    /**
     * Created on the first getInstance call, and the same object is returned afterwards.
     */
    private static CommFilterRedTitleUtils instance;

    public static CommFilterRedTitleUtils getInstance() {
        if (instance == null) {
            instance = new CommFilterRedTitleUtils();
        }
        return instance;
    }

    /**
     * Varargs let one call recolor several titles; calling it with no views changes nothing.
     */
    public void setFilterSelectedColor(Context context, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.commview_filter_red_selected));
        }
    }

    public void setFilterUnSelectedColor(Context context, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.commview_filter_unselected));
        }
    }

    /**
     * Resets any number of arrows at once, while the up and down setters each take a single view.
     */
    public void setFilterNormalResource(ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            imageView.setImageResource(R.mipmap.commview_ic_filter_normal);
        }
    }

    public void setFilterUpResource(ImageView imageView) {
        imageView.setImageResource(R.mipmap.commview_ic_filter_red_up);
    }

    public void setFilterDownResource(ImageView imageView) {
        imageView.setImageResource(R.mipmap.commview_ic_filter_red_down);
    }
}
