/*
 * Exercises the three 发现 pages (推荐, 社区, 视频) against the seeded server data. The tests cover paging
 * across a failed load more, likes, follows, community category tabs, video players, search, and
 * the intents that rows and publish entries start. Each test sets find through openFindTab before
 * any helper runs. page finds a child fragment by type, and showPage selects a tab and waits until
 * that page reports itself visible. search types into the shared box and fires the search action,
 * which is expected to act on the page in view.
 */
package com.milarix.zhongbiaohuanjing.find;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.FatieAvtivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FbVideoActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FindPostDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FindVideoDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.fragment.FindFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Community_Fragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Recommend_Fragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Video_Fragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindTabTest extends FindTestCase {

    private FindFragment find;

    private SupportFragment page(Class<? extends SupportFragment> type) {
        // Child fragments are matched by type, so the order the pager adds them in does not
        // matter; a missing page fails the test.
        for (Fragment f : find.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (SupportFragment) f;
        throw new AssertionError(type);
    }

    /** Taps a tab of 发现 and waits until its page is the one in view. */
    private RecyclerView showPage(int tab, Class<? extends SupportFragment> type) {
        ((TabLayout) find.getView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        SupportFragment page = page(type);
        // A selected tab's page does not become visible at once, so the wait polls
        // isSupportVisible.
        await("page " + tab + " in view", page::isSupportVisible);
        return list(page.getView(), R.id.rv_recommend);
    }

    private void search(String word) {
        EditText box = find.getView().findViewById(R.id.et_search);
        box.setText(word);
        // Firing IME_ACTION_SEARCH plays the keyboard's search key; only the box text is set
        // before it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private Intent next() {
        // Each call takes the next started intent off the queue, so calls must follow their taps
        // one for one.
        return shadowOf(find.getActivity()).getNextStartedActivity();
    }

    @Test
    public void findTabHoldsThreeLivePagesSearchesThePageInViewAndOpensPublishing() {
        find = openFindTab();
        assertTrue(texts(find.getView()).containsAll(Arrays.asList("推荐", "社区", "视频", "发帖", "发视频")));
        RecyclerView recommend = list(page(Find_Recommend_Fragment.class).getView(), R.id.rv_recommend);
        await("推荐 rows", () -> rows(recommend) == 3);

        RecyclerView community = showPage(1, Find_Community_Fragment.class);
        await("社区 rows", () -> rows(community) == 3);
        search("水泵");
        await("社区 searched", () -> rows(community) == 1);
        assertEquals("请问水泵异响怎么处理？", text(row(community, 0), R.id.tv_content));
        assertEquals("the page not in view keeps its list", 3, rows(recommend));

        showPage(2, Find_Video_Fragment.class);
        assertSame("views are kept alive", recommend, list(page(Find_Recommend_Fragment.class).getView(), R.id.rv_recommend));

        tap(find.getView().findViewById(R.id.tv_fatie));
        // Without a login the entry opens LoginActivity; after login the same tap opens the
        // publish screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        login();
        tap(find.getView().findViewById(R.id.tv_fatie));
        assertEquals(FatieAvtivity.class.getName(), next().getComponent().getClassName());
        tap(find.getView().findViewById(R.id.tv_fb_video));
        assertEquals(FbVideoActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void recommendPagesLikesFollowsTheAuthorEverywhereAndOpensPostAndAuthor() {
        // Twenty older posts by user 3 join the 3 seeded ones. The first page then holds 20 rows
        // and the second page brings the total to 23.
        addOld("posts", 20, "旧帖", "user_id", "3", "category_id", "3");
        login();
        find = openFindTab();
        RecyclerView rv = list(page(Find_Recommend_Fragment.class).getView(), R.id.rv_recommend);
        await("first page", () -> rows(rv) == 20);
        assertEquals("我的洒水车用了三年，说说心得", text(row(rv, 0), R.id.tv_content));
        SmartRefreshLayout layout = page(Find_Recommend_Fragment.class).getView().findViewById(R.id.smartrefreshlayout);
        // failLoadMore first runs a load more against a port that never answers. The autoLoadMore
        // after it checks that paging recovers without skipping or repeating rows, giving exactly
        // 23.
        failLoadMore(layout);
        layout.autoLoadMore();
        await("second page", () -> rows(rv) == 23);

        // Row 0 is post 2 with no likes. Liking and then unliking it adds one likes row and
        // removes it again.
        tapInRow(rv, 0, R.id.tv_zan_num);
        await("liked", () -> text(row(rv, 0), R.id.tv_zan_num).equals("1"));
        assertEquals(1, count("likes", "type", "post", "target_id", "2", "user_id", "2"));
        tapInRow(rv, 0, R.id.tv_zan_num);
        await("unliked", () -> text(row(rv, 0), R.id.tv_zan_num).equals("0"));
        assertEquals(0, count("likes", "type", "post", "target_id", "2"));

        assertEquals("请问水泵异响怎么处理？", text(row(rv, 2), R.id.tv_content));
        // Rows 2 and 3 share author 3, so following from row 2 must update row 3 and store one
        // follows row.
        tapInRow(rv, 2, R.id.but_gz);
        await("author followed", () -> text(row(rv, 2), R.id.but_gz).equals("已关注"));
        assertEquals("another post of that author follows", "已关注", text(row(rv, 3), R.id.but_gz));
        assertEquals(1, count("follows", "user_id", "2", "follow_uid", "3"));

        tapInRow(rv, 0, R.id.tv_content);
        // The detail screen gets the post id as postId, and the author's home page gets uid.
        Intent post = next();
        assertEquals(FindPostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("2", post.getStringExtra("postId"));
        tapInRow(rv, 2, R.id.civ_head);
        Intent author = next();
        assertEquals(MyHomePageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("3", author.getStringExtra("uid"));
    }

    @Test
    public void communityTabsListTheirPostsAndLikeCounts() {
        login();
        find = openFindTab();
        RecyclerView rv = showPage(1, Find_Community_Fragment.class);
        RecyclerView tabs = list(page(Find_Community_Fragment.class).getView(), R.id.rv_tab);
        // Tabs are used by position below: 2 is 精华, 4 is 用车心得 and 1 is 热评.
        await("tabs", () -> rows(tabs) == 6);
        assertEquals(Arrays.asList("全部", "热评", "精华", "行业资讯", "用车心得", "问答求助"), texts(tabs));
        await("全部", () -> rows(rv) == 3);

        tap(row(tabs, 2));
        await("精华", () -> rows(rv) == 1);
        assertEquals("洒水车夏季作业注意事项", text(row(rv, 0), R.id.tv_content));
        tap(row(tabs, 4));
        await("用车心得", () -> rows(rv) == 1);
        assertEquals("我的洒水车用了三年，说说心得", text(row(rv, 0), R.id.tv_content));
        tap(row(tabs, 1));
        await("热评", () -> rows(rv) == 3);
        assertEquals("the most liked and commented first", "洒水车夏季作业注意事项", text(row(rv, 0), R.id.tv_content));

        // User 2 already likes post 1, the top 热评 row, so the tap takes its count from 2 to 1.
        assertEquals("2", text(row(rv, 0), R.id.tv_zan_num));
        tapInRow(rv, 0, R.id.tv_zan_num);
        await("like taken back", () -> text(row(rv, 0), R.id.tv_zan_num).equals("1"));
        assertEquals(0, count("likes", "type", "post", "target_id", "1", "user_id", "2"));
    }

    @Test
    @Config(qualifiers = "h1200dp")   // several rows bound at once
    public void videoPageGivesRowsTheirVideoLikesSearchesAndOpensTheVideo() throws Exception {
        // The 20 older videos fill the first page, so the 2 seeded videos arrive on page two,
        // giving 22 rows.
        addOld("videos", 20, "旧视频", "user_id", "3");   // no media file yet
        login();
        find = openFindTab();
        RecyclerView rv = showPage(2, Find_Video_Fragment.class);
        await("videos", () -> rows(rv) == 20);
        View first = row(rv, 0);
        assertEquals("清扫车日常清洗", text(first, R.id.tv_content));
        // GSYVideoPlayer keeps its url in a private field, read by reflection to see which video
        // each row's player got.
        Field url = GSYVideoPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        GSYVideoPlayer player = first.findViewById(R.id.video_item_player);
        assertEquals(server.baseUrl() + "/uploads/video2.mp4", url.get(player));

        tap(player.getFullscreenButton());
        // The full-window player must carry the same url as the tapped row.
        assertEquals("the tapped row goes full screen", url.get(player), url.get(player.getFullWindowPlayer()));
        // Back pressed in full screen must only close the full-window player and leave the
        // activity running.
        find.getActivity().onBackPressed();
        assertTrue("back only leaves full screen", player.getFullWindowPlayer() == null && !find.getActivity().isFinishing());

        SmartRefreshLayout layout = page(Find_Video_Fragment.class).getView().findViewById(R.id.smartrefreshlayout);
        failLoadMore(layout);
        layout.autoLoadMore();
        // Waiting for state None as well lets the load-more animation settle before rows are
        // tapped.
        await("second page", () -> rows(rv) == 22 && layout.getState() == RefreshState.None);

        // Row 1 is video 1, liked once by user 2, so unliking clears its only like.
        assertEquals("1", text(row(rv, 1), R.id.tv_zan_num));
        tapInRow(rv, 1, R.id.tv_zan_num);
        await("unliked", () -> text(row(rv, 1), R.id.tv_zan_num).equals("0"));
        assertEquals(0, count("likes", "type", "multimedia", "target_id", "1"));

        search("雾炮");
        await("searched", () -> rows(rv) == 1);
        tap(row(rv, 0));
        Intent open = next();
        assertEquals(FindVideoDetailActivity.class.getName(), open.getComponent().getClassName());
        // The video detail takes its id under the extra key id, not postId.
        assertEquals("1", open.getStringExtra("id"));
    }

    @Test
    public void likingNeedsLoginAndTheServersRefusalIsShown() {
        // With no login, a like tap must open LoginActivity and store nothing.
        find = openFindTab();
        RecyclerView rv = list(page(Find_Recommend_Fragment.class).getView(), R.id.rv_recommend);
        await("rows", () -> rows(rv) == 3);
        tapInRow(rv, 0, R.id.tv_zan_num);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(0, count("likes", "type", "post", "target_id", "2"));

        login();
        // Row 0's author is the logged-in user, so the server refuses the follow, its message is
        // toasted, and the button keeps 关注.
        tapInRow(rv, 0, R.id.but_gz);
        await("refusal shown", () -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(row(rv, 0), R.id.but_gz));
    }
}
