/*
 * ImageView that takes its width from the measure spec and sets its height to match the drawable's
 * aspect ratio. It falls back to normal measuring when there is no drawable or the drawable has no
 * positive intrinsic width.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        //按图片宽高比计算高度；没有固有宽度的图片按默认方式测量
        if(drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1000 with a 3 by 2 drawable gives 1000 * 2 / 3 = 666.67, rounded
            // up to 667; the height spec is ignored on this path.
            int height = (int)Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
