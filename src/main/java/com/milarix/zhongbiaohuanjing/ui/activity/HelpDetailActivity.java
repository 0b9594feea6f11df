/*
 * Shows one help article. initViews reads the "id" extra and asks the presenter for that article,
 * and onGetDataSuccess puts the title in a TextView and the HTML body in a WebView. Without
 * extras, no request is sent and the screen stays empty.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HelpDateilResponse;
import com.milarix.zhongbiaohuanjing.contract.HelpDetailView;
import com.milarix.zhongbiaohuanjing.presenter.HelpDetailPresenter;

public class HelpDetailActivity extends BaseActivity<HelpDetailPresenter> implements HelpDetailView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_content)
    WebView web_content;
    private String id = "";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected HelpDetailPresenter createPresenter() {
        return new HelpDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("帮助中心");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // If the key is missing, the id is an empty string, and that id is still sent to the
            // presenter.
            id = bundle.getString("id","");
            mPresenter.getDetail(id);
        }
    }

    @Override
    public void onGetDataSuccess(BaseModel<HelpDateilResponse> listBaseModel) {
        tv_title.setText(listBaseModel.getData().getTitle());
        // This style block goes in front of the article HTML so that images shrink to the
        // WebView's width, keeping their proportions, instead of running past its edge.
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";

        web_content.loadDataWithBaseURL(null, css+listBaseModel.getData().getArticle_content().getMain_content(),
                "text/html", "utf-8", null);

    }
}
