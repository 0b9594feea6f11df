/*
 * Loads the franchise agreement through the presenter when the screen starts and shows it as HTML
 * in a WebView. The agree button opens step two. finish() takes this screen off the back stack, so
 * pressing back from step two does not return to the agreement.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.JoinXyResponse;
import com.milarix.zhongbiaohuanjing.contract.JoinAgreementView;
import com.milarix.zhongbiaohuanjing.presenter.JoinAgreementPresenter;

/**
 * First step of the join flow: shows the franchise agreement. 同意 opens JoinStepTwoActivity and
 * closes this screen.
 */
public class JoinAgreementActivity extends BaseActivity<JoinAgreementPresenter> implements JoinAgreementView {

    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.but_agree)
    Button but_agree;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_join_agreement;
    }

    @Override
    protected JoinAgreementPresenter createPresenter() {
        return new JoinAgreementPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("加盟协议");
        // The WebView stays empty until onGetDataSuccess delivers the agreement text.
        mPresenter.getData();
    }

    @OnClick(R.id.but_agree)
    public void onViewClicked(View view) {
        // The button is the only bound click, so the view argument is not checked.
        startActivity(new Intent(this, JoinStepTwoActivity.class));
        finish();
    }

    @Override
    public void onGetDataSuccess(BaseModel<JoinXyResponse> model) {
        // Images are capped at the view's width and keep their aspect ratio.
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";
        // The null base URL and null history URL mean relative links in the agreement have nothing
        // to resolve against; the content is passed as a UTF-8 string.
        web_content.loadDataWithBaseURL(null, css + model.getData().getFranchise_agreement(),
                "text/html", "utf-8", null);
    }
}
