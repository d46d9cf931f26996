// Stand-in for okhttputils (com.zhy:okhttputils): saves the answer's body as a file and reports the progress.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sum += n;
                // When the body's length is unknown (OkHttp's contentLength gives -1) or zero,
                // this stub reports progress 0, whereas okhttputils divides by the total anyway.
                final float progress = total > 0 ? sum * 1f / total : 0f;
                OkHttpUtils.runOnMain(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
