/*
 * Mutable settings object: ShadowViewHelper reads the package-private fields directly, and each
 * setter returns this so the calls can be chained.
 */
package com.jz.community.commview.view.shadowViewHelper;

/**
 * 阴影参数：颜色、半径、竖直偏移（px）
 */
public class ShadowProperty {
    int shadowColor;
    /**
     * Serves both as the blur radius and as the margin added on every side of the view.
     */
    int shadowRadius;
    int shadowDy;

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public ShadowProperty setShadowDy(int shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }
}
