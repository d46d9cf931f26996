/*
 * Converts a value or a string to UTF-8 bytes once, in the constructor, and gives them to OkHttp
 * as a request body with a fixed JSON media type. Both contentLength and writeTo read the stored
 * byte array, so the reported length matches what is written.
 */
package com.jz.community.basecomm.net.body;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class JsonBody extends RequestBody {

    private static final MediaType CONTENT_TYPE = MediaType.parse("application/json; charset=utf-8");
    private String content;
    private byte[] source;
    private int byteCount;

    public JsonBody(Object jsonObject) {
        this(JSON.toJSONString(jsonObject));
    }

    public JsonBody(String content) {
        this.content = content;
        // The length is counted in bytes, not characters: two CJK characters encode to six bytes,
        // so contentLength reports 6.
        source = content.getBytes(StandardCharsets.UTF_8);
        byteCount = source.length;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(source, 0, byteCount);
    }

    @Override
    public long contentLength() throws IOException {
        return byteCount;
    }
}
