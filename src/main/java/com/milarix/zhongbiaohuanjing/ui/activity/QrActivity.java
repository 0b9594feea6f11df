/*
 * Shows a camera preview that scans QR codes, toasts each decoded result and keeps scanning. The
 * activity registers itself as the scanner view's delegate, so results, camera errors and
 * ambient-brightness changes come back to its Delegate methods. The camera runs between onStart
 * and onStop. is_open mirrors the flashlight state that the iv_fl button toggles. The button is
 * shown when the scene is dark and hidden again in light unless the flashlight is on.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jaeger.library.StatusBarUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.R;

public class QrActivity extends BaseActivity implements QRCodeView.Delegate{

    @BindView(R.id.iv_fl)
    ImageView iv_fl;
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    /**
     * 闪光灯是否打开
     */
    private boolean is_open=false;
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_qr;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
    }
    @Override
    protected void initViews() {
        // Makes the status bar translucent with alpha 0 and no view pushed below it, so the
        // preview can reach the top edge.
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        zxingview.setDelegate(this);
        iv_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag, not the hardware, decides which call is made, so it must stay in step
                // with the flashlight; onStop resets it for that reason.
                if(is_open){
                    zxingview.closeFlashlight();
                    is_open=false;
                }else{
                    zxingview.openFlashlight();
                    is_open=true;
                }
            }
        });
    }


    /**
     * Starting the camera here and stopping it in onStop keeps it held only while the screen is
     * visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera(); // 打开摄像头开始预览
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        is_open = false; // 释放相机时闪光灯随之关闭
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Only shows the decoded text; the result is not stored or passed on to another screen.
        showToast("扫描结果"+result);
        zxingview.startSpot(); // 重新开始识别
    }

    /**
     * Appends or strips one fixed suffix on the scan box's tip text, so repeated callbacks leave
     * at most one copy. Example: tip "A" becomes "A" plus the suffix on a dark callback, and a
     * second dark callback finds the suffix and changes nothing. A light callback then cuts at
     * indexOf(suffix), giving back "A".
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗的状态
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
            iv_fl.setVisibility(View.VISIBLE);
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
            // Keeps the button visible while the flashlight is on, so the user can still turn it
            // off after the scene becomes light.
            if(!is_open){
                iv_fl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }
}
