// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode:core): the camera is a device, so this
// view scans nothing by itself; decodeQRCode(path) really decodes a picture with the served ZXing core.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private final android.view.View mScanRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // the scan frame: a square outline in the middle of the view
        mScanRect = new android.view.View(context);
        android.graphics.drawable.GradientDrawable frame = new android.graphics.drawable.GradientDrawable();
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.GREEN);
        mScanRect.setBackground(frame);
        int side = (int) (200 * getResources().getDisplayMetrics().density);
        addView(mScanRect, new LayoutParams(side, side, Gravity.CENTER));
        mScanRect.setVisibility(INVISIBLE);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** No camera here: nothing is opened, so no frame ever arrives and nothing is spotted. */
    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void showScanRect() {
        mScanRect.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the QR code / barcode in a picture file; the delegate gets the text, or null if none is found. */
    public void decodeQRCode(String picturePath) {
        String text = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int sample = 1;
        while (options.outWidth / sample > 1600 || options.outHeight / sample > 1600) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                text = result.getText();
            } catch (Exception e) {
                text = null;
            }
        }
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(text);
        }
    }
}
