// Stand-in for the BGA QR-code scanner (a camera device, not rebuilt): a plain stand-in that lets the app's code run.
// There is no camera: the view never scans by itself. decode(String) is the stand-in's input in place of
// the camera: it hands a decoded text to the Delegate, as a successful scan would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    /** True between startSpot and the next result or stop, as the real scanner recognises one code per start. */
    private boolean spotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        spotting = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        spotting = false;
        delegate = null;
    }

    /**
     * The stand-in's input in place of a camera (for tests): hands text to Delegate.onScanQRCodeSuccess
     * as a scanned code, if recognition is on (startSpot / startSpotAndShowRect called and no result or
     * stopCamera since). Recognition then stops until startSpot is called again.
     */
    public void decode(String text) {
        if (!spotting || delegate == null) {
            return;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(text);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
