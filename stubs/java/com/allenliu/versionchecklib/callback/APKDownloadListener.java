// Stand-in for versionchecklib (com.allenliu.versionchecklib:library): progress of an APK download.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
