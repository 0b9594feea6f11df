/*
 * Collects the second page of a join form, five text fields and two photos, and passes them on to
 * JoinStepThreeActivity. Tapping iv_id_a or iv_id_b opens a single-image picker. onActivityResult
 * uploads the chosen file through the presenter, tagged "0" or "1", and onUpImageSuccess stores
 * the returned id in idA or idB and shows the photo. The next button moves on only when all five
 * fields are non-blank and both ids are set, so both uploads must have succeeded first.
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

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.JoinStepTwoDataBean;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.contract.JoinStepTwoView;
import com.milarix.zhongbiaohuanjing.presenter.JoinStepTwoPresenter;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class JoinStepTwoActivity extends BaseActivity<JoinStepTwoPresenter> implements JoinStepTwoView {

    @BindView(R.id.et_zcr_name)
    EditText et_zcr_name;
    @BindView(R.id.et_login_tel)
    EditText et_login_tel;
    @BindView(R.id.et_fr_name)
    EditText et_fr_name;
    @BindView(R.id.et_sfz_num)
    EditText et_sfz_num;
    @BindView(R.id.et_yyzz)
    EditText et_yyzz;
    @BindView(R.id.iv_id_a)
    ImageView iv_id_a;
    @BindView(R.id.iv_id_b)
    ImageView iv_id_b;
    @BindView(R.id.but_next)
    Button but_next;
    /**
     * Server id of the photo uploaded for iv_id_a. It stays "" until onUpImageSuccess runs with
     * type "0", and while it is empty the next button stays blocked.
     */
    private String idA = "";
    /**
     * Server id for iv_id_b, set by any successful upload whose type is not "0".
     */
    private String idB = "";

    @Override
    protected JoinStepTwoPresenter createPresenter() {
        return new JoinStepTwoPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("服务商加盟");
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_join_step_two;
    }

    @OnClick({R.id.iv_id_a, R.id.iv_id_b, R.id.but_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_a:
                // CHOOSE_REQUEST belongs to iv_id_a and becomes upload type "0" in
                // onActivityResult. Request codes and types must stay paired in both places.
                PictureSelector.create(JoinStepTwoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.iv_id_b:
                // Request code 189 marks the iv_id_b pick, and onActivityResult maps it to upload
                // type "1". Like the iv_id_a branch, it allows one image, camera capture, no GIFs,
                // and compression.
                PictureSelector.create(JoinStepTwoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)
                        .forResult(189);

                break;

            case R.id.but_next:
                // The checks run top to bottom and stop at the first failure, so each tap shows at
                // most one toast. Each value is trimmed, so a field holding only spaces counts as
                // empty.
                if (TextUtils.isEmpty(et_zcr_name.getText().toString().trim())) {
                    showToast("请输入注册人姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_login_tel.getText().toString().trim())) {
                    showToast("请输入登录手机");
                    return;
                }
                if (TextUtils.isEmpty(et_fr_name.getText().toString().trim())) {
                    showToast("请输入法人姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_sfz_num.getText().toString().trim())) {
                    showToast("请输入法人身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(et_yyzz.getText().toString().trim())) {
                    showToast("请输入营业执照编号");
                    return;
                }
                // idA and idB become non-empty only after the matching upload has returned. A
                // photo that has been chosen but is still uploading does not pass yet.
                if (TextUtils.isEmpty(idA)) {
                    showToast("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(idB)) {
                    showToast("请上传身份证反面照片");
                    return;
                }
                // The values are trimmed again so the bean carries exactly what was validated.
                // JoinStepThreeActivity receives the bean under the key "data".
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", new JoinStepTwoDataBean(et_zcr_name.getText().toString().trim(),
                        et_login_tel.getText().toString().trim(), et_fr_name.getText().toString().trim(),
                        et_sfz_num.getText().toString().trim(), et_yyzz.getText().toString().trim(), idA, idB));
                openActivity(JoinStepThreeActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other result code is ignored, so an earlier idA or idB stays
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList188 = PictureSelector.obtainMultipleResult(data);
                    if (selectList188.size() > 0) {
                        // The compressed file is sent when the picker produced one, otherwise the
                        // original path is used. The same path is passed along so onUpImageSuccess
                        // can show that local file in the ImageView.
                        if (selectList188.get(0).isCompressed()) {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList188.get(0).getCompressPath()), "file"), selectList188.get(0).getCompressPath(), "0");
                        } else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList188.get(0).getPath()), "file"), selectList188.get(0).getPath(), "0");
                        }
                        // The hub is shown after the upload has been started and is dismissed in
                        // onUpImageSuccess.
                        showLodingHub();
                    }
                    break;

                case 189:
                    // 图片选择结果回调
                    List<LocalMedia> selectList189 = PictureSelector.obtainMultipleResult(data);
                    if (selectList189.size() > 0) {
                        if (selectList189.get(0).isCompressed()) {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList189.get(0).getCompressPath()), "file"), selectList189.get(0).getCompressPath(), "1");
                        } else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList189.get(0).getPath()), "file"), selectList189.get(0).getPath(), "1");
                        }

                        showLodingHub();
                    }
                    break;
            }
        }
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> resultdata, String filePath, String type) {
        cancelHub();
        // Any type other than "0" is treated as iv_id_b. For example, a pick returned with code
        // 189 uploads with type "1", so here idB takes the response id and iv_id_b shows the local
        // file with corner radius 10.
        if (type.equals("0")) {
            idA = resultdata.getData().getId();
            GlideUtil.loadBorderRadiusImg(this, filePath, iv_id_a,10);
        } else {
            idB= resultdata.getData().getId();
            GlideUtil.loadBorderRadiusImg(this, filePath, iv_id_b,10);
        }
    }
}
