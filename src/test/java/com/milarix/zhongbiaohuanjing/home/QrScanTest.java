/*
 * Logs in, opens the car list and a booking form, and for each taps its scan button. It checks
 * that the started intent targets the QR screen, starts that screen from the intent and feeds a
 * code to its scanner view. The latest toast must then read 扫描结果 followed by that code.
 */
package com.milarix.zhongbiaohuanjing.home;

import android.app.Activity;
import android.content.Intent;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.MaintenOrRepaitToShopActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCarActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.QrActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;

public class QrScanTest extends HomeTestCase {

    @Test
    public void scannerOpensFromMyCarsAndTheBookingAndShowsWhatItReads() {
        login();
        Activity cars = open(MyCarActivity.class, new Intent());
        Activity booking = open(MaintenOrRepaitToShopActivity.class, new Intent().putExtra("formType", "1").putExtra("fwzId", "1"));
        String[] codes = {"LGAX2A145N1234567", "LGAX2A145N7654321"};
        Activity[] callers = {cars, booking};
        for (int i = 0; i < 2; i++) {
            // The two screens use different ids for their scan button: index 0 is the car list,
            // index 1 the booking form.
            tap(callers[i].findViewById(i == 0 ? R.id.iv_qr : R.id.iv_qr_code));
            Intent scan = started(callers[i]);
            assertEquals(QrActivity.class.getName(), scan.getComponent().getClassName());
            QrActivity qr = open(QrActivity.class, scan);
            ((ZXingView) qr.findViewById(R.id.zxingview)).decode(codes[i]);
            assertEquals("扫描结果" + codes[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
