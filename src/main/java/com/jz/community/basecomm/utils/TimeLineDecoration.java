/*
 * Draws a vertical timeline down the left side of a RecyclerView, with one line segment and one
 * marker drawable per visible item. Chained setters configure it, converting dp to px and loading
 * the colour and drawables from resource ids. An optional TimeLineCallback chooses, per adapter
 * position, the item offsets, the marker kind and whether the line segment is drawn.
 * getItemOffsets reserves the left gutter, and onDraw paints into it beneath the item views.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 时间轴：每项左侧画竖线和节点图标
 */
public class TimeLineDecoration extends RecyclerView.ItemDecoration {

    /**
     * The values getTimeLineType is expected to return. Any value other than BEGIN or END draws
     * the normal marker.
     */
    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Horizontal position of the line in px from the RecyclerView's left edge. The default gutter
     * is twice this, so the line sits in the middle of the gutter.
     */
    private int leftDistance;
    /**
     * Distance in px from an item's top to the centre of its marker.
     */
    private int topDistance;
    private Drawable normalMarker;
    private Drawable beginMarker;
    private Drawable endMarker;
    /**
     * Null means every item gets the default offset, the normal marker and a line segment.
     */
    private TimeLineCallback callback;

    public TimeLineDecoration(Context context) {
        this.context = context;
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public TimeLineDecoration setLineColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public TimeLineDecoration setLineWidth(float dp) {
        paint.setStrokeWidth(SHelper.dp2px(context, dp));
        return this;
    }

    public TimeLineDecoration setLeftDistance(int dp) {
        leftDistance = SHelper.dp2px(context, dp);
        return this;
    }

    public TimeLineDecoration setTopDistance(int dp) {
        topDistance = SHelper.dp2px(context, dp);
        return this;
    }

    public TimeLineDecoration setNormalMarker(int drawableRes) {
        normalMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setBeginMarker(int drawableRes) {
        beginMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setEndMarker(int drawableRes) {
        endMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setCallback(TimeLineCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Adapter position -1 (a view without a valid position, such as one being removed) skips
        // the callback. A null Rect from the callback also falls back to the default gutter.
        Rect rect = callback == null || position < 0 ? null : callback.getRect(position);
        if (rect != null) {
            outRect.set(rect);
        } else {
            // With leftDistance at 16dp, for example, the item is inset by 32dp and the line is
            // drawn at 16dp.
            outRect.set(leftDistance * 2, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only currently attached children are drawn, so the cost grows with what is on screen,
        // not with the adapter size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            int type = callback == null ? NORMAL : callback.getTimeLineType(position);
            Drawable marker = type == BEGIN ? beginMarker : type == END ? endMarker : normalMarker;
            // x is measured from the RecyclerView's left edge, while y follows each child's top.
            float x = leftDistance;
            float markerY = child.getTop() + topDistance;
            if (callback == null || callback.isShowDivider(position)) {
                // BEGIN starts the segment at the marker so nothing is drawn above the first node,
                // and END stops it at the marker. With a child top of 100 and topDistance 20,
                // BEGIN draws from 120 to the child's bottom, and END draws from 100 to 120.
                float top = type == BEGIN ? markerY : child.getTop();
                float bottom = type == END ? markerY : child.getBottom();
                c.drawLine(x, top, x, bottom, paint);
            }
            if (marker != null) {
                // Bounds are centred on (x, markerY) using half the intrinsic size. Integer
                // halving makes a 25×25 drawable render in a 24×24 box.
                int w = marker.getIntrinsicWidth() / 2;
                int h = marker.getIntrinsicHeight() / 2;
                marker.setBounds((int) x - w, (int) markerY - h, (int) x + w, (int) markerY + h);
                marker.draw(c);
            }
        }
    }

    /**
     * getRect is called during item layout. getTimeLineType and isShowDivider are called on every
     * draw pass for each visible position.
     */
    public interface TimeLineCallback {
        /**
         * 返回非 null 时作为该项的偏移
         */
        Rect getRect(int position);

        /**
         * 0 普通节点，1 首个节点，2 末尾节点
         */
        int getTimeLineType(int position);

        /**
         * Returning false omits only the line segment. The marker is still drawn.
         */
        boolean isShowDivider(int position);
    }
}
