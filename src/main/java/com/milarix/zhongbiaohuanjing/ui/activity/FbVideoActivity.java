/*
 * Walks the user through two uploads and a save, with VideoSavePresenter making the requests. A
 * tile click opens PictureSelector. onActivityResult keeps the chosen path, shows the loading hub
 * and starts the upload. The matching success callback stores the returned id and draws the local
 * file into the tile. Publishing checks both ids and the title before calling SaveVideo. The hub
 * is hidden in each success callback and in showError.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.file.ProgressRequestBody;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.Event.FbVideoEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.bean.UpVideoResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoSaveResponse;
import com.milarix.zhongbiaohuanjing.contract.VideoSaveView;
import com.milarix.zhongbiaohuanjing.presenter.VideoSavePresenter;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 发布视频: pick and upload a video and a cover image, then save them with a title and a
 * description. Success posts FbVideoEvent (the video list refreshes) and closes the screen. The
 * video upload's progress shows under the video tile.
 */
public class FbVideoActivity extends BaseActivity<VideoSavePresenter> implements VideoSaveView,
        ProgressRequestBody.UploadProgressListener {

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_video_progress)
    TextView tv_video_progress;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.but_fb)
    Button but_fb;
    /**
     * Ids returned by the uploads; empty until each upload succeeds.
     */
    private String media_id = "";
    private String cover_img_id = "";
    /**
     * These hold the local paths of the last picked files. Each is set before its upload starts
     * and is drawn into its tile only once that upload succeeds.
     */
    private String videoPath = "";
    private String coverPath = "";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fb_video;
    }

    @Override
    protected VideoSavePresenter createPresenter() {
        return new VideoSavePresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("发布视频");
    }

    @OnClick({R.id.iv_video, R.id.iv_cover, R.id.but_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                PictureSelector.create(FbVideoActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_cover:
                // 189 is the request code that onActivityResult matches to the cover branch. The
                // video uses PictureConfig.CHOOSE_REQUEST, so the two codes must stay different.
                PictureSelector.create(FbVideoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .forResult(189);
                break;
            case R.id.but_fb:
                // The checks run in this order and stop at the first failure: video, then cover,
                // then title. The description may be empty.
                if (TextUtils.isEmpty(media_id)) {
                    showToast("请上传视频");
                    return;
                }
                if (TextUtils.isEmpty(cover_img_id)) {
                    showToast("请上传封面");
                    return;
                }
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    showToast("请输入标题");
                    return;
                }
                // The hub stays up until onSaveVideoSuccess or showError hides it.
                showLodingHub();
                mPresenter.SaveVideo(et_title.getText().toString().trim(), et_desc.getText().toString().trim(),
                        media_id, cover_img_id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early without touching the paths, the ids or the hub.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // An empty selection also returns before any upload starts.
        if (selectList.size() == 0) {
            return;
        }
        switch (requestCode) {
            // videoPath changes as soon as a file is picked, but media_id changes only when the
            // upload succeeds, so after a failed upload the old id remains.
            case PictureConfig.CHOOSE_REQUEST:
                // The presenter streams the file through ProgressRequestBody.
                videoPath = selectList.get(0).getPath();
                showLodingHub();
                mPresenter.upVideo(videoPath);
                break;
            case 189:
                coverPath = selectList.get(0).getPath();
                showLodingHub();
                // Unlike the video, the cover is wrapped into a multipart part here, under the
                // form name file, before it is handed to the presenter.
                mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(coverPath), "file"));
                break;
        }
    }

    @Override
    public void onProgress(int percent) {
        // Receives a whole-number percentage; for example, 42 shows as "已上传 42%". Nothing here
        // resets the text, so it keeps the last value after the upload ends.
        tv_video_progress.setText("已上传 " + percent + "%");
    }

    @Override
    public void onUpVideoSuccess(BaseModel<UpVideoResponse> response) {
        cancelHub();
        // SaveVideo later sends this returned id as media_id, and it replaces any id from an
        // earlier upload.
        media_id = response.getData().getId();
        GlideUtil.loadBorderRadiusImg(this, videoPath, iv_video, 10);
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> response) {
        cancelHub();
        // The cover follows the same pattern: its id feeds SaveVideo, and the tile shows the local
        // file at coverPath.
        cover_img_id = response.getData().getId();
        GlideUtil.loadBorderRadiusImg(this, coverPath, iv_cover, 10);
    }

    @Override
    public void onSaveVideoSuccess(BaseModel<VideoSaveResponse> response) {
        cancelHub();
        showToast("发布成功");
        EventBus.getDefault().post(new FbVideoEvent(""));
        finish();
    }

    @Override
    public void showError(String msg) {
        // The base class reports the message first. The hub is then hidden, which covers failed
        // uploads and a failed save alike.
        super.showError(msg);
        cancelHub();
    }
}
