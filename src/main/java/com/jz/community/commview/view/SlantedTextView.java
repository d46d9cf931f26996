/*
 * Paints a grey diagonal band across the top-right corner and white text centred along it, rotated
 * 45 degrees. setText swaps the label, with null shown as empty, and redraws.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 右上角的斜角标签：一条斜跨右上角的色带，带上是斜写的文字
 */
public class SlantedTextView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFF9E9E9E);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The band width is a third of the shorter side; e.g. 90 x 60 gives 20, so the strip runs
        // from (50,0) and (70,0) down to (90,20) and (90,40).
        float band = Math.min(w, h) / 3f;
        // 右上角的斜色带：两条平行斜边之间的梯形
        path.reset();
        path.moveTo(w - 2 * band, 0);
        path.lineTo(w - band, 0);
        path.lineTo(w, band);
        path.lineTo(w, 2 * band);
        path.close();
        canvas.drawPath(path, bgPaint);
        // 0.75 band lies midway between the strip's two slanted edges, so for band 20 the text
        // centre is (w - 15, 15).
        float center = 0.75f * band;
        canvas.save();
        canvas.rotate(45, w - center, center);
        // Subtracting half of ascent plus descent moves the baseline so the glyphs are vertically
        // centred on that point.
        canvas.drawText(text, w - center, center - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
