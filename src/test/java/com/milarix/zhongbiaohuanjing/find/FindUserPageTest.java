/*
 * Robolectric tests of a user's home page and of the probe article list, run against the test
 * server that FindTestCase seeds and reads back. The home page is reached by tapping an author
 * avatar in the 发现 recommend list and starting the Intent that tap records, or by starting it
 * directly with fromType and uid extras. Each tab's list is found through the activity's fragments
 * and awaited until its real adapter is in place. Follow toggles and extra pages are checked both
 * on screen and in the server's store, through count and addOld.
 */
package com.milarix.zhongbiaohuanjing.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeDynamicDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.OptimizationPostListActivity;
import com.milarix.zhongbiaohuanjing.ui.fragment.FindFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Recommend_Fragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyHomePageNewsFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyHomePageVideoFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FindUserPageTest extends FindTestCase {


    /** The list of the home page's 帖子 or 视频 tab, once loaded. */
    private static RecyclerView tabList(MyHomePageActivity a, Class<?> tab) {
        // Takes the first attached fragment of the given class and throws an AssertionError naming
        // that class if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView rv = list(f.getView(), R.id.rv_home_page);
                // rows is -1 while a skeleton adapter stands in, so this waits only for the real
                // adapter; an empty list at 0 rows also passes, which the own-page test depends
                // on.
                await("tab list", () -> rows(rv) >= 0);
                return rv;
            }
        }
        throw new AssertionError(tab);
    }

    @Test
    public void authorPageFromTheListShowsTheUserTogglesFollowAndListsTheirPostsAndVideos() {
        login();
        FindFragment find = openFindTab();
        RecyclerView rv = pageList(find, Find_Recommend_Fragment.class);
        await("posts", () -> rows(rv) == 3);
        // Tapping the avatar in the second row only records an Intent on the Find activity; the
        // next line takes that Intent from the shadow and starts the page with it.
        tapInRow(rv, 1, R.id.civ_head);
        MyHomePageActivity a = start(MyHomePageActivity.class, shadowOf(find.getActivity()).getNextStartedActivity());
        View page = a.findViewById(android.R.id.content);
        await("profile", () -> text(page, R.id.tv_nick).equals("官方小助手"));
        assertEquals("粉丝 2", text(page, R.id.tv_fan));
        assertEquals("已关注", text(page, R.id.but_gz));

        RecyclerView posts = tabList(a, MyHomePageNewsFragment.class);
        assertEquals(1, rows(posts));
        assertEquals("洒水车夏季作业注意事项", text(row(posts, 0), R.id.tv_content));
        RecyclerView videos = tabList(a, MyHomePageVideoFragment.class);
        assertEquals(1, rows(videos));
        assertEquals("洒水车雾炮作业演示", text(row(videos, 0), R.id.tv_content));

        // Each tap sends a follow or unfollow. The follows record matching both user_id 2 and
        // follow_uid 1 goes from 1 to 0 and back to 1, so the store must change along with the
        // button text.
        tap(a.findViewById(R.id.but_gz));
        await("unfollowed", () -> text(page, R.id.but_gz).equals("关注"));
        assertEquals(0, count("follows", "user_id", "2", "follow_uid", "1"));
        tap(a.findViewById(R.id.but_gz));
        await("followed again", () -> text(page, R.id.but_gz).equals("已关注"));
        assertEquals(1, count("follows", "user_id", "2", "follow_uid", "1"));
    }

    @Test
    public void authorPagePagesPostsAndVideosAgainAfterAFailedLoadMore() {
        // The awaited counts imply pages of 20 and 21 matching records for each tab: 20 on the
        // first page, then 1 more on the second.
        addOld("posts", 20, "旧帖", "user_id", "1", "category_id", "3");
        addOld("videos", 20, "旧视频", "user_id", "1");
        MyHomePageActivity a = start(MyHomePageActivity.class, "fromType", "0", "uid", "1");
        // Both tabs go through the same steps in turn, each on its own list and refresh layout.
        for (Class<?> tab : new Class<?>[]{MyHomePageNewsFragment.class, MyHomePageVideoFragment.class}) {
            RecyclerView rv = tabList(a, tab);
            await("first page", () -> rows(rv) == 20);
            // The cast relies on the list sitting directly inside the tab's SmartRefreshLayout.
            SmartRefreshLayout layout = (SmartRefreshLayout) rv.getParent();
            // The failing load more is set up on this layout before autoLoadMore is triggered, and
            // the test still expects the second page to arrive at 21 rows.
            failLoadMore(layout);
            layout.autoLoadMore();
            await("second page", () -> rows(rv) == 21);
        }
    }

    @Test
    public void ownPageFromMyListsTheLoggedInUsersPostsAndVideos() {
        login();
        // Empty fromType and uid open the logged-in user's own page, which hides the ll_user
        // block.
        MyHomePageActivity a = start(MyHomePageActivity.class, "fromType", "", "uid", "");
        assertEquals(View.GONE, a.findViewById(R.id.ll_user).getVisibility());
        RecyclerView posts = tabList(a, MyHomePageNewsFragment.class);
        assertEquals(1, rows(posts));
        assertEquals("我的洒水车用了三年，说说心得", text(row(posts, 0), R.id.tv_content));
        assertEquals("the demo user has no videos", 0, rows(tabList(a, MyHomePageVideoFragment.class)));
    }

    @Test
    public void probeListPagesThePreferredVehiclesProbesAndOpensOne() {
        // addOld's records are older than the seed's, so the seeded probe article stays at row 0.
        // The awaited 20 and then 21 rows show that more than one page matches preferred_id 1.
        addOld("articles", 19, "探店旧文", "type", "probe", "preferred_id", "1");
        OptimizationPostListActivity a = start(OptimizationPostListActivity.class, "preferred_id", "1");
        RecyclerView rv = list(a.findViewById(android.R.id.content), R.id.rv_dynamic);
        await("first page", () -> rows(rv) == 20);
        assertEquals("探店：洒水车雾炮作业演示", text(row(rv, 0), R.id.tv_zyh_title));
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoLoadMore();
        await("second page", () -> rows(rv) == 21);

        // Tapping the whole row records an Intent for the detail screen; starting it checks that
        // the detail loads the same article's title.
        tap(row(rv, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeDynamicDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = start(HomeDynamicDetailActivity.class, open);
        await("article", () -> text(detail.findViewById(android.R.id.content), R.id.tv_title).equals("探店：洒水车雾炮作业演示"));
    }
}
