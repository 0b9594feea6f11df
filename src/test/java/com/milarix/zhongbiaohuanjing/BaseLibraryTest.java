/*
 * Checks that NoticeDetailActivity, started with the extras the home screen passes, binds the
 * title and the formatted time and shows 公告详情. The expected time is computed with DateUtil.times02
 * itself, so the test checks the binding rather than a date format.
 */
package com.milarix.zhongbiaohuanjing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.milarix.zhongbiaohuanjing.ui.activity.NoticeDetailActivity;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseLibraryTest extends AppTestCase {

    /** A screen without a presenter opens through BaseActivity with its bound views showing the extras. */
    @Test
    public void noticeDetailShowsTheExtrasHomePasses() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "春节放假通知");
        bundle.putString("time", "1700000000");
        bundle.putString("content", "<p>正文</p>");
        // cover is passed as an empty string, so setup must cope with a notice that has no
        // picture.
        bundle.putString("cover", "");
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent().putExtras(bundle)).setup().get();

        assertEquals("春节放假通知", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(DateUtil.times02("1700000000"), ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // texts only collects visible views, so this also proves the heading is actually showing.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("公告详情"));
    }
}
