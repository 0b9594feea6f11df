/*
 * Converts between server amounts in fen and displayed yuan, and runs double arithmetic through
 * BigDecimal. Each method is stateless and standalone.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额与精确计算。服务器的金额单位是分，界面显示元。
 */
public class CalculateUtils {

    /** 分转元，保留两位小数，如 "12345" → "123.45"；也接受 "1000.0" 这样的小数文字。空或非数字时返回 "0.00" */
    public static String changeF2Y(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        try {
            // Example: "12345" divided by 100 is 123.45; "1000.0" gives 10.000, which setScale
            // turns into "10.00". toPlainString keeps large amounts out of exponent notation.
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /** 元转分，四舍五入到整分 */
    public static long changeY2F(double yuan) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 0.29 becomes 29
        // rather than the 28 that 0.29 * 100 in plain double math would truncate to.
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /** 加法 */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 减法 */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 乘法 */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 除法，结果保留 scale 位小数（四舍五入） */
    public static double div(double v1, double v2, int scale) {
        // A zero v2 makes divide throw ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
