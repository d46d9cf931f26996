/*
 * Image carousel made of a FrameLayout holding a ViewPager and a bottom strip of dot indicators.
 * Callers configure it through chained setters, then call start(). start() rebuilds one ImageView
 * per image, sets a new adapter, draws the dots and schedules auto-play; setters change nothing on
 * screen until start() runs again. The task Runnable advances one page and reposts itself, touches
 * pause it, and detaching stops it. Page changes recolor the dots and are forwarded to the
 * optional outside listener.
 */
package com.jz.community.commview.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jz.community.commview.banner.listener.OnBannerListener;
import com.jz.community.commview.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 翻页显示 setImages 给的图片，可自动轮播，底部圆点指示当前页，
 * 点击图片回调 OnBannerListener（下标即图片在列表中的位置）。
 * 样式 1 显示圆点指示器；指示器位置 5 居左、6 居中、7 居右。
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * A copy of the list given to setImages, so later changes to the caller's list are not seen.
     */
    private final List<Object> imageUrls = new ArrayList<>();
    /**
     * Rebuilt by start(); the adapter and the auto-play task both read its size.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private boolean isAutoPlay = true;
    private int delayTime = 2000;
    private int pageMargin;

    /**
     * Wraps the last page back to 0: with 3 pages, item 2 goes to (2+1)%3 = 0. With one page, or
     * auto-play off, it ends without reposting, and only startAutoPlay schedules it again.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1 && isAutoPlay) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private int dp(float dp) {
        // Adding 0.5 before truncation rounds: at density 2.75, 8dp is 22.0 plus 0.5, giving 22
        // px, and 6dp is 16.5 plus 0.5, giving 17.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 页与页之间留 10dp 间距
     */
    public Banner setPageMargin() {
        pageMargin = dp(10);
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class needs a public no-argument constructor; if creating it fails,
            // the stack trace is printed and the previous transformer stays.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // A single slot, separate from the pager's own listeners; a new call replaces the previous
        // one.
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * 按当前设置建页、指示器并开始轮播
     */
    public Banner start() {
        // Cancels any pending step before the views it would scroll are replaced.
        stopAutoPlay();
        imageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                // Without a loader the ImageView stays empty, but the page still exists and is
                // clickable.
                imageLoader.displayImage(getContext(), imageUrls.get(i), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            imageViews.add(imageView);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        createIndicator();
        selectIndicator(0);
        startAutoPlay(isAutoPlay);
        return this;
    }

    public void startAutoPlay(boolean autoPlay) {
        // The pending task is removed before posting, so repeated calls do not queue two tasks;
        // passing false both stops playback and turns auto-play off.
        isAutoPlay = autoPlay;
        removeCallbacks(task);
        if (isAutoPlay) {
            postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        // Leaves isAutoPlay unchanged, so a later touch release restarts playback.
        removeCallbacks(task);
    }

    private void createIndicator() {
        indicator.removeAllViews();
        // Any value other than LEFT or RIGHT, CENTER included, centers the dots.
        indicator.setGravity(indicatorGravity == LEFT ? Gravity.START : indicatorGravity == RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        // The strip is still cleared here, so for a non-circle style or fewer than two images
        // selectIndicator has no dots to color.
        if (bannerStyle != CIRCLE_INDICATOR || imageViews.size() < 2) {
            return;
        }
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // A fresh oval for each dot on every call: white for the selected position,
            // half-transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only while auto-play is on, a press pauses the timer and a release or cancel restarts
        // the full delayTime countdown, so the page does not flip under the finger.
        if (isAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions match dot order, since both come from imageViews.
        selectIndicator(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Each page is its prebuilt ImageView and serves as its own key; instantiateItem adds that
     * existing view instead of creating one.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view leaves the pager but stays in imageViews, so scrolling back re-adds the
            // same ImageView with its loaded image.
            container.removeView((View) object);
        }
    }
}
