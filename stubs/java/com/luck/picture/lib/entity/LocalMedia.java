// Stand-in for PictureSelector 2.x (the gallery, not rebuilt): a plain stand-in that hands the pick to Android's own ACTION_GET_CONTENT and reads the picked files back.
// One picked file. The stand-in does not compress, so isCompressed() is false and getPath() is the file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
