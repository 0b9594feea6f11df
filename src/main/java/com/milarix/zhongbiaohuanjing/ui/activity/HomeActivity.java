/*
 * Hosts the app's five-tab main screen: a BottomNavigationBar calls onTabSelected, which shows one
 * of five SupportFragments held in mFragments by tab index and records the shown index in c_pos.
 * initViews builds the tabs and attaches or reattaches the fragments. It then either asks the
 * presenter for the privacy text on a first run or requests runtime permissions. It also sets a
 * location callback that writes results into PreferenceHelper and checks the server for a newer
 * APK. The location helper is started in onResume and stopped in onDestroy, and Back must be
 * pressed twice within two seconds to exit.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.BaseContent;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.MyEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;
import com.milarix.zhongbiaohuanjing.contract.HomeView;
import com.milarix.zhongbiaohuanjing.presenter.HomePresenter;
import com.milarix.zhongbiaohuanjing.ui.fragment.FindFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.HomeFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.NewOptimizationFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.ServiceFragment;
import com.milarix.zhongbiaohuanjing.ui.widget.Xy_Dialog;
import com.milarix.zhongbiaohuanjing.utils.LocationHelper;
import com.milarix.zhongbiaohuanjing.utils.OkGoUpdateHttpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity<HomePresenter> implements BottomNavigationBar.OnTabSelectedListener, HomeView {


    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;

    /**
     * Time in ms of the last Back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;

    /**
     * Index of the tab whose fragment is currently shown; used to put the highlight back when tab
     * 4 is refused.
     */
    private int c_pos = 0;

    /**
     * Indexed by tab position: 0 HomeFragment, 1 FindFragment, 2 NewOptimizationFragment, 3
     * ServiceFragment, 4 MyFragment; onTabSelected indexes it directly with the position it
     * receives.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    /**
     * onResume and onDestroy dereference this, so it must already be set by initViews when they
     * run.
     */
    private LocationHelper helper;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }


    @Override
    protected void initViews() {
        // Transparent status bar with dark icons, so the layout draws beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        bottom_navigation_bar.setBarBackgroundColor(R.color.white);
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);
        bottom_navigation_bar
                .setActiveColor(R.color.home_bom)
                .setInActiveColor(R.color.intefral_type01);
        // The order of these items fixes the positions 0–4 that index mFragments and that the
        // position-4 login check relies on.
        bottom_navigation_bar
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon1_selected, "首页").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon1_default)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon2_selected, "发现").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon2_default)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon3_selected, "优选").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon3_default)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon4_selected, "服务").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon4_default)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon5_selected, "我的").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon5_default)))
                .initialise();
        bottom_navigation_bar.setTabSelectedListener(this);

        // When a HomeFragment is already attached, the fragment manager already holds the set, so
        // the other four are looked up instead of being added again. Otherwise all five are
        // created and loaded into ll_fragment with position 0 shown.
        SupportFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = FindFragment.newInstance();
            mFragments[2] = NewOptimizationFragment.newInstance();
            mFragments[3] = ServiceFragment.newInstance();
            mFragments[4] = MyFragment.newInstance();

            loadMultipleRootFragment(R.id.ll_fragment, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3], mFragments[4]);
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findFragment(FindFragment.class);
            mFragments[2] = findFragment(NewOptimizationFragment.class);
            mFragments[3] = findFragment(ServiceFragment.class);
            mFragments[4] = findFragment(MyFragment.class);
        }
        // An empty "isFirst" means the confirm branch in showXy has never run, so getPermissions
        // waits for that confirm; otherwise permissions are requested at once.
        if (TextUtils.isEmpty(PreferenceHelper.getString("isFirst", ""))) {
            mPresenter.getXy();
        } else {
            getPermissions();
        }

        // Each location fix overwrites latitude, longitude, city and address in PreferenceHelper;
        // coordinates are stored as text, e.g. 31.2 becomes "31.2".
        helper =new LocationHelper(this);
        helper.setCallBack(new LocationHelper.LocationCallBack() {
            @Override
            public void callBack(String addr, double lat, double lng, String province, String street, String city, String district, String poiName, float Accuracy, float bearing) {
                LogUtils.e("定位","addr="+addr+"lat="+lat+"lng="+lng+"city="+city);
                PreferenceHelper.putString("latitude", String.valueOf(lat));
                PreferenceHelper.putString("longitude", String.valueOf(lng));
                PreferenceHelper.putString("city", city);

                // The address prefers the point-of-interest name and falls back to the street when
                // poiName is null or empty.
                if (TextUtils.isEmpty(poiName)){
                    PreferenceHelper.putString("address", String.valueOf(street));
                }else {
                    PreferenceHelper.putString("address", String.valueOf(poiName));

                }
            }
        });

        checkAppVersion();

    }
    @Override
    protected void onResume() {
        // The isStart check keeps repeated resumes from starting the helper a second time.
        if (!helper.isStart()){
            helper.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stopping here keeps the callback from writing preferences after the screen is destroyed.
        helper.stop();
        super.onDestroy();
    }

    @Override
    public void onTabSelected(int position) {

        // Tab 4 needs a stored userToken. Without one, LoginActivity opens and the bar is
        // reselected to c_pos, leaving c_pos and the shown fragment unchanged. With one, a MyEvent
        // with an empty string is posted on the default EventBus before the fragment is shown.
        if (position == 4) {
            if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                startActivity(new Intent(this, LoginActivity.class));
                bottom_navigation_bar.selectTab(c_pos);
                return;
            }
            EventBus.getDefault().post(new MyEvent(""));
        }

        // c_pos changes only after the login check has passed.
        c_pos = position;
        showHideFragment(mFragments[position]);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存实例状态
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * requestEach asks for all listed permissions in one go and emits a separate Permission result
     * for each name. Each result falls into granted, denied but askable again, or denied for good.
     */
    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(permission -> {
            if (permission.granted) {

            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
            } else {
                // Denied permission with ask never again
            }
        });


    }


    /**
     * Returns the installed versionCode, or 0 if the package lookup fails; checkAppVersion sends
     * it to the server as the number parameter.
     */
    public static int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Returns the installed versionName, or "0.0" if anything throws; parseJson reads it as a
     * decimal number.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "0.0";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return localVersion;
    }

    public void checkAppVersion() {

        // APK download folder "updata" under the external storage root. mkdir creates only this
        // last level, and setTargetPath receives the same path.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "updata";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }


        // The check is a GET to isAndroidUpdate carrying the local versionCode, e.g. versionCode
        // 12 gives "?number=12". The reply is handed to parseJson, and exceptions are only
        // printed.
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl(BaseContent.baseUrl + "/api/common/isAndroidUpdate?number=" +
                        getLocalVersion(this))
                //处理错误信息，比如json解析失败
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                //以下设置，都是可选
                //设置请求方式
                .setPost(false)
                //不显示对话框进度条
                .hideDialogOnDownloading()
                //设置头部图片
                .setTopPic(R.mipmap.top_3)
                //为按钮，进度条设置颜色
                .setThemeColor(getResources().getColor(R.color.blue))
                //设置apk下载路径
                .setTargetPath(path)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {

                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // If the reply has code "1", the bean marks a non-forced update and takes
                        // its APK URL from msg. The version it shows is the local versionName plus
                        // 0.1, e.g. "2.0" gives about 2.1. Any other code, bad JSON or a
                        // non-numeric versionName returns the bean without these fields set.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            LogUtils.v(json);
                            JSONObject newObject = new JSONObject(json);
                            String code = newObject.optString("code");
                            // optString turns a missing code into "", which leaves the bean
                            // unchanged.
                            if (code.equals("1")) {
                                double newVersion = (Double.parseDouble(getLocalVersionName(HomeActivity.this)) + 0.1);

                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate("Yes")
                                        //（必须）新版本号，
                                        .setNewVersion(String.valueOf(newVersion))
                                        //（必须）下载地址
                                        .setApkFileUrl(newObject.optString("msg"))
                                        //（必须）更新内容
                                        .setUpdateLog("新版本")
                                        //是否强制更新，可以不设置
                                        .setConstraint(false);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Opens the update dialog configured above, with the top image, blue theme
                        // and progress hidden during download.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                    }
                });


    }

    @Override
    public void onGetYsDataSuccess(BaseModel<YszcResponse> bean) {
        // Passes the privacy_policy text from the presenter's response to showXy.
        showXy(bean.getData().getPrivacy_policy());
    }

    /**
     * Kept as a field so both click handlers can dismiss the dialog they belong to.
     */
    private Xy_Dialog xy_dialog;

    private void showXy(String xy) {
        xy_dialog = new Xy_Dialog(this, xy);

        // qd dismisses the dialog and stores "isFirst" = "1" so later launches skip it, then
        // requests permissions. qx dismisses the dialog, finishes the activity and ends the whole
        // process with System.exit(0).
        xy_dialog.setClicklistener(new Xy_Dialog.ClickListenerInterface() {
            @Override
            public void qd() {
                xy_dialog.dismiss();
                PreferenceHelper.putString("isFirst", "1");
                getPermissions();
            }

            @Override
            public void qx() {
                xy_dialog.dismiss();
                finish();
                System.exit(0);
            }
        });
        xy_dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Back is handled. A press more than 2000 ms after the last hint
        // shows the hint and restarts the window, while a second press within 2000 ms finishes the
        // activity and exits the process. Returning true consumes the key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetUpDataSuccess(BaseModel<String> bean) {

    }
}
