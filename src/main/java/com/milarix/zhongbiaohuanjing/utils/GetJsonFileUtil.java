/*
 * Reads a whole asset file into a UTF-8 string. getInstance builds a new reader on each call, and
 * getJson copies the asset through a 4 KB buffer, returning "" if opening or reading throws
 * IOException.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的 JSON 文件。
 */
public class GetJsonFileUtil {

    private final Context context;
    private final String fileName;

    private GetJsonFileUtil(Context context, String fileName) {
        // Only the application context is kept, so a reader created from an Activity does not hold
        // that Activity.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
    }

    public static GetJsonFileUtil getInstance(Context context, String fileName) {
        return new GetJsonFileUtil(context, fileName);
    }

    /** 文件全文；读取失败时返回 "" */
    public String getJson() {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
