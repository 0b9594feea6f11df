/*
 * Shows a service station and a booking form, and sends either a repair or a maintenance booking
 * to that station, as chosen by the formType extra. initViews reads formType and fwzId, then asks
 * the presenter for the matching class list and for the station detail at the latitude and
 * longitude saved in PreferenceHelper, and covers the page with a skeleton. The presenter answers
 * through the MaintenOrRepaitView callbacks. The class list fills flowlayout02 and is kept in a
 * field, so getSeleTag can map selected positions back to ids. The detail fills the header and
 * removes the skeleton. The submit button validates the form, then calls addRepait or addMainten,
 * and success closes the page.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.milarix.zhongbiaohuanjing.bean.AddMaintenanceResponse;
import com.milarix.zhongbiaohuanjing.bean.AddRepairResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.MaintenceClassResponse;
import com.milarix.zhongbiaohuanjing.bean.RepairClassResponse;
import com.milarix.zhongbiaohuanjing.contract.MaintenOrRepaitView;
import com.milarix.zhongbiaohuanjing.presenter.MaintenOrRepaitPresenter;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MaintenOrRepaitToShopActivity extends BaseActivity<MaintenOrRepaitPresenter> implements MaintenOrRepaitView {

    @BindView(R.id.iv_shop_cover)
    ImageView iv_shop_cover;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.mrb_star)
    MaterialRatingBar mrb_star;
    @BindView(R.id.tv_fwz_star)
    TextView tv_fwz_star;
    @BindView(R.id.tv_fwz_distance)
    TextView tv_fwz_distance;
    @BindView(R.id.tv_fwz_address)
    TextView tv_fwz_address;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_fwz_tal)
    TextView tv_fwz_tal;
    @BindView(R.id.et_cjh)
    EditText et_cjh;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.et_cphm)
    EditText et_cphm;
    @BindView(R.id.et_yyr)
    EditText et_yyr;
    @BindView(R.id.et_lxdh)
    EditText et_lxdh;
    @BindView(R.id.flowlayout02)
    TagFlowLayout flowlayout02;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.but_up)
    Button but_up;
    @BindView(R.id.ll_root)
    NestedScrollView ll_root;
    @BindView(R.id.tv_ms)
    TextView tv_ms;

    /**
     * Holds "0" for the repair flow or "1" for the maintenance flow. Any other value, including
     * the empty default when the extra is absent, requests no class list, no detail and no
     * submission.
     */
    private String formType = "";
    /**
     * Station id, used both for the detail request and for the booking. It stays empty when the
     * intent carries no extras.
     */
    private String fwzId = "";
    /**
     * Replaced whole by the class-list callback. getSeleTag indexes it by tag position, so it must
     * stay in step with the adapter on flowlayout02.
     */
    private List<MaintenceClassResponse> maintenceClassResponseList = new ArrayList<>();
    /**
     * Same role as the maintenance list, used when formType is "0".
     */
    private List<RepairClassResponse> repairClassResponseList = new ArrayList<>();
    //所选类型id，逗号分隔
    private String tags = "";

    @Override
    protected MaintenOrRepaitPresenter createPresenter() {
        return new MaintenOrRepaitPresenter(this);
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            formType = extras.getString("formType", "");
            fwzId = extras.getString("fwzId", "");
        }
        // Only one class list is requested, so flowlayout02 only ever holds tags of one kind.
        if (formType.equals("0")) {
            mToolbar.setTitle("到店维修");
            tv_ms.setText("维修描述");
            mPresenter.getRepaitClass();
            //获取服务站详情
            mPresenter.getFwzData(fwzId, PreferenceHelper.getString("latitude", ""), PreferenceHelper.getString
                    ("longitude", ""));
        } else if (formType.equals("1")) {
            mToolbar.setTitle("到店保养");
            tv_ms.setText("保养描述");
            mPresenter.getMaintenClass();
            //获取服务站详情
            mPresenter.getFwzData(fwzId, PreferenceHelper.getString("latitude", ""), PreferenceHelper.getString
                    ("longitude", ""));
        }


        // The skeleton stays until onGetDataSuccess or showError hides it. The class-list
        // callbacks do not hide it.
        onShowSkeleton(ll_root, R.layout.sk_activity_mainten_or_repair_shop);

    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_mainten_or_repair_shop;
    }

    @OnClick({R.id.iv_qr_code, R.id.but_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                startActivity(new Intent(MaintenOrRepaitToShopActivity.this, QrActivity.class));
                break;
            case R.id.but_up:
                // Checks run in form order and stop at the first empty trimmed field with a toast.
                // Nothing is sent until all five texts and at least one tag are present.
                if (TextUtils.isEmpty(et_cjh.getText().toString().trim())) {
                    showToast("请输入车架号后8位");
                    return;
                }
                if (TextUtils.isEmpty(et_cphm.getText().toString().trim())) {
                    showToast("请输入车牌号码");
                    return;
                }
                if (TextUtils.isEmpty(et_yyr.getText().toString().trim())) {
                    showToast("请输入预约人姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_lxdh.getText().toString().trim())) {
                    showToast("请输入预约人手机号码");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    showToast("请输入描述");
                    return;
                }
                // Kept in the field as well as passed on. An empty result means no tag is
                // selected, or the class list is empty.
                tags = getSeleTag();
                if (TextUtils.isEmpty(tags)) {
                    showToast("请选择类型");
                    return;
                }

                // Both requests get the same trimmed values in the same order, with the tag id
                // string sixth.
                if (formType.equals("0")) {
                    //维修
                    mPresenter.addRepait(fwzId,
                            et_yyr.getText().toString().trim(),
                            et_lxdh.getText().toString().trim(),
                            et_cphm.getText().toString().trim(),
                            et_cjh.getText().toString().trim(),
                            tags, et_content.getText().toString().trim());
                } else if (formType.equals("1")) {
                    //保养
                    mPresenter.addMainten(fwzId,
                            et_yyr.getText().toString().trim(),
                            et_lxdh.getText().toString().trim(),
                            et_cphm.getText().toString().trim(),
                            et_cjh.getText().toString().trim(),
                            tags, et_content.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Fills the header from the station detail. getData() and its facade must be non-null, or this
     * throws.
     */
    @Override
    public void onGetDataSuccess(BaseModel<FwzDetailResponse> fwzDetailResponseBaseModel) {
        onHideSkeleton();
        GlideUtil.loadImg(MaintenOrRepaitToShopActivity.this, fwzDetailResponseBaseModel.getData().getFacade().getFull_url(), iv_shop_cover);
        tv_shop_name.setText(fwzDetailResponseBaseModel.getData().getName());
        if (!TextUtils.isEmpty(fwzDetailResponseBaseModel.getData().getScore())) {
            // The score text must parse as a double, or Double.valueOf throws. It is divided by 20
            // through CalculateUtils.div with scale 2, then rounded with Math.round, so a quotient
            // of 4.5 becomes 5. The same integer drives both the stars and the label.
            int i = (int) Math.round(CalculateUtils.div(Double.valueOf(fwzDetailResponseBaseModel.getData().getScore()), 20, 2));
            mrb_star.setRating(i);
            tv_fwz_star.setText(i + "分");
        } else {
            mrb_star.setRating(0);
            tv_fwz_star.setText("0分");
        }
        // Concatenating with "" turns the distance into text whatever its type.
        tv_fwz_distance.setText("" + fwzDetailResponseBaseModel.getData().getDistance());
        tv_fwz_address.setText("位置：" + fwzDetailResponseBaseModel.getData().getAddress());
        tv_fwz_tal.setText("电话：" + fwzDetailResponseBaseModel.getData().getTel());
    }

    /**
     * Both success callbacks only toast and close the page; the response body is not read.
     */
    @Override
    public void onAddMaintenSuccess(BaseModel<AddMaintenanceResponse> addMaintenanceResponseBaseModel) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onAddRepaitSuccess(BaseModel<AddRepairResponse> addRepairResponseBaseModel) {
        showToast("提交成功");
        finish();
    }


    /**
     * Hides the skeleton on any failure, whether the detail, a class list or a submission failed,
     * so the page does not stay covered.
     */
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        onHideSkeleton();
    }


    @Override
    public void onGetMaintenClassSuccess(BaseModel<List<MaintenceClassResponse>> listBaseModel) {
        // Setting a new adapter redraws the tags. Positions selected later index into this same
        // list.
        maintenceClassResponseList = listBaseModel.getData();
        flowlayout02.setAdapter(new TagAdapter<MaintenceClassResponse>(maintenceClassResponseList) {
            @Override
            public View getView(FlowLayout parent, int position, MaintenceClassResponse s) {
                TextView tv = (TextView) LayoutInflater.from(MaintenOrRepaitToShopActivity.this).inflate(R.layout.item_mainten_or_repait_tab,
                        flowlayout02, false);
                tv.setText(s.getName());
                return tv;
            }

        });

    }

    @Override
    public void onGetRepaitClassSuccess(BaseModel<List<RepairClassResponse>> listBaseModel) {
        // Same as the maintenance callback, but for the repair list used when formType is "0".
        repairClassResponseList = listBaseModel.getData();
        flowlayout02.setAdapter(new TagAdapter<RepairClassResponse>(repairClassResponseList) {
            @Override
            public View getView(FlowLayout parent, int position, RepairClassResponse s) {
                TextView tv = (TextView) LayoutInflater.from(MaintenOrRepaitToShopActivity.this).inflate(R.layout.item_mainten_or_repait_tab,
                        flowlayout02, false);
                tv.setText(s.getName());
                return tv;
            }

            // Only defers to the library. Selection state is read later through getSelectedList.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }
        });
    }

    /**
     * Builds the comma-separated id string from the tags selected in flowlayout02. For example,
     * selected positions 0 and 2 with ids 3 and 7 give "3,7,", which is cut to "3,7". Ids follow
     * the iteration order of the selected set. formType "0" reads the repair list and any other
     * value reads the maintenance list; an empty list adds nothing.
     */
    private String getSeleTag() {
        StringBuffer sb = new StringBuffer();
        Set<Integer> selectedList = flowlayout02.getSelectedList();
        for (Integer position : flowlayout02.getSelectedList()) {
            if (formType.equals("0")) {
                if (!ListUtil.isEmptyList(repairClassResponseList))
                    sb.append(repairClassResponseList.get(position).getId() + ",");
            } else {
                if (!ListUtil.isEmptyList(maintenceClassResponseList))
                    sb.append(maintenceClassResponseList.get(position).getId() + ",");
            }
        }
        // Drops the trailing comma. With no selection the result is the empty string.
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }
}
