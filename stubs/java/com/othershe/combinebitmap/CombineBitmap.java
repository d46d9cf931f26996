// Stand-in for CombineBitmap (com.othershe:CombineBitmap): fetches the pictures with the served Glide on a
// background thread, combines them with the layout manager and shows the result in the ImageView.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;

public class CombineBitmap {

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private ILayoutManager layoutManager = new WechatLayoutManager();
        private int sizeDp;
        private int gapDp;
        private int gapColor = Color.WHITE;
        private String[] urls = new String[0];
        private ImageView imageView;
        private OnSubItemClickListener subItemClickListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        public Builder setGap(int gapDp) {
            this.gapDp = gapDp;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** Taps on single pictures are not told apart here. */
        public Builder setOnSubItemClickListener(OnSubItemClickListener listener) {
            // The listener is only stored and never called in this stub, while the library reports
            // the index of the tapped picture.
            this.subItemClickListener = listener;
            return this;
        }

        public void build() {
            float density = context.getResources().getDisplayMetrics().density;
            final int size = (int) (sizeDp * density);
            final int gap = (int) (gapDp * density);
            final Context app = context.getApplicationContext();
            new Thread(() -> {
                Bitmap[] bitmaps = new Bitmap[Math.min(urls.length, 9)];
                for (int i = 0; i < bitmaps.length; i++) {
                    try {
                        bitmaps[i] = Glide.with(app).asBitmap().load(urls[i]).submit(size, size).get();
                    } catch (Exception e) {
                        bitmaps[i] = null;
                    }
                }
                final Bitmap combined = layoutManager.combineBitmap(size, gap, gapColor, bitmaps);
                if (imageView != null) {
                    imageView.post(() -> imageView.setImageBitmap(combined));
                }
            }).start();
        }
    }
}
