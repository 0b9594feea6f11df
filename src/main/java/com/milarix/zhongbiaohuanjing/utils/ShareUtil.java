/*
 * Sends a WeChat share to a chat session. Constructing an instance stores it in a static, so
 * share() can later resend the latest content without arguments. shareWX checks that WeChat is
 * installed and registers the app id, then on a new thread it downloads the optional image, builds
 * either an image message or a mini program message, adds a JPEG thumbnail when an image was
 * obtained, and calls sendReq. Any type other than "img" is sent as a mini program.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.milarix.zhongbiaohuanjing.config.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信分享。type 为 "mini" 时分享小程序页面 path，为 "img" 时分享 imageUrl 指向的图片。
 * 未安装微信时提示并返回。
 */
public class ShareUtil {

    /** 小程序原始 id，需替换为正式值 */
    private static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_ID";

    /** 最近一次构造的分享内容，供 share() 使用 */
    private static ShareUtil last;

    private final Activity activity;
    private final String type;
    private final String title;
    private final String desc;
    private final String path;
    private final String imageUrl;

    public ShareUtil(Activity activity, String type, String title, String desc, String path, String imageUrl) {
        this.activity = activity;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.path = path;
        this.imageUrl = imageUrl;
        last = this;
    }

    /** 分享最近一次构造的内容 */
    public static void share() {
        // Does nothing if no instance has been constructed yet.
        if (last != null) {
            shareWX(last.activity, last.type, last.title, last.desc, last.path, last.imageUrl);
        }
    }

    public static void shareWX(Activity activity, final String type, final String title, final String desc,
                               final String path, final String imageUrl) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
        // When WeChat is not installed, no app id is registered and no thread is started.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(activity, "您还未安装微信客户端");
            return;
        }
        api.registerApp(Constants.APP_ID);
        // 图片要先下载，放到后台线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The image is downloaded for both types; for a mini program it serves only as the
                // thumbnail.
                Bitmap bitmap = download(imageUrl);
                WXMediaMessage msg;
                if ("img".equals(type)) {
                    // An image share whose download failed sends nothing and gives no feedback.
                    if (bitmap == null) {
                        return;
                    }
                    msg = new WXMediaMessage(new WXImageObject(bitmap));
                } else {
                    WXMiniProgramObject mini = new WXMiniProgramObject();
                    mini.webpageUrl = "https://www.qq.com";
                    mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                    mini.userName = MINI_PROGRAM_USER_NAME;
                    mini.path = path;
                    msg = new WXMediaMessage(mini);
                    msg.title = title;
                    msg.description = desc;
                }
                if (bitmap != null) {
                    msg.thumbData = thumb(bitmap);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Prefixing the type to the current milliseconds gives each send a distinct
                // transaction id.
                req.transaction = type + System.currentTimeMillis();
                req.message = msg;
                // WXSceneSession targets a chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * Uses a blocking execute with a new client on each call, so it must run off the main thread.
     * Any exception, including a malformed URL, gives null, and decodeByteArray also returns null
     * for data that is not an image.
     */
    private static Bitmap download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 缩略图，压到 100KB 以内 */
    private static byte[] thumb(Bitmap bitmap) {
        // The width is scaled to 200 px and the height keeps the aspect ratio, so 1000x500 becomes
        // 200x100. The Math.max calls guard against a zero width and a zero height.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 200, Math.max(1, 200 * bitmap.getHeight() / Math.max(bitmap.getWidth(), 1)), true);
        int quality = 90;
        byte[] data;
        // JPEG quality is tried at 90, 80 and so on down to 20, stopping at the first result
        // within 100 KB; if quality 20 is still larger, that result is returned anyway.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > 100 * 1024 && quality > 10);
        return data;
    }
}
