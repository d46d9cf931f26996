// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): renders every page of a PDF file
// with the served PDFBox into a vertical scrolling column of images.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;

public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private OnPageChangeListener onPageChangeListener;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Opens the file and renders every page on the calling thread before returning, whereas the
     * library opens the document and renders pages in the background as they come into view.
     */
    private void load(Configurator config) {
        pages.removeAllViews();
        currentPage = -1;
        onPageChangeListener = config.onPageChangeListener;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int spacing = (int) (config.spacing * getResources().getDisplayMetrics().density);
        int count = 0;
        try (PDDocument document = PDDocument.load(config.file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            count = document.getNumberOfPages();
            for (int i = 0; i < count; i++) {
                try {
                    PDPage page = document.getPage(i);
                    float pageWidth = page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
                    BufferedImage rendered = renderer.renderImage(i, width / pageWidth);
                    int w = rendered.getWidth();
                    int h = rendered.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(rendered.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = i == 0 ? 0 : spacing;
                    pages.addView(image, params);
                } catch (Exception e) {
                    if (config.onPageErrorListener != null) config.onPageErrorListener.onPageError(i, e);
                }
            }
        } catch (Exception e) {
            // A file that cannot be opened is reported here as an error on page 0, whereas the
            // library sends that case to the separate listener set with onError.
            if (config.onPageErrorListener != null) config.onPageErrorListener.onPageError(0, e);
            return;
        }
        final int first = Math.max(0, Math.min(config.defaultPage, count - 1));
        post(() -> {
            if (first < pages.getChildCount()) scrollTo(0, pages.getChildAt(first).getTop());
            pageChanged(first);
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = pages.getChildCount() - 1; i >= 0; i--) {
            if (pages.getChildAt(i).getTop() <= t) {
                pageChanged(i);
                return;
            }
        }
    }

    private void pageChanged(int page) {
        if (page != currentPage && pages.getChildCount() > 0) {
            currentPage = page;
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pages.getChildCount());
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        /**
         * The flag is ignored here, whereas the library draws annotations only when it is true.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** Pages are always stacked vertically here. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator spacing(int spacingDp) {
            this.spacing = spacingDp;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
