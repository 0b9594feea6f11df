/*
 * Edits the user's profile: avatar, nickname, real name, gender, region and street address.
 * initViews loads the region tree from cityJson.json on an IO thread and asks the presenter for
 * the current profile; onDataSuccess fills the form and seeds avatar and the three region codes.
 * The gender and region pickers and an image picker update those values, and a chosen image is
 * uploaded at once so that only the returned URL is kept in avatar. Save sends the form through
 * the presenter, and on success it posts a MyEvent and closes the screen. Failures reach
 * showError, which hides the loading hub.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.Event.MyEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.AddressLinkBean;
import com.milarix.zhongbiaohuanjing.bean.EditMyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.contract.EditMyInfoView;
import com.milarix.zhongbiaohuanjing.presenter.EditMyInfoPresenter;
import com.milarix.zhongbiaohuanjing.utils.GetJsonFileUtil;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity<EditMyInfoPresenter> implements EditMyInfoView {

    @BindView(R.id.civ_my_head)
    CircleImageView civ_my_head;
    @BindView(R.id.et_nick)
    EditText et_nick;
    @BindView(R.id.et_true_name)
    EditText et_true_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_my_tel)
    TextView tv_my_tel;
    @BindView(R.id.but_save)
    Button but_save;
    @BindView(R.id.ll_my_head)
    LinearLayout ll_my_head;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address)
    EditText et_address;

    private String img = "";
    private GetJsonFileUtil getJsonFileUtil;
    private OptionsPickerView pvOptions;
    /**
     * The three levels of the region picker. options1Items holds provinces with nested city and
     * area objects that carry ids; options2Items and options3Items hold only display names,
     * indexed [province][city] and [province][city][area]. All three stay empty until
     * getCityData's onNext replaces them.
     */
    private List<AddressLinkBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Region codes sent on save; they stay empty until the user picks a region or the loaded
     * profile has a province.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Gender choices; the picker index selects from this list, and save rewrites the shown text to
     * "1" or "0".
     */
    private static final String DFLIST[] = {"男", "女"};
    private List<String> sexList = Arrays.asList(DFLIST);
    /**
     * URL sent as the avatar on save. It is seeded from the loaded profile and replaced only by a
     * successful upload, so a picked image that fails to upload leaves the old URL in place.
     */
    private String avatar = "";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_info;
    }

    @Override
    protected EditMyInfoPresenter createPresenter() {
        return new EditMyInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("个人中心");
        // Shown before the profile request; onDataSuccess or showError hides it.
        showLodingHub();
        // The loader must exist before getCityData runs, because its subscribe reads the JSON
        // through it on the IO thread.
        getJsonFileUtil = GetJsonFileUtil.getInstance(this, "cityJson.json");
        getCityData();
        mPresenter.getMyInfo();
    }

    @OnClick({R.id.ll_my_head, R.id.civ_my_head, R.id.ll_sex, R.id.ll_address,R.id.but_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_head:
            case R.id.civ_my_head:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_sex:
                showSex();
                break;
            case R.id.ll_address:
                // The region picker opens only after all three lists are filled; taps before the
                // JSON has loaded, or after it failed, do nothing.
                if (ListUtil.isEmptyList(options1Items) || ListUtil.isEmptyList(options2Items) || ListUtil.isEmptyList(options3Items)) {
                    return;
                }
                showAss();
                break;
            case R.id.but_save:
                showLodingHub();
                // Gender text is converted back to a code, so "男" becomes "1" and "女" becomes "0",
                // matching the codes read in onDataSuccess; any other text in tv_sex is sent
                // unchanged.
                mPresenter.UpMyInfo(et_nick.getText().toString().trim(),
                        et_true_name.getText().toString().trim(),
                        provinceCode,
                        cityCode,
                        areaCode,
                        et_address.getText().toString().trim(),
                        avatar,
                        "",
                        tv_sex.getText().toString().trim().replace("男", "1").replace("女", "0")
                        );
                break;
        }
    }

    private void getCityData() {

        // Reading and parsing run on Schedulers.io and the result is delivered on the main thread,
        // so the picker lists are assigned only on the UI thread. An exception while reading or
        // parsing goes to onError, and the lists stay empty.
        Observable.create(new ObservableOnSubscribe<AddressLinkBean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<AddressLinkBean> e) throws Exception {
                String json = getJsonFileUtil.getJson();
                AddressLinkBean addressLinkBean = new Gson().fromJson(json, AddressLinkBean.class);
                e.onNext(addressLinkBean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressLinkBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        LogUtils.e("");
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull AddressLinkBean addressLinkBean) {
                        // Gson returns null for empty input, and in that case the existing empty
                        // lists are kept.
                        if (addressLinkBean != null) {
                            options1Items = addressLinkBean.getOne();
                            options2Items = addressLinkBean.getTwo();
                            options3Items = addressLinkBean.getThree();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        LogUtils.e("");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("");
                    }
                });
    }

    private void showAss() {
        // The three selected indexes walk options1Items for the ids and the two name lists for the
        // labels. For example, picking (2, 0, 3) takes the third province, its first city and that
        // city's fourth area, and shows "province-city-area". The nested objects and the name
        // lists must share one order, or the ids and labels disagree. Linkage makes each column
        // follow the one before it.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                provinceCode = options1Items.get(options1).getId();
                cityCode = options1Items.get(options1).getCity().get(options2).getId();
                areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getId();
                tv_address.setText(options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(options2) + "-" + options3Items.get(options1).get(options2).get(options3));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();
        // Data is set on the built picker before it is shown; each call builds a new picker and
        // stores it in pvOptions.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void showSex() {
        // A single, non-linked column; options1 is the index into sexList, so 1 shows its second
        // entry.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_sex.setText(sexList.get(options1));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择性别")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the image-picker request is handled; a cancelled pick leaves
        // avatar unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                showLodingHub();
                // Uses the compressed file when the picker made one, otherwise the original path.
                // The local path is passed along so that onUpImageSuccess can preview the local
                // file while it stores the server URL.
                if (selectList.get(0).isCompressed()) {
                    mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"), selectList.get(0).getCompressPath());
                } else {
                    mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"), selectList.get(0).getPath());
                }
            }
        }
    }

    @Override
    public void onDataSuccess(BaseModel<MyInfoResponse> model) {
        cancelHub();
        // Seeded with the current URL so that saving without a new image sends the existing avatar
        // again.
        avatar = model.getData().getUser_info().getAvatar();
        GlideUtil.loadImg(this, model.getData().getUser_info().getAvatar(), civ_my_head);
        et_nick.setText(model.getData().getUser_info().getNickname());
        et_true_name.setText(model.getData().getUser_info().getUsername());
        et_address.setText(model.getData().getUser_info().getAddress());
        //1：男  0：女
        if (model.getData().getUser_info().getGender().equals("1")){
            tv_sex.setText("男");
        }else if (model.getData().getUser_info().getGender().equals("0")){
            tv_sex.setText("女");
        }

        tv_my_tel.setText(model.getData().getUser_info().getMobile());
        // A province decides the whole block: the label is built as province-city-district names,
        // and all three codes are taken together.
        if (model.getData().getUser_info().getProvince() != null) {
            tv_address.setText(model.getData().getUser_info().getProvince().getName() + "-" +
                    model.getData().getUser_info().getCity().getName() + "-" +
                    model.getData().getUser_info().getDistrict().getName());
            provinceCode = model.getData().getUser_info().getProvince().getId();
            cityCode = model.getData().getUser_info().getCity().getId();
            areaCode = model.getData().getUser_info().getDistrict().getId();
        }
        et_address.setText(model.getData().getUser_info().getAddress());
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> model, String img) {
        cancelHub();
        // Stores the server's URL for the save request, while the preview loads the local path
        // passed in img.
        avatar = model.getData().getFullurl();
        GlideUtil.loadImg(this, img, civ_my_head);
    }

    @Override
    public void onUpDataSuccess(BaseModel<EditMyInfoResponse> model) {
        cancelHub();
        // A MyEvent with an empty payload tells subscribers that the profile changed, before this
        // screen closes.
        EventBus.getDefault().post(new MyEvent(""));
        finish();
    }

    @Override
    public void showError(String error) {
        // Hides the hub that the load, upload and save paths show before sending their requests.
        super.showError(error);
        activityIsHave();
        cancelHub();
    }
}
