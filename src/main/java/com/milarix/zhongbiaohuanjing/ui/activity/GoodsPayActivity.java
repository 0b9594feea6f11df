/*
 * Runs the order-confirmation screen for a goods purchase: it asks the presenter for the goods
 * detail, the wallet, the add-on services and the payment methods, and fills the page from the
 * success callbacks. The payable amount is rebuilt in shared fields as the user picks an add-on, a
 * payment method and whether to deduct the wallet balance. The deposit total (tolPrice) is set
 * only once the detail arrives, so picker maths done before then starts from 0. Pressing pay
 * submits the order, and a WECHAT order that reports pay_ok "1" then fetches signed parameters and
 * launches WeChat Pay.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.mymvp.utils.ToastUtils;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.AccretionListResponse;
import com.milarix.zhongbiaohuanjing.bean.CreateGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.PayTypeResponse;
import com.milarix.zhongbiaohuanjing.bean.WxPayBean;
import com.milarix.zhongbiaohuanjing.contract.GoodsPayView;
import com.milarix.zhongbiaohuanjing.presenter.GoodsPayPresenter;
import com.milarix.zhongbiaohuanjing.utils.AlipayUtil;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.UIUtils;
import com.milarix.zhongbiaohuanjing.utils.WxPayUtil;
import com.milarix.zhongbiaohuanjing.zfbpay.PayResult;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 商品支付页面
 */

