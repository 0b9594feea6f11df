/*
 * Extends BaseView with callbacks for an image upload, a video upload and the saved video's
 * result, each typed by its own response bean.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.bean.UpVideoResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoSaveResponse;

public interface VideoSaveView extends BaseView{
    void onUpImageSuccess(BaseModel<UpImageResponse> response);
    void onUpVideoSuccess(BaseModel<UpVideoResponse> response);
    void onSaveVideoSuccess(BaseModel<VideoSaveResponse> response);
}
