// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): told when a page can't be rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
