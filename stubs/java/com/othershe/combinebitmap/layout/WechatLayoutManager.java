// Stand-in for CombineBitmap (com.othershe:CombineBitmap): a WeChat-group-style grid (1 column for one
// picture, 2 for up to four, 3 for up to nine), rows centred, a short first row centred too.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        int count = Math.min(bitmaps.length, 9);
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2;
            for (int c = 0; c < inRow; c++, index++) {
                int x = left + c * (cell + gap), y = top + row * (cell + gap);
                if (bitmaps[index] != null) {
                    canvas.drawBitmap(bitmaps[index], null, new Rect(x, y, x + cell, y + cell), null);
                }
            }
        }
        return result;
    }
}
