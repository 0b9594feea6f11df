/*
 * Lets the user top up a balance, either by picking one of the offers loaded into a horizontal
 * list or by typing an amount, and then paying with the chosen method. initViews requests the
 * offers, and onGetDataSuccess fills the list. The confirm button calls applyRecharge with either
 * the selected offer's id or the typed amount converted by CalculateUtils.changeY2F. When cb_wx is
 * checked, onApplyRechargeSuccess requests pay parameters for the created order, and
 * onPayWxSuccess decodes them and hands them to WxPayUtil. The loading hub shown before each
 * request is cancelled in a success callback or in showError.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.mymvp.utils.ToastUtils;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ApplyRechargeResponse;
import com.milarix.zhongbiaohuanjing.bean.RechargeListResponse;
import com.milarix.zhongbiaohuanjing.bean.WxPayBean;
import com.milarix.zhongbiaohuanjing.contract.RechargeListView;
import com.milarix.zhongbiaohuanjing.presenter.RechargeListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.RechargeItemAdapter;
import com.milarix.zhongbiaohuanjing.utils.AlipayUtil;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.UIUtils;
import com.milarix.zhongbiaohuanjing.utils.WxPayUtil;
import com.milarix.zhongbiaohuanjing.zfbpay.PayResult;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class RechargeActivity extends BaseActivity<RechargeListPresenter> implements RechargeListView {

    @BindView(R.id.rv_cz)
    RecyclerView rv_cz;
    @BindView(R.id.et_cz)
    EditText et_cz;
    @BindView(R.id.but_cz)
    Button but_cz;
    @BindView(R.id.cb_wx)
    CheckBox cb_wx;
    @BindView(R.id.cb_zfb)
    CheckBox cb_zfb;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    private RechargeItemAdapter rechargeItemAdapter;
    /**
     * Id of the last offer selected in the list. Deselecting an offer leaves this set, so
     * isSeleCZ, not this field, decides whether an offer is chosen.
     */
    private String activity_id="";


    /**
     * "0" when the cb_wx method is chosen and "1" for cb_zfb; the click handler below keeps it in
     * step with the boxes.
     */
    private  String payType="0";
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected RechargeListPresenter createPresenter() {
        return new RechargeListPresenter(this);
    }

    @Override
    protected void initViews() {

        mToolbar.setTitle("充值");
        LinearLayoutManager mLayoutManager =new LinearLayoutManager(mContext);
        // Horizontal, so the offers scroll sideways in one row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_cz.setLayoutManager(mLayoutManager);
        rechargeItemAdapter =new RechargeItemAdapter(mContext,R.layout.item_recharge);
        rv_cz.setAdapter(rechargeItemAdapter);

        // Makes the offer list single-select with a toggle: tapping the selected item clears it,
        // and tapping another selects it and clears the rest. Example with three items where item
        // 1 is selected: tapping item 2 gives false, false, true and sets activity_id to item 2's
        // id. Tapping item 2 again gives all false.
        rechargeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < rechargeItemAdapter.getData().size(); i++) {
                    if(i==position){
                        if(rechargeItemAdapter.getData().get(i).isClick()){
                            rechargeItemAdapter.getData().get(i).setClick(false);
                        }else{
                            rechargeItemAdapter.getData().get(i).setClick(true);
                            activity_id=rechargeItemAdapter.getData().get(i).getId();
                        }
                    }else{
                        rechargeItemAdapter.getData().get(i).setClick(false);
                    }
                    rechargeItemAdapter.notifyDataSetChanged();
                }
            }
        });

        // The hub is cancelled in onGetDataSuccess or showError.
        showLodingHub();
        mPresenter.getRechargeData();

    }

    /**
     * A check box toggles itself before this runs, so tapping an already checked box would leave
     * it unchecked. Re-checking it here keeps the tapped method on and turns the other off, and a
     * tap on a row does the same.
     */
    @OnClick({R.id.but_cz, R.id.cb_wx, R.id.cb_zfb, R.id.ll_wx, R.id.ll_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_wx:
                if(!cb_wx.isChecked()){
                    cb_wx.setChecked(true);
                }
                cb_zfb.setChecked(false);
                payType="0";
                break;
            case R.id.cb_zfb:
                if(!cb_zfb.isChecked()){
                    cb_zfb.setChecked(true);
                }
                cb_wx.setChecked(false);
                payType="1";
                break;
            case R.id.but_cz:
                // A typed amount takes precedence over a list selection. Only when the field is
                // empty is the selected offer's id sent, with an empty amount.
                if(TextUtils.isEmpty(et_cz.getText().toString().trim())){
                    if(isSeleCZ()){
                        showLodingHub();
                        mPresenter.applyRecharge("",activity_id);
                    }else{
                        showToast("请选择充值金额");
                    }
                }else if(!et_cz.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")){
                    // A typed amount that is no number (such as a lone decimal point) is not sent.
                    showToast("请选择充值金额");
                }else{
                    showLodingHub();
                    // The regex check above means Double.parseDouble cannot throw here. For
                    // example, "12." and ".5" both pass and parse as 12.0 and 0.5.
                    mPresenter.applyRecharge(CalculateUtils.changeY2F(Double.parseDouble(et_cz.getText().toString().trim()))+"","");
                }

                break;
            case R.id.ll_wx:
                if(!cb_wx.isChecked()){
                    cb_wx.setChecked(true);
                }
                cb_zfb.setChecked(false);
                payType="0";
                break;
            case R.id.ll_zfb:
                if(!cb_zfb.isChecked()){
                    cb_zfb.setChecked(true);
                }
                cb_wx.setChecked(false);
                payType="1";
                break;
            default:
                break;
        }
    }


    /**
     * True if at least one loaded offer is marked clicked, and false for an empty list. The loop
     * does not stop at a match, but the item click handler keeps at most one marked.
     */
    private boolean isSeleCZ(){
        boolean isSele = false;
        if(!ListUtil.isEmptyList(rechargeItemAdapter.getData())){
            for (RechargeListResponse rechargeListResponse : rechargeItemAdapter.getData()) {
                if(rechargeListResponse.isClick()){
                    isSele=true;
                }
            }
        }
        return isSele;
    }

    @Override
    public void onGetDataSuccess(BaseModel<List<RechargeListResponse>> result) {
        cancelHub();
        // An empty result leaves the current items in place instead of clearing the list.
        if(!ListUtil.isEmptyList(result.getData())){
            rechargeItemAdapter.replaceData(result.getData());
        }
    }

    @Override
    public void onApplyRechargeSuccess(BaseModel<ApplyRechargeResponse> result) {
        // The pay method is read from the check boxes when the response arrives. On the cb_wx path
        // the hub stays up until onPayWxSuccess or showError cancels it.
        if (cb_wx.isChecked()) {
            mPresenter.payWx(result.getData().getId(), "1");

        } else if (cb_zfb.isChecked()) {

        }

    }
    @Override
    public void onPayWxSuccess(BaseModel<String> result) {
        cancelHub();
        PreferenceHelper.putString("wxType","1");
        // The data string is unescaped as a Java literal first, turning sequences such as \" into
        // plain quotes, before Gson maps it to WxPayBean; a malformed string makes fromJson throw.
        String s = StringEscapeUtils.unescapeJava(result.getData());
        WxPayBean wxPayBean = new Gson().fromJson(s, WxPayBean.class);

        payWx(wxPayBean.getAppid(), wxPayBean.getNoncestr(), wxPayBean.getPackageX(), wxPayBean.getPartnerid(), wxPayBean.getPrepayid(), wxPayBean.getTimestamp(), wxPayBean.getSign());
    }

    @Override
    public void showError(String error) {
        // Also runs the base class's activityIsHave and cancels the hub, so any failed request on
        // this screen removes the loading indicator.
        super.showError(error);
        activityIsHave();
        cancelHub();
    }

    /**
     * 微信支付
     */
    private void payWx(String appId, String nonceStr, String packageValue, String partnerId, String prepayId, String timestamp, String sign) {
        // Passes the seven fields unchanged to the WxPayUtil singleton.
        WxPayUtil.getInstance().pay(appId, nonceStr, packageValue, partnerId, prepayId, timestamp, sign);
    }
    /**
     * 支付宝支付
     */
    private void payAlipay(String orderInfo, boolean showLoading) {
        // The callback only shows a success or failure toast; no state in this activity changes.
        AlipayUtil.getInstance().pay(this, "", showLoading, new AlipayUtil.AlipayCallBack() {
            @Override
            public void callBack(PayResult result) {
                String resultInfo = result.getResult();
                String resultStatus = result.getResultStatus();
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus,"9000")) {
                    ToastUtils.showToast(UIUtils.getContext(), "支付成功");
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    ToastUtils.showToast(UIUtils.getContext(), "支付失败");
                }
            }
        });
    }
}
