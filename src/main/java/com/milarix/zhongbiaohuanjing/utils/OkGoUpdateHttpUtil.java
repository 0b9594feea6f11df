/*
 * Implements the update library's HttpManager on one static OkHttpClient. asyncGet appends params
 * as query parameters and enqueues a GET. download streams the response body to path/fileName and
 * reports progress. OkHttp calls back on its worker threads, and every outcome is reposted through
 * a main-looper handler so the library's callbacks run on the UI thread. An unparseable URL is
 * reported through onError at once, on the caller's thread, before any request is made.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新使用的网络请求（基于 OkHttp），回调都在主线程。
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * Being static, the client and its connection pool and threads are shared by every instance.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("地址错误：" + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter encodes each key and value and appends them, so a name already
                // in the URL's query is added again rather than replaced.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null".
                final String msg = String.valueOf(e.getMessage());
                handler.post(() -> callBack.onError(msg));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on the OkHttp thread, because it cannot be read after
                // close; the posted lambda captures only these copied values.
                final String body = response.body() != null ? response.body().string() : "";
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                response.close();
                handler.post(() -> {
                    if (ok) {
                        callBack.onResponse(body);
                    } else {
                        // A non-2xx status is reported as, for example, "HTTP 404", and the body
                        // is discarded.
                        callBack.onError("HTTP " + code);
                    }
                });
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onError("地址错误：" + url);
            return;
        }
        // onBefore runs on the caller's thread before the request is queued.
        callback.onBefore();
        final File file = new File(path, fileName);
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final String msg = String.valueOf(e.getMessage());
                handler.post(() -> callback.onError(msg));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early error
                // return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        final int code = response.code();
                        handler.post(() -> callback.onError("HTTP " + code));
                        return;
                    }
                    // contentLength is -1 when the size is unknown; the download then completes
                    // without any onProgress calls.
                    final long total = body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        // The mkdirs result is not checked; if the directory is missing,
                        // FileOutputStream throws IOException, which reaches onError.
                        dir.mkdirs();
                    }
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // One progress event is posted per chunk of up to 8 KB; 4 MB done
                                // of 8 MB gives 0.5.
                                final float progress = done / (float) total;
                                handler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Posted only after both streams have closed, so the file is fully written
                    // when onResponse sees it.
                    handler.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    final String msg = String.valueOf(e.getMessage());
                    handler.post(() -> callback.onError(msg));
                }
            }
        });
    }
}
