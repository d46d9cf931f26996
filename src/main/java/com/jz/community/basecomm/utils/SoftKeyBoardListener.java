/*
 * Infers soft-keyboard show and hide from changes in the height of the decor view's visible
 * display frame, checked on every global layout pass. The first pass only records a baseline.
 * Later passes compare against it, and when the change exceeds the threshold, the listener is
 * called and the baseline moves to the new height. setListener is the only way to create an
 * instance, and the instance lives as long as its layout callback stays registered.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 根据可见区域高度的变化判断软键盘弹出、收起
 */
public class SoftKeyBoardListener {

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // A zero baseline means no measurement has been taken yet, so the first height only
            // seeds it.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            // Changes of 200px or less never move the baseline, so small drifts keep being
            // compared against the last accepted height.
            if (visibleHeight == height || listener == null) {
                return;
            }
            // 高度变化超过 200px 才算键盘变化
            if (visibleHeight - height > 200) {
                // Example: with a baseline of 1800 and a new height of 1000, keyBoardShow gets
                // 800, and 1000 becomes the baseline for detecting the hide.
                listener.keyBoardShow(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
