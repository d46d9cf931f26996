// Stand-in for ImmersionBar 3.0.x (com.gyf.immersionbar), served only as an AndroidX build: collects the fluent
// settings and on init() lays the window out under a coloured (or transparent) status bar, with dark icons when
// asked, pads title bars by the status bar height and sets the soft-input mode.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** Title bars already padded, so that a second init() does not pad them again. */
    private static final Map<View, Boolean> PADDED = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private final Activity activity;
    private final View root;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private int statusBarColorTransform = Color.BLACK;
    private int navigationBarColorTransform = Color.BLACK;
    private float barAlpha = 0f;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private View titleBar;
    private View statusBarView;
    private final List<View> transformViews = new ArrayList<>();

    private ImmersionBar(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    /**
     * Each call builds a fresh instance with default settings, whereas the library hands back the
     * same instance for an activity, so its earlier settings carry over.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment.getView());
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = color(statusBarColorRes);
        return this;
    }

    public ImmersionBar statusBarColorTransform(int colorRes) {
        statusBarColorTransform = color(colorRes);
        return this;
    }

    public ImmersionBar navigationBarColorTransform(int colorRes) {
        navigationBarColorTransform = color(colorRes);
        return this;
    }

    public ImmersionBar addViewSupportTransformColor(View view) {
        transformViews.add(view);
        return this;
    }

    /** How far (0..1) the bars and the views added above move toward their transform colours. */
    public ImmersionBar barAlpha(float alpha) {
        barAlpha = alpha;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentBar() {
        return transparentStatusBar().transparentNavigationBar();
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Dark icons; where the system has none, the status bar is darkened by alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /**
     * The flag is ignored here, whereas the library uses it to decide whether the title bar takes
     * the status bar colour.
     */
    public ImmersionBar titleBar(View view, boolean statusBarColorFlag) {
        return titleBar(view);
    }

    public ImmersionBar statusBarView(int viewId) {
        View view = root != null ? root.findViewById(viewId) : null;
        statusBarView = view != null ? view : activity.findViewById(viewId);
        return this;
    }

    /**
     * The tag is ignored here, whereas the library saves the current settings under it so they can
     * be restored later.
     */
    public ImmersionBar addTag(String tag) {
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        int barColor = blend(statusBarColor, statusBarColorTransform, barAlpha);
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                barColor = blend(barColor, Color.BLACK, darkFontAlpha);
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(barColor);
        window.setNavigationBarColor(blend(navigationBarColor, navigationBarColorTransform, barAlpha));
        for (View view : transformViews) {
            view.setBackgroundColor(blend(statusBarColor, statusBarColorTransform, barAlpha));
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        int height = getStatusBarHeight(activity);
        if (!fitsSystemWindows && titleBar != null && PADDED.put(titleBar, Boolean.TRUE) == null) {
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = fitsSystemWindows ? 0 : height;
                statusBarView.setLayoutParams(lp);
            }
            statusBarView.setBackgroundColor(barColor);
        }
    }

    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        float a = Color.alpha(from) * inverse + Color.alpha(to) * ratio;
        float r = Color.red(from) * inverse + Color.red(to) * ratio;
        float g = Color.green(from) * inverse + Color.green(to) * ratio;
        float b = Color.blue(from) * inverse + Color.blue(to) * ratio;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
