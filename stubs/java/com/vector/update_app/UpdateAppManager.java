// Stand-in for update_app (com.vector.update_app): a small working replacement written for this project.
// checkNewApp asks the app's HttpManager for the update answer and hands it to the UpdateCallback;
// showDialogFragment shows a plain AlertDialog with the update log whose 下载 button downloads the apk
// through the same HttpManager into the target path (the stand-in does not install it).
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;

/**
 * 版本更新管理。
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final ExceptionHandler exceptionHandler;
    private final String targetPath;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        exceptionHandler = builder.exceptionHandler;
        targetPath = builder.targetPath;
        dialogListener = builder.dialogListener;
    }

    /**
     * Asks updateUrl through the HttpManager. The answer is handled on the main thread: parseJson, then
     * hasNewApp when the bean says "Yes", otherwise noNewApp; onAfter last.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        final Handler main = new Handler(Looper.getMainLooper());
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            updateApp = callback.parseJson(result);
                            if (updateApp != null && updateApp.isUpdate()) {
                                callback.hasNewApp(updateApp, UpdateAppManager.this);
                            } else {
                                callback.noNewApp("没有新版本");
                            }
                        } catch (Exception e) {
                            if (exceptionHandler != null) {
                                exceptionHandler.onException(e);
                            }
                            callback.noNewApp(e.getMessage());
                        }
                        callback.onAfter();
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.noNewApp(error);
                        callback.onAfter();
                    }
                });
            }
        };
        httpManager.asyncGet(updateUrl, new HashMap<String, String>(), answer);
    }

    /**
     * Shows the update log with a 下载 button (and 取消 unless the update is forced).
     */
    public void showDialogFragment() {
        if (updateApp == null || activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (dialogListener != null) {
                            dialogListener.onUpdateNotifyDialogCancel(updateApp);
                        }
                    }
                });
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        builder.show();
    }

    private void download() {
        String url = updateApp.getApkFileUrl();
        if (url == null) {
            return;
        }
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (fileName.isEmpty()) {
            fileName = "app.apk";
        }
        // Each callback here is empty, so the download shows no progress, gives no word when it
        // ends and ignores errors; the library's own download service instead reports progress to
        // the user and opens the finished apk for installing.
        httpManager.download(url, targetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onResponse(File file) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private String targetPath;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        /** The app asks by GET (false); the stand-in has no POST branch. */
        public Builder setPost(boolean post) {
            return this;
        }

        /** The stand-in shows no download progress anyway. */
        public Builder hideDialogOnDownloading() {
            return this;
        }

        /** The plain dialog has no header picture. */
        public Builder setTopPic(int topPic) {
            return this;
        }

        /** The plain dialog keeps the system colours. */
        public Builder setThemeColor(int themeColor) {
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener dialogListener) {
            this.dialogListener = dialogListener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
