/*
 * Lets the user pick a point on a map and returns it to the caller. The location callback saves
 * the latest latitude, longitude and address to preferences, which FwzListActivity reads at start,
 * and centres the map on the first fix only. When a map move ends, onMapStatusChangeFinish
 * searches for places around the new centre, and onGetPoiResult fills the list. Tapping a place
 * with a location returns its coordinates and name as a result and closes the screen. Location
 * tracking starts in onResume; onDestroy stops it and releases the map view and the place search.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.adapter.FwzPoiListAdapter;
import com.milarix.zhongbiaohuanjing.utils.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class FwzPoiListActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetPoiSearchResultListener {
    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.mark)
    ImageView mark;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private BaiduMap baiduMap;
    /**
     * True until the first fix; after it the map is centred once, and later fixes only update the
     * location data.
     */
    private boolean isF = true;
    private LocationHelper helper;
    private PoiSearch mPoiSearch = null;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private FwzPoiListAdapter fwzPoiListAdapter;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;
    private BottomSheetBehavior<View> behavior;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fwz_poi_list;
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * Centre of the map when the last search was started.
     */
    private LatLng latLng;
    @BindView(R.id.cl_chouti)
    CoordinatorLayout cl_chouti;
    /**
     * The request code FwzListActivity opens this screen with and reads the result under.
     */
    public static final int POIBACKCODE = 11;

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(FwzPoiListActivity.this, 0, null);
        StatusBarUtil.setLightMode(FwzPoiListActivity.this);
        baiduMap = map_view.getMap();
        baiduMap.setMyLocationEnabled(false);
        helper = new LocationHelper(this);
        helper.setCallBack(new LocationHelper.LocationCallBack() {
            @Override
            public void callBack(String locationDescribe, double lat, double lng, String zone,
                                 String addr, String town, String county,
                                 String poi, float radius, float direction) {
                LogUtils.e("定位", "addr=" + locationDescribe + "lat=" + lat + "lng=" + lng + "city=" + town);
                // Preferences are written before the null check, so the fix is saved even after
                // the views have been released.
                PreferenceHelper.putString("latitude", lat+"");
                PreferenceHelper.putString("longitude", lng + "");
                // The place name is saved as the address when present, else the street address.
                if (TextUtils.isEmpty(poi)) {
                    PreferenceHelper.putString("address",addr+"");
                } else {
                    PreferenceHelper.putString("address",poi+"");
                }
                // The callback can arrive after the bound views are cleared; map calls stop here
                // in that case.
                if (map_view == null) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder().accuracy(radius)
                        .direction(direction).latitude(lat)
                        .longitude(lng).build();
                baiduMap.setMyLocationData(locData);
                if (isF) {
                    isF = false;
                    LatLng ll = new LatLng(lat, lng);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // The first fix moves the map to the user's point at zoom 20.
                    builder.target(ll).zoom(20.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        });
        baiduMap.setOnMapStatusChangeListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        fwzPoiListAdapter = new FwzPoiListAdapter(this, R.layout.item_fwz_poi_list);
        recyclerview.setAdapter(fwzPoiListAdapter);
        fwzPoiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Places with no location are ignored and the screen stays open.
                if(fwzPoiListAdapter.getData().get(position).getLocation()!=null){
                    Intent intent=new Intent();
                    // Coordinates go back as strings because FwzListActivity stores and sends them
                    // as strings.
                    intent.putExtra("latitude",String.valueOf(fwzPoiListAdapter.getData().get(position).getLocation().latitude));
                    intent.putExtra("longitude",String.valueOf(fwzPoiListAdapter.getData().get(position).getLocation().longitude));
                    intent.putExtra("poi",fwzPoiListAdapter.getData().get(position).getName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        behavior = BottomSheetBehavior.from(bottom_sheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        // The start reason is kept so the finish handler can decide whether to search.
        actionType = reason;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    /**
     * Reason of the latest move start; stays 0 until a move begins.
     */
    private int actionType = 0;
    /**
     * Only set here, so every search asks for page 0.
     */
    private int index = 0;

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LogUtils.e("futian", "onMapStatusChangeFinish");
        // Only a move started with reason 1 or 3 triggers a search; the list is cleared first so
        // old places never stay under a new centre.
        if (actionType == 1 || actionType == 3) {
            fwzPoiListAdapter.replaceData(new ArrayList<PoiInfo>());
            latLng = mapStatus.target;
            // Searches 1000 m around the centre for up to 100 places matching eight categories
            // joined by $.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(latLng)
                    .radius(1000)
                    .keyword("写字楼$小区$酒店$公交站$加油站$地铁站$医院$停车场")
                    .pageCapacity(100)
                    .pageNum(index));
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        LogUtils.e("futian", "onGetPoiResult");
        List<PoiInfo> list = poiResult.getAllPoi();
        // An empty result leaves the list as cleared by onMapStatusChangeFinish.
        if (!ListUtil.isEmptyList(list)) {
            fwzPoiListAdapter.replaceData(list);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onResume() {
        // The check stops a second start when the screen resumes again.
        if (!helper.isStart()) {
            helper.start();
        }
        super.onResume();
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before teardown; the map view and search are released after
        // super.onDestroy.
        helper.stop();
        super.onDestroy();
        map_view.onDestroy();
        mPoiSearch.destroy();
    }
}
