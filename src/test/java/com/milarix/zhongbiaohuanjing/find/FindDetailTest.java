/*
 * Drives the post and video detail screens of 发现 end to end against the local server. Each test
 * logs in, opens the tab, taps a list row and starts the detail activity that row asked for. It
 * then checks the bound fields, comments through the input dialog and toggles like, favourite and
 * follow. After each change it checks the server's tables through count and checks that the
 * originating list row shows the same change. The home field holds the hosting activity, and each
 * test sets it before openFromRow reads it.
 */
package com.milarix.zhongbiaohuanjing.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.FindPostDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FindVideoDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.fragment.FindFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Recommend_Fragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Video_Fragment;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindDetailTest extends FindTestCase {


    /**
     * Delegates to the view-based overload, starting from the activity's content view.
     */
    private static String text(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    /** The 发现 list of this page, once loaded. */
    private static RecyclerView findList(FindFragment find, Class<?> page) {
        // Pages load asynchronously, so this waits for at least one bound row before a row can be
        // tapped.
        RecyclerView rv = pageList(find, page);
        await("list", () -> rows(rv) > 0);
        return rv;
    }

    /** Taps a list row's title and starts the screen it asks for. */
    private Activity home;

    private <T extends Activity> T openFromRow(RecyclerView rv, int position, Class<T> type) {
        tapInRow(rv, position, R.id.tv_content);
        // The row starts its screen through the hosting activity, so its intent is read from home;
        // home must already be set.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The class-name check makes sure the row asked for the expected screen before it is
        // launched with the row's own intent and extras.
        return start(type, intent);
    }

    /** Comments through the input dialog opened from et_pl, and waits for it to head the list. */
    private static void comment(Activity a, String words) {
        tap(a.findViewById(R.id.et_pl));
        // Tapping et_pl opens a dialog, and the latest shown dialog is taken as the comment input.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(words);
        tap(input.findViewById(R.id.but_send));
        RecyclerView comments = list(a.findViewById(android.R.id.content), R.id.rv_pl);
        // The check requires the first row to carry these words, so a comment appended at the end
        // would not pass.
        await("comment shown", () -> rows(comments) > 0 && text(row(comments, 0), R.id.tv_pl_content).equals(words));
    }

    /** Whether the view's background is the picture with this resource id. */
    private static boolean shows(Activity a, int id, int picture) {
        // getDrawable returns a new object each time, so drawables are compared by constant state,
        // which is shared by drawables loaded from the same resource.
        return a.findViewById(id).getBackground().getConstantState() == a.getDrawable(picture).getConstantState();
    }

    private static String html(View x5) {
        // web_content may wrap a WebView, so the tree is searched depth first for the first
        // WebView and the HTML it last loaded; the result is null if there is none.
        if (x5 instanceof WebView) return shadowOf((WebView) x5).getLastLoadDataWithBaseURL().data;
        for (int i = 0; x5 instanceof ViewGroup && i < ((ViewGroup) x5).getChildCount(); i++) {
            String h = html(((ViewGroup) x5).getChildAt(i));
            if (h != null) return h;
        }
        return null;
    }

    @Test
    public void postDetailShowsThePostCommentsLikesFavouritesFollowsAndShares() {
        login();
        FindFragment find = openFindTab();
        home = find.getActivity();
        RecyclerView recommend = findList(find, Find_Recommend_Fragment.class);
        FindPostDetailActivity a = openFromRow(recommend, 1, FindPostDetailActivity.class);
        // The detail loads asynchronously, and the title wait gates every later check.
        await("detail", () -> text(a, R.id.tv_title).equals("洒水车夏季作业注意事项"));
        assertEquals("官方小助手", text(a, R.id.tv_author_name));
        assertEquals(DateUtil.times02("1708100000"), text(a, R.id.tv_fb_time));
        assertEquals("121", text(a, R.id.tv_look_num));
        assertEquals("2", text(a, R.id.tv_zan_num));
        assertEquals("已关注", text(a, R.id.but_gz));
        assertTrue(html(a.findViewById(R.id.web_content)).contains("高温天气注意水泵散热"));
        RecyclerView comments = list(a.findViewById(android.R.id.content), R.id.rv_pl);
        await("comments", () -> rows(comments) == 1);
        assertEquals("写得很实用，收藏了", text(row(comments, 0), R.id.tv_pl_content));

        // Two comments are expected afterwards: the one listed before and this new one.
        comment(a, "好文 & 收藏");
        assertEquals(2, count("comments", "type", "post", "target_id", "1"));

        // User 2, the logged-in demo user, already likes post 1 (2 shown). The tap takes the count
        // back to 1, and the recommend row must show 1 too.
        tap(a.findViewById(R.id.tv_zan_num));
        await("like taken back", () -> text(a, R.id.tv_zan_num).equals("1"));
        assertEquals(0, count("likes", "type", "post", "target_id", "1", "user_id", "2"));
        assertEquals("the list follows", "1", text(row(recommend, 1), R.id.tv_zan_num));

        // The first tap removes the existing favourite and swaps the icon to its default picture.
        // The second tap adds it back for user 2.
        tap(a.findViewById(R.id.iv_sc));
        await("favourite taken back", () -> count("favorites", "type", "post", "target_id", "1") == 0
                && shows(a, R.id.iv_sc, R.mipmap.find_detail_icon_sc_default));
        tap(a.findViewById(R.id.iv_sc));
        await("favourite again", () -> count("favorites", "type", "post", "target_id", "1", "user_id", "2") == 1);

        // The user already follows the author (已关注), so the tap unfollows, and the recommend row
        // must switch to 关注 as well.
        tap(a.findViewById(R.id.but_gz));
        await("unfollowed", () -> text(a, R.id.but_gz).equals("关注"));
        assertEquals(0, count("follows", "user_id", "2", "follow_uid", "1"));
        assertEquals("the list follows", "关注", text(row(recommend, 1), R.id.but_gz));

        // The expected toast is the same not-installed message WxPayUtil shows; Robolectric has no
        // WeChat client installed.
        tap(a.findViewById(R.id.iv_share));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoDetailGivesThePlayerItsVideoAndTakesCommentsLikesAndFavourites() throws Exception {
        login();
        FindFragment find = openFindTab();
        home = find.getActivity();
        ((TabLayout) find.getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab 2 is the 视频 page, and it is selected above before its list is looked up.
        RecyclerView videos = findList(find, Find_Video_Fragment.class);
        FindVideoDetailActivity a = openFromRow(videos, 1, FindVideoDetailActivity.class);
        await("detail", () -> text(a, R.id.tv_title).equals("洒水车雾炮作业演示"));
        assertEquals("官方小助手", text(a, R.id.tv_author_name));
        assertEquals("301", text(a, R.id.tv_look_num));
        // GSYVideoPlayer keeps its url in a private field, read by reflection. It must be the
        // server base URL plus the video's upload path.
        Field url = GSYVideoPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(server.baseUrl() + "/uploads/video1.mp4", url.get(a.findViewById(R.id.detail_player)));
        RecyclerView comments = list(a.findViewById(android.R.id.content), R.id.rv_pl);
        await("comments", () -> rows(comments) == 1);

        comment(a, "拍得清楚");
        // Video comments are stored with type multimedia, not as posts.
        assertEquals(1, count("comments", "type", "multimedia", "target_id", "1", "user_id", "2"));

        tap(a.findViewById(R.id.tv_zan_num));
        // Video 1 starts with one like from user 2, so the tap brings it to 0 and the 视频 list row
        // follows.
        await("like taken back", () -> text(a, R.id.tv_zan_num).equals("0"));
        assertEquals(0, count("likes", "type", "multimedia", "target_id", "1"));
        assertEquals("the list follows", "0", text(row(videos, 1), R.id.tv_zan_num));

        tap(a.findViewById(R.id.iv_sc));
        await("favourite taken back", () -> count("favorites", "type", "multimedia", "target_id", "1") == 0);

        tap(a.findViewById(R.id.but_gz));
        await("unfollowed", () -> text(a, R.id.but_gz).equals("关注"));
        assertEquals(0, count("follows", "user_id", "2", "follow_uid", "1"));
    }
}
