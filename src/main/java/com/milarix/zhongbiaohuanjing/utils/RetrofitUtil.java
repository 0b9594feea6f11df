/*
 * Builds multipart form parts for uploads. initImages turns paths into File objects, the
 * single-file method wraps one file as a part under the given field name with the file's own name,
 * and the list method applies it to each file under one shared field name.
 */
package com.milarix.zhongbiaohuanjing.utils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件时构造 multipart 表单项。
 */
public class RetrofitUtil {

    /** 单个文件 */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String name) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /** 多个文件，使用同一个表单名 */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String name) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(filesToMultipartBodyParts(file, name));
        }
        return parts;
    }

    /** 路径转文件 */
    public static List<File> initImages(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }
}
