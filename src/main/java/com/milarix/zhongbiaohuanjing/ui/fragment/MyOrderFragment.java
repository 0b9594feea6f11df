/*
 * Shows one paged list of the user's orders, filtered by the status string passed to newInstance,
 * and lets each row be cancelled, paid through WeChat, confirmed as received or reviewed. Every
 * list request goes through the presenter with a page size of "20". Lazy init, becoming visible
 * again, pull-to-refresh and MyOrderEvent all ask for page 1, while load-more asks for the next
 * page. Results come back through the MyOrderListView callbacks, which replace or append adapter
 * rows. Cancel and receive successes, like a GoodsOrderEvent from EventBus, update a single row in
 * place through setOrderByid.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.mymvp.utils.ToastUtils;
import com.milarix.zhongbiaohuanjing.Event.GoodsOrderEvent;
import com.milarix.zhongbiaohuanjing.Event.MyOrderEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.MyGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.ReceiveGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.WxPayBean;
import com.milarix.zhongbiaohuanjing.contract.MyOrderListView;
import com.milarix.zhongbiaohuanjing.presenter.MyOrderListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsOrderCommentActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyOrderAdapter;
import com.milarix.zhongbiaohuanjing.utils.AlipayUtil;
import com.milarix.zhongbiaohuanjing.utils.UIUtils;
import com.milarix.zhongbiaohuanjing.utils.WxPayUtil;
import com.milarix.zhongbiaohuanjing.zfbpay.PayResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单-列表.
 */
public class MyOrderFragment extends BaseFragment<MyOrderListPresenter> implements OnRefreshLoadMoreListener, MyOrderListView {
    @BindView(R.id.rv_my_order)
    RecyclerView rv_my_order;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private MyOrderAdapter myOrderAdapter;
    private View notDataView;
    private View errorView;
    private View lodView;
    /**
     * Page number of the next request. It starts at 1, is reset to 1 on every full reload, and is
     * raised by one on each load-more (and lowered again by showError if that load-more fails).
     */
    private int index = 1;
    /**
     * Filter read from the arguments in initViews and sent with every list request. setOrderByid
     * also uses it to decide whether a changed order leaves this list or only gets a new status
     * label.
     */
    private String status = "";
    private AlertView mAlertView;
    /**
     * Stays true until onLazyInitView runs, so setUserVisibleHint does not reload before the first
     * lazy load, while myOrderAdapter and lodView may still be unset.
     */
    private boolean isFirst = true;
    /**
     * Last visibility passed to setUserVisibleHint; a MyOrderEvent reloads only the fragment that
     * is currently visible.
     */
    private boolean isVisible = false;

