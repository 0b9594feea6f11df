// Stand-in for the BGA QR-code scanner (a camera device, not rebuilt): a plain stand-in that lets the app's code run.
// The ZXing-decoding scanner the layout names; everything is in QRCodeView.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
