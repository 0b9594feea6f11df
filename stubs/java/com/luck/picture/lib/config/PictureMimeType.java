// Stand-in for PictureSelector 2.x (the gallery, not rebuilt): a plain stand-in that hands the pick to Android's own ACTION_GET_CONTENT and reads the picked files back.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Media kind asked of openGallery: images. */
    public static int ofImage() {
        return 1;
    }

    /** Media kind asked of openGallery: videos. */
    public static int ofVideo() {
        return 2;
    }
}
