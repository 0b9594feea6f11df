// Stand-in for PictureSelector 2.x (the gallery, not rebuilt): a plain stand-in that hands the pick to Android's own ACTION_GET_CONTENT and reads the picked files back.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: one item. */
    public static final int SINGLE = 1;
    /** selectionMode: several items. */
    public static final int MULTIPLE = 2;
    /** The usual request code of forResult. */
    public static final int CHOOSE_REQUEST = 188;
}
