// Stand-in for PictureSelector 2.x (the gallery, not rebuilt): a plain stand-in that hands the pick to Android's own ACTION_GET_CONTENT and reads the picked files back.
// obtainMultipleResult reads the answer's URIs (getClipData, else getData): a content URI is copied to a
// file in the app's cache dir; a "file://" URI or a plain path is used as it is.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The pending forResult call, whose context, preselection and limit obtainMultipleResult uses (once). */
    static PictureSelectionModel lastModel;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The whole selection: the items passed to selectionMedia, then the picked files, at most maxSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = lastModel;
        lastModel = null;
        if (model != null) {
            result.addAll(model.selectionMedia);
        }
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            if (model != null && result.size() >= model.maxSelectNum) {
                break;
            }
            String path = toPath(model == null ? null : model.getContext(), uris.get(i), i);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    private static String toPath(Context context, Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context == null) {
            return null;
        }
        String type = context.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        String last = uri.getLastPathSegment();
        if (ext == null && last != null && last.lastIndexOf('.') > 0) {
            ext = last.substring(last.lastIndexOf('.') + 1);
        }
        File file = new File(context.getCacheDir(),
                "picked_" + System.currentTimeMillis() + "_" + index + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
