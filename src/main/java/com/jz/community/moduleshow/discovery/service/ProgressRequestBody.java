/*
 * Wraps an existing OkHttp request body so that an upload can report progress. The content type
 * and length come from the wrapped body. writeTo pushes the wrapped body's bytes through a
 * counting sink, which reports the running total after each chunk has been passed to the real
 * sink.
 */
package com.jz.community.moduleshow.discovery.service;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 自定义传递进度和结果的RequestBody
 */

public class ProgressRequestBody<T> extends RequestBody {

    /**
     * 实际的待包装请求体
     */
    private RequestBody requestBody;
    /**
     * 回调接口
     */
    private UploadCallback uploadCallback;

    private BufferedSink bufferedSink;



    /**
     * 构造函数，赋值
     *
     * @param requestBody    待包装的请求体
     * @param uploadCallback 回调接口
     */
    public ProgressRequestBody(RequestBody requestBody, UploadCallback uploadCallback) {
        this.requestBody = requestBody;
        this.uploadCallback = uploadCallback;
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return contentLength
     * @throws IOException 异常
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 重写进行写入
     *
     * @param originalSink 原始下沈
     * @throws IOException 异常
     */
    @Override
    public void writeTo(BufferedSink originalSink) throws IOException {

        // A new CountingSink is made on each call, so the count restarts at zero if the body is
        // written again.
        BufferedSink pbufferedSink = Okio.buffer(new CountingSink(originalSink));
        //写入
        requestBody.writeTo(pbufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        pbufferedSink.flush();
    }

    /**
     * 重写ForwardingSink
     */
    protected final class CountingSink extends ForwardingSink {
        public CountingSink(Sink delegate) {
            super(delegate);
        }

        /**
         * 已经上传字节数
         */
        private long bytesWritten = 0;

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // The delegate write happens first, so a failed write throws before the count grows or
            // the callback runs.
            super.write(source, byteCount);
            //增加当前写入的字节数
            bytesWritten += byteCount;
            //回调
            if (uploadCallback != null) {
                // contentLength() is the wrapped body's length, which may be -1 when unknown. For
                // a 3000-byte body written as 2048 and then 952 bytes, the callback sees (2048,
                // 3000) and then (3000, 3000).
                uploadCallback.onLoading(bytesWritten, contentLength());
            }
        }
    }

}
