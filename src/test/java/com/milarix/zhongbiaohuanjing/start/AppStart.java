package com.milarix.zhongbiaohuanjing.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start (README): the backend stand-in and the launcher under Robolectric. Prints the texts of the
 * screen the app shows and saves a picture of it to target/start.png (blank unless native graphics runs).
 * Not part of the test suite; run with -Dtest=AppStart.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.baseUrl());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        long settle = System.currentTimeMillis() + 3000;
        waitUntil("the home page", () -> System.currentTimeMillis() > settle);
        View screen = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("screen texts: " + texts(activity.getWindow().getDecorView()));
        if (screen != activity.getWindow().getDecorView()) {
            System.out.println("dialog texts: " + texts(screen));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }
}
