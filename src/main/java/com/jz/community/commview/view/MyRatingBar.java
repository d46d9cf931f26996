/*
 * Draws starCount circles in a row, colouring those below the current rating, and turns taps or
 * drags into a whole-number rating. Sizes come from the attributes read in the constructor, and
 * onMeasure builds the row size from them. onTouchEvent maps the touch x to a star, redraws, and
 * notifies the listener only when the value changes.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jz.community.commview.R;

/**
 * 评分条：一排 starCount 个星位（默认 5），点按或拖动到第 n 个即评 n 分，并回调 OnRatingChangeListener
 */
public class MyRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int starCount;
    private int starSize;
    private int starPadding;
    /**
     * Holds whole numbers from 1 to starCount once touched, and 0 before that, so no circle is
     * coloured at first.
     */
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        starCount = a.getInt(R.styleable.MyRatingBar_starCount, 5);
        starSize = a.getDimensionPixelSize(R.styleable.MyRatingBar_starImageSize, (int) (20 * density));
        starPadding = a.getDimensionPixelSize(R.styleable.MyRatingBar_starPadding, (int) (6 * density));
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural width: e.g. 5 stars of 20 px with 6 px gaps give 5*20 + 4*6 = 124 px, plus
        // horizontal padding. resolveSize lets the parent's spec cap or override it.
        int width = starCount * starSize + (starCount - 1) * starPadding + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = starSize / 2f;
        for (int i = 0; i < starCount; i++) {
            // Circle i is filled when i < rating, so a rating of 3 colours circles 0 to 2.
            paint.setColor(i < rating ? 0xFFFF9800 : 0xFFE0E0E0);
            float cx = getPaddingLeft() + i * (starSize + starPadding) + radius;
            canvas.drawCircle(cx, getPaddingTop() + radius, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star owns a slot of starSize + starPadding; e.g. with 20 and 6, x = 60 gives 60
            // / 26 = 2.3, truncated to 2, so star 3. The clamp keeps touches in the padding or
            // past the end within 1..starCount.
            int star = (int) ((event.getX() - getPaddingLeft()) / (starSize + starPadding)) + 1;
            star = Math.max(1, Math.min(starCount, star));
            if (star != rating) {
                rating = star;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
            // Reports the gesture as a click on release, so click handling and accessibility still
            // see it.
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            // Consuming DOWN is what makes the later MOVE and UP events arrive here.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
