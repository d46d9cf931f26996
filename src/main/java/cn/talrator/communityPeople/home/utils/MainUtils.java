/*
 * Builds bottom-tab items for the pagerbottomtabstrip library from drawable resources or from
 * image strings handled by GlideTabItem. A single shared instance is handed out, and every item
 * gets the same pair of title colors.
 */
package cn.talrator.communityPeople.home.utils;

import android.content.Context;

import cn.talrator.communityPeople.home.ui.view.DrawableTabItem;
import cn.talrator.communityPeople.home.ui.view.GlideTabItem;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

public class MainUtils {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static MainUtils mainUtils = new MainUtils();

    public static MainUtils getInstance() {
        return mainUtils;
    }


    /**
     * The message flag is set before initialize; the two drawables are the unselected and selected
     * icons.
     */
    public BaseTabItem newNormalItem(Context context, int drawable, int checkedDrawable, String text, boolean isMessage) {
        NormalItemView normalItemView = new NormalItemView(context);
        normalItemView.setHasMessage(isMessage);
        normalItemView.initialize(drawable, checkedDrawable, text);
        //设置标题默认颜色,去图片去掉颜色，便是这个图片原色
        normalItemView.setTextDefaultColor(0xFF333333);
        // ARGB values with alpha 0xFF, so both title colors are opaque: dark grey when unselected,
        // red when selected.
        normalItemView.setTextCheckedColor(0xFFF52D36);
        return normalItemView;

    }

    public BaseTabItem newGlideTabItem(Context context, String drawable, String checkedDrawable, String text, boolean isMessage) {
        GlideTabItem mainTabItem = new GlideTabItem(context);
        mainTabItem.setHasMessage(isMessage);
        mainTabItem.initialize(drawable, checkedDrawable, text);
        //设置标题默认颜色,去图片去掉颜色，便是这个图片原色
        mainTabItem.setTextDefaultColor(0xFF333333);
        mainTabItem.setTextCheckedColor(0xFFF52D36);
        return mainTabItem;

    }

    /**
     * This variant takes no message flag, so the message marker is never set on it here.
     */
    public BaseTabItem newDrawableTabItem(Context context, int drawable, int checkedDrawable, String text) {
        DrawableTabItem normalItemView = new DrawableTabItem(context);
        normalItemView.initialize(drawable, checkedDrawable, text);
        //设置标题默认颜色,去图片去掉颜色，便是这个图片原色
        normalItemView.setTextDefaultColor(0xFF333333);
        normalItemView.setTextCheckedColor(0xFFF52D36);
        return normalItemView;

    }

}
