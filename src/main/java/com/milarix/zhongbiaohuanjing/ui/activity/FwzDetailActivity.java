/*
 * Shows one service station's details and starts the follow-up flows from that screen. On startup
 * it takes the station id from the launching intent and asks the presenter for the station record,
 * using the user's saved coordinates, and for the first page of comments, with a skeleton
 * placeholder over the screen until a reply arrives. The record is kept in a field once it loads
 * and fills the cover, name, star rating, tag chips, phone and address. The navigation row then
 * opens a bottom sheet of three map apps. The two order buttons open the order form only for a
 * logged-in user.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.contract.FwzDetailView;
import com.milarix.zhongbiaohuanjing.presenter.FwzDetailPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.FwzDetailPlAdapter;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.ToastUtils;
import com.milarix.zhongbiaohuanjing.utils.UIUtils;
import com.milarix.zhongbiaohuanjing.utils.checkMapAppsIsExist;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Presenter callbacks arrive through the FwzDetailView methods; the click handler and the map
 * helpers read the fields those callbacks fill.
 */
public class FwzDetailActivity extends BaseActivity<FwzDetailPresenter> implements FwzDetailView {

    @BindView(R.id.iv_fwz_cover)
    ImageView iv_fwz_cover;
    @BindView(R.id.tv_fwz_name)
    TextView tv_fwz_name;
    @BindView(R.id.mrb_star)
    MaterialRatingBar mrb_star;
    @BindView(R.id.tv_fwz_star)
    TextView tv_fwz_star;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ll_navigation)
    LinearLayout ll_navigation;
    @BindView(R.id.tv_fwz_detail)
    TextView tv_fwz_detail;
    @BindView(R.id.tv_fwz_tel)
    TextView tv_fwz_tel;
    @BindView(R.id.tv_fwz_address)
    TextView tv_fwz_address;
    @BindView(R.id.ll_fwz_pl_more)
    LinearLayout ll_fwz_pl_more;
    @BindView(R.id.rv_fwz_pl)
    RecyclerView rv_fwz_pl;
    @BindView(R.id.but_ddby)
    Button but_ddby;
    @BindView(R.id.but_ddwx)
    Button but_ddwx;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private FwzDetailPlAdapter fwzDetailPlAdapter;
    /**
     * Station id from the launching intent; it is sent to both requests and passed on to the
     * comment list and order screens.
     */
    private String id = "";

    @Override
    protected FwzDetailPresenter createPresenter() {
        return new FwzDetailPresenter(this);
    }

    /**
     * Built on the first navigation click and reused on later clicks; the three map rows are
     * looked up from its content view.
     */
    private BottomSheetDialog bottomSheetDialog;
    private LinearLayout ll_gd_map;
    private LinearLayout ll_baidu_map;
    private LinearLayout ll_tx_map;

    @Override
    protected void initViews() {
        // The launching intent must carry extras with an "id" string, or this call fails before
        // anything loads.
        id = getIntent().getExtras().getString("id");
        mToolbar.setTitle("服务站详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_fwz_pl.setLayoutManager(linearLayoutManager);
        fwzDetailPlAdapter = new FwzDetailPlAdapter(this, R.layout.item_fwz_detail_pl);
        rv_fwz_pl.setAdapter(fwzDetailPlAdapter);
        // Both coordinates come from preferences as strings and fall back to empty strings when
        // none were saved.
        mPresenter.getDetailData(id, PreferenceHelper.getString("latitude", ""),
                PreferenceHelper.getString("longitude", ""));
        // Only page "1" with a page size of "10" is requested here; the full list lives behind the
        // "more" row.
        mPresenter.getDetailCommentData("1", "10", id);
        // Covers ll_root with a skeleton layout; onGetDataSuccess or showError removes it. The
        // comment reply does not.
        onShowSkeleton(ll_root, R.layout.sk_activity_fwz_detail);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fwz_detail;
    }

    /**
     * One handler serves the four bound views and chooses the action by view id.
     */
    @OnClick({R.id.ll_navigation, R.id.ll_fwz_pl_more, R.id.but_ddby, R.id.but_ddwx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_navigation:
                // The record is null until the detail request succeeds, so taps before then do
                // nothing.
                if (fwzDetailResponse == null) return;
                showbottomArressDialog(fwzDetailResponse.getLatitude(),
                        fwzDetailResponse.getLongitude(), fwzDetailResponse.getAddress());
                break;
            case R.id.ll_fwz_pl_more:
                Bundle bundleToFwzPl = new Bundle();
                bundleToFwzPl.putString("id", id);
                openActivity(FwzCommentActivity.class, bundleToFwzPl);
                break;
            case R.id.but_ddby:
                // An empty saved user token counts as logged out, and the tap goes to the login
                // screen.
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Bundle bundle = new Bundle();
                    // Both buttons open the same form: "1" is sent here and "0" for but_ddwx, with
                    // the same station id.
                    bundle.putString("formType", "1");
                    bundle.putString("fwzId", id);
                    openActivity(MaintenOrRepaitToShopActivity.class, bundle);
                }
                break;
            case R.id.but_ddwx:
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Bundle bundleZx = new Bundle();
                    bundleZx.putString("formType", "0");
                    bundleZx.putString("fwzId", id);
                    openActivity(MaintenOrRepaitToShopActivity.class, bundleZx);
                }
                break;
        }
    }

    /**
     * Filled only by onGetDataSuccess and read by the navigation click.
     */
    private FwzDetailResponse fwzDetailResponse;

    @Override
    public void onGetDataSuccess(BaseModel<FwzDetailResponse> data) {
        // The skeleton is hidden before any field is read, so an exception in the code below still
        // leaves the real layout visible.
        onHideSkeleton();
        fwzDetailResponse = data.getData();
        // getFacade() must be non-null, or the whole update stops here.
        GlideUtil.loadImg(this, data.getData().getFacade().getFull_url(), iv_fwz_cover);
        tv_fwz_name.setText(data.getData().getName());
        tv_fwz_detail.setText(data.getData().getDesc_content());
        tv_fwz_tel.setText(data.getData().getTel());
        //星级(分数除以20)
        if (!TextUtils.isEmpty(data.getData().getScore())) {
            // Double.valueOf throws on non-numeric text. A score of "87" becomes 87 / 20 = 4.35,
            // which rounds to 4, so the bar shows 4 stars and the label reads "4分".
            int val = (int) Math.round(CalculateUtils.div(Double.valueOf(data.getData().getScore()), 20, 2));
            mrb_star.setRating(val);
            tv_fwz_star.setText(val + "分");
        } else {
            // A missing or empty score shows zero stars rather than leaving the bar at its layout
            // default.
            mrb_star.setRating(0);
            tv_fwz_star.setText("0分");
        }
        //标签
        if (!TextUtils.isEmpty(data.getData().getTags())) {
            // A tags value of "a,b" gives two chips. String.split drops trailing empty strings, so
            // "a,b," also gives two.
            List<String> stringList = Arrays.asList(data.getData().getTags().split(","));
            flowlayout.setAdapter(new TagAdapter<String>(stringList) {

                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // Inflated with attachToRoot false because TagFlowLayout adds the returned
                    // view itself.
                    TextView tv = (TextView) LayoutInflater.from(FwzDetailActivity.this).inflate(R.layout.item_fwz_tab,
                            flowlayout, false);
                    tv.setText(tag);
                    return tv;
                }
            });
        }
        tv_fwz_address.setText(data.getData().getAddress());
    }

    @Override
    public void onGetCommentDataSuccess(BaseModel<FwzDetailCommentResponse> data) {
        // An empty or missing page leaves the adapter's current rows as they are.
        if (!ListUtil.isEmptyList(data.getData().getData())) {
            fwzDetailPlAdapter.replaceData(data.getData().getData());
        }
    }

    @Override
    public void showError(String msg) {
        // The base class handles the message first, and then the skeleton is removed so the screen
        // does not stay covered.
        super.showError(msg);
        activityIsHave();
        onHideSkeleton();
    }

    private void showbottomArressDialog(final String lat, final String lon, final String des) {

        // Content, sheet behaviour and row listeners are set up only when the dialog is created;
        // later calls just show it again.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_open_map, null);
            bottomSheetDialog.setContentView(view);
            View bottomSheet = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // With hideable off, swiping down does not move the sheet into the hidden state.
            bottomSheetBehavior.setHideable(false);
            // Makes the sheet's container transparent so only the inflated layout's own background
            // shows.
            bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            ll_gd_map = view.findViewById(R.id.ll_gd_map);
            ll_gd_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGaoDeMap(lat, lon, des);
                }
            });
            ll_baidu_map = view.findViewById(R.id.ll_baidu_map);
            ll_baidu_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBaiduMap(lat, lon, des);
                }
            });
            ll_tx_map = view.findViewById(R.id.ll_tx_map);
            ll_tx_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //腾讯地图调起
                    openTencent(lat, lon, des);
                }
            });
        }
        bottomSheetDialog.show();

    }

    // 唤起高德地图app
    private void openGaoDeMap(String lat, String lon, String des) {
        // Each map helper first checks that the package is installed and otherwise shows a toast
        // instead of firing an intent.
        if (checkMapAppsIsExist.checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage makes only that app handle the intent. The other two helpers rely on
            // their URI scheme instead.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The coordinates are inserted as given. The destination name goes through Uri.encode,
            // so spaces, non-ASCII text or '&' in the address cannot break the query.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=2131689511" +
                    "&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(des) + "&dev=0&m=0&t=1"));
            startActivity(intent); // 启动调用
        } else {
            ToastUtils.showToast(UIUtils.getContext(), "高德地图未安装");
        }

    }

    //唤起百度地图app
    private void openBaiduMap(String lat, String lon, String des) {
        if (checkMapAppsIsExist.checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The destination is name and latlng joined by '|', with latitude before longitude.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + Uri.encode(des) +
                    "|latlng:" + lat + "," + lon + "&mode=transit&sy=3&index=0&target=1"));
            startActivity(intent); // 启动调用
        } else {
            ToastUtils.showToast(UIUtils.getContext(), "百度地图未安装");
        }
    }

    // 唤醒腾讯地图
    private void openTencent(String lat, String lon, String des) {
        if (checkMapAppsIsExist.checkMapAppsIsExist(this, "com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // tocoord is written as "lat,lon", in the same order as the other two apps receive it.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=" + Uri.encode(des) +
                    "&tocoord=" + lat + "," + lon + "&policy=1&referer=myapp"));
            startActivity(intent); // 启动调用
        } else
            ToastUtils.showToast(UIUtils.getContext(), "腾讯地图未安装");
    }

}
