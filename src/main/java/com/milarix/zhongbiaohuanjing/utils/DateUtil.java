/*
 * Formats a timestamp string in seconds with one of three patterns, using the China locale and the
 * device time zone. All three public methods delegate to format, which returns "" for empty input
 * and the input unchanged when it is not a number.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。输入为秒级时间戳文字（如 createtime），不是数字时原样返回。
 */
public class DateUtil {

    /** yyyy-MM-dd HH:mm:ss */
    public static String times(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd HH:mm */
    public static String times02(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd */
    public static String times03(String time) {
        return format(time, "yyyy-MM-dd");
    }

    private static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long seconds;
        try {
            // BigDecimal accepts decimal text and longValue drops the fraction, so "123.9" becomes
            // 123 seconds; the multiply by 1000 yields the milliseconds Date expects.
            seconds = new BigDecimal(time.trim()).longValue();
        } catch (NumberFormatException e) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
