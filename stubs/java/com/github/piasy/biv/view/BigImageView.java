// Stand-in for BigImageViewer (com.github.piasy:BigImageViewer): gets the image file through the
// ImageLoader given to BigImageViewer (local files directly), decodes it scaled to the screen and shows it
// fitted in an ImageView.
package com.github.piasy.biv.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

public class BigImageView extends FrameLayout {

    private final ImageView imageView;
    private int requestId;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showImage(Uri uri) {
        final int id = ++requestId;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            show(new File(uri.getPath()));
            return;
        }
        BigImageViewer.imageLoader().loadImage(id, uri, new ImageLoader.Callback() {
            @Override
            public void onSuccess(File image) {
                post(() -> {
                    if (id == requestId) show(image);
                });
            }

            // A failed load is dropped: nothing is shown and no one is told, whereas the library
            // shows its failure image when one is set.
            @Override
            public void onFail(Exception error) {
            }
        });
    }

    /**
     * Shows one downsampled bitmap in a plain ImageView, so the picture cannot be panned or
     * zoomed, unlike the library's tiled, zoomable view.
     */
    private void show(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (options.outWidth / sample > max * 2 || options.outHeight / sample > max * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        imageView.setImageBitmap(bitmap);
    }
}
