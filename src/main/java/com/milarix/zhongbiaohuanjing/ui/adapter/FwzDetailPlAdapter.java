/*
 * Binds each comment on a service-station detail screen: avatar, nickname, a star rating derived
 * from the numeric score, and the comment text, with placeholders when the comment has no user.
 * When the comment carries images, it builds a horizontal nested list backed by
 * FwzDeailPlImageAdapter. Tapping any image opens the preview activity with every image URL of
 * that comment and the tapped index.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailCommentResponse;
import com.milarix.zhongbiaohuanjing.ui.activity.My_previewActivity;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

//服务站详情评论列表
public class FwzDetailPlAdapter extends BaseQuickAdapter<FwzDetailCommentResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Reassigned to the current row's views on each bind, and meaningful only inside convert.
     */
    private RecyclerView rv_pl_img;
    private MaterialRatingBar mrb_star;

    public FwzDetailPlAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FwzDetailCommentResponse.DataBean item) {
        rv_pl_img = helper.getView(R.id.rv_pl_img);
        mrb_star = helper.getView(R.id.mrb_star);
        if (item.getUser() != null) {
            GlideUtil.loadImg(context, item.getUser().getAvatar(), helper.getView(R.id.civ_fwz_pl_head));
            helper.setText(R.id.tv_pl_nick, item.getUser().getNickname());
            //分数除以20换算为星级
            double b = Double.valueOf(item.getScore()).doubleValue();
            int star = (int) Math.round(CalculateUtils.div(b, 20, 2));
            mrb_star.setRating(star);//评分
            helper.setText(R.id.tv_fwz_star, star + "分");
            helper.setText(R.id.tv_pl_content, item.getMain_content());//评论内容
        } else {
            GlideUtil.loadImg(context, "", helper.getView(R.id.civ_fwz_pl_head));
            helper.setText(R.id.tv_pl_nick, "未知");
            mrb_star.setRating(0);//评分
            helper.setText(R.id.tv_fwz_star, 0 + "分");
            helper.setText(R.id.tv_pl_content, "未知");//评论内容
        }

        // A new layout manager and nested adapter are created on every bind, replacing whatever
        // the recycled row held.
        if (!ListUtil.isEmptyList(item.getImages())) {
            rv_pl_img.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_pl_img.setLayoutManager(manager);
            FwzDeailPlImageAdapter adapter = new FwzDeailPlImageAdapter(context, R.layout.item_fwz_pl_img);
            rv_pl_img.setAdapter(adapter);
            adapter.replaceData(item.getImages());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // URLs are collected from the captured item at tap time, so the list matches
                    // this row's images and position indexes into it directly.
                    List<String> list = new ArrayList<>();
                    for (FwzDetailCommentResponse.DataBean.ImagesBean imagesBean : item.getImages()) {
                        list.add(imagesBean.getFull_url());
                    }
                    Intent intent = new Intent(context, My_previewActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("nextlist", (ArrayList<String>) list);
                    context.startActivity(intent);
                }
            });
        } else {
            // Hidden so a recycled row does not keep showing another comment's images.
            rv_pl_img.setVisibility(View.GONE);
        }
    }
}
