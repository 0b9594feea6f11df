/*
 * Extends BaseView with three callbacks: an image upload result, a list of post classes and the
 * saved post's result.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.PostClassResponse;
import com.milarix.zhongbiaohuanjing.bean.PostSaveResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;

import java.util.List;

public interface PostSaveView extends BaseView{
    void onUpImageSuccess(BaseModel<UpImageResponse> response);
    /**
     * The only callback here whose BaseModel wraps a List rather than a single response object.
     */
    void onGetPostClassSuccess(BaseModel<List<PostClassResponse>> response);
    void onSavePostSuccess(BaseModel<PostSaveResponse> response);
}
