/*
 * Downloads an invoice PDF from the "url" extra into CommUtils.APP_INVOICE_PATH as orderId +
 * ".pdf", renders it in the PDFView and lets the user keep it. onResume starts the download while
 * pdfFile is still null. The download callback stores the file and calls showPdfView, which draws
 * it and dismisses the progress dialog. Tapping the save text in the title bar copies the URL to
 * the clipboard and reveals a hint layout that opens the file in another app. It also clears
 * isDelete, so finish keeps the file instead of deleting it.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.utils.OpenFileUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class InvoiceViewActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Set only by a successful download; while it is null, onResume and showPdfView start a
     * download.
     */
    private File pdfFile = null;
    /**
     * Guards downLoadFile so that a second call during a running request returns at once; reset on
     * success, on error or when an exception is thrown.
     */
    private boolean isDownloading = false;
    private String orderId = null;
    private String url = null;
    /**
     * True by default, so finish deletes the downloaded file unless the save action was used.
     */
    private boolean isDelete = true;


    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.pdf_view)
    com.github.barteksc.pdfviewer.PDFView pdf_view;

    @BindView(R.id.pdf_preview_hint_layout)
    LinearLayout pdf_preview_hint_layout;

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_view;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.invoice_open), getString(R.string.invoice_save));
        setImmersionBar(titleToolbar);
        orderId = getIntent().getStringExtra("orderId");
        // For orderId "123" the file becomes "123.pdf" in the invoice directory.
        url = getIntent().getStringExtra("url");
        title_right.setOnClickListener(this);
        pdf_preview_hint_layout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //校验文件是否存在，不存在去下载
        if (Preconditions.isNullOrEmpty(pdfFile)) {
            // Runs on every resume, so returning from the external viewer redraws the existing
            // file instead of downloading it again.
            downLoadFile(url, CommUtils.APP_INVOICE_PATH, orderId + ".pdf");
        } else {
            //文件存在直接预览
            showPdfView(pdfFile);
        }
    }


    @Override
    public void onClick(View v) {
        // The two checks below test different ids, so at most one branch runs per tap.
        if (v.getId() == R.id.title_right) {
            pasteUrl();
            WpToast.l(this, getString(R.string.invoice_save_ok), 5000);
            SHelper.vis(pdf_preview_hint_layout);
            isDelete = false;
        }
        if (v.getId()==R.id.pdf_preview_hint_layout) {
            try {
                // Any exception from opening the file is caught and reported with an error toast
                // instead of crashing the screen.
                OpenFileUtils.openAndroidFile(this, pdfFile.getPath());
            } catch (Exception e) {
                WpToast.error(this, getString(R.string.invoice_open_error));
                e.printStackTrace();
            }

        }
    }

    /**
     * 复制url到剪贴板
     */
    private void pasteUrl() {
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        ClipData myClip=null;
        myClip = ClipData.newPlainText("pdf", url);

        myClipboard.setPrimaryClip(myClip);

    }

    /**
     * 加载pdf至本地
     */
    private void downLoadFile(String url, String fileAbsolutePath, String fileName) {
        // Prevents duplicate requests, for example when the activity resumes while a download is
        // still running.
        if (isDownloading) {
            return;
        }
        File dir = new File(fileAbsolutePath);
        // Creates the invoice directory and any missing parents before the file is written there.
        if(!dir.exists()){
            dir.mkdirs();
        }
        try {
            // Dismissed in showPdfView after a successful download, or in onError.
            ProgressDialogManager.showDialog(this);
            isDownloading = true;
            OkHttpUtils
                    .get()
                    .url(url)
                    .build()
                    .execute(new FileCallBack(fileAbsolutePath, fileName) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            isDownloading = false;
                            ProgressDialogManager.dismissProgressDialog();
                            WpToast.s(InvoiceViewActivity.this, "下载失败");
                        }

                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            isDownloading = false;
                            // pdfFile must be set before showPdfView is called, because
                            // showPdfView checks this field; if it were left null, showPdfView
                            // would start the download again.
                            pdfFile = response;
                            //文件下载完成可以在本地进行预览
                            showPdfView(response);

                            //通知系统媒体库更新
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(response)));
                        }
                    });
        } catch (Exception e) {
            isDownloading = false;
            e.printStackTrace();
        }
    }

    /**
     * 展示pdf
     */
    private void showPdfView(File file) {
        //显示pdf文档
        //从本地打开pdf
        if (Preconditions.isNullOrEmpty(pdfFile) || !file.exists()) {
            downLoadFile(url, CommUtils.APP_INVOICE_PATH, orderId + ".pdf");
        } else {
            pdf_view.fromFile(file)
                    .defaultPage(0)
                    .onPageChange(((page, pageCount) ->
                            setTitle(String.format("%s %s /%s", file.getName() + "pdf", (page + 1), pageCount)
                            )
                    ))
                    //开启注释渲染
                    .enableAnnotationRendering(true)
                    // 设置为true则为水平方向滚动，为false则为垂直方向
                    .swipeHorizontal(false)
                    // 页面间距
                    .spacing(10) // in dp
                    // 加载页面发生错误时
                    .onPageError(((page, throwable) -> {
                        Log.e("发票pdf", "onPageError: Cannot load page" + page);
                    })).load();
        }
        // Runs after either branch and closes any progress dialog that is showing.
        ProgressDialogManager.dismissProgressDialog();
    }


    @Override
    public void finish() {
        super.finish();
        // The file is deleted after super.finish; any exception, such as pdfFile still being null,
        // is swallowed.
        if (isDelete) {
            try {
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter; all the work is done in this activity.
        return null;
    }


}
