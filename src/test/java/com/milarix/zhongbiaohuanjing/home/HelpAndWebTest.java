/*
 * Tests of the help centre and of the static web pages, run against the test server's store
 * through HomeTestCase helpers. The help list is paged and then opened on one entry. Each web page
 * is opened with its from value. Page contents are read through html, which walks a view tree down
 * to a WebView and returns the data the shadow recorded.
 */
package com.milarix.zhongbiaohuanjing.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HelpActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HelpDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpAndWebTest extends HomeTestCase {

    @Test
    public void helpCentreListsEntriesAPageAtATimeAndOpensOne() {
        // Adds 20 entries, ids 4 to 23. Since 23 rows are expected after page 2, three other
        // entries are already in the store.
        for (int i = 4; i <= 23; i++) {
            add("helps", "id", i, "title", "问题" + i, "main_content", "<p>答案" + i + "</p>");
        }
        HelpActivity help = open(HelpActivity.class, new Intent());
        RecyclerView rv = help.findViewById(R.id.rv_help);
        waitRows(rv, 20);
        failLoadMore(help.findViewById(R.id.smartrefreshlayout));
        pull(help.findViewById(R.id.smartrefreshlayout), false, "page 2", () -> rows(rv) == 23);

        rv.scrollToPosition(0);   // the load mores scrolled the list on
        // The row holder must be laid out again before tapRow can find it.
        waitUntil("top rows", () -> rv.findViewHolderForAdapterPosition(1) != null);
        tapRow(rv, 1);
        Intent intent = started(help);
        assertEquals(HelpDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The second row carries the entry with id "2".
        assertEquals("2", intent.getStringExtra("id"));
        HelpDetailActivity detail = open(HelpDetailActivity.class, intent);
        TextView title = detail.findViewById(R.id.tv_title);
        waitUntil("help entry", () -> title.getText().toString().equals("如何预约到店保养？"));
        assertTrue(html(detail.findViewById(R.id.web_content)).contains("在服务站详情页点击“到店保养”"));
    }

    @Test
    public void webPagesShowTheTextsTheServerHolds() {
        // Each page gives its from value, a title that must appear in the view tree, and a phrase
        // from the server's HTML.
        String[][] pages = {{"0", "提车指南", "支付定金后"}, {"1", "车辆操作说明指南", "按说明书启动取力器"},
                {"2", "用户协议与隐私政策", "不会向第三方出售"}};
        for (String[] p : pages) {
            WebActivity web = open(WebActivity.class, new Intent().putExtra("from", p[0]));
            View content = web.findViewById(R.id.web_content);
            // The title is present as soon as the screen opens, while the HTML arrives later and
            // so is waited for.
            assertTrue(texts(web.getWindow().getDecorView()).contains(p[1]));
            waitUntil("page " + p[0], () -> html(content).contains(p[2]));
        }
    }

    /** The HTML last loaded into the web view (or the system WebView inside it). */
    static String html(View v) {
        // For a WebView, returns the data of the last loadDataWithBaseURL call, or "" if none has
        // been made.
        if (v instanceof WebView) {
            return String.valueOf(shadowOf((WebView) v).getLastLoadDataWithBaseURL() == null ? ""
                    : shadowOf((WebView) v).getLastLoadDataWithBaseURL().data);
        }
        // Any other view returns the html of all its descendants joined together, so a wrapper
        // around a WebView works and other leaf views add "".
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(html(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
