/*
 * Uploads a video file or an image part and saves video details, passing each outcome to the
 * VideoSaveView given at construction. SaveVideo and upImage pair their Observable with a
 * BaseObserver through addDisposable, while upVideo uses FileObserver with addFileDisposable. The
 * calls are not linked here: SaveVideo receives media_id and cover_img_id from the caller as plain
 * strings.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.file.FileObserver;
import com.milarix.mymvp.base.file.ProgressRequestBody;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.VideoSaveView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoSavePresenter extends BasePresenter<VideoSaveView> {

    public VideoSavePresenter(VideoSaveView baseView) {
        super(baseView);
    }


    /** 视频保存接口 */
    public void SaveVideo(String title, String descContent, String media_id, String cover_img_id){
        // All four values are sent as a string map under the keys title, descContent, media_id and
        // cover_img_id; HashMap stores a null value as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("title",title);
        params.put("descContent",descContent);
        params.put("media_id",media_id);
        params.put("cover_img_id",cover_img_id);
        Observable<? extends BaseModel> ob = ApiServer.Builder.getService().VideoSave(params);
        addDisposable(ob, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSaveVideoSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }


    /** 视频上传接口 */
    public void upVideo(String video_path) {
        File file = new File(video_path);
        // The body is built with the media type video/mp4 whatever the file's extension, and it is
        // given baseView, so the view reaches the request body as well as the observer.
        RequestBody requestBody = new ProgressRequestBody(file, "video/mp4", baseView);
        // The multipart field is named file and carries the file's own name, e.g. clip.mp4 for the
        // path /sdcard/clip.mp4.
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Observable<? extends BaseModel> ob = ApiServer.Builder.getService().UpMultimedia(part);
        addFileDisposable(ob, new FileObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpVideoSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }


    /** 图片上传接口 */
    public void upImage(MultipartBody.Part file){
        Map<String, String> params = new HashMap<>();
        // The caller builds the image part, including its field name and media type, and UpImage
        // receives it unchanged.
        Observable<? extends BaseModel> ob = ApiServer.Builder.getService().UpImage(file);
        addDisposable(ob, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpImageSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }
}
