/*
 * Shows a paged list of service orders for the status passed to newInstance, with pull-to-refresh,
 * load-more and per-row actions. The first request is made in onLazyInitView; later ones come from
 * refresh, load-more or the tab becoming visible again. Answers return through
 * MyServiceOrderListView callbacks, which replace or append adapter data and choose the empty
 * view. EventBus ServiceOrderEvents are received between the register call in initViews and the
 * unregister call in onDestroy, and they update or remove one row by id, as a confirmed cancel
 * does.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.Event.ServiceOrderEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelServiceOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.MyServiceOrderListResponse;
import com.milarix.zhongbiaohuanjing.contract.MyServiceOrderListView;
import com.milarix.zhongbiaohuanjing.presenter.MyServiceOrderListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderCommentActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.ServiceOrderAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单fg
 */

public class ServiceOrderFragment extends BaseFragment<MyServiceOrderListPresenter> implements OnRefreshLoadMoreListener, MyServiceOrderListView{

    /**
     * Source of the refresh and load-more callbacks; showError reads its isLoading state to undo a
     * failed page step.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_service_order)
    RecyclerView rv_service_order;
    /**
     * Page number, starting at 1: refresh resets it, load-more adds 1 before asking, e.g. after
     * pages 1 and 2 the next request is page 3. showError lowers it again if a load-more fails.
     */
    private int index = 1;
    /**
     * Order status filter taken from the arguments. It is sent with every list request and checked
     * in setOrderByid, and it is empty when none was given.
     */
    private String status = "";
    /**
     * True until onLazyInitView runs, so setUserVisibleHint does not reload before the first load
     * has been made.
     */
    private boolean isFirst = true;
    private ServiceOrderAdapter serviceOrderAdapter;
    /**
     * Alternative empty views for the adapter: notDataView after an empty answer, errorView after
     * a failure, and lodView while the first page is pending. The first two start a refresh when
     * tapped.
     */
    private View notDataView;
    private View errorView;
    private View lodView;
    private AlertView mAlertView;

