// Stand-in for RatingBar (com.hedgehog.ratingbar:app): a row of five stars; when clickable, tapping the n-th
// star sets n stars and tells the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private boolean mClickable;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Always builds five text stars and reads no XML attributes, whereas the library takes the
        // star count, size and images from its own attributes.
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            TextView starView = new TextView(context);
            starView.setText("★");
            starView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            starView.setOnClickListener(v -> {
                if (mClickable) {
                    setStar(count);
                    if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(count);
                }
            });
            addView(starView);
        }
        setStar(0);
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /** Stars up to the rating, rounded to the nearest whole star, are filled. */
    public void setStar(float starCount) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 0.5f <= starCount ? Color.parseColor("#FFB400") : Color.LTGRAY);
        }
    }
}
