/*
 * Builds the service screen from two fixed three-column menu grids and sends taps to other
 * screens. The first grid's three entries each open FwzListActivity. Each of the five entries in
 * the second grid first checks for a stored userToken and opens LoginActivity when it is empty;
 * otherwise it opens its own screen. The fourth entry instead asks MyServicrStationPresenter for
 * the user's station record. That answer returns through onGetMyServiceStationSuccess or
 * showError, and both close the loading hub opened before the request.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeMenu;
import com.milarix.zhongbiaohuanjing.bean.MyServiceStationResponse;
import com.milarix.zhongbiaohuanjing.contract.MyServiceStationView;
import com.milarix.zhongbiaohuanjing.presenter.MyServicrStationPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.JoinAgreementActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCarActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceJrfwActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.ServiceMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务
 */

public class ServiceFragment extends BaseFragment<MyServicrStationPresenter> implements MyServiceStationView{

    /**
     * Grid for the first menu, filled from menuList1; ServiceFragment_ViewBinding assigns it from
     * R.id.rv_car_yx.
     */
    @BindView(R.id.rv_car_yx)
    RecyclerView rv_car_yx;
    @BindView(R.id.rv_my_service)
    RecyclerView rv_my_service;
    /**
     * Backing lists for the two grids. initViews appends to them, so a single call leaves three
     * and five entries, and the positions in the click switches follow their add order.
     */
    private List<HomeMenu> menuList1 = new ArrayList<>();
    private List<HomeMenu> menuList2 = new ArrayList<>();
    private ServiceMenuAdapter homeMenuAdapter;
    private ServiceMenuAdapter homeMenuAdapter2;
    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    private AlertView mAlertView;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_service;
    }

    @Override
    protected MyServicrStationPresenter createPresenter() {
        // The presenter gets this fragment as its MyServiceStationView, so its results come back
        // to onGetMyServiceStationSuccess and showError.
        return new MyServicrStationPresenter(this);
    }

    @Override
    protected void initViews() {
        menuList1.add(new HomeMenu(R.mipmap.service_icon_fw1, "服务站"));
        menuList1.add(new HomeMenu(R.mipmap.service_icon_fw2, "到店维修"));
        menuList1.add(new HomeMenu(R.mipmap.service_icon_fw3, "到店保养"));
        // Three columns, so the three entries of menuList1 fill exactly one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rv_car_yx.setLayoutManager(manager);
        homeMenuAdapter = new ServiceMenuAdapter(mContext, R.layout.item_home_menu);
        rv_car_yx.setAdapter(homeMenuAdapter);
        homeMenuAdapter.replaceData(menuList1);
        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // i is the adapter position and matches the order of menuList1; all three cases
                // open FwzListActivity with no extras.
                switch (i) {
                    case 0:
                        startActivity(new Intent(mContext, FwzListActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, FwzListActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, FwzListActivity.class));
                        break;

                }
            }
        });
        menuList2.add(new HomeMenu(R.mipmap.service_icon_fw4, "服务订单"));
        menuList2.add(new HomeMenu(R.mipmap.service_icon_fw5, "去评价"));
        menuList2.add(new HomeMenu(R.mipmap.service_icon_fw6, "我的车辆"));

        menuList2.add(new HomeMenu(R.mipmap.service_icon_fw7, "我要加盟"));
        menuList2.add(new HomeMenu(R.mipmap.service_icon_fw8, "金融服务"));

        // With three columns the five entries take two rows: positions 0 to 2 in the first, 3 and
        // 4 in the second.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        rv_my_service.setLayoutManager(manager1);
        homeMenuAdapter2 = new ServiceMenuAdapter(mContext, R.layout.item_home_menu);
        rv_my_service.setAdapter(homeMenuAdapter2);
        homeMenuAdapter2.replaceData(menuList2);
        homeMenuAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // Every case reads userToken from PreferenceHelper with an empty default, so a
                // missing or blank token opens LoginActivity instead of the target screen.
                switch (i) {
                    case 0:

                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            startActivity(new Intent(mContext, ServiceOrderActivity.class));
                        }

                        break;
                    case 1:

                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            Bundle bundle1 = new Bundle();
                            // Opens the same ServiceOrderActivity as case 0, but with pos set to 4
                            // in the extras; case 0 passes none.
                            bundle1.putInt("pos", 4);
                            openActivity(ServiceOrderActivity.class, bundle1);

                        }

                        break;
                    case 2:

                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            startActivity(new Intent(mContext, MyCarActivity.class));
                        }

                        break;
                    case 3:

                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            // The hub stays up until the presenter answers;
                            // onGetMyServiceStationSuccess and showError both call cancelHub.
                            showLodingHub();
                            mPresenter.getMyServiceStation();
                        }

                        break;
                    case 4:

                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            startActivity(new Intent(mContext, ServiceJrfwActivity.class));
                        }

                        break;

                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Picks a reaction from the returned status string. WAITING and ACCEPTED only show a toast,
     * REFUSED opens a confirm dialog, and any other status opens JoinAgreementActivity directly.
     * For example, a status of REFUSED leads to showDiaLog, whose confirm button then opens the
     * same JoinAgreementActivity.
     */
    @Override
    public void onGetMyServiceStationSuccess(BaseModel<MyServiceStationResponse> response) {

        // Called first so the hub closes whichever branch runs below.
        cancelHub();

        if (response.getData().getStatus().equals("WAITING")){

            showToast("您的加盟申请正在审核中");

        }else if (response.getData().getStatus().equals("ACCEPTED")){

            showToast("您已加盟成功");

        }else if (response.getData().getStatus().equals("REFUSED")){

            showDiaLog();

        }else {

            startActivity(new Intent(mContext, JoinAgreementActivity.class));

        }

    }

    @Override
    public void showError(String message) {
        // Besides the base error handling, this closes the loading hub opened for the station
        // request.
        super.showError(message);
        activityIsHave();
        cancelHub();
    }

    private void showDiaLog() {

        // The cancel text is passed on its own, and the others array holds the one confirm entry.
        mAlertView = new AlertView("提示", "您的加盟审核未通过，是否重新提交？", "取消", new String[]{"确定"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                // Position 0 is the single entry of the others array; the dialog is dismissed
                // before JoinAgreementActivity starts.
                if (position == 0) {

                    mAlertView.dismiss();
                    startActivity(new Intent(mContext, JoinAgreementActivity.class));

                }
            }
        });
        mAlertView.show();
    }
}
