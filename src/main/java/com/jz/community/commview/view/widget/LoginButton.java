/*
 * Captures its background once and later restores it together with a label given by the caller and
 * the enabled state.
 */
package com.jz.community.commview.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 登录、注册等提交按钮：regainBackground 在请求结束后恢复按钮的背景、文字和可点状态
 */
public class LoginButton extends AppCompatButton {
    private final Drawable normalBackground;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read after super, so it holds the background applied from the layout attributes.
        normalBackground = getBackground();
    }

    public void regainBackground(String text) {
        setBackground(normalBackground);
        setText(text);
        setEnabled(true);
    }
}
