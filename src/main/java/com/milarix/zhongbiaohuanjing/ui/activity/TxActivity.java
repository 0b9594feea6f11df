/*
 * Lets the user apply for a withdrawal. It shows the available amount passed in the intent and
 * takes an amount, a real name and a picture, then sends them through TxPresenter. The picture is
 * chosen with PictureSelector and uploaded at once, and only the id returned by the upload is kept
 * for the request. Submitting checks amount, name and picture in that order and stops at the first
 * one missing; a successful application shows a toast and closes the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.TxResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.contract.TxView;
import com.milarix.zhongbiaohuanjing.presenter.TxPresenter;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class TxActivity extends BaseActivity<TxPresenter> implements TxView {

    @BindView(R.id.tv_can_tx)
    TextView tv_can_tx;
    @BindView(R.id.et_tx_num)
    EditText et_tx_num;
    @BindView(R.id.et_true_name)
    EditText et_true_name;
    @BindView(R.id.iv_skm)
    ImageView iv_skm;
    @BindView(R.id.rl_skm)
    RelativeLayout rl_skm;
    @BindView(R.id.but_tx)
    Button but_tx;
    /**
     * Empty until an upload succeeds; it then holds the server id of the uploaded image, not a
     * local path, and is what ApplyTx sends. A later upload replaces it.
     */
    private String img = "";
    private String txNum = "";

    @OnClick({R.id.but_tx, R.id.iv_skm, R.id.rl_skm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_tx:
                // An amount that is empty or no number (such as a lone decimal point) gets the same
                // prompt, so parseDouble below always has a number to read.
                if (!et_tx_num.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    showToast("请输入要提现的金额");
                    return;
                }
                if (TextUtils.isEmpty(et_true_name.getText().toString().trim())) {
                    showToast("请输入你的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(img)) {
                    showToast("请上传您的收款二维码");
                    return;
                }
                // The trimmed amount is parsed to a double, passed through
                // CalculateUtils.changeY2F and sent as a string with the trimmed name and the
                // image id; input "12.5" parses to 12.5 before that step.
                mPresenter.ApplyTx(CalculateUtils.changeY2F(Double.parseDouble(et_tx_num.getText().toString().trim())) + "", et_true_name.getText().toString().trim(), img);
                break;
            case R.id.iv_skm:
                // iv_skm and rl_skm open the same single-choice image gallery with a camera entry,
                // no GIFs and compression on; the pick comes back in onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)//  单选 or 多选
                        .isCamera(true)//是否显示拍照按钮
                        .isGif(false)//是否显示gif图片
                        .compress(true)//是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
                break;
            case R.id.rl_skm:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)//  单选 or 多选
                        .isCamera(true)//是否显示拍照按钮
                        .isGif(false)//是否显示gif图片
                        .compress(true)//是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
                break;


        }
    }

    @Override
    protected TxPresenter createPresenter() {
        return new TxPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_tx;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the available amount keeps the layout's text; with them the value
            // passes through CalculateUtils.changeF2Y before display.
            txNum = bundle.getString("txNum", "");
            tv_can_tx.setText(CalculateUtils.changeF2Y(txNum));
        }
        mToolbar.setTitle("提现");
    }

    @Override
    public void onApplyTxSuccess(BaseModel<TxResponse> model) {
        showToast("提现申请已提交");
        finish();
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> model, String imagePath) {
        // Closes the loading indicator that onActivityResult opened before the upload.
        cancelHub();
        img = model.getData().getId();
        // The preview shows the local file that was uploaded, not a server URL.
        GlideUtil.loadBorderRadiusImg(this, imagePath, iv_skm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    if (selectList.size() > 0) {
                        // Only the first picked item is used, and the loading indicator stays
                        // until onUpImageSuccess closes it.
                        showLodingHub();
                        // Uploads the compressed file when the picker compressed it and the
                        // original otherwise; the same path is passed on so onUpImageSuccess can
                        // preview it.
                        if (selectList.get(0).isCompressed())
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"), selectList.get(0).getCompressPath());
                        else
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"), selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }
}
