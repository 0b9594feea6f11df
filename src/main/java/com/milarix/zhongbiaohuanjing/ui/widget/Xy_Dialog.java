/*
 * A dialog that cannot be cancelled, shows caller-given HTML in a WebView, and reports which of
 * its two buttons was tapped through ClickListenerInterface. The layout is inflated and bound in
 * onCreate on first show, and the HTML is loaded then. The dialog never dismisses itself on a
 * button tap; qx and qd receive control and the caller decides what follows.
 */
package com.milarix.zhongbiaohuanjing.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milarix.zhongbiaohuanjing.R;

/**
 * 协议弹窗
 */

public class Xy_Dialog extends Dialog {
    private Context context;
    private String content;
    @BindView(R.id.web_xy)
    WebView webXy;
    @BindView(R.id.cancle_btn)
    Button cancleBtn;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Only stores the content; it is rendered in onCreate.
     */
    public Xy_Dialog(Context context, String content) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before init adds content, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xy, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Back press and outside taps do not close the dialog.
        setCancelable(false);
        initLayoutParams();
        // Null or empty content leaves the WebView blank.
        if (!TextUtils.isEmpty(content)){
            // The CSS is put in front of the content so images are scaled down to the view width
            // with their aspect ratio kept.
            String css="<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>";
            // A null base URL means relative links and images in the content have no base to
            // resolve against.
            webXy.loadDataWithBaseURL(null, css+content, "text/html","utf-8",null);
        }

        //取消
        cancleBtn.setOnClickListener(new clickListener());
        //确定
        commitBtn.setOnClickListener(new clickListener());
    }

    /**
     * One class serves both buttons and switches on the view id: the cancel button calls qx and
     * the commit button calls qd. setClicklistener must be called before either button is tapped.
     */
    private class clickListener implements View.OnClickListener {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancle_btn:
                    clickListenerInterface.qx();
                    break;
                case R.id.commit_btn:
                    clickListenerInterface.qd();
                    break;
            }

        }

    }

    /**
     * Centers the dialog and keeps it fully opaque.
     */
    private void initLayoutParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    public interface ClickListenerInterface {

        public void qd();

        public void qx();
    }

}
