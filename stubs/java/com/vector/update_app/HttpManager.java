// Stand-in for update_app (com.vector.update_app): a small working replacement written for this project;
// the network interface the app implements (utils.OkGoUpdateHttpUtil) and UpdateAppManager calls.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * 版本检查与下载所用的网络接口，由 app 实现。
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    /** Answer of asyncGet. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /** Progress and answer of download. */
    interface FileCallback {
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String msg);
    }
}
