/*
 * Image view that sets itself up, in every constructor, as a 30dp square centered in a
 * LinearLayout with small margins.
 */
package com.jz.community.moduleshopping.goodsDetail.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jz.community.basecomm.utils.SHelper;

/**
 * <pre>
 *     @desc  : 标记视图
 *   </pre>
 */
public class LabelImageView extends AppCompatImageView {
    
    public LabelImageView(Context context) {
        super(context);
        initView(context);
    }

    public LabelImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
      * @desc:  初始化视图
      */
    private void initView(Context context) {
        // Width and height go through dp2px, while setMargins gets 8 raw pixels on each side. The
        // params are LinearLayout params, so they hold gravity for a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(SHelper.dp2px(context, 30),SHelper.dp2px(context, 30));
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.setMargins(8,8,8,8);
        setLayoutParams(layoutParams);
    }
}
