/*
 * Picks a background colour for a bitmap: the colour that occurs most often among its edge pixels.
 * The pixels are counted in a HashBag once in the constructor, and the winner is stored for
 * getBackgroundColor.
 */
package com.jz.community.basecomm.utils.colorUtils;

import android.graphics.Bitmap;

/**
 * 取图片边缘出现最多的颜色作为背景色
 */
public class ColorArt {

    private final int backgroundColor;

    public ColorArt(Bitmap bitmap) {
        HashBag<Integer> colors = new HashBag<>();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The top and bottom rows are counted, then the left and right columns, so each corner
        // pixel is counted twice. The colours are ARGB ints, alpha included.
        for (int x = 0; x < w; x++) {
            colors.add(bitmap.getPixel(x, 0));
            colors.add(bitmap.getPixel(x, h - 1));
        }
        for (int y = 0; y < h; y++) {
            colors.add(bitmap.getPixel(0, y));
            colors.add(bitmap.getPixel(w - 1, y));
        }
        int best = 0;
        int bestCount = -1;
        for (Integer color : colors.keySet()) {
            int count = colors.getCount(color);
            // The strict comparison keeps the first colour met during keySet iteration when counts
            // tie.
            if (count > bestCount) {
                best = color;
                bestCount = count;
            }
        }
        backgroundColor = best;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
