/*
 * Drives a maintenance-or-repair booking screen. It fetches one service station's details for a
 * time window, loads the maintenance and repair category lists, and submits either a maintenance
 * or a repair request. Each public method starts one call on the service from
 * ApiServer.Builder.getService() and registers it through addDisposable with a BaseObserver tied
 * to the view. A success is forwarded to a callback used only by that method, so the view tells
 * results apart by which callback fires. Every failure goes to the shared showError. The class
 * adds no fields of its own, so its methods can be called in any order.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MaintenOrRepaitView;

import java.util.HashMap;

public class MaintenOrRepaitPresenter extends BasePresenter<MaintenOrRepaitView> {


    /**
     * Hands the view to BasePresenter; every callback below reports to the inherited baseView
     * field.
     */
    public MaintenOrRepaitPresenter(MaintenOrRepaitView baseView) {
        super(baseView);
    }

    //服务站
    public void getFwzData(String station_id,String stime,String etimce){
        // The three strings go to FwzDetail by position as station id, start time and end time.
        // The whole BaseModel is handed to onGetDataSuccess unparsed, so reading it is the view's
        // job.
        addDisposable(ApiServer.Builder.getService().FwzDetail(station_id,stime,etimce), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetDataSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                // With no view attached, the error is dropped instead of throwing.
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
    //保养
    public void addMainten(String service_station_id,
                           String pre_name,
                           String pre_mobile,
                           String plat_no,
                           String frame_no,
                           String category_ids,
                           String introduction
                           ){
        // The request body is a map keyed by the server's field names. HashMap accepts null
        // values, so a null argument is sent as a null entry and is not skipped.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("service_station_id",service_station_id);
        hashMap.put("pre_name",pre_name);
        hashMap.put("pre_mobile",pre_mobile);
        hashMap.put("plat_no",plat_no);
        hashMap.put("frame_no",frame_no);
        hashMap.put("category_ids",category_ids);
        hashMap.put("introduction",introduction);
        // Only the Maintenance endpoint and the onAddMaintenSuccess callback set this apart from
        // addRepait, which builds the same map.
        addDisposable(ApiServer.Builder.getService().Maintenance(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onAddMaintenSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
    //维修
    public void addRepait(String service_station_id,
                           String pre_name,
                           String pre_mobile,
                           String plat_no,
                           String frame_no,
                           String category_ids,
                           String introduction){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("service_station_id",service_station_id);
        hashMap.put("pre_name",pre_name);
        hashMap.put("pre_mobile",pre_mobile);
        hashMap.put("plat_no",plat_no);
        hashMap.put("frame_no",frame_no);
        hashMap.put("category_ids",category_ids);
        hashMap.put("introduction",introduction);
        // The body has the same seven keys as addMainten; only the Repair endpoint and
        // onAddRepaitSuccess differ.
        addDisposable(ApiServer.Builder.getService().Repair(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onAddRepaitSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
    //保养分类
    public void getMaintenClass(){
        // Takes no arguments. The list goes to onGetMaintenClassSuccess, which is separate from
        // the repair list's callback, so the view can keep the two category lists apart.
        addDisposable(ApiServer.Builder.getService().MaintenanceClassList(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetMaintenClassSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
    //维修分类
    public void getRepaitClass(){
        // Same shape as getMaintenClass, but it calls RepairClassList and reports through
        // onGetRepaitClassSuccess.
        addDisposable(ApiServer.Builder.getService().RepairClassList(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetRepaitClassSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
