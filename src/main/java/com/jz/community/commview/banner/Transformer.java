/*
 * Holds banner page-turn animations as PageTransformer classes, which Banner.setBannerAnimation
 * instantiates with newInstance.
 */
package com.jz.community.commview.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图翻页动画
 */
public class Transformer {

    /**
     * 默认的平移翻页，不做额外变换
     */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /**
     * An empty transformPage leaves every page as it is, giving a plain slide.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
