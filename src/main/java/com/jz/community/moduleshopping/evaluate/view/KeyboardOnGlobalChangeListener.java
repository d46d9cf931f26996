/*
 * Detects the soft keyboard appearing or disappearing by watching global layout passes on an
 * activity's decor view. Each pass compares the window's visible frame height with the last
 * recorded one. setListener builds an instance for the activity and attaches the callback. The
 * layout listener registered in the constructor is the only code that updates state or calls the
 * callback. The first pass only records a baseline, and later passes report show or hide when the
 * height moves by more than 200 pixels.
 */
package com.jz.community.moduleshopping.evaluate.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

/**
 *  软键盘监听
 */

public class KeyboardOnGlobalChangeListener {
    private View rootView;//activity的根视图
    /**
     * Baseline visible height, where 0 means no layout pass has been seen yet. It is set on the
     * first pass and whenever a show or hide is reported.
     */
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private KeyboardOnGlobalChangeListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    int statusBarHeight;//状态栏的高度

    public KeyboardOnGlobalChangeListener(final Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Full root height minus visible frame height, which is the space taken by the
                // keyboard plus system bars.
                int heightDifference = rootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDifference > 100) {
                    statusBarHeight = 0;
                }
                try {
                    // Reads the platform's internal status_bar_height dimension id by reflection
                    // and resolves it to pixels. If any step throws, the trace is printed and
                    // statusBarHeight keeps whatever value it already had.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = activity.getResources().getDimensionPixelSize(x);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // Example: with root 2000, visible frame 1100 and status bar 60, heightDifference
                // is 900 and the reported keyboard height is 840.
                int softKeyboardHeight = heightDifference - statusBarHeight;
                int rootInvisibleHeight = visibleHeight;
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = rootInvisibleHeight;
                    return;
                }
                //根视图显示高度没有变化，可以不处理
                if (rootViewVisibleHeight == rootInvisibleHeight) {
                    return;
                }
                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - rootInvisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(softKeyboardHeight);
                    }
                    rootViewVisibleHeight = rootInvisibleHeight;
                    return;
                }
                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (rootInvisibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(softKeyboardHeight);
                    }
                    rootViewVisibleHeight = rootInvisibleHeight;
                    return;
                }

            }
        });
    }

    /**
     * 软键盘显示隐藏监听接口
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Private, so callers attach their callback through setListener.
     */
    private void setOnSoftKeyBoardChangeListener(KeyboardOnGlobalChangeListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * The instance is not returned. The layout listener registered in its constructor keeps it
     * reachable for as long as the decor view's observer holds that listener.
     */
    public static void setListener(final Activity activity, KeyboardOnGlobalChangeListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        new KeyboardOnGlobalChangeListener(activity).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
