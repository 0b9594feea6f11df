/*
 * Sends the video list, Gz, Cancel_Gz, Zan and Cancel_Zan requests through
 * ApiServer.Builder.getService() and passes each result to the VideoListView given at
 * construction. Each public method builds one Observable, pairs it with an anonymous BaseObserver
 * and hands both to addDisposable from BasePresenter. No state is kept between calls apart from
 * baseView. Each success goes to a view callback specific to its request, and each onError
 * override forwards the message to showError only while baseView is non-null.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.VideoListView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class VideoListPresenter extends BasePresenter<VideoListView> {

    public VideoListPresenter(VideoListView baseView) {
        super(baseView);
    }


    /** 刷新视频列表数据 */
    public void getRefreshData(String page,
                               String page_size,
                               String type,
                               String keyword){
        // page, page_size, type and keyword go to FindVideoList as unchanged strings, so the
        // caller chooses the page number and size.
        Observable<BaseModel<VideoListResponse>> ob = ApiServer.Builder.getService().FindVideoList(page,page_size,type,keyword);
        addDisposable(ob, new BaseObserver<BaseModel<VideoListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VideoListResponse> model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    /** 加载更多视频列表数据 */
    public void getLoadMoreData(String page,
                                String page_size,
                                String type,
                                String keyword){
        // Sends the same FindVideoList call with the same arguments as getRefreshData; the two
        // methods differ only in which view callback receives the response.
        Observable<BaseModel<VideoListResponse>> ob = ApiServer.Builder.getService().FindVideoList(page,page_size,type,keyword);
        addDisposable(ob, new BaseObserver<BaseModel<VideoListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VideoListResponse> model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    /** 关注 */
    public void Gz(String aid, String position){
        // The aid argument is sent under the key uid in the form map passed to the service's Gz
        // call.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid",aid);
        Observable<? extends BaseModel> ob = ApiServer.Builder.getService().Gz(params);
        addDisposable(ob, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // aid is passed back with the model, so the callback knows which id the request
                // was for without reading the response.
                baseView.onGzSuccess(model,aid);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    /** 取消关注 */
    public void Cancel_Gz(String uid, String position){
        Map<String, String> params = new HashMap<>();
        // Unlike Gz, the id goes to Cancel_Gz as a direct argument rather than inside a map.
        Observable<? extends BaseModel> ob = ApiServer.Builder.getService().Cancel_Gz(uid);
        addDisposable(ob, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelGzSuccess(model,uid);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    /** 点赞 */
    public void Zan(String multimedia_id){
        HashMap<String, String> params = new HashMap<>();
        // multimedia_id is sent under the key id to VideoZan.
        params.put("id",multimedia_id);
        Observable<? extends BaseModel> ob = ApiServer.Builder.getService().VideoZan(params);
        addDisposable(ob, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The id is echoed to onZanSuccess, as Gz does with aid.
                baseView.onZanSuccess(model,multimedia_id);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    /** 取消点赞 */
    public void Cancel_Zan(String multimedia_id){
        Map<String, String> params = new HashMap<>();
        // VideoCancel_Zan takes the id directly instead of a map, the same way Cancel_Gz does.
        Observable<? extends BaseModel> ob = ApiServer.Builder.getService().VideoCancel_Zan(multimedia_id);
        addDisposable(ob, new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The callback here is onCancelSuccess, and it receives the same multimedia_id
                // that was sent.
                baseView.onCancelSuccess(model,multimedia_id);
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
