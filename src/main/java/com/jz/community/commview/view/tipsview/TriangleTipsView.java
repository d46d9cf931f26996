/*
 * FrameLayout that paints its own bubble, a rounded body plus a small triangle on one edge, both
 * in a single fill. The triangle takes a fixed strip on its side. updatePadding widens the padding
 * on that side so children stay on the body, and onDraw shrinks the body by the same strip and
 * draws the triangle into it.
 */
package com.jz.community.commview.view.tipsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带三角指向的气泡容器。三角所在边 setTriangleGravity：1 左、2 上、3 右、4 下，三角居于该边中间
 */
public class TriangleTipsView extends FrameLayout {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Triangle height in px (8dp); its base is twice this and is centred on the edge.
     */
    private final int triangle;
    private final int radius;
    private int triangleGravity = TOP;

    public TriangleTipsView(Context context) {
        this(context, null);
    }

    public TriangleTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        triangle = (int) (8 * density);
        radius = (int) (4 * density);
        paint.setColor(0xCC000000);
        // A ViewGroup skips onDraw by default, so without this call the bubble would not be
        // painted.
        setWillNotDraw(false);
        updatePadding();
    }

    public void setTriangleGravity(int gravity) {
        // Values other than the four constants add no extra padding, and onDraw's default branch
        // then draws a top triangle over a full-height body.
        this.triangleGravity = gravity;
        updatePadding();
        invalidate();
    }

    /**
     * Package-private so that TriangleTipsPopupHelper can pick the popup side.
     */
    int getTriangleGravity() {
        return triangleGravity;
    }

    private void updatePadding() {
        // Every side gets triangle px of spacing and the triangle's side gets it twice: at density
        // 2 with TOP this gives 16, 32, 16, 16.
        int p = triangle;
        setPadding(p + (triangleGravity == LEFT ? triangle : 0), p + (triangleGravity == TOP ? triangle : 0),
                p + (triangleGravity == RIGHT ? triangle : 0), p + (triangleGravity == BOTTOM ? triangle : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The body is inset only on the triangle's side, which leaves that strip free for the
        // triangle.
        rect.set(triangleGravity == LEFT ? triangle : 0, triangleGravity == TOP ? triangle : 0,
                w - (triangleGravity == RIGHT ? triangle : 0), h - (triangleGravity == BOTTOM ? triangle : 0));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The path is reused between frames, so it has to be cleared before the new shape is
        // added.
        path.reset();
        switch (triangleGravity) {
            case LEFT:
                path.moveTo(0, h / 2f);
                path.lineTo(triangle, h / 2f - triangle);
                path.lineTo(triangle, h / 2f + triangle);
                break;
            case RIGHT:
                path.moveTo(w, h / 2f);
                path.lineTo(w - triangle, h / 2f - triangle);
                path.lineTo(w - triangle, h / 2f + triangle);
                break;
            case BOTTOM:
                // The apex sits on the view edge and the base on the body edge: w=200, h=100,
                // triangle=16 give apex (100,100) and a base from (84,84) to (116,84).
                path.moveTo(w / 2f, h);
                path.lineTo(w / 2f - triangle, h - triangle);
                path.lineTo(w / 2f + triangle, h - triangle);
                break;
            default:
                path.moveTo(w / 2f, 0);
                path.lineTo(w / 2f - triangle, triangle);
                path.lineTo(w / 2f + triangle, triangle);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