public class GoodsPayActivity extends BaseActivity<GoodsPayPresenter> implements GoodsPayView {
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.iv_goods_name)
    TextView iv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_look_tczn)
    LinearLayout ll_look_tczn;
    @BindView(R.id.ll_look_czsm)
    LinearLayout ll_look_czsm;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_bank_info)
    LinearLayout ll_bank_info;
    @BindView(R.id.tv_kh_bank)
    TextView tv_kh_bank;
    @BindView(R.id.tv_kh_name)
    TextView tv_kh_name;
    @BindView(R.id.tv_kh_num)
    TextView tv_kh_num;
    @BindView(R.id.tv_goods_deposit)
    TextView tv_goods_deposit;
    @BindView(R.id.ll_pay_zz)
    LinearLayout ll_pay_zz;
    @BindView(R.id.tv_zz)
    TextView tv_zz;
    @BindView(R.id.ll_dk)
    LinearLayout ll_dk;
    @BindView(R.id.tv_ye_dk)
    TextView tv_ye_dk;
    @BindView(R.id.tv_is_use)
    TextView tv_is_use;
    @BindView(R.id.tv_pay_deposit)
    TickerView tv_pay_deposit;
    @BindView(R.id.et_bz)
    EditText et_bz;
    @BindView(R.id.but_pay)
    Button but_pay;

    /**
     * Read from the intent extras; while it is empty the pay button silently does nothing.
     */
    private String goodsId="";
    /**
     * Type code of the chosen payment method, such as "OFFLINE" or "WECHAT"; it switches the
     * bank-info/deduction rows and is sent with the order.
     */
    private String payType="";
    private String goodsPrice="";
    /**
     * Id of the chosen add-on service; stays empty when none is picked or the synthetic "不需要增值服务"
     * row is chosen.
     */
    private String order_service_id="";
    /**
     * Id of the chosen payment method; an empty value makes the pay button show "请选择支付方式" instead
     * of ordering.
     */
    private String payment_type="";
    /**
     * Purchase quantity from the extras, defaulting to 1; it multiplies both the deposit and
     * goodsPrice.
     */
    private int num=1;
    /**
     * Add-on options shown by the picker; after loading, index 0 is always a synthetic row with id
     * "" and amount "0".
     */
    private List<AccretionListResponse.DataBean> dataBeanList=new ArrayList<>();
    //显示的应付金额
    private double contentPrice=0;
    //商品增值价格
    private double zzPrice=0;
    //余额抵扣价格
    private double yePrice=0;
    //保证金总额
    private double tolPrice=0;
    //可用余额抵扣的订单金额
    private double newPrice=0;
    /**
     * Whether the wallet balance is deducted; choosing OFFLINE forces it back to false.
     */
    private boolean isUse=false;
    /**
     * Payment methods in server order; the action sheet index maps straight back into this list.
     */
    private List<PayTypeResponse> payTypeResponseList=new ArrayList<>();
    @Override
    protected GoodsPayPresenter createPresenter() {
        return new GoodsPayPresenter(this);
    }

    /**
     * Reads goodsId, num and goodsPrice from the extras and requests the detail only when extras
     * exist, so without them the skeleton stays until an error hides it. Wallet, add-ons and
     * payment types are always requested, and each result lands in its own on...Success callback.
     */
    @Override
    protected void initViews() {
        mToolbar.setTitle("确认订单");
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            goodsId=bundle.getString("goodsId","");
            num=bundle.getInt("num",1);
            goodsPrice=bundle.getString("goodsPrice","");
            mPresenter.getDetail(goodsId);
        }
        // Gives the ticker a digit character set so changes to the payable amount animate instead
        // of jumping.
        tv_pay_deposit.setCharacterLists(TickerUtils.provideNumberList());
        tv_pay_deposit.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        mPresenter.getMyInfo();
        // Preloads the add-on list silently (isInit true), so the first tap can open the picker at
        // once.
        mPresenter.getAccretionList(true);
        mPresenter.payType();
        onShowSkeleton(ll_root, R.layout.sk_activity_goods_pay);
    }
    @OnClick({R.id.ll_pay_type,R.id.ll_look_czsm,R.id.ll_dk,R.id.ll_look_tczn,R.id.ll_pay_zz,R.id.but_pay})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_pay_zz:
                // With no cached list, the request is made with isInit false so that the callback
                // either opens the picker or shows the "none available" toast.
                if(!ListUtil.isEmptyList(dataBeanList)){
                    showAccretionList();
                }else{
                    mPresenter.getAccretionList(false);
                }
                break;
            case R.id.ll_dk:
                showIsuse();
                break;
            case R.id.ll_look_tczn:
                Bundle bundle1=new Bundle();
                bundle1.putString("from","0");
                openActivity(WebActivity.class,bundle1);
                break;
            case R.id.ll_look_czsm:
                Bundle bundle2=new Bundle();
                bundle2.putString("from","1");
                openActivity(WebActivity.class,bundle2);
                break;
            case R.id.ll_pay_type:
                // Until the payment types arrive this tap does nothing.
                if(!ListUtil.isEmptyList(payTypeResponseList)){
                    showPayType();
                }
                break;
            case R.id.but_pay:
                if (TextUtils.isEmpty(goodsId)) {
                    return;
                }
                if (TextUtils.isEmpty(payment_type)) {
                    showToast("请选择支付方式");
                    return;
                }
                // Stays empty when the balance is not used; otherwise it is the smaller of balance
                // and newPrice, as a double string. Example: yePrice 500, newPrice 300 gives
                // "300.0".
                String use_amount="";
                if(isUse){
                    if(yePrice>newPrice){
                        use_amount=newPrice+"";
                    }else if(yePrice<newPrice){
                        use_amount=yePrice+"";
                    }else {
                        use_amount=yePrice+"";
                    }
                }
                // The loading hub is dismissed by onPayWxSuccess or showError.
                showLodingHub();
                mPresenter.addOrder(goodsId,order_service_id, num+"",use_amount,et_bz.getText().toString().trim(),payType,payment_type);
                break;
            default:break;
        }
    }

    /**
     * Fills the goods card and sets tolPrice to num times the deposit. Example: num 2, deposit
     * "1500" gives tolPrice 3000.0, and tv_pay_price shows changeF2Y("3000.0").
     */
    @Override
    public void onGetDataSuccess(BaseModel<GoodsDetailResponse> model) {
        onHideSkeleton();
        GlideUtil.loadBorderRadiusImg(GoodsPayActivity.this,model.getData().getCover().getFull_url(),iv_goods,10);
        iv_goods_name.setText(model.getData().getName());
        // A selling price of exactly "0" hides the label but keeps its space, because INVISIBLE
        // still takes part in layout.
        if(model.getData().getSelling_price().equals("0")){
            tv_goods_price.setVisibility(View.INVISIBLE);
            tv_goods_price.setText("售价："+"￥0");
        }else {
            tv_goods_price.setVisibility(View.VISIBLE);
            tv_goods_price.setText("售价："+"￥"+ CalculateUtils.changeF2Y(model.getData().getSelling_price()));
        }
        tv_goods_num.setText("x"+num);
        tv_goods_deposit.setText("定金："+"￥"+CalculateUtils.changeF2Y(model.getData().getDeposit()));
        tv_pay_price.setText("￥"+CalculateUtils.changeF2Y(CalculateUtils.mul(num,Double.parseDouble(model.getData().getDeposit())) +""));
        tolPrice= CalculateUtils.mul(num,Double.parseDouble(model.getData().getDeposit()));
    }

    /**
     * yePrice is recharge plus deduction plus commission amounts, or 0 without a wallet. This
     * callback also sets the first payable amount and newPrice to num times goodsPrice from the
     * extras, independent of tolPrice.
     */
    @Override
    public void onGetMyInfoDataSuccess(BaseModel<MyInfoResponse> model) {
        if(model.getData().getWallet()!=null){
            MyInfoResponse.WalletBean walletBean=model.getData().getWallet();
            // Each wallet field goes through Double.parseDouble, so a null or non-numeric field
            // throws here.
            double price= CalculateUtils.add(CalculateUtils.add(Double.parseDouble(walletBean.getRecharge_amount()),Double.parseDouble(walletBean.getDeduction_amount())),Double.parseDouble(walletBean.getCommission_amount()));
            tv_ye_dk.setText("(剩余:"+ CalculateUtils.changeF2Y(price+"")+")");
            yePrice=price;
        }else {
            tv_ye_dk.setText("(剩余:"+0+")");
            yePrice=0;
        }
        // Without a goodsPrice extra, contentPrice and newPrice keep their previous values and the
        // ticker is left untouched.
        if(!TextUtils.isEmpty(goodsPrice)){
            contentPrice= CalculateUtils.mul(num,Double.parseDouble(goodsPrice));
            newPrice= CalculateUtils.mul(num,Double.parseDouble(goodsPrice));
            if(contentPrice<0){
                tv_pay_deposit.setText("￥"+0);
            }else {
                tv_pay_deposit.setText("￥"+ CalculateUtils.changeF2Y(String.valueOf(contentPrice)));
            }
        }

    }

    /**
     * For a user tap (isInit false) an empty result shows a toast, otherwise the picker opens; the
     * silent preload just caches a non-empty list.
     */
    @Override
    public void onGetAccretionListSuccess(BaseModel<AccretionListResponse> model, boolean isInit) {
       if(!isInit){
           if(ListUtil.isEmptyList(model.getData().getData())){
               showToast("暂无可选增值服务");
           }else {
               dataBeanList=model.getData().getData();
               // The "no add-on" row with id "" and amount "0" is prepended so that picking it
               // clears the add-on: zzPrice becomes 0 and newPrice falls back to tolPrice.
               dataBeanList.add(0,new AccretionListResponse.DataBean("","不需要增值服务","0"));
               showAccretionList();
           }
       }else {
           if(!ListUtil.isEmptyList(model.getData().getData())){
               dataBeanList=model.getData().getData();
               dataBeanList.add(0,new AccretionListResponse.DataBean("","不需要增值服务","0"));
           }
       }
    }

    /**
     * For WECHAT, pay_ok "1" asks the presenter for pay parameters with the new order id;
     * otherwise, or for OFFLINE, it opens the order list and closes this screen. Other type values
     * take no action here.
     */
    @Override
    public void onCreateGoodsOrderSuccess(BaseModel<CreateGoodsOrderResponse> model, String type) {
       if(type.equals("WECHAT")){
           if(model.getData().getPay_ok().equals("1")){
               mPresenter.payWx(model.getData().getId(),"2");
           }else {
               startActivity(new Intent(this, MyOrderActivity.class));
               finish();
           }
       }else if(type.equals("OFFLINE")){
           startActivity(new Intent(this, MyOrderActivity.class));
           finish();
       }
    }

    /**
     * The payload is a Java-escaped JSON string, so it is unescaped before Gson maps it to
     * WxPayBean. "wxType" is stored as "0" before WeChat is launched.
     */
    @Override
    public void onPayWxSuccess(BaseModel<String> model) {
        cancelHub();
        PreferenceHelper.putString("wxType","0");
        String orderStr= StringEscapeUtils.unescapeJava(model.getData());
        WxPayBean wxPayBean=new Gson().fromJson(orderStr, WxPayBean.class);
        payWx(wxPayBean.getAppid(),wxPayBean.getNoncestr(),wxPayBean.getPackageX(),wxPayBean.getPartnerid(),wxPayBean.getPrepayid(),wxPayBean.getTimestamp(),wxPayBean.getSign());
    }

    /**
     * An empty response keeps any earlier list; otherwise the list is replaced and bank details
     * come from the first OFFLINE entry only, since the loop returns there.
     */
    @Override
    public void onGetPayTypeSuccess(BaseModel<List<PayTypeResponse>> model) {
        if(ListUtil.isEmptyList(model.getData())){
            return;
        }
        payTypeResponseList.clear();
        payTypeResponseList.addAll(model.getData());
        for(int i=0;i<payTypeResponseList.size();i++){
            if(payTypeResponseList.get(i).getType().equals("OFFLINE")){
                PayTypeResponse.ConfBean confBean=payTypeResponseList.get(i).getConf();
                if(confBean!=null){
                    tv_kh_name.setText(confBean.getAccount_name());
                    tv_kh_bank.setText(confBean.getName());
                    tv_kh_num.setText(confBean.getAccount());
                }
                return;
            }
        }
    }

    /**
     * Cancels the hub and skeleton so a failed request does not leave the screen blocked.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        cancelHub();
        onHideSkeleton();
    }
    //显示增值服务条件
    private OptionsPickerView pvOptions;
    /**
     * A new picker is built on every call over the current dataBeanList, so a list replaced by a
     * later fetch shows up on the next open.
     */
    private void showAccretionList() {
        pvOptions = new OptionsPickerView.Builder (this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
              // options1 indexes dataBeanList directly; Double.parseDouble throws if that row's
              // amount is not numeric.
              zzPrice=Double.parseDouble(dataBeanList.get(options1).getAmount());
              order_service_id=dataBeanList.get(options1).getId();
              if(TextUtils.isEmpty(dataBeanList.get(options1).getId())){
                  tv_zz.setText(dataBeanList.get(options1).getName());
                  newPrice=tolPrice;
              }else {
                  tv_zz.setText(dataBeanList.get(options1).getName() + "￥ " + CalculateUtils.changeF2Y(dataBeanList.get(options1).getAmount()));
                  newPrice= CalculateUtils.add(tolPrice,zzPrice);
              }
              // With deduction on, the payable amount is tolPrice minus yePrice plus zzPrice.
              // Example: 3000 - 1000 + 200 = 2200; with a balance of 5000 it is -1800, which the
              // check below shows as ￥0.
              if(isUse){//使用
                  contentPrice= CalculateUtils.add(CalculateUtils.sub(tolPrice,yePrice),zzPrice);
              }else {
                  contentPrice= CalculateUtils.add(tolPrice,zzPrice);
              }
                if(contentPrice<0){
                    tv_pay_deposit.setText("￥"+0);
                }else {
                    tv_pay_deposit.setText("￥"+ CalculateUtils.changeF2Y(String.valueOf(contentPrice)));
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择增值服务")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_bom))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.home_bom))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(false)//设置是否联动
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Rows are handed to the picker as the bean objects themselves, so their display text
        // comes from the bean.
        pvOptions.setPicker(dataBeanList);
        pvOptions.show();
    }

    private String[] payTypes;
    /**
     * Sheet titles are built from the names in list order so that the click index selects the same
     * entry in payTypeResponseList.
     */
    private void showPayType() {
        payTypes=new String[payTypeResponseList.size()];
        for (int i=0;i<payTypeResponseList.size();i++){
            payTypes[i]=payTypeResponseList.get(i).getName();
        }
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(payTypes)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        payType=payTypeResponseList.get(index).getType();
                        payment_type=payTypeResponseList.get(index).getId();
                        tv_pay_type.setText(payTypeResponseList.get(index).getName());
                        // OFFLINE shows the bank details, hides the deduction row and recomputes
                        // the amount without the balance, clearing isUse so that no use_amount is
                        // sent.
                        if(payType.equals("OFFLINE")){
                            ll_bank_info.setVisibility(View.VISIBLE);
                            ll_dk.setVisibility(View.GONE);
                            // When zzPrice is 0 both branches give tolPrice.
                            if(zzPrice>0){
                                contentPrice= CalculateUtils.add(tolPrice, zzPrice);
                            }else {
                                contentPrice=tolPrice;
                            }
                            if(contentPrice<0){
                                tv_pay_deposit.setText("￥"+0);
                            }else {
                                tv_pay_deposit.setText("￥"+ CalculateUtils.changeF2Y(String.valueOf(contentPrice)));
                            }
                            tv_is_use.setText("不使用");
                            isUse=false;
                        }else {
                            ll_bank_info.setVisibility(View.GONE);
                            ll_dk.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
    }

    /**
     * Index 0 turns deduction on and index 1 turns it off. Each branch runs only when the state
     * actually changes, so picking "使用" twice does not subtract the balance twice.
     */
    private void showIsuse() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("使用","不使用")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index){
                            case 0:
                                if(!isUse){//使用
                                    if(zzPrice>0){
                                        // Same formula as the add-on picker: tolPrice - yePrice +
                                        // zzPrice, with negatives shown as ￥0 below.
                                        contentPrice= CalculateUtils.add(CalculateUtils.sub(tolPrice,yePrice), zzPrice);
                                    }else {
                                        contentPrice= CalculateUtils.sub(tolPrice,yePrice);
                                    }
                                    if(contentPrice<0){
                                        tv_pay_deposit.setText("￥"+0);
                                    }else {
                                        tv_pay_deposit.setText("￥"+ CalculateUtils.changeF2Y(String.valueOf(contentPrice)));
                                    }
                                    tv_is_use.setText("使用");
                                    isUse=true;
                                }
                                break;
                            case 1:
                                if(isUse){//不使用
                                    // Removing the deduction rebuilds the amount from tolPrice
                                    // plus any add-on rather than adding yePrice back.
                                    if(zzPrice>0){
                                        contentPrice= CalculateUtils.add(tolPrice, zzPrice);
                                    }else {
                                        contentPrice=tolPrice;
                                    }
                                    if(contentPrice<0){
                                        tv_pay_deposit.setText("￥"+0);
                                    }else {
                                        tv_pay_deposit.setText("￥"+ CalculateUtils.changeF2Y(String.valueOf(contentPrice)));
                                    }
                                    tv_is_use.setText("不使用");
                                    isUse=false;
                                }
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Forwards the signed WeChat parameters to the WxPayUtil singleton, which launches the
     * payment.
     */
    private void payWx(String appId, String nonceStr, String packageXStr, String partnerId, String prepayId, String timestamp, String sign){
        WxPayUtil.getInstance().pay(appId,nonceStr,packageXStr,partnerId,prepayId,timestamp,sign);
    }

    /**
     * Starts a payment through the AlipayUtil singleton with this activity and the sandbox flag;
     * the callback reports the outcome only as a toast and does not navigate.
     */
    private void payAlipay(String orderStr, boolean isSandbox){
        AlipayUtil.getInstance().pay(GoodsPayActivity.this, "", isSandbox, new AlipayUtil.AlipayCallBack() {
            @Override
            public void callBack(PayResult result) {
                String resultInfo = result.getResult();
                String resultStatus = result.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast(UIUtils.getContext(),"支付成功");
                } else {
                    ToastUtils.showToast(UIUtils.getContext(),"支付失败");
                }
            }
        });
    }

    /**
     * The layout is inflated into BaseActivity's content area; ll_root, which the skeleton
     * overlays, comes from it.
     */
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_goods_pay;
    }
}
