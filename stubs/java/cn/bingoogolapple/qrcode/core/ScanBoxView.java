// Stand-in for the BGA QR-code scanner (a camera device, not rebuilt): a plain stand-in that lets the app's code run.
// The scan frame, shown as its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    private String tipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setText(tipText);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        setText(tipText);
    }
}
