package com.jz.community.moduleothers.scan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;

/** What the pay-code tests share: reading back the code an image view shows. */
public final class ScanTests {

    private ScanTests() {
    }

    /** The text of the QR code or barcode that the view shows, read with zxing, or null if none. */
    public static String decode(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // a white border around the code: the encoder draws none, and readers want a quiet zone
        int pad = 16, w = bitmap.getWidth(), h = bitmap.getHeight(), stride = w + 2 * pad;
        int[] pixels = new int[stride * (h + 2 * pad)];
        Arrays.fill(pixels, Color.WHITE);
        bitmap.getPixels(pixels, pad * stride + pad, stride, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(stride, h + 2 * pad, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
