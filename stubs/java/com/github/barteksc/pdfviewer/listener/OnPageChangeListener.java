// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): told which page is on top.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