    /**
     * The status travels in the arguments bundle so initViews can read it back with getArguments.
     */
    public static ServiceOrderFragment newInstance(String status) {

        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Runs on the main thread because it edits adapter data. It ignores null and any event that is
     * not a ServiceOrderEvent, and hands the event's id and msg to setOrderByid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        if (baseEvent instanceof ServiceOrderEvent){

            ServiceOrderEvent event = (ServiceOrderEvent) baseEvent;
            setOrderByid(event.getId(),event.getMsg());

        }
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_service_order;
    }

    @Override
    protected MyServiceOrderListPresenter createPresenter() {
        return new MyServiceOrderListPresenter(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 数据懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the tab becomes visible again; the list is cleared and lodView
        // is shown until onRefreshDataSuccess or showError replaces it.
        if (!isFirst && isVisibleToUser) {
            index = 1;
            mPresenter.getRefreshData("" + index, "20", status);
            serviceOrderAdapter.replaceData(new ArrayList<MyServiceOrderListResponse.DataBean>());
            serviceOrderAdapter.setEmptyView(lodView);
        }
    }

    @Override
    protected void initViews() {
        // Read before any request is made; the default keeps status non-null when the key is
        // absent.
        status = getArguments().getString("status", "");
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_service_order.setLayoutManager(manager);
        serviceOrderAdapter = new ServiceOrderAdapter(mContext, R.layout.item_service_order);
        rv_service_order.setAdapter(serviceOrderAdapter);

        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // shows it through setEmptyView.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_service_order.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                smartrefreshlayout.autoRefresh();

            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_service_order.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                smartrefreshlayout.autoRefresh();

            }
        });

        lodView = LayoutInflater.from(mContext).inflate(R.layout.lod_view, (ViewGroup) rv_service_order.getParent(), false);

        serviceOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                Bundle bundle = new Bundle();
                // Passes the tapped row's order id, station id, type and status to the detail
                // screen.
                bundle.putString("id", serviceOrderAdapter.getData().get(i).getId());
                bundle.putString("stationId", serviceOrderAdapter.getData().get(i).getStation().getId());
                bundle.putString("type",serviceOrderAdapter.getData().get(i).getType());
                bundle.putString("status",serviceOrderAdapter.getData().get(i).getStatus());
                openActivity(ServiceOrderDetailActivity.class, bundle);

            }
        });

        serviceOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                // Only but_order is handled, and its action depends on the row status; rows in any
                // other status do nothing.
                if (view.getId() == R.id.but_order) {

                    if (serviceOrderAdapter.getData().get(i).getStatus().equals("WAITING")) {

                        doCancelOrder(serviceOrderAdapter.getData().get(i).getId());

                    }else if (serviceOrderAdapter.getData().get(i).getStatus().equals("UNCOMMIT")){

                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",serviceOrderAdapter.getData().get(i).getId());
                        bundle.putString("stationId",serviceOrderAdapter.getData().get(i).getStation().getId());
                        openActivity(ServiceOrderCommentActivity.class,bundle);

                    }
                }
            }
        });
    }

    /**
     * id is final so the dialog listener can capture it. The cancel request runs only on confirm,
     * and its result arrives in onCancelOrderSuccess with the same id.
     */
    private void doCancelOrder(final String id){

        mAlertView = new AlertView("提示", "是否取消订单？", "取消", new String[]{"确定"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                if (position == 0) {
                    mPresenter.CancelOrder(id);
                }
            }
        });
        mAlertView.show();


    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Requests page index, which is 1 unless already changed, with a page size of 20. The list
        // is emptied and lodView shown while waiting.
        super.onLazyInitView(savedInstanceState);
        isFirst = false;
        mPresenter.getRefreshData("" + index, "20", status);
        serviceOrderAdapter.replaceData(new ArrayList<MyServiceOrderListResponse.DataBean>());
        serviceOrderAdapter.setEmptyView(lodView);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index = index + 1;
        mPresenter.getLoadMoreData("" + index, "20", status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData("" + index, "20", status);
    }


    /**
     * A refresh answer replaces the whole list; an empty or missing data list clears it and shows
     * notDataView instead.
     */
    @Override
    public void onRefreshDataSuccess(BaseModel<MyServiceOrderListResponse> response) {

        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(response.getData().getData())){

            serviceOrderAdapter.replaceData(new ArrayList<MyServiceOrderListResponse.DataBean>());
            serviceOrderAdapter.setEmptyView(notDataView);

        }else {
            serviceOrderAdapter.replaceData(response.getData().getData());
        }

    }

    /**
     * A load-more answer is appended to the existing rows; an empty page leaves the list as it is.
     */
    @Override
    public void onLoadMoreDataSuccess(BaseModel<MyServiceOrderListResponse> response) {

        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(response.getData().getData())) {
            serviceOrderAdapter.addData(response.getData().getData());
        }

    }

    @Override
    public void onCancelOrderSuccess(BaseModel<CancelServiceOrderResponse> response, String id) {

        // Takes the same path as an event with type 0, the cancelled case.
        setOrderByid(id,"0");

    }

    /**
     * Finds the first row whose id equals id and applies type: 0 sets CANCEL, 1 sets SUCCESS. On a
     * tab filtered to the row's old status the row is removed; elsewhere its status is rewritten
     * and only that row is redrawn. For example, type 0 removes the row on a WAITING tab but marks
     * it CANCEL on a tab with an empty status. Any other type, or an id not in the list, changes
     * nothing.
     */
    private void setOrderByid(String id,String type){

        for (int i=0;i<serviceOrderAdapter.getData().size();i++){

            if (serviceOrderAdapter.getData().get(i).getId().equals(id)){

                if (type.equals("0")){

                    if (status.equals("WAITING")){

                        serviceOrderAdapter.remove(i);

                    }else {

                        serviceOrderAdapter.getData().get(i).setStatus("CANCEL");
                        serviceOrderAdapter.notifyItemChanged(i);

                    }

                }else if (type.equals("1")){

                    if (status.equals("UNCOMMIT")){

                        serviceOrderAdapter.remove(i);

                    }else {

                        serviceOrderAdapter.getData().get(i).setStatus("SUCCESS");
                        serviceOrderAdapter.notifyItemChanged(i);

                    }

                }

                break;

            }
        }

        // Removing the last row leaves the list empty, so the no-data view is shown.
        if (ListUtil.isEmptyList(serviceOrderAdapter.getData())){

            serviceOrderAdapter.setEmptyView(notDataView);

        }

    }

    @Override
    public void showError(String message) {
        super.showError(message);
        activityIsHave();
        // The view fields are null after unbind, so an error that arrives later skips this block.
        if (smartrefreshlayout != null){
            // Only a failed load-more lowers index; a failed refresh leaves it at 1.
            if (smartrefreshlayout.isLoading()) index--;
            // The adapter shows errorView only while its list is empty, so rows already loaded
            // stay visible.
            serviceOrderAdapter.setEmptyView(errorView);
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
