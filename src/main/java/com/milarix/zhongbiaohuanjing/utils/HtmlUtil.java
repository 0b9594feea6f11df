/*
 * Turns text that contains HTML tags or entities into trimmed plain text. On Android N and later
 * it uses fromHtml with legacy mode, and below that it uses the single-argument form. Null or
 * empty input yields "".
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

/**
 * HTML 文本处理。
 */
public class HtmlUtil {

    /** 把含 HTML 标签或转义字符的文字转成纯文本 */
    public static String translation(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(content);
        return text.toString().trim();
    }
}
