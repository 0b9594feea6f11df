/*
 * Shows an invitation card with avatar, nickname, invite code and a QR image, and lets the user
 * copy the code, share, or save the dialog as a JPEG. onCreate turns on the decor view drawing
 * cache, then init inflates and binds the layout, centers the window and starts a network request.
 * The response updates yqm and the code label with server values and stores the QR image address
 * in qrImg. The share callback hands out qrImg, which stays empty until that response arrives.
 * Saving writes the cached drawing of the whole dialog window to external storage.
 */
package com.milarix.zhongbiaohuanjing.ui.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请二维码
 */

public class QRcodeDialog extends Dialog {

    private Context context;
    private String content;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    private Bitmap mBitmap = null;

    /**
     * Empty defaults that the constructor replaces; yqm is replaced again by the server response.
     */
    private String head = "";
    private String nick = "";
    private String yqm = "";
    /**
     * Empty until a successful response; it is what share passes on.
     */
    private String qrImg="";
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_yqm)
    TextView tv_yqm;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_save_img)
    LinearLayout ll_save_img;
    private String type;

    /**
     * Only stores the values; views are built later, in onCreate on first show.
     */
    public QRcodeDialog(Context context, String content, String head, String nick, String yqm) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
        this.content = content;
        this.head = head;
        this.nick = nick;
        this.yqm = yqm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init's setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The cache is enabled here so screenShotView can read the window's drawing later.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null);
        setContentView(view);
        // Fills the @BindView fields through QRcodeDialog_ViewBinding, using the inflated view as
        // the lookup root; the listeners below need these fields set.
        ButterKnife.bind(this, view);
        initLayoutParams();
        // Asynchronous; the QR image and server invite code fill in later on the main thread.
        getQRImg();

        //分享
        ll_share.setOnClickListener(new shareListener());
        //保存图片
        ll_save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding both action rows around the capture leaves them out of the saved image;
                // they are restored right after.
                ll_share.setVisibility(View.INVISIBLE);
                ll_save_img.setVisibility(View.INVISIBLE);
                screenShotView();
                ll_share.setVisibility(View.VISIBLE);
                ll_save_img.setVisibility(View.VISIBLE);
            }
        });
        //关闭
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //复制邀请码
        tv_yqm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw yqm value held at tap time, which is the server value once the
                // response has arrived, without the label prefix.
                putTextIntoClip(context, yqm);
                ToastUtils.showToast(context, "邀请码已复制");
            }
        });

        // Each value replaces the layout's default only when it is non-empty.
        if (!TextUtils.isEmpty(head)) {
            GlideUtil.loadImg(context, head, civ_head);
        }

        if (!TextUtils.isEmpty(nick)) {
            tv_nick.setText(nick);
        }

        if (!TextUtils.isEmpty(yqm)) {
            tv_yqm.setText("邀请码：" + yqm);
        }

    }

    // 生成保存的图片的路径及名称
    private void screenShotView() {
        // The file name is the current epoch milliseconds plus ".jpg".
        String picname =System.currentTimeMillis()+ ".jpg";
        // Saved into a fixed folder directly under the external storage root.
        String filePath =  Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "FuTian" + File.separator + picname;
        File file = new File(filePath);
        // Creates the folder when it is absent; the result is not checked.
        file.getParentFile().mkdirs();
        try {
            // A failed createNewFile is ignored.
            file.createNewFile();
        } catch (IOException e1) {
        }

        // Stays null if the stream cannot be opened, which leads to the failure toast below.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != fos) {
            // Compresses the decor view's cached bitmap, which is the whole dialog window, at JPEG
            // quality 100.
            getWindow().getDecorView().getDrawingCache()
                    .compress(Bitmap.CompressFormat.JPEG, 100, fos);
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(context, "图片保存到了" + filePath, Toast.LENGTH_LONG).show();
            // Asks the media scanner to index the new file so gallery apps can list it.
            MediaScannerConnection.scanFile(context, new String[] { filePath }, null, null);
        } else {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }

    }

    private void initLayoutParams() {
        // Centers the dialog and keeps it fully opaque.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    /**
     * 复制内容到剪贴板
     * @param context context
     * @param content 复制的内容
     */
    public void putTextIntoClip(Context context, String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    //获取二维码图片
    private void getQRImg() {
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onNext may touch views directly.
        ApiServer.Builder.getService().GetCode().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reads the whole body as a string; this can throw IOException, which
                            // is only printed.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String code = jsonObject.optString("code");
                            // optString gives "" for a missing key, so a missing code fails this
                            // check; any code other than "1" leaves the views as they are.
                            if (code.equals("1")) {
                                // "data" and then "code_data" are each read as strings and parsed
                                // again as nested JSON objects.
                                JSONObject dataJson = new JSONObject(jsonObject.optString("data"));

                                JSONObject codeDataJson = new JSONObject(dataJson.optString("code_data"));

                                // invite_code is loaded as the QR image and kept for sharing;
                                // invite_number becomes the copied code and the label.
                                qrImg=codeDataJson.optString("invite_code");
                                GlideUtil.loadImg(context, qrImg, iv_qrcode);

                                yqm=codeDataJson.optString("invite_number");
                                tv_yqm.setText("邀请码："+codeDataJson.optString("invite_number"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private onShareListenerInterface onShareListenerInterface;

    public void setShareListener(onShareListenerInterface listener) {
        onShareListenerInterface = listener;
    }

    /**
     * setShareListener must be called before the share row is tapped; qrImg is "" if the server
     * response has not arrived yet.
     */
    private class shareListener implements View.OnClickListener {
        public void onClick(View v) {
            onShareListenerInterface.share(qrImg);
        }
    }


    public interface onShareListenerInterface {
        public void share(String qrimg);
    }


}
