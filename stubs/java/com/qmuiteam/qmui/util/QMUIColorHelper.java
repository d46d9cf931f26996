// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.util), served only as an AndroidX build: colour alpha.
package com.qmuiteam.qmui.util;

public class QMUIColorHelper {

    /** The colour with its alpha replaced; the callers give alpha from 0 to 255. */
    public static int setColorAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (Math.max(0, Math.min(255, alpha)) << 24);
    }
}
