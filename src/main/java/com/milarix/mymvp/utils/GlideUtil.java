/*
 * Wraps Glide loads so that each one first checks that the target view exists and that the owning
 * Activity, if there is one, is still alive. While loading and on failure, the view shows a flat
 * color.
 */
package com.milarix.mymvp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载。model 可以是网址、本地路径或资源 id；页面已销毁时不加载。
 */
public class GlideUtil {

    /**
     * ARGB color used for both the placeholder and the error drawable.
     */
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    /** 加载图片 */
    public static void loadImg(Context context, Object model, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                        .error(new ColorDrawable(PLACEHOLDER_COLOR)))
                .into(imageView);
    }

    /** 加载圆角图片，radius 为像素 */
    public static void loadBorderRadiusImg(Context context, Object model, ImageView imageView, int radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image. The
        // radius is raised to at least 1, so 0 or -5 becomes 1, because RoundedCorners needs a
        // positive radius.
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                        .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                        .error(new ColorDrawable(PLACEHOLDER_COLOR)))
                .into(imageView);
    }

    /** 加载圆角图片，默认圆角 10 像素 */
    public static void loadBorderRadiusImg(Context context, Object model, ImageView imageView) {
        loadBorderRadiusImg(context, model, imageView, 10);
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        Context c = context;
        // Unwraps wrapper contexts until it reaches an Activity or a context that is not a
        // wrapper, so a view's themed wrapper context still maps to its Activity.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Contexts with no Activity underneath, such as the application context, are always
        // allowed to load.
        return true;
    }
}
