/*
 * Binds service-station list rows: cover, name, distance, address, phone, a star rating from the
 * score, and tag chips parsed from a comma-separated string. An empty score falls back to zero
 * stars. Empty tags hide the tag area.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.FwzListResponse;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FwzListAdapter extends BaseQuickAdapter<FwzListResponse.DataBean, BaseViewHolder> {
  private Context context;
  private TagFlowLayout flowlayout;
  private MaterialRatingBar mrb_star;
  public FwzListAdapter(Context context, int layoutResId) {
    super(layoutResId);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, FwzListResponse.DataBean item) {
    if (item.getFacade() != null) {
      GlideUtil.loadBorderRadiusImg(context, item.getFacade().getFull_url(), helper.getView(R.id.iv_fwz_cover), 10);
    } else {
      GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_fwz_cover), 10);
    }
    helper.setText(R.id.tv_fwz_name, item.getName())
            .setText(R.id.tv_fwz_distance, item.getDistance())
            .setText(R.id.tv_fwz_address, item.getAddress())
            .setText(R.id.tv_fwz_tal, item.getTel());
    // Both fields are reassigned on every bind and used only within that call.
    flowlayout = helper.getView(R.id.flowlayout);
    mrb_star = helper.getView(R.id.mrb_star);
    if(!TextUtils.isEmpty(item.getScore())){
      //分数除以20换算为星级
      double b = Double.valueOf(item.getScore()).doubleValue();
      // For example "100" gives 5.0, which is 5 stars, and "49" gives 2.45, which rounds to 2.
      int star= (int) Math.round(CalculateUtils.div(b, 20, 2));
      mrb_star.setRating(star);//评分
      helper.setText(R.id.tv_fwz_star, star + "分");
    }else{
      mrb_star.setRating(0);//评分
      helper.setText(R.id.tv_fwz_star, 0 + "分");
    }

    if (!TextUtils.isEmpty(item.getTags())) {
      flowlayout.setVisibility(View.VISIBLE);
      String tags = item.getTags();
      // For example "a,b" yields two chips; split drops trailing empty strings but keeps empty
      // ones between consecutive commas.
      List<String> list = Arrays.asList(tags.split(","));
      flowlayout.setAdapter(new TagAdapter<String>(list) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
          // Inflated against flowlayout with attachToRoot false, so the chip takes its layout
          // params from the parent but is added only by the layout that receives the returned
          // view.
          TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_fwz_tab,
                  flowlayout, false);
          tv.setText(s);
          return tv;
        }
      });
    } else {
      flowlayout.setVisibility(View.GONE);
    }
  }
}
