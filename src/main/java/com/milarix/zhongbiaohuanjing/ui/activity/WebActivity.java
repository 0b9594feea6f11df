/*
 * Shows one of three HTML documents fetched from the server in a WebView, chosen by the "from"
 * extra of the launching intent. initViews sets the toolbar title and asks the WebPresenter for
 * the matching document. The presenter answers through one of the three success callbacks. Each
 * callback reads its own field from its response, puts a shared image style rule in front of it,
 * and loads the result inline. A callback therefore only makes sense after the request that
 * matches it.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ClczsmResponse;
import com.milarix.zhongbiaohuanjing.bean.TcznResponse;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;
import com.milarix.zhongbiaohuanjing.contract.WebDetailView;
import com.milarix.zhongbiaohuanjing.presenter.WebPresenter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseActivity<WebPresenter> implements WebDetailView {
    @BindView(R.id.web_content)
    WebView web_content;
    /**
     * Keeps the empty default when the intent has no extras; in that case no title is set and no
     * request is made.
     */
    private String from = "";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_web;
    }


    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void initViews() {
        WebSettings webSettings = web_content.getSettings();
        // Turned on before any content loads, so scripts inside the HTML from the server can run.
        webSettings.setJavaScriptEnabled(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A bundle without the key yields "0", which selects the first document; any value
            // other than "0" or "1" (e.g. "2") falls through to the last branch.
            from = extras.getString("from", "0");

            if (from.equals("0")) {
                //提车指南
                mToolbar.setTitle("提车指南");
                mPresenter.getData1();
            } else if (from.equals("1")) {
                //车辆操作
                mToolbar.setTitle("车辆操作说明指南");
                mPresenter.getData2();
            } else {
                //使用条款和隐私政策
                mToolbar.setTitle("用户协议与隐私政策");
                mPresenter.getData3();
            }



        }

    }

    @Override
    public void onGetTcDataSuccess(BaseModel<TcznResponse> baseModel) {
        // Assumes getData() is non-null on a success callback.
        String content = baseModel.getData().getPick_cart_guid();
        // Caps each image at the view width and keeps its aspect ratio, so wide images in the HTML
        // from the server do not widen the page.
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";
        String pageData2 = css + content;
        // Loads the built string itself as the page, with no base URL or history URL.
        web_content.loadDataWithBaseURL(null, pageData2, "text/html", "utf-8", null);
    }

    @Override
    public void onGetCzDataSuccess(BaseModel<ClczsmResponse> baseModel) {
        // Same handling as onGetTcDataSuccess, reading a different field of the response.
        String content = baseModel.getData().getOperate_cart_introduction();
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";
        String pageData2 = css + content;
        web_content.loadDataWithBaseURL(null, pageData2, "text/html", "utf-8", null);
    }

    @Override
    public void onGetYsDataSuccess(BaseModel<YszcResponse> baseModel) {
        // Same handling again, for the third document's response field.
        String content = baseModel.getData().getPrivacy_policy();
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";
        String pageData2 = css + content;
        web_content.loadDataWithBaseURL(null, pageData2, "text/html", "utf-8", null);
    }
}
