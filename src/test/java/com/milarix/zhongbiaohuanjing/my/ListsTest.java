/*
 * Checks the favourites and follows lists opened from the 我的 tab, and how both page. Rows are read
 * through row, which lays out the list so that each position has a view. Each toggle is checked
 * twice: by the row's button text and by the server's store through holds. The detail screen
 * opened from a favourited post changes the same favourite the list shows, so the list must follow
 * it. The paging tests fill the store first, log in, start the list directly and let
 * nextPageAfterAFailure check the page that comes after a failed load.
 */
package com.milarix.zhongbiaohuanjing.my;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyCollectionResponse;
import com.milarix.zhongbiaohuanjing.ui.activity.FindPostDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCollectionActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyFollowActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyCollectionVideoAdapter;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyCollectionNewsFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyCollectionVideoFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ListsTest extends MyCase {

    /** Job 6: favourited posts and videos listed; 取消收藏 / 收藏 toggle on the server; a row opens its detail, whose favouriting shows here. */
    @Test
    public void collectionsListToggleAndFollowTheDetailScreen() {
        MyCollectionActivity coll = fromMyTab(R.id.ll_my_collection, MyCollectionActivity.class);
        View posts = null, videos = null;
        // Both pages' fragments are picked out by type from the activity's fragments. The video
        // page's view is taken here and used after the pager moves to it.
        for (Fragment f : coll.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCollectionNewsFragment) posts = f.getView();
            if (f instanceof MyCollectionVideoFragment) videos = f.getView();
        }
        RecyclerView postList = posts.findViewById(R.id.rv_home_page);
        waitUntil("posts", () -> postList.getAdapter().getItemCount() == 1 && texts(row(postList, 0)).contains("洒水车夏季作业注意事项"));
        // The first click removes the favourite and the second adds it back; the store must match
        // after each.
        click(row(postList, 0).findViewById(R.id.but_gz));
        waitUntil("cancelled", () -> text(row(postList, 0), R.id.but_gz).equals("收藏"));
        assertFalse(holds("favorites", "type", "post", "target_id", "1", "user_id", "2"));
        click(row(postList, 0).findViewById(R.id.but_gz));
        waitUntil("favourited", () -> text(row(postList, 0), R.id.but_gz).equals("取消收藏"));
        assertTrue(holds("favorites", "type", "post", "target_id", "1", "user_id", "2"));

        click(row(postList, 0));
        FindPostDetailActivity detail = opened(coll, FindPostDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("postId"));
        waitUntil("detail", () -> shown(detail).contains("洒水车夏季作业注意事项"));
        // Unfavouriting inside the detail screen must flip the row in the list, which is still
        // open, and remove the store record.
        click(detail, R.id.iv_sc);
        waitUntil("list follows the detail", () -> text(row(postList, 0), R.id.but_gz).equals("收藏"));
        assertFalse(holds("favorites", "type", "post", "target_id", "1", "user_id", "2"));

        ((ViewPager) coll.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView videoList = videos.findViewById(R.id.rv_home_page);
        waitUntil("videos", () -> videoList.getAdapter().getItemCount() == 1 && texts(row(videoList, 0)).contains("洒水车雾炮作业演示"));
        click(row(videoList, 0).findViewById(R.id.but_gz));
        waitUntil("video cancelled", () -> text(row(videoList, 0), R.id.but_gz).equals("收藏"));
        assertFalse(holds("favorites", "type", "multimedia", "target_id", "1", "user_id", "2"));
        // A video favourite that came without its article content: the row reads 未知 for its time.
        ((MyCollectionVideoAdapter) videoList.getAdapter()).addData(1, new Gson().fromJson("{\"favoriteable\":{\"id\":\"9\"}}", MyCollectionResponse.DataBean.class));
        assertEquals("未知", text(row(videoList, 1), R.id.tv_last_time));
    }
    /** Job 7: the users followed; unfollow on the server and the row reads 关注; a row opens that user's home page. */
    @Test
    public void followsListUnfollowAndOpenHomePage() {
        MyFollowActivity follows = fromMyTab(R.id.ll_my_follow, MyFollowActivity.class);
        RecyclerView list = follows.findViewById(R.id.rv_my_follow);
        waitUntil("follows", () -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("官方小助手"));
        assertEquals("已关注", text(row(list, 0), R.id.but_gz));
        // Unfollowing keeps the row but turns its button to 关注 and drops the follows record of
        // user 2 for uid 1.
        click(row(list, 0).findViewById(R.id.but_gz));
        waitUntil("unfollowed", () -> text(row(list, 0), R.id.but_gz).equals("关注"));
        assertFalse(holds("follows", "user_id", "2", "follow_uid", "1"));
        click(row(list, 0));
        MyHomePageActivity page = opened(follows, MyHomePageActivity.class);
        assertEquals("1", page.getIntent().getStringExtra("uid"));
    }

    /** Load-more asks the follow list for the next page (it asked the member list before), the same page again after a failed one. */
    @Test
    public void followsLoadTheNextPage() {
        synchronized (server) {
            JsonObject store = server.store();
            // Adds 25 users, ids 10 to 34, each followed by user 2. Because 26 rows are expected,
            // one more follow is already in the store. createtime falls as i rises, so 司机34 has
            // the oldest follow and is expected last, at position 25.
            for (int i = 10; i < 35; i++) {
                JsonObject u = new JsonObject(), f = new JsonObject();
                u.addProperty("id", "" + i);
                u.addProperty("nickname", "司机" + i);
                // For i from 10 to 34 the mobile has 11 digits; for example, i of 10 gives
                // 13900000010.
                u.addProperty("mobile", "139000000" + i);
                store.getAsJsonArray("users").add(u);
                f.addProperty("id", "" + i);
                f.addProperty("user_id", "2");
                f.addProperty("follow_uid", "" + i);
                f.addProperty("createtime", "" + (1700000000 - i));
                store.getAsJsonArray("follows").add(f);
            }
        }
        login();
        MyFollowActivity follows = start(MyFollowActivity.class, new Intent());
        nextPageAfterAFailure(follows.getWindow().getDecorView(), R.id.rv_my_follow, 26);
        assertEquals("司机34", text(row(follows.findViewById(R.id.rv_my_follow), 25), R.id.tv_vip_nick));
    }

    /** After a failed load more of the favourited posts, the next one brings the page that failed. */
    @Test
    public void collectedPostsLoadTheFailedPageAgain() {
        // Each %02d becomes the row number: row 5 gets id 105, title 帖子05 and createtime
        // 1600000005. Each favourite points at the post with the same number.
        addRows("posts", 20, "id", "1%02d", "user_id", "1", "title", "帖子%02d", "createtime", "16000000%02d");
        addRows("favorites", 20, "id", "1%02d", "type", "post", "target_id", "1%02d", "user_id", "2", "createtime", "16000000%02d");
        login();
        MyCollectionActivity coll = start(MyCollectionActivity.class, new Intent());
        // The first fragment is taken as the posts page. The 20 added favourites plus one already
        // in the store make the 21 rows expected.
        nextPageAfterAFailure(coll.getSupportFragmentManager().getFragments().get(0).getView(), R.id.rv_home_page, 21);
    }
}
