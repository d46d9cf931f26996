// Stand-in for TagView (com.licrafter:tagview): a layer over a picture with a centre point at a percentage
// position and its tags beside it (left or right; above, level with or below it), joined by lines. A tap on
// the point or a tag, a long press and a drag (which moves the point) go to the listeners; touches
// elsewhere pass through to the views below. Dragging needs a drag listener.
package com.licrafter.tagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.licrafter.tagview.views.ITagView;

import java.util.ArrayList;
import java.util.List;

public class TagViewGroup extends ViewGroup {

    public interface OnTagGroupClickListener {
        void onCircleClick(TagViewGroup container);

        void onTagClick(TagViewGroup container, ITagView tag, int position);

        void onLongPress(TagViewGroup container);
    }

    public interface OnTagGroupDragListener {
        void onDrag(TagViewGroup container, float percentX, float percentY);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final int lineLength;
    private final GestureDetector gestures;
    private float percentX = 0.5f, percentY = 0.5f;
    private OnTagGroupClickListener clickListener;
    private OnTagGroupDragListener dragListener;

    public TagViewGroup(Context context) {
        this(context, null);
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 5 * density;
        lineLength = (int) (24 * density);
        paint.setStrokeWidth(density);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    int index = tagAt(e.getX(), e.getY());
                    if (index >= 0) {
                        clickListener.onTagClick(TagViewGroup.this, (ITagView) getChildAt(index), index);
                    } else {
                        clickListener.onCircleClick(TagViewGroup.this);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onLongPress(TagViewGroup.this);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (dragListener == null || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                setPercent(percentX - dx / getWidth(), percentY - dy / getHeight());
                dragListener.onDrag(TagViewGroup.this, percentX, percentY);
                return true;
            }
        });
    }

    public void addTag(ITagView tag) {
        addView((View) tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public List<ITagView> getTagList() {
        List<ITagView> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            tags.add((ITagView) getChildAt(i));
        }
        return tags;
    }

    /** Puts the centre point at (x, y), as fractions 0..1 of the width and height. */
    public void setPercent(float x, float y) {
        percentX = Math.max(0f, Math.min(1f, x));
        percentY = Math.max(0f, Math.min(1f, y));
        requestLayout();
        invalidate();
    }

    public float getPercentX() {
        return percentX;
    }

    public float getPercentY() {
        return percentY;
    }

    public void setOnTagGroupClickListener(OnTagGroupClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTagGroupDragListener(OnTagGroupDragListener listener) {
        this.dragListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(unspecified, unspecified);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (int) (percentX * (r - l)), cy = (int) (percentY * (b - t));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            DIRECTION direction = ((ITagView) child).getDirection();
            if (direction == null) direction = DIRECTION.RIGHT_CENTER;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int left = direction.isLeft() ? cx - lineLength - w : cx + lineLength;
            int top = direction.isTop() ? cy - lineLength - h : direction.isBottom() ? cy + lineLength : cy - h / 2;
            child.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float cx = percentX * getWidth(), cy = percentY * getHeight();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float x = child.getLeft() >= cx ? child.getLeft() : child.getRight();
            canvas.drawLine(cx, cy, x, (child.getTop() + child.getBottom()) / 2f, paint);
        }
        paint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, radius * 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !hit(event.getX(), event.getY())) {
            return false;
        }
        return gestures.onTouchEvent(event);
    }

    private boolean hit(float x, float y) {
        float dx = x - percentX * getWidth(), dy = y - percentY * getHeight();
        return dx * dx + dy * dy <= 9 * radius * radius || tagAt(x, y) >= 0;
    }

    private int tagAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }
}
