/*
 * Shows one notice from intent extras "title", "time", "content" and "cover". The title is shown
 * as is, the time is formatted by DateUtil.times02, the cover is loaded with GlideUtil, and the
 * HTML body is rendered in a WebView. The screen uses no presenter.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.tv_time)TextView tv_time;
    @BindView(R.id.tv_content)TextView tv_content;
    @BindView(R.id.iv_img)ImageView iv_img;
    @BindView(R.id.ll_root)LinearLayout ll_root;
    @BindView(R.id.web_content)WebView web_content;
    /**
     * These values default to empty strings and stay empty when the intent carries no extras.
     */
    private String title="";
    private String time="";
    private String content="";
    private String cover="";
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is made because this screen only shows data passed in by the caller.
        return null;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("公告详情");
        Bundle extras = getIntent().getExtras();
        // Without extras, nothing is filled in and the views keep their layout defaults.
        if(extras !=null){
            title = extras.getString("title", "");
            time = extras.getString("time", "");
            content=extras.getString("content","");
            cover=extras.getString("cover","");
            tv_title.setText(title);
            tv_time.setText(DateUtil.times02(time));
            // An empty cover string is still passed on to GlideUtil.
            GlideUtil.loadImg(mContext, cover, iv_img);
            // Scale images to the WebView width
            web_content.loadDataWithBaseURL(null,"<style>\nimg{\n max-width:100%;\nheight:auto\n}\n</style>" + content,"text/html","utf-8",null);
        }
    }

}
