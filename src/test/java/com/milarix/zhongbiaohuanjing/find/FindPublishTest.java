/*
 * Publishes a post and a video through the 发现 entry screens. The tests check each form's
 * validation toasts in order, answer the gallery request with a generated file and wait for
 * uploads before saving. After the screen finishes, the stored row is checked through count, and
 * the matching 发现 page must list the new item first. openFrom sets the find field, which is reused
 * later to reach that page's list.
 */
package com.milarix.zhongbiaohuanjing.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.FatieAvtivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FbVideoActivity;
import com.milarix.zhongbiaohuanjing.ui.fragment.FindFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Community_Fragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.Find_Video_Fragment;
import com.milarix.zhongbiaohuanjing.ui.widget.RichEditor;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FindPublishTest extends FindTestCase {

    private FindFragment find;

    /** Shows this 发现 page, then taps the entry (发帖 / 发视频) and starts the screen it opens. */
    private <T extends Activity> T openFrom(int tab, int entry, Class<T> type) {
        // The login comes first because, without it, the entries open LoginActivity instead of the
        // publish screen.
        login();
        find = openFindTab();
        ((TabLayout) find.getView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        tap(find.getView().findViewById(entry));
        // The entry starts its screen from the hosting activity; that intent is then launched for
        // real.
        return start(type, shadowOf(find.getActivity()).getNextStartedActivity());
    }

    /** Taps a view, then answers the gallery it opens with a file of this name and size. */
    private File pick(Activity a, int view, String name, int size) throws Exception {
        tap(a.findViewById(view));
        // The tap must have used startActivityForResult with ACTION_GET_CONTENT; that request is
        // answered below.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        File file = new File(a.getCacheDir(), name);
        // The file holds size zero bytes, which gives the upload path real content of a known
        // length.
        Files.write(file.toPath(), new byte[size]);
        // receiveResult delivers the file Uri as the gallery's answer to the recorded request, so
        // onActivityResult runs.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    private static String title(RecyclerView rv) {
        return text(row(rv, 0), R.id.tv_content);
    }

    @Test
    public void postIsCheckedPickedIllustratedSavedAndShownInTheCommunity() throws Exception {
        FatieAvtivity a = openFrom(1, R.id.tv_fatie, FatieAvtivity.class);
        // Each publish tap fails on the next missing field: title, then body, then category, each
        // with its own toast.
        tap(a.findViewById(R.id.but_fb));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_title)).setText("冬季洒水车防冻经验");
        tap(a.findViewById(R.id.but_fb));
        assertEquals("请输入正文内容", ShadowToast.getTextOfLatestToast());
        RichEditor body = a.findViewById(R.id.re_content);
        body.setText("收车后放空水罐和水泵。");
        tap(a.findViewById(R.id.but_fb));
        assertEquals("请选择板块分类", ShadowToast.getTextOfLatestToast());

        // The tap sits inside the wait, so it repeats until a dialog is showing; the categories
        // may not be ready at the first tap.
        await("categories", () -> {
            tap(a.findViewById(R.id.ll_class));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(find(picker.getWindow().getDecorView(), "用车心得"));
        tap(find(picker.getWindow().getDecorView(), "确定"));
        assertEquals("用车心得", ((TextView) a.findViewById(R.id.tv_class)).getText().toString());

        pick(a, R.id.ib_action_image, "snow.png", 64);
        // The server names uploads in order, so the first upload is u1, and its URL must end up in
        // the editor's HTML.
        await("image uploaded and inserted", () -> body.getHtml().contains(server.baseUrl() + "/uploads/u1.png"));

        tap(a.findViewById(R.id.but_fb));
        await("saved", a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The inserted image became the stored cover, and 用车心得 was saved as category_id 2.
        assertEquals(1, count("posts", "title", "冬季洒水车防冻经验", "category_id", "2", "user_id", "2",
                "cover", server.baseUrl() + "/uploads/u1.png"));
        RecyclerView community = pageList(find, Find_Community_Fragment.class);
        // 社区 starts with 3 posts, so 4 rows with this title first means the new post is on top.
        await("社区 shows it", () -> rows(community) == 4 && title(community).equals("冬季洒水车防冻经验"));
    }

    @Test
    public void videoAndCoverAreUploadedWithProgressSavedAndShownInTheVideoPage() throws Exception {
        FbVideoActivity a = openFrom(2, R.id.tv_fb_video, FbVideoActivity.class);
        tap(a.findViewById(R.id.but_fb));
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        pick(a, R.id.iv_video, "snow.mp4", 100_000);
        TextView progress = a.findViewById(R.id.tv_video_progress);
        // Going on requires the progress text at 100%, one stored upload and the latest dialog
        // closed.
        await("video uploaded", () -> progress.getText().toString().equals("已上传 100%") && count("uploads") == 1 && !hubShown());
        tap(a.findViewById(R.id.but_fb));
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.iv_cover, "cover.png", 64);
        // The cover is the second upload, hence u2.png in the saved row below.
        await("cover uploaded", () -> count("uploads") == 2 && !hubShown());
        tap(a.findViewById(R.id.but_fb));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_title)).setText("雪天洒水车作业");
        ((EditText) a.findViewById(R.id.et_desc)).setText("融雪实拍");
        tap(a.findViewById(R.id.but_fb));
        await("saved", a::isFinishing);
        assertEquals(1, count("videos", "title", "雪天洒水车作业", "desc_content", "融雪实拍",
                "media", server.baseUrl() + "/uploads/u1.mp4", "cover", server.baseUrl() + "/uploads/u2.png"));
        RecyclerView videos = pageList(find, Find_Video_Fragment.class);
        // 视频 starts with 2 videos, so 3 rows with this title first means the new one is on top.
        await("视频 shows it", () -> rows(videos) == 3 && title(videos).equals("雪天洒水车作业"));
    }

    private static boolean hubShown() {
        // The latest dialog still showing is read as an upload in progress; the waits above use it
        // to know an upload has ended.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }
}
