/*
 * Collects a real name and a phone number and submits them through JrfwPresenter. onUpDataSuccess
 * shows a toast and closes the screen once the presenter reports that the save succeeded.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.JrfwResponse;
import com.milarix.zhongbiaohuanjing.contract.JrfwView;
import com.milarix.zhongbiaohuanjing.presenter.JrfwPresenter;

public class ServiceJrfwActivity extends BaseActivity<JrfwPresenter> implements JrfwView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.but_save)
    Button but_save;

    @Override
    protected JrfwPresenter createPresenter() {
        return new JrfwPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_service_jrfw;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("金融服务");
    }

    @OnClick(R.id.but_save)
    public void onViewClicked() {
        // The name is checked before the phone, both trimmed, so each tap shows at most one toast.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())){
            showToast("请输入真实姓名");
            return;
        }else if (TextUtils.isEmpty(et_tel.getText().toString().trim())){
            showToast("请输入手机号码");
            return;
        }
        // The phone goes first and the name second, the reverse of the order the fields are
        // checked in.
        mPresenter.upData(et_tel.getText().toString().trim(),et_name.getText().toString().trim());
    }

    @Override
    public void onUpDataSuccess(BaseModel<JrfwResponse> responseBaseModel) {
        showToast("提交成功");
        finish();
    }
}
