/*
 * Draws one item of a bottom tab bar with an icon loaded by Glide from a URL, a title and a
 * message badge. initialize stores the unchecked and checked icon URLs and sets the title. Each
 * setChecked call then loads one of the two URLs and applies the matching text color. initialize
 * must therefore run before the first setChecked, or loadImages receives a null URL. URLs whose
 * path ends in ".gif" load as animated drawables, and reflection limits them to a single loop.
 */
package cn.talrator.communityPeople.home.ui.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class GlideTabItem extends BaseTabItem {
    private ImageView mIcon;
    private final TextView mTitle;
    private final RoundMessageView mMessages;
    private String tabDefaultImgUrl;
    private String tabCheckedImgUrl;
    private Context mContext;
    /**
     * The default and checked colors start with the same value, so checked and unchecked titles
     * look alike until a setter changes one of them.
     */
    private int mDefaultTextColor = 0x56000000;

    private int mCheckedTextColor = 0x56000000;

    public GlideTabItem(@NonNull Context context) {
        this(context, null);
        mContext = context;
    }

    public GlideTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public GlideTabItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout is attached to this view, so the findViewById calls below search its inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_normal, this, true);
        mIcon = (ImageView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.title);
        mMessages = (RoundMessageView) findViewById(R.id.messages);
    }

    /**
     * 初始化
     */
    public void initialize(String tabDefaultImgUrl, String tabCheckedImgUrl, String title) {
        this.tabDefaultImgUrl = tabDefaultImgUrl;
        this.tabCheckedImgUrl = tabCheckedImgUrl;
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            loadImages(tabCheckedImgUrl);
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            loadImages(tabDefaultImgUrl);
            mTitle.setTextColor(mDefaultTextColor);
        }
    }

    /**
     * 加載圖片，區分動圖和普通圖片
     *
     * @param imgUrl
     */
    private void loadImages(String imgUrl) {
        // Drops any query string before testing the extension. For example, "a/b.gif?w=1" gives
        // "a/b.gif" and takes the GIF branch, but the full URL including the query is still what
        // gets loaded.
        String path = imgUrl.indexOf('?') != -1 ? imgUrl.substring(0, imgUrl.indexOf('?')) : imgUrl;
        // The suffix test is case-sensitive, so a path ending in ".GIF" takes the static-image
        // branch.
        if (path.endsWith(".gif")) {
            Glide.with(mContext)
                    .asGif()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                            // Returning false leaves failure handling to Glide's normal behaviour
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            Class<?> gifState = GifDrawable.class;
                            try {
                                // Sets GifDrawable's private maxLoopCount field to 1 so the tab
                                // animation plays once per load. If the field is not found or
                                // cannot be written, the stack trace is printed and the GIF keeps
                                // its default looping.
                                final Field field = gifState.getDeclaredField("maxLoopCount");
                                field.setAccessible(true);
                                try {
                                    field.set(resource, 1);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide go on to put the drawable into mIcon;
                            // returning true would leave the icon unset.
                            return false;
                        }
                    })
                    .into(mIcon);
        } else {
            Glide.with(mContext)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mIcon);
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
        // The title is read back from the TextView, so it reflects the last initialize call.
        return mTitle.getText().toString();
    }

    /**
     * The new color is applied only on the next setChecked call, not to the title already shown.
     */
    public void setTextDefaultColor(@ColorInt int defaultColor) {
        this.mDefaultTextColor = defaultColor;
    }

    public void setTextCheckedColor(@ColorInt int checkedColor) {
        this.mCheckedTextColor = checkedColor;
    }


}
