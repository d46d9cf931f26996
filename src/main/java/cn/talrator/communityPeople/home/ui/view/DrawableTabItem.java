/*
 * Bottom tab view built from item_normal with an icon, a title and a message badge; initialize
 * stores the two drawables and the title, and setChecked applies the matching drawable and text
 * color.
 */
package cn.talrator.communityPeople.home.ui.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 本地图片的底部标签
 */
public class DrawableTabItem extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final RoundMessageView mMessages;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * Both colors start at the same translucent black, so checked and unchecked titles look alike
     * until setTextCheckedColor or setTextDefaultColor changes one of them.
     */
    private int mDefaultTextColor = 0x56000000;

    private int mCheckedTextColor = 0x56000000;

    public DrawableTabItem(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_normal, this, true);
        mIcon = (ImageView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.title);
        mMessages = (RoundMessageView) findViewById(R.id.messages);
    }

    /**
     * 初始化
     */
    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        // The drawables are only stored here; no icon is drawn until setChecked is called, so
        // initialize must come first or setImageResource receives 0.
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            mIcon.setImageResource(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            mIcon.setImageResource(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
    }

    @Override
    public void setMessageNumber(int number) {
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        // Reads the title back from the TextView, so it reflects the last initialize call.
        return mTitle.getText().toString();
    }

    /**
     * The color setters only store the value; it shows on the next setChecked call, not at once.
     */
    public void setTextDefaultColor(@ColorInt int defaultColor) {
        this.mDefaultTextColor = defaultColor;
    }

    public void setTextCheckedColor(@ColorInt int checkedColor) {
        this.mCheckedTextColor = checkedColor;
    }
}
