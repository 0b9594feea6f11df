/*
 * Tests of the article screens: the meeting and dynamic lists, the detail screen for each article
 * type, likes and comments, and an unknown id. They use HomeTestCase helpers that open screens,
 * seed and read the server's store, wait for rows, pull the refresh layout and read the Intents a
 * screen records. List runs add records and afterwards remove one so that the next type's run is
 * not affected. Access to the server's store is synchronized on the server object.
 */
package com.milarix.zhongbiaohuanjing.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.DynamicListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeDynamicDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ZyhListActivity;
import com.milarix.zhongbiaohuanjing.ui.widget.InputTextMsgDialog;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleTest extends HomeTestCase {

    @Test
    public void meetingAndDynamicListsPageRefreshAndOpenArticles() {
        // Each pair gives an article type and the title expected in the list's first row after the
        // first load.
        for (String[] l : new String[][]{{"meeting", "车友会走进城东服务站"}, {"relative_dynamic", "洒水车日常保养要点"}}) {
            // Adds 21 records, ids 100 to 120. Since 23 rows are expected after page 2, the store
            // already holds two other articles of this type.
            for (int i = 0; i < 21; i++) {
                add("articles", "id", 100 + i, "type", l[0], "title", l[0] + i, "createtime", 1600000000 + i);
            }
            // The conditional mixes two activity classes, so open's type argument is written out.
            Activity list = HomeTestCase.<Activity>open(l[0].equals("meeting") ? ZyhListActivity.class : DynamicListActivity.class, new Intent());
            RecyclerView rv = list.findViewById(R.id.rv_dynamic);
            waitRows(rv, 20);
            assertEquals(l[1], texts(rv).get(0));
            failLoadMore(list.findViewById(R.id.smartrefreshlayout));
            // With false, pull is used for the load more. Despite the failure set up on the line
            // above, the rows go from 20 to 23.
            pull(list.findViewById(R.id.smartrefreshlayout), false, "page 2", () -> rows(rv) == 23);

            // Its createtime is later than every other record's, so after a refresh it must be
            // first, and the rows drop back to 20 because a refresh replaces the list rather than
            // adding to it.
            add("articles", "id", 200, "type", l[0], "title", "最新" + l[0], "createtime", 1800000000);
            pull(list.findViewById(R.id.smartrefreshlayout), true, "refreshed",
                    () -> rows(rv) == 20 && texts(rv).get(0).equals("最新" + l[0]));

            tapRow(rv, 0);
            Intent detail = started(list);
            assertEquals(HomeDynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail Intent carries the tapped record's id and type as string extras.
            assertEquals("200", detail.getStringExtra("id"));
            assertEquals(l[0], detail.getStringExtra("type"));
            // Drops the store's last article before the next type's run.
            synchronized (server) {
                server.store().getAsJsonArray("articles").remove(server.store().getAsJsonArray("articles").size() - 1);
            }
        }
    }

    @Test
    public void articleDetailShowsEachTypeTheAppPasses() {
        // Each case holds the id, type, expected title, raw createtime in seconds and a phrase
        // that must appear in the HTML body.
        String[][] cases = {{"3", "meeting", "车友会年会圆满举行", "1704000000", "百余位车主齐聚一堂"},
                {"5", "relative_dynamic", "环卫车辆电动化趋势分析", "1703000000", "越来越多的城市"},
                {"7", "probe", "探店：10方洒水车实拍", "1706500000", "到店实拍"},
                {"9", "reviews", "车主口碑：用了一年的真实感受", "1707600000", "省油、好开"}};
        for (String[] c : cases) {
            HomeDynamicDetailActivity a = detail(c[0], c[1]);
            assertEquals(c[2], text(a, R.id.tv_title));
            // The expected time is formatted with the app's own DateUtil.times02, so the test
            // follows the app's format.
            assertEquals(DateUtil.times02(c[3]), text(a, R.id.tv_fb_time));
            // The body goes into the WebView through loadDataWithBaseURL, and the shadow keeps the
            // data of the last such call.
            assertTrue(shadowOf((WebView) a.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains(c[4]));
            assertEquals("0", text(a, R.id.tv_zan_num));
            // Only article 5 has one comment, which the wait below finds in its comment list.
            assertEquals(c[0].equals("5") ? "1" : "0", text(a, R.id.tv_pl_num));
        }
        RecyclerView comments = detail("5", "relative_dynamic").findViewById(R.id.rv_pl);
        waitUntil("comment", () -> texts(comments).contains("很有参考价值"));
    }

    @Test
    public void loggedInUserCommentsAndLikesLoggedOutUserLogsIn() throws Exception {
        HomeDynamicDetailActivity a = detail("3", "meeting");
        // While logged out, tapping the like count or the comment field starts LoginActivity
        // instead of acting.
        tap(a.findViewById(R.id.tv_zan_num));
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        tap(a.findViewById(R.id.et_pl));
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());

        login();
        tap(a.findViewById(R.id.tv_zan_num));
        // Liking and then unliking moves both the shown count and the number of likes records for
        // target 3 between 1 and 0.
        waitUntil("liked", () -> text(a, R.id.tv_zan_num).equals("1"));
        assertEquals(1, count("likes", "target_id", "3"));
        tap(a.findViewById(R.id.tv_zan_num));
        waitUntil("unliked", () -> text(a, R.id.tv_zan_num).equals("0"));
        assertEquals(0, count("likes", "target_id", "3"));

        tap(a.findViewById(R.id.et_pl));
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputTextMsgDialog);
        ((EditText) input.findViewById(R.id.et_content)).setText("年会办得好 100%");
        tap(input.findViewById(R.id.but_send));
        RecyclerView comments = a.findViewById(R.id.rv_pl);
        // Waits for both the comment text and the commenter's nickname, so the new row is fully
        // bound.
        waitUntil("my comment", () -> texts(comments).contains("年会办得好 100%") && texts(comments).contains("洒水车老王"));
        assertTrue(!input.isShowing());
        synchronized (server) {
            JsonElement last = server.store().getAsJsonArray("comments").get(server.store().getAsJsonArray("comments").size() - 1);
            assertEquals("3", last.getAsJsonObject().get("target_id").getAsString());
            // main_content is stored URL-encoded, so it is decoded as UTF-8 before comparing; the
            // space and the % in the text would otherwise differ.
            assertEquals("年会办得好 100%", URLDecoder.decode(last.getAsJsonObject().get("main_content").getAsString(), "UTF-8"));
        }
    }

    @Test
    public void aMissingArticleShowsTheServersMessage() {
        // No article with id 99 is in the store, so the screen shows the server's message as a
        // toast.
        open(HomeDynamicDetailActivity.class, new Intent().putExtra("id", "99").putExtra("type", "meeting"));
        waitUntil("message", () -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the detail screen and waits until the title is filled in, which means the article's
     * data has been bound.
     */
    private static HomeDynamicDetailActivity detail(String id, String type) {
        HomeDynamicDetailActivity a = open(HomeDynamicDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("type", type));
        waitUntil("article " + id, () -> text(a, R.id.tv_title).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
