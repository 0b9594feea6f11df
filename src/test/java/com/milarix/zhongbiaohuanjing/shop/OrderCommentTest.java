/*
 * Walks a comment on an order from 我的订单's 待评价 tab through to the stored result. The test answers
 * the comment screen's gallery request with three temporary picture files, waits for their upload
 * dialog to close, deletes one, types the text and submits. It then checks the toast, the emptied
 * 待评价 list, the order status FINISHED and the saved comment with its two remaining images. picture
 * makes each file in a fresh temporary directory, so file names never clash.
 */
package com.milarix.zhongbiaohuanjing.shop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsOrderCommentActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCommentTest extends ShopTestCase {

    /** 评价 from the list: three pictures picked and uploaded, one deleted, the text, 提交: the order is 已完成 on the server and in the list. */
    @Test
    public void commentWithPicturesFinishesTheOrder() throws Exception {
        MyOrderActivity orders = myOrders(3);
        RecyclerView toComment = orderList(orders, 3);
        waitUntil("the order to comment", () -> column(toComment, R.id.tv_order_state).equals(asList("待评价")));
        tap(row(toComment, 0, R.id.but_order_2));
        GoodsOrderCommentActivity comment = Robolectric.buildActivity(GoodsOrderCommentActivity.class, next(orders)).setup().get();
        assertTrue(shown(comment).contains("评价"));
        RecyclerView images = comment.findViewById(R.id.rv_img);
        // Tapping the image cell of row 0 asks for pictures with ACTION_GET_CONTENT.
        tap(row(images, 0, R.id.iv_img));
        ShadowActivity.IntentForResult gallery = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The pictures come back as ClipData items, the form a gallery that allows picking several
        // at once returns.
        ClipData picked = ClipData.newRawUri("", picture("a.png"));
        picked.addItem(new ClipData.Item(picture("b.png")));
        picked.addItem(new ClipData.Item(picture("c.png")));
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(comment).receiveResult(gallery.intent, Activity.RESULT_OK, answer);
        // Three pictures make four rows, one more than the picture count; after one deletion the
        // list has three rows and the server keeps two images.
        assertEquals(4, images.getAdapter().getItemCount());
        // Waits for the upload dialog to close before deleting a picture.
        waitUntil("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(row(images, 0, R.id.iv_del));
        assertEquals(3, images.getAdapter().getItemCount());

        ((EditText) comment.findViewById(R.id.et_pl_content)).setText("车况很好，提车顺利");
        tap(comment.findViewById(R.id.but_up));
        waitUntil("the comment is sent", comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The finished order leaves 待评价 in the list, which is still open.
        assertEquals(asList(), column(toComment, R.id.tv_order_state));
        assertEquals("FINISHED", order(2).get("status").getAsString());
        synchronized (server) {
            JsonObject saved = server.store().getAsJsonArray("goods_comments").get(0).getAsJsonObject();
            assertEquals("车况很好，提车顺利", saved.get("main_content").getAsString());
            assertEquals(2, saved.getAsJsonArray("images").size());
        }
    }

    private static Uri picture(String name) throws Exception {
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        // Writes four bytes that begin the PNG signature, so the file has picture-like content.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return Uri.fromFile(file);
    }
}
