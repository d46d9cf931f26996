/*
 * Bottom dialog that hands outside touches to the subclass's onTouchOutside instead of closing. An
 * ACTION_OUTSIDE event, or a DOWN beyond the decor view's bounds, counts as outside; everything
 * else goes to normal dialog handling.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * 底部弹框：点到弹框外面时交给子类 onTouchOutside 处理
 */
public abstract class BaseNewBottomDialog extends BaseBottomDialog {

    public BaseNewBottomDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    protected abstract void onTouchOutside();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN && isOutside(event))) {
            onTouchOutside();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutside(MotionEvent event) {
        View decor = getWindow() == null ? null : getWindow().getDecorView();
        if (decor == null) {
            return false;
        }
        Rect rect = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        // Coordinates are relative to the window, so a DOWN at negative y or past the decor height
        // is outside.
        return !rect.contains((int) event.getX(), (int) event.getY());
    }
}
