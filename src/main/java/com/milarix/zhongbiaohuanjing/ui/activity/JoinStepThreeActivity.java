/*
 * Collects a service station's details and submits them as the final join application. Tapping the
 * facade image opens a gallery picker for one image. onActivityResult uploads the chosen file, and
 * onUpImageSuccess stores the returned id and shows the photo. Submit checks the fields in a fixed
 * order and stops with a toast at the first one missing. It then calls applyJoin with the step-two
 * bean, the trimmed text and the stored coordinates. A loading hub is shown before each request
 * and closed in the success callbacks or in showError.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.MyApp;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ApplyJoinResponse;
import com.milarix.zhongbiaohuanjing.bean.JoinStepTwoDataBean;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.contract.JoinStepThreeView;
import com.milarix.zhongbiaohuanjing.presenter.JoinStepThreePresenter;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;

import java.io.File;
import java.util.List;

/**
 * Last step of the join flow: the station's name, phone, address, description and facade photo,
 * submitted together with step two's data (the serializable "data" extra). The station's
 * position is the device location kept in the "latitude"/"longitude" preferences.
 */
public class JoinStepThreeActivity extends BaseActivity<JoinStepThreePresenter> implements JoinStepThreeView {

    @BindView(R.id.et_fwz_name)
    EditText et_fwz_name;
    @BindView(R.id.et_fwz_tel)
    EditText et_fwz_tel;
    @BindView(R.id.et_fwz_address)
    EditText et_fwz_address;
    @BindView(R.id.et_fwz_desc)
    EditText et_fwz_desc;
    @BindView(R.id.iv_facade)
    ImageView iv_facade;
    @BindView(R.id.but_submit)
    Button but_submit;

    /**
     * Null if the activity was started without the "data" extra; submit then stops without any
     * message after the other checks pass.
     */
    private JoinStepTwoDataBean joinStepTwoDataBean;
    /**
     * Id of the uploaded facade photo; empty until the upload succeeds.
     */
    private String facade = "";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_join_step_three;
    }

    @Override
    protected JoinStepThreePresenter createPresenter() {
        return new JoinStepThreePresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("服务商加盟");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            joinStepTwoDataBean = (JoinStepTwoDataBean) bundle.getSerializable("data");
        }
    }

    @OnClick({R.id.iv_facade, R.id.but_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_facade:
                // maxSelectNum(1) limits the result list to one entry, and CHOOSE_REQUEST is the
                // code that onActivityResult matches.
                PictureSelector.create(JoinStepThreeActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.but_submit:
                if (TextUtils.isEmpty(et_fwz_name.getText().toString().trim())) {
                    showToast("请输入服务站名称");
                    return;
                }
                if (TextUtils.isEmpty(et_fwz_tel.getText().toString().trim())) {
                    showToast("请输入服务站电话");
                    return;
                }
                if (TextUtils.isEmpty(et_fwz_address.getText().toString().trim())) {
                    showToast("请输入服务站地址");
                    return;
                }
                // facade is set only in onUpImageSuccess, so submit is refused while the upload is
                // still running or after it has failed.
                if (TextUtils.isEmpty(facade)) {
                    showToast("请上传门头照片");
                    return;
                }
                // Unlike the checks above, a missing bean stops submission without a toast.
                if (joinStepTwoDataBean == null) {
                    return;
                }
                showLodingHub();
                // The description is the only field not checked and may be empty. The coordinates
                // fall back to empty strings when the preferences hold no location.
                mPresenter.applyJoin(joinStepTwoDataBean, et_fwz_name.getText().toString().trim(),
                        et_fwz_tel.getText().toString().trim(), et_fwz_address.getText().toString().trim(),
                        et_fwz_desc.getText().toString().trim(), facade,
                        PreferenceHelper.getString("latitude", ""), PreferenceHelper.getString("longitude", ""));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through and change nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection sends no upload and leaves the hub hidden.
            if (selectList.size() > 0) {
                String path = selectList.get(0).getPath();
                showLodingHub();
                // The file is sent as the multipart part named "file". The local path goes along
                // with the request, and onUpImageSuccess receives a path that it loads into
                // iv_facade.
                mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(path), "file"), path, "0");
            }
        }
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> data, String type, String path) {
        cancelHub();
        // A later pick overwrites the earlier id, so only the last uploaded photo is submitted.
        facade = data.getData().getId();
        // Shows the chosen image with corners rounded by a radius of 10.
        GlideUtil.loadBorderRadiusImg(this, path, iv_facade, 10);
    }

    @Override
    public void onApplyJoinSuccess(BaseModel<ApplyJoinResponse> data) {
        cancelHub();
        showToast("提交成功");
        // Step two is still open underneath; the application is done, so it closes too.
        if (MyApp.getInstance().getMyActivity("JoinStepTwoActivity") != null) {
            MyApp.getInstance().getMyActivity("JoinStepTwoActivity").finish();
        }
        finish();
    }

    @Override
    public void showError(String msg) {
        // The hub is closed after the error is shown, so a failed upload or a failed application
        // does not leave the spinner on screen.
        super.showError(msg);
        cancelHub();
    }
}
