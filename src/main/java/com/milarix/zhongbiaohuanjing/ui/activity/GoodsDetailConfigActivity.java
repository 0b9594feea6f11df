/*
 * Shows a goods item's configuration as a two-column grid, built from the GoodsConfigBean in the
 * "config" extra. The list alternates label, value, label, value, so with two spans each label
 * sits beside its value. Empty fields, or a missing bundle, show the placeholder text. The buy
 * button checks the login token, then posts GoPayGoodsEvent and closes, so the subscribed detail
 * screen opens payment. There is no presenter here.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.GoPayGoodsEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.GoodsConfigBean;
import com.milarix.zhongbiaohuanjing.ui.adapter.GoodsConfigAdapter;
import com.milarix.zhongbiaohuanjing.utils.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**商品配置详情
 */
public class GoodsDetailConfigActivity extends BaseActivity {

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.rv_config)
    RecyclerView rv_config;
    @BindView(R.id.but_by)
    Button but_by;

    private List<String> list = new ArrayList<>();
    private GoodsConfigAdapter goodsConfigAdapter;
    private GoodsConfigBean goodsConfigBean;
    /**
     * Identifies the screen that opened this one; "1" hides the buy button.
     */
    private String from = "";

    @Override
    protected void initViews() {
        mToolbar.setTitle("详细配置");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            goodsConfigBean= (GoodsConfigBean) bundle.getSerializable("config");
            from = bundle.getString("from","");
            if (from.equals("1")){
                but_by.setVisibility(View.GONE);
            }
            // A bundle without a config bean leaves the list empty and the name label unchanged.
            if (goodsConfigBean != null){
                tv_goods_name.setText(goodsConfigBean.getName());
                list.add("整车型号");
                // TextUtils.isEmpty treats both null and "" as missing, and the placeholder is
                // shown instead.
                list.add(TextUtils.isEmpty(goodsConfigBean.getType_sn())?"暂无":goodsConfigBean.getType_sn());
                list.add("发动机");
                list.add(TextUtils.isEmpty(goodsConfigBean.getEngine_type())?"暂无":goodsConfigBean.getEngine_type());
                list.add("罐体容积");
                list.add(TextUtils.isEmpty(goodsConfigBean.getTank_volume())?"暂无":goodsConfigBean.getTank_volume());
                list.add("底盘型号");
                list.add(TextUtils.isEmpty(goodsConfigBean.getSite_model())?"暂无":goodsConfigBean.getSite_model());
                list.add("洒水宽度");
                list.add(TextUtils.isEmpty(goodsConfigBean.getSprinkler_width())?"暂无":goodsConfigBean.getSprinkler_width());
                list.add("垂直吸程");
                list.add(TextUtils.isEmpty(goodsConfigBean.getVertical_suction())?"暂无":goodsConfigBean.getVertical_suction());
                list.add("水炮扬程");
                list.add(TextUtils.isEmpty(goodsConfigBean.getWater_cannon_lift())?"暂无":goodsConfigBean.getWater_cannon_lift());
                list.add("轴距");
                list.add(TextUtils.isEmpty(goodsConfigBean.getWheelbase())?"暂无":goodsConfigBean.getWheelbase());
            }
        }else {
            tv_goods_name.setText("暂无");
            list.add("整车型号");
            list.add("暂无");
            list.add("发动机");
            list.add("暂无");
            list.add("罐体容积");
            list.add("暂无");
            list.add("底盘型号");
            list.add("暂无");
            list.add("洒水宽度");
            list.add("暂无");
            list.add("垂直吸程");
            list.add("暂无");
            list.add("水炮扬程");
            list.add("暂无");
            list.add("轴距");
            list.add("暂无");
        }

        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.d_0_5dp)
                .setVerticalSpan(R.dimen.d_0_5dp)
                .setColorResource(R.color.item_divider)
                .setShowLastLine(true)
                .build();
        // Two spans pair each label with the value after it; for example, 16 entries form 8 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        rv_config.addItemDecoration(gridItemDecoration);
        rv_config.setLayoutManager(gridLayoutManager);
        goodsConfigAdapter = new GoodsConfigAdapter(GoodsDetailConfigActivity.this,R.layout.item_goods_config);
        rv_config.setAdapter(goodsConfigAdapter);
        // Called after the adapter is attached so the grid shows the finished list.
        goodsConfigAdapter.replaceData(list);
        but_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken",""))){
                    startActivity(new Intent(GoodsDetailConfigActivity.this, LoginActivity.class));
                }else {
                    // The empty payload is ignored by the subscriber, which uses its own id, num
                    // and deposit. Nothing opens the pay screen if no subscriber is registered.
                    // finish() returns to the detail screen.
                    EventBus.getDefault().post(new GoPayGoodsEvent(""));
                    finish();
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; nothing on this screen calls a presenter.
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_goods_detail_config;
    }
}
