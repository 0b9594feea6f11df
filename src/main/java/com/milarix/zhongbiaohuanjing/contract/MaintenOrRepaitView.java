/*
 * Callbacks for one screen that handles two request kinds. Station detail arrives as
 * FwzDetailResponse, and each kind then has its own class list and add result. The two class lists
 * arrive as lists of MaintenceClassResponse and RepairClassResponse, each list wrapped in one
 * BaseModel.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.AddMaintenanceResponse;
import com.milarix.zhongbiaohuanjing.bean.AddRepairResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.MaintenceClassResponse;
import com.milarix.zhongbiaohuanjing.bean.RepairClassResponse;

import java.util.List;

public interface MaintenOrRepaitView extends BaseView {
    void onGetDataSuccess(BaseModel<FwzDetailResponse> data);

    void onGetMaintenClassSuccess(BaseModel<List<MaintenceClassResponse>> data);

    void onGetRepaitClassSuccess(BaseModel<List<RepairClassResponse>> data);

    void onAddMaintenSuccess(BaseModel<AddMaintenanceResponse> data);

    void onAddRepaitSuccess(BaseModel<AddRepairResponse> data);
}
