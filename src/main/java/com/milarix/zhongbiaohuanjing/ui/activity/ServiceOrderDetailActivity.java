/*
 * Shows one service order. It reads the order id, station id, type and status from the launching
 * intent. It then asks MyServiceOrderDetailPresenter for the order detail and for the station's
 * distance from the stored latitude and longitude, and covers the scroll view with a skeleton
 * until the detail arrives. onGetDataSuccess fills the order, booker, vehicle, station and
 * requested-item views, while onGetStationDataSuccess fills only the distance. The action button
 * follows the status passed in the intent, not the one returned by the server, and a successful
 * cancel posts a ServiceOrderEvent and closes the screen.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.ServiceOrderEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelServiceOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.MyServiceOrderDetailResponse;
import com.milarix.zhongbiaohuanjing.contract.MyServiceOrderDetailView;
import com.milarix.zhongbiaohuanjing.presenter.MyServiceOrderDetailPresenter;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderDetailActivity extends BaseActivity<MyServiceOrderDetailPresenter> implements MyServiceOrderDetailView {
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.iv_fwz_cover)
    ImageView iv_fwz_cover;
    @BindView(R.id.tv_fwz_name)
    TextView tv_fwz_name;
    @BindView(R.id.mrb_star)
    MaterialRatingBar mrb_star;
    @BindView(R.id.tv_fwz_star)
    TextView tv_fwz_star;
    @BindView(R.id.tv_fwz_distance)
    TextView tv_fwz_distance;
    @BindView(R.id.tv_fwz_address)
    TextView tv_fwz_address;
    @BindView(R.id.tv_fwz_tal)
    TextView tv_fwz_tal;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_yyr)
    TextView tv_yyr;
    @BindView(R.id.tv_yyr_tel)
    TextView tv_yyr_tel;
    @BindView(R.id.tv_cjh)
    TextView tv_cjh;
    @BindView(R.id.tv_cph)
    TextView tv_cph;
    @BindView(R.id.flowlayout02)
    TagFlowLayout flowlayout02;
    @BindView(R.id.tv_yy_content)
    TextView tv_yy_content;
    @BindView(R.id.but_order)
    Button but_order;
    @BindView(R.id.ll_root)
    NestedScrollView ll_root;
    /**
     * Intent values default to the empty string, so the equals checks below never see null, even
     * when the activity is started without extras.
     */
    private String id = "";
    private String type = "";
    private String status = "";
    private String stationId = "";
    /**
     * Stays null until onGetDataSuccess; the comment branch of onViewClicked returns early while
     * it is null, so the comment screen cannot open before the detail has loaded.
     */
    private MyServiceOrderDetailResponse myServiceOrderDetailResponse;
    // 弹框控件
    private AlertView mAlertView;

    /**
     * Acts on the intent status: WAITING asks for a cancel confirmation, UNCOMMIT opens
     * ServiceOrderCommentActivity with the order and station ids, and any other status does
     * nothing.
     */
    @OnClick(R.id.but_order)
    public void onViewClicked() {
        if (status.equals("WAITING")) {
            doCancelOrder(id);
        } else if (status.equals("UNCOMMIT")) {
            if (myServiceOrderDetailResponse == null)
                return;
            Bundle bundle = new Bundle();
            bundle.putString("orderId", id);
            bundle.putString("stationId", stationId);
            openActivity(ServiceOrderCommentActivity.class, bundle);
        }
    }

    @Override
    protected MyServiceOrderDetailPresenter createPresenter() {
        return new MyServiceOrderDetailPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("订单详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            stationId = bundle.getString("stationId", "");
            type = bundle.getString("type", "");
            status = bundle.getString("status", "");
        }
        // The button is shown and labelled only for WAITING and UNCOMMIT; for every other status
        // its visibility stays as the layout sets it.
        if (status.equals("WAITING")) {
            but_order.setVisibility(View.VISIBLE);
            but_order.setText("取消");
        } else if (status.equals("UNCOMMIT")) {
            but_order.setVisibility(View.VISIBLE);
            but_order.setText("待评价");
        }
        // Both requests go out at once and may return in either order; each success callback
        // touches only its own views.
        mPresenter.getData(id, type);
        mPresenter.getStationData(stationId, PreferenceHelper.getString("latitude", ""), PreferenceHelper.getString("longitude", ""));

        // The skeleton is removed by onGetDataSuccess or showError, not by the station callback,
        // so the screen stays covered until the order detail itself has come back or failed.
        onShowSkeleton(ll_root, R.layout.sk_activity_service_order_detail);
    }

    @Override
    public void onGetDataSuccess(BaseModel<MyServiceOrderDetailResponse> model) {
        onHideSkeleton();
        myServiceOrderDetailResponse = model.getData();
        // Maps each known server status code to its label; an unknown code leaves the state text
        // as the layout set it.
        if (model.getData().getStatus().equals("WAITING")) {
            tv_order_state.setText("待确认");
        } else if (model.getData().getStatus().equals("WAITSERVICE")) {
            tv_order_state.setText("待派工");
        } else if (model.getData().getStatus().equals("SERVED")) {
            tv_order_state.setText("已派工");
        } else if (model.getData().getStatus().equals("UNCOMMIT")) {
            tv_order_state.setText("待评价");
        } else if (model.getData().getStatus().equals("SUCCESS")) {
            tv_order_state.setText("已完成");
        } else if (model.getData().getStatus().equals("CANCEL")) {
            tv_order_state.setText("已取消");
        }
        // Only MAINTENANCE and REPAIR get a type label; any other type leaves the text unchanged.
        if (model.getData().getType().equals("MAINTENANCE")) {
            tv_order_type.setText("保养单");
        } else if (model.getData().getType().equals("REPAIR")) {
            tv_order_type.setText("维修单");
        }
        tv_order_time.setText(DateUtil.times02(model.getData().getCreatetime()));
        tv_yyr.setText(model.getData().getPre_name());
        tv_yyr_tel.setText(model.getData().getPre_mobile());
        tv_cjh.setText(model.getData().getFrame_no());
        tv_cph.setText(model.getData().getPlat_no());
        tv_yy_content.setText(model.getData().getIntroduction());

        // Without a station object all station views keep their layout values; a station with no
        // facade still goes through the rounded-corner loader, with an empty URL.
        if (model.getData().getStation() != null) {
            if (model.getData().getStation().getFacade() != null) {
                GlideUtil.loadBorderRadiusImg(this, model.getData().getStation().getFacade().getFull_url(), iv_fwz_cover, 10);
            } else {
                GlideUtil.loadBorderRadiusImg(this, "", iv_fwz_cover, 10);
            }
            tv_fwz_name.setText(model.getData().getStation().getName());
            if (!TextUtils.isEmpty(model.getData().getStation().getScore())) {
                // The parsed score is passed to CalculateUtils.div with 20 and scale 2. If that
                // yields 4.35 for a score of "87", Math.round turns it into 4 stars and the text
                // "4分". An empty score shows 0.
                double stars = CalculateUtils.div(Double.valueOf(model.getData().getStation().getScore()), 20, 2);
                mrb_star.setRating((int) Math.round(stars));
                tv_fwz_star.setText((int) Math.round(stars) + "分");
            } else {
                mrb_star.setRating(0);
                tv_fwz_star.setText("0分");
            }
            tv_fwz_address.setText("位置：" + model.getData().getStation().getAddress());
            tv_fwz_tal.setText("电话：" + model.getData().getStation().getTel());
            if (!TextUtils.isEmpty(model.getData().getStation().getTags())) {
                // Tags arrive as one comma-separated string, so "wash,repair" becomes two chips;
                // String.split drops trailing empty pieces but keeps empty ones between two
                // commas.
                List<String> list = Arrays.asList(model.getData().getStation().getTags().split(","));
                flowlayout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(ServiceOrderDetailActivity.this).inflate(R.layout.item_fwz_tab, flowlayout, false);

                        tv.setText(o);
                        return tv;
                    }
                });
            }
        }

        // 侧要项目
        if (!ListUtil.isEmptyList(model.getData().getCategories())) {
            // Requested items show as chips by name; when ListUtil.isEmptyList reports no
            // categories, flowlayout02 gets no adapter at all.
            flowlayout02.setAdapter(new TagAdapter<MyServiceOrderDetailResponse.CategoriesBean>(model.getData().getCategories()) {
                @Override
                public View getView(FlowLayout parent, int position, MyServiceOrderDetailResponse.CategoriesBean categoriesBean) {
                    TextView tv = (TextView) LayoutInflater.from(ServiceOrderDetailActivity.this).inflate(R.layout.item_fwz_order_tab, flowlayout02, false);

                    tv.setText(categoriesBean.getName());
                    return tv;
                }
            });
        }
    }

    /**
     * Fills only the distance, as the server delivers it, and leaves the skeleton alone.
     */
    @Override
    public void onGetStationDataSuccess(BaseModel<FwzDetailResponse> model) {
        tv_fwz_distance.setText(model.getData().getDistance());
    }

    @Override
    public void onCancelOrderSuccess(BaseModel<CancelServiceOrderResponse> model) {
        // Subscribers on the default EventBus receive the order id before this screen closes.
        EventBus.getDefault().post(new ServiceOrderEvent(id, "0"));
        finish();
    }

    /**
     * Any failed request also removes the skeleton, so the screen is not left covered;
     * activityIsHave runs before that.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        onHideSkeleton();
    }

    /**
     * 取消订单
     *
     * @param id
     */
    private void doCancelOrder(final String id) {
        // "取消" is the dialog's cancel button and "确定" its only other button.
        mAlertView = new AlertView("提示", "是否取消订单？", "取消",
                new String[]{"确定"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only position 0, the first of the other buttons, sends the cancel request;
                // pressing the dialog's cancel button leaves the order as it is.
                if (position == 0) {
                    mPresenter.CancelOrder(id);
                }
            }
        });
        mAlertView.show();
    }
}