    /**
     * The status goes in under the "status" key, which initViews reads back with "" as the
     * default.
     */
    public static MyOrderFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyOrderListPresenter createPresenter() {
        return new MyOrderListPresenter(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Each time the page becomes visible after the first lazy load, it restarts from page 1:
        // the rows are cleared and the loading view is shown as the empty view until a callback
        // arrives.
        if (!isFirst && isVisibleToUser) {
            index = 1;
            myOrderAdapter.replaceData(new ArrayList<MyGoodsOrderResponse.DataBean>());
            myOrderAdapter.setEmptyView(lodView);
            mPresenter.getRefreshData("" + index, "20", status);
        }
    }

    //订阅方法，用于接收处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        // Runs on the main thread. GoodsOrderEvent patches one row by id, using its message as the
        // setOrderByid type code ("0", "1" or "2"). MyOrderEvent reloads from page 1, but only
        // when this fragment is visible.
        if (event == null) {
            return;
        }
        if (event instanceof GoodsOrderEvent) {
            GoodsOrderEvent goodsOrderEvent = (GoodsOrderEvent) event;
            setOrderByid(goodsOrderEvent.getId(), goodsOrderEvent.getMsg());
        } else if (event instanceof MyOrderEvent) {
            activityIsHave();
            if (isVisible) {
                index = 1;
                myOrderAdapter.replaceData(new ArrayList<MyGoodsOrderResponse.DataBean>());
                myOrderAdapter.setEmptyView(lodView);
                mPresenter.getRefreshData("" + index, "20", status);
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Clearing isFirst here lets later visibility changes in setUserVisibleHint reload the
        // list.
        isFirst = false;
        mPresenter.getRefreshData("" + index, "20", status);
        myOrderAdapter.replaceData(new ArrayList<MyGoodsOrderResponse.DataBean>());
        myOrderAdapter.setEmptyView(lodView);
    }

    @Override
    protected void initViews() {
        // Assumes arguments are set, as newInstance does. The EventBus registration made here
        // lasts until the unregister in onDestroy.
        status = getArguments().getString("status", "");
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_order.setLayoutManager(manager);
        myOrderAdapter = new MyOrderAdapter(mContext, R.layout.item_my_order);
        rv_my_order.setAdapter(myOrderAdapter);

        // The three placeholder views are inflated against the RecyclerView's parent but not
        // attached, so each can be set as the adapter's empty view: notDataView for no results,
        // errorView after a failure, lodView while loading. Tapping the first two calls
        // autoRefresh, which leads to onRefresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_order.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_order.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        lodView = LayoutInflater.from(mContext).inflate(R.layout.lod_view, (ViewGroup) rv_my_order.getParent(), false);
        //监听事件
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the detail screen with that row's order id and status.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", myOrderAdapter.getData().get(position).getId());
                bundle.putString("status", myOrderAdapter.getData().get(position).getStatus());
                openActivity(MyOrderDetailActivity.class, bundle);
            }
        });
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The action depends on the row's status. but_order_1 cancels only WAITPAY orders,
                // after a confirmation dialog. but_order_2 requests WeChat payment for WAITPAY
                // orders unless the pay type is PUBLICK, confirms receipt of PAYED orders that
                // have items, and opens the comment screen for PICKEDUP orders. Any other status
                // does nothing.
                switch (view.getId()) {
                    case R.id.but_order_1://取消订单
                        if (myOrderAdapter.getData().get(position).getStatus().equals("WAITPAY")){
                            doCancelOrder(myOrderAdapter.getData().get(position).getId());
                        }
                        break;
                    case R.id.but_order_2://微信支付，去评价，去收货
                        if (myOrderAdapter.getData().get(position).getStatus().equals("WAITPAY")){
                            if (myOrderAdapter.getData().get(position).getPay_type().equals("PUBLICK")){
                                showToast("公对公账单请前往线下支付");
                                return;
                            }
                            // The loading hub shown here is dismissed by cancelHub in
                            // onPayWxSuccess.
                            showLodingHub();
                            mPresenter.payWx(myOrderAdapter.getData().get(position).getId(), "2");

                        }else if (myOrderAdapter.getData().get(position).getStatus().equals("PAYED")){
                            if (!ListUtil.isEmptyList(myOrderAdapter.getData().get(position).getOrder_items())){
                                doReceiveOrder(myOrderAdapter.getData().get(position).getId());
                            }
                        }else if (myOrderAdapter.getData().get(position).getStatus().equals("PICKEDUP")){
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", myOrderAdapter.getData().get(position).getId());
                            openActivity(GoodsOrderCommentActivity.class, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 选择支付方式
     *
     * @param order_id 订单id
     */
    private void pay(final String order_id) {
        // Offers WeChat and Alipay, but only button position 0 (WeChat) sends a request. The index
        // parameter of onOtherButtonClick is the button position and hides the page field of the
        // same name.
        ActionSheet.createBuilder(mContext, getChildFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("微信", "支付宝")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean b) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                showLodingHub();
                                mPresenter.payWx(order_id, "2");
                                break;
                            default:
                                break;
                        }

                    }
                }).show();
    }

    /**
     * 初始化微信支付
     *
     * @param appId      APPID
     * @param noncestr   随机字段
     * @param package_v  扩展字段
     * @param partnerid  商家id
     * @param prepayid   预支付id
     * @param timestamp  时间戳
     * @param sign       签名
     */
    private void payWx(String appId, String noncestr, String package_v, String partnerid, String prepayid, String timestamp, String sign) {
        // Passes the seven signed fields from WxPayBean unchanged to the WxPayUtil singleton.
        WxPayUtil.getInstance().pay(appId, noncestr, package_v, partnerid, prepayid, timestamp, sign);
    }

    private void payAlipay(String orderId, boolean isTejia) {
        AlipayUtil.getInstance().pay(getActivity(), "", isTejia, new AlipayUtil.AlipayCallBack() {
            @Override
            public void callBack(PayResult payResult) {
                payResult.getResult();
                // The outcome is reported only as a toast; the list is not refreshed here.
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为"9000"代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast(UIUtils.getContext(), "支付成功");

                } else {
                    ToastUtils.showToast(UIUtils.getContext(), "支付失败");
                }
            }

        });
    }

    /**
     * 取消订单
     * @param id 订单id
     */
    private void doCancelOrder(final String id) {
        // Position 0 is the single "确定" button, so the presenter is called only when the user
        // confirms. Success arrives in onCancelOrderSuccess. mAlertView holds only the most recent
        // dialog and is shared with doReceiveOrder.
        mAlertView = new AlertView("提示", "是否取消订单？", "取消", new String[]{"确定"}, null,
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object obj, int position) {
                if (position == 0) {
                    mPresenter.CancelOrder(id);
                }
            }
        });
        mAlertView.show();
    }

    /**
     * 确认收货
     * @param id 订单id
     */
    private void doReceiveOrder(final String id) {
        // Same confirm pattern as doCancelOrder; success arrives in onReceiveOrderSuccess.
        mAlertView = new AlertView("提示", "是否确认收货？", "取消", new String[]{"确定"}, null,
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object obj, int position) {
                if (position == 0) {
                    mPresenter.ReceiveOrder(id);
                }
            }
        });
        mAlertView.show();
    }

    /**
     * 对列表进行更新
     * @param orderId 订单id
     * @param type    操作类型
     */
    private void setOrderByid(String orderId, String type) {
        // Finds the first row whose id matches, then applies the type code: "0" to CANCEL, "1" to
        // PICKEDUP, "2" to FINISHED. If this list's filter is the status the order is leaving, the
        // row is removed; otherwise it is relabeled and redrawn. For example, a cancel in the
        // WAITPAY list removes the row, while in a list with status "" it shows CANCEL. The break
        // stops after one row, so removal never shifts the loop index. An unknown id changes
        // nothing.
        for (int i = 0; i < myOrderAdapter.getData().size(); i++) {
            if (myOrderAdapter.getData().get(i).getId().equals(orderId)){
                if (type.equals("0")){
                    if (status.equals("WAITPAY")){
                        myOrderAdapter.remove(i);
                    }else {
                        myOrderAdapter.getData().get(i).setStatus("CANCEL");
                        myOrderAdapter.notifyItemChanged(i);
                    }
                }else if (type.equals("1")){
                    if (status.equals("PAYED")){
                        myOrderAdapter.remove(i);
                    }else {
                        myOrderAdapter.getData().get(i).setStatus("PICKEDUP");
                        myOrderAdapter.notifyItemChanged(i);
                    }
                }else if (type.equals("2")){
                    if (status.equals("PICKEDUP")){
                        myOrderAdapter.remove(i);
                    }else {
                        myOrderAdapter.getData().get(i).setStatus("FINISHED");
                        myOrderAdapter.notifyItemChanged(i);
                    }
                }
                break;
            }
        }
        // Once the last row has been removed, the no-data view replaces the empty list.
        if (ListUtil.isEmptyList(myOrderAdapter.getData())) {
            myOrderAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request, so page 2 is requested after page 1; showError
        // lowers it again if the request fails.
        index += 1;
        mPresenter.getLoadMoreData("" + index, "20", status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next load-more ask for page 2.
        index = 1;
        mPresenter.getRefreshData("" + index, "20", status);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<MyGoodsOrderResponse> data) {
        // The outer getData() is the BaseModel payload and the inner one is its order list. A null
        // or empty page 1 clears the rows and shows notDataView.
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(data.getData().getData())) {
            myOrderAdapter.replaceData(new ArrayList<MyGoodsOrderResponse.DataBean>());
            myOrderAdapter.setEmptyView(notDataView);
        } else {
            myOrderAdapter.replaceData(data.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<MyGoodsOrderResponse> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing and leaves index advanced, so the next load-more asks for
        // the page after it.
        if (!ListUtil.isEmptyList(data.getData().getData())) {
            myOrderAdapter.addData(data.getData().getData());
        }
    }

    @Override
    public void onCancelOrderSuccess(BaseModel<CancelOrderResponse> data, String orderId) {
        // Code "0" marks the order as cancelled in setOrderByid.
        setOrderByid(orderId, "0");
    }

    @Override
    public void onReceiveOrderSuccess(BaseModel<ReceiveGoodsOrderResponse> data, String orderId) {
        // Code "1" marks the order as picked up in setOrderByid.
        setOrderByid(orderId, "1");
    }

    @Override
    public void onPayWxSuccess(BaseModel<String> data) {
        cancelHub();
        // Stores the "2" type in preferences, matching the value sent to payWx, before WeChat pay
        // starts.
        PreferenceHelper.putString("wxType", "2");
        // The payload is a JSON string that may carry Java escapes. unescapeJava turns
        // {\"appid\":...} into {"appid":...} so Gson can parse it into WxPayBean.
        String json = StringEscapeUtils.unescapeJava(data.getData());
        WxPayBean wxPayBean = new Gson().fromJson(json, WxPayBean.class);
        payWx(wxPayBean.getAppid(), wxPayBean.getNoncestr(), wxPayBean.getPackageX(), wxPayBean.getPartnerid(), wxPayBean.getPrepayid(), wxPayBean.getTimestamp(), wxPayBean.getSign());
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // The null check covers the case where the view fields have already been cleared.
        if (smartrefreshlayout != null) {
            // If a load-more was in progress, the page number is stepped back. For example, a
            // failed request for page 3 sets index to 2, so the next load-more asks for page 3
            // again.
            if (smartrefreshlayout.isLoading()) index--;
            // The error view becomes the empty view, so it appears only when the list has no rows.
            // Both finish calls run because either a refresh or a load-more may be active.
            myOrderAdapter.setEmptyView(errorView);
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so events stop reaching this instance once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
