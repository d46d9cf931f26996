/*
 * Clips the image drawing to a rounded rectangle over the view's full bounds. The corner setters
 * only update an eight-value radius array and invalidate, and onDraw rebuilds the path from that
 * array each time.
 */
package com.jz.community.commview.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 四个角可分别设圆角半径（px）的 ImageView，图片按圆角裁剪
 */
public class XCRoundRectImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Pairs of x and y radii in Path.addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left; zeros leave the corners square.
     */
    private final float[] radii = new float[8];

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftTopRadius(float radius) {
        setCorner(0, radius);
    }

    public void setRightTopRadius(float radius) {
        setCorner(1, radius);
    }

    public void setRightBottomRadius(float radius) {
        setCorner(2, radius);
    }

    public void setLeftBottomRadius(float radius) {
        setCorner(3, radius);
    }

    private void setCorner(int corner, float radius) {
        // Both values of a pair are equal, so each corner is circular: setRightBottomRadius(12)
        // sets radii[4] and radii[5] to 12.
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Save and restore limit the clip to the image drawn by super.onDraw.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
