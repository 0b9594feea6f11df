/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and turns the bytes written so far
 * into a whole percentage. A percentage is reported only when it changes. Each report is posted to
 * the main looper, so the listener can update its UI directly. The listener is typed as BaseView
 * and receives progress only if it also implements UploadProgressListener.
 */
package com.milarix.mymvp.base.file;

import android.os.Handler;
import android.os.Looper;

import com.milarix.mymvp.base.mvp.BaseView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 以文件为内容的请求体，分块写出；listener 实现了 {@link UploadProgressListener} 时，在主线程收到上传进度。
 */
public class ProgressRequestBody extends RequestBody {

    /** 上传进度（0~100） */
    public interface UploadProgressListener {
        void onProgress(int percent);
    }

    private final File file;
    private final String mediaType;
    private final BaseView listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String mediaType, BaseView listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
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
        long total = contentLength();
        long written = 0;
        int last = -1;
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Integer percentage of bytes written so far. A 5000-byte file reports 40, 81 and
                // 100 after its three reads of 2048, 2048 and 904 bytes.
                int percent = (int) (written * 100 / total);
                if (percent != last) {
                    last = percent;
                    report(percent);
                }
            }
        }
        // An empty file never enters the loop, so 100 is reported here to complete the progress.
        if (total == 0) {
            report(100);
        }
    }

    private void report(final int percent) {
        if (listener instanceof UploadProgressListener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((UploadProgressListener) listener).onProgress(percent);
                }
            });
        }
    }
}
