package com.milarix.mymvp.base.file;

import com.milarix.mymvp.base.mvp.BaseView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 以文件为内容的请求体，分块写出。
 */
public class ProgressRequestBody extends RequestBody {

    private final File file;
    private final String mediaType;

    public ProgressRequestBody(File file, String mediaType, BaseView listener) {
        this.file = file;
        this.mediaType = mediaType;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[2048];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
            }
        }
    }
}
