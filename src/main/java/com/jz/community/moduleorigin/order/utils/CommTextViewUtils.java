/*
 * Switches TextViews between a normal 13sp style and a bold 14sp style, so a label can be
 * emphasised and later reset; both methods take any number of views and skip null entries.
 */
package com.jz.community.moduleorigin.order.utils;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 描述：TextView设置默认字体或加粗字体的工具类
 */

public class CommTextViewUtils {
    /**
     * Each call returns a new instance; the class holds no state, so any instance works the same.
     */
    public static CommTextViewUtils getInstance(){
        return new CommTextViewUtils();
    }

    /**
     * 使textView字体为默认字体
     */
    public void setTextViewDefault(TextView...mTextView){
        for(TextView mTextViews:mTextView){
            if(mTextViews!=null){
                mTextViews.getPaint().setTypeface(Typeface.DEFAULT);
                mTextViews.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            }
        }
    }

    /**
     * 使textView字体为粗体
     */
    public void setTextViewBold(TextView...mTextView){
        for(TextView mTextViews:mTextView){
            if(mTextViews!=null){
                mTextViews.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                mTextViews.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            }
        }
    }
}
