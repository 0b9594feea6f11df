/*
 * Holds the ids of several uploaded files, one FilesBean for each entry, in the order of the files
 * list.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 上传多张图片
 */
public class UpImagesResponse {
    private List<FilesBean> files;

    public List<FilesBean> getFiles() {
        return files;
    }

    public static class FilesBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
