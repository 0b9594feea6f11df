/*
 * Shows one goods order. initViews reads orderId and status from the launching intent, asks the
 * presenter for the order detail, and sets the state label and both action buttons from status
 * alone while a skeleton covers ll_root. When onGetDetailDataSuccess arrives, it hides the
 * skeleton, fills the views and keeps the response in goodsOrderDetailResponse for the pay click.
 * Clicks branch on the same status string. Cancel and receive go through a confirmation dialog to
 * the presenter, whose success callbacks post a GoodsOrderEvent and close the screen. Paying asks
 * the presenter for WeChat pay parameters, which onPayWxSuccess hands to WxPayUtil.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.mymvp.utils.ToastUtils;
import com.milarix.zhongbiaohuanjing.Event.GoodsOrderEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsOrderDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ReceiveGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.WxPayBean;
import com.milarix.zhongbiaohuanjing.contract.MyOrderDetailView;
import com.milarix.zhongbiaohuanjing.presenter.MyOrderDetailPresenter;
import com.milarix.zhongbiaohuanjing.utils.AlipayUtil;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.UIUtils;
import com.milarix.zhongbiaohuanjing.utils.WxPayUtil;
import com.milarix.zhongbiaohuanjing.zfbpay.PayResult;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailPresenter>
    implements MyOrderDetailView {

  @BindView(R.id.tv_order_state) TextView tv_order_state;
  @BindView(R.id.tv_order_num) TextView tv_order_num;
  @BindView(R.id.tv_order_time) TextView tv_order_time;
  @BindView(R.id.tv_order_price) TextView tv_order_price;
  @BindView(R.id.tv_order_deposit) TextView tv_order_deposit;
  @BindView(R.id.iv_goods) ImageView iv_goods;
  @BindView(R.id.iv_goods_name) TextView iv_goods_name;
  @BindView(R.id.tv_goods_price) TextView tv_goods_price;
  @BindView(R.id.tv_goods_num) TextView tv_goods_num;
  @BindView(R.id.tv_goods_deposit) TextView tv_goods_deposit;

  @BindView(R.id.ll_look_tczn) LinearLayout ll_look_tczn;
  @BindView(R.id.ll_look_czsm) LinearLayout ll_look_czsm;
  @BindView(R.id.but_order_2) Button but_order_2;
  @BindView(R.id.but_order_1) Button but_order_1;

  @BindView(R.id.tv_zz_price) TextView tv_zz_price;
  @BindView(R.id.tv_ye_dk) TextView tv_ye_dk;
  @BindView(R.id.tv_true_price) TextView tv_true_price;
  @BindView(R.id.tv_bz) TextView tv_bz;

  @BindView(R.id.tv_kh_name) TextView tv_kh_name;
  @BindView(R.id.tv_kh_bank) TextView tv_kh_bank;
  @BindView(R.id.tv_kh_num) TextView tv_kh_num;
  @BindView(R.id.ll_bank_info) LinearLayout ll_bank_info;
  @BindView(R.id.ll_root) NestedScrollView ll_root;
  @BindView(R.id.ll_goods) LinearLayout ll_goods;

  /**
   * Empty defaults keep the status.equals checks in initViews and onViewClicked from hitting null
   * when the intent has no extras. goodsId stays empty until detail data names a goods item, so a
   * tap on ll_goods does nothing before then.
   */
  private String orderId = "";
  private String status = "";
  private String goodsId = "";

  @Override protected MyOrderDetailPresenter createPresenter() {
    return new MyOrderDetailPresenter(this);
  }

  @Override protected void initViews() {
    mToolbar.setTitle("订单详情");

    // Without extras no detail request is sent, and status stays empty.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      orderId = bundle.getString("orderId", "");
      status = bundle.getString("status", "");
      mPresenter.getDetailData(orderId);
    }

    // WAITPAY shows both buttons with but_order_2 as pay. PAYED and PICKEDUP hide but_order_1 and
    // reuse but_order_2 for receive or comment. FINISHED and CANCEL hide both. Any other status,
    // including the empty default, leaves the layout's own text and visibility.
    if (status.equals("WAITPAY")) {
      tv_order_state.setText("待支付");
      but_order_2.setText("付款");
      but_order_1.setVisibility(View.VISIBLE);
      but_order_2.setVisibility(View.VISIBLE);
    } else if (status.equals("PAYED")) {
      tv_order_state.setText("待收货");
      but_order_2.setText("确认收货");
      but_order_1.setVisibility(View.INVISIBLE);
      but_order_2.setVisibility(View.VISIBLE);
    } else if (status.equals("PICKEDUP")) {
      tv_order_state.setText("待评价");
      but_order_2.setText("评价");
      but_order_1.setVisibility(View.INVISIBLE);
      but_order_2.setVisibility(View.VISIBLE);
    } else if (status.equals("FINISHED")) {
      tv_order_state.setText("已完成");
      but_order_1.setVisibility(View.INVISIBLE);
      but_order_2.setVisibility(View.INVISIBLE);
    } else if (status.equals("CANCEL")) {
      tv_order_state.setText("已取消");
      but_order_1.setVisibility(View.INVISIBLE);
      but_order_2.setVisibility(View.INVISIBLE);
    }

    // The skeleton is hidden again by onGetDetailDataSuccess or showError, whichever the presenter
    // calls.
    onShowSkeleton(ll_root, R.layout.sk_activity_my_order_detail);
  }

  /**
   * Each button acts on the same status string that chose its label in initViews, so label and
   * action match as long as status is not changed elsewhere.
   */
  @OnClick({
      R.id.ll_look_tczn, R.id.ll_look_czsm, R.id.but_order_2, R.id.but_order_1, R.id.ll_goods
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_look_tczn:
        Bundle bundle = new Bundle();
        // WebActivity receives "0" from ll_look_tczn and "1" from ll_look_czsm under the key
        // "from".
        bundle.putString("from", "0");
        openActivity(WebActivity.class, bundle);
        break;
      case R.id.ll_look_czsm:
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "1");
        openActivity(WebActivity.class, bundle1);
        break;
      case R.id.but_order_2:
        if (status.equals("PAYED")) {
          if (!TextUtils.isEmpty(orderId)) {
            doReceiveOrder(orderId);
          }
        } else if (status.equals("PICKEDUP")) {
          Bundle bundle2 = new Bundle();
          bundle2.putString("orderId", orderId);
          openActivity(GoodsOrderCommentActivity.class, bundle2);
        } else if (status.equals("WAITPAY")) {
          // pay_type is only known after the detail has loaded, so a pay tap before that is
          // ignored.
          if (goodsOrderDetailResponse == null) return;
          // PUBLICK orders only get a toast. Any other pay type shows the loading hub and requests
          // WeChat parameters, and onPayWxSuccess closes the hub again.
          if (goodsOrderDetailResponse.getPay_type().equals("PUBLICK")) {
            showToast("公对公账单请前往线下支付");
          } else {
            showLodingHub();
            mPresenter.payWx(orderId, "2");
          }
        }
        break;
      case R.id.but_order_1:
        // A cancel tap only counts in WAITPAY, the one state in which initViews makes but_order_1
        // visible.
        if (status.equals("WAITPAY")) {
          doCancelOrder(orderId);
        }
        break;
      case R.id.ll_goods:
        if (!TextUtils.isEmpty(goodsId)) {
          Bundle bundle3 = new Bundle();
          bundle3.putString("id", goodsId);
          openActivity(GoodsDetailActivity.class, bundle3);
        }
        break;
      default:
        break;
    }
  }

  @Override protected int getChildInflateLayout() {
    return R.layout.activity_my_order_detail;
  }

  /**
   * Holds the most recent confirmation dialog, and each new dialog replaces it.
   */
  private AlertView mAlertView;
  private GoodsOrderDetailResponse goodsOrderDetailResponse;

  @Override public void onGetDetailDataSuccess(BaseModel<GoodsOrderDetailResponse> baseModel) {
    onHideSkeleton();
    // Kept so the WAITPAY branch of onViewClicked can read pay_type later.
    goodsOrderDetailResponse = baseModel.getData();
    tv_order_num.setText(baseModel.getData().getOrder_sn());
    tv_order_time.setText(DateUtil.times02(baseModel.getData().getCreatetime()));
    tv_order_price.setText(CalculateUtils.changeF2Y(baseModel.getData().getTotal_amount()));

    // Only the first order item is shown, and goodsId for ll_goods is taken from it. An item
    // without its goods is shown like no item.
    if (!ListUtil.isEmptyList(baseModel.getData().getOrder_items())
        && baseModel.getData().getOrder_items().get(0).getGoods() != null) {
      // Only the first order item is shown. An item whose goods is null falls through to the
      // placeholder branch below.
      goodsId = baseModel.getData().getOrder_items().get(0).getGoods_id();

      // The deposit total is count times the per-item deposit, and both strings are parsed as
      // doubles. For example, count "3" and deposit "500" multiply to 1500, which is turned into a
      // string by concatenation before changeF2Y. A non-numeric count or deposit makes
      // Double.parseDouble throw NumberFormatException.
      tv_order_deposit.setText(CalculateUtils.changeF2Y(CalculateUtils.mul(
          Double.parseDouble(baseModel.getData().getOrder_items().get(0).getCount()),
          Double.parseDouble(baseModel.getData().getOrder_items().get(0).getGoods().getDeposit()))
          + ""));
      // A missing cover skips the image load, and iv_goods keeps whatever it showed before.
      if (baseModel.getData().getOrder_items().get(0).getGoods() != null
          && baseModel.getData().getOrder_items().get(0).getGoods().getCover() != null) {
        GlideUtil.loadBorderRadiusImg(this,
            baseModel.getData().getOrder_items().get(0).getGoods().getCover().getFull_url(),
            iv_goods, 10);
      }
      iv_goods_name.setText(baseModel.getData().getOrder_items().get(0).getGoods().getName());
      // Only the exact string "0" hides the selling price. Other values are shown after changeF2Y.
      if (baseModel.getData().getOrder_items().get(0).getGoods().getSelling_price().equals("0")) {
        tv_goods_price.setVisibility(View.INVISIBLE);
      } else {
        tv_goods_price.setVisibility(View.VISIBLE);
        tv_goods_price.setText("售价：￥" + CalculateUtils.changeF2Y(
            baseModel.getData().getOrder_items().get(0).getGoods().getSelling_price()));
      }
      tv_goods_num.setText("x" + baseModel.getData().getOrder_items().get(0).getCount());
      tv_goods_deposit.setText("定金：￥" + CalculateUtils.changeF2Y(
          baseModel.getData().getOrder_items().get(0).getGoods().getDeposit()));
    } else {
      // With no items (or no goods) the goods row gets placeholder text and an empty image URL.
      GlideUtil.loadBorderRadiusImg(this, "", iv_goods, 10);
      iv_goods_name.setText("未知");
      tv_goods_price.setText("售价：￥未知");
      tv_goods_num.setText("x1");
      tv_goods_deposit.setText("定金：￥");
      tv_goods_price.setVisibility(View.INVISIBLE);
    }

    // Only the first service's price is shown. An empty or missing list shows a fixed "no
    // value-added service" text instead.
    if (!ListUtil.isEmptyList(baseModel.getData().getServices())) {
      tv_zz_price.setText(
          CalculateUtils.changeF2Y(baseModel.getData().getServices().get(0).getPrice()));
    } else {
      tv_zz_price.setText("无增值服务");
    }

    tv_ye_dk.setText("￥" + CalculateUtils.changeF2Y(baseModel.getData().getDeduction_amount()));
    tv_true_price.setText("￥" + CalculateUtils.changeF2Y(baseModel.getData().getReal_amount()));

    tv_bz.setText(baseModel.getData().getRemark());

    // Bank details appear only for PUBLICK orders that carry a paymentMethod. Otherwise
    // ll_bank_info keeps its layout visibility.
    if (baseModel.getData().getPay_type().equals("PUBLICK")
        && baseModel.getData().getPaymentMethod() != null) {
      ll_bank_info.setVisibility(View.VISIBLE);
      tv_kh_name.setText(baseModel.getData().getPaymentMethod().getAccountName());
      tv_kh_bank.setText(baseModel.getData().getPaymentMethod().getBankDeposit());
      tv_kh_num.setText(baseModel.getData().getPaymentMethod().getAccountNumber());
    }
  }

  @Override
  public void onCancelOrderSuccess(BaseModel<CancelOrderResponse> baseModel, String msg) {
    // Listeners receive the order id with "0" for a cancel and "1" for a receive, and the screen
    // then closes.
    EventBus.getDefault().post(new GoodsOrderEvent(orderId, "0"));
    finish();
  }

  @Override
  public void onReceiveOrderSuccess(BaseModel<ReceiveGoodsOrderResponse> baseModel, String msg) {
    EventBus.getDefault().post(new GoodsOrderEvent(orderId, "1"));
    finish();
  }

  @Override public void onPayWxSuccess(BaseModel<String> baseModel) {
    cancelHub();
    // Stores "3" under wxType before launching the payment, for whatever reads that preference
    // later.
    PreferenceHelper.putString("wxType", "3");
    // The data arrives as a string with Java escape sequences. unescapeJava turns it into plain
    // JSON, which Gson maps onto WxPayBean, and its seven fields go straight to payWx.
    String result = StringEscapeUtils.unescapeJava(baseModel.getData());
    Gson gson = new Gson();
    WxPayBean wxPayBean = gson.fromJson(result, WxPayBean.class);
    payWx(wxPayBean.getAppid(), wxPayBean.getNoncestr(), wxPayBean.getPackageX(),
        wxPayBean.getPartnerid(), wxPayBean.getPrepayid(), wxPayBean.getTimestamp(),
        wxPayBean.getSign());
  }

  @Override public void showError(String msg) {
    super.showError(msg);
    // The skeleton is hidden here too, so a failed request does not leave the placeholder layout
    // in place.
    activityIsHave();
    onHideSkeleton();
  }

  private void doCancelOrder(String id) {

    // The others array holds a single entry, so position 0 is that confirm button and is the only
    // position that calls CancelOrder. The id is captured when the dialog is built.
    mAlertView = new AlertView("提示", "是否取消订单？", "取消", new String[] {
        "确定"
    }, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
      public void onItemClick(Object o, int position) {
        if (position == 0) {
          mPresenter.CancelOrder(id);
        }
      }
    });
    mAlertView.show();
  }

  /**
   * Receives the order id from the but_order_2 case.
   */
  private void doReceiveOrder(String id) {

    // Same dialog shape as doCancelOrder: only position 0, the lone others entry, calls
    // ReceiveOrder with the captured id.
    mAlertView = new AlertView("提示", "是否确认收货？", "取消", new String[] {
        "确定"
    }, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
      public void onItemClick(Object o, int position) {
        if (position == 0) {
          mPresenter.ReceiveOrder(id);
        }
      }
    });
    mAlertView.show();
  }

  private void pay() {
    // Offers two choices in an action sheet. Only index 0 is handled, and it makes the same WeChat
    // request as the WAITPAY pay button. Index 1 does nothing.
    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
        .setCancelButtonTitle("取消")
        .setOtherButtonTitles("微信", "支付宝")
        .setCancelableOnTouchOutside(true)
        .setListener(new ActionSheet.ActionSheetListener() {
          @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

          }

          @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            switch (index) {
              case 0://微信
                showLodingHub();
                mPresenter.payWx(orderId, "2");
                break;
            }
          }
        })
        .show();
  }

  private void payWx(String appId, String noncestr, String packageStr, String partnerId,
      String prepayId, String timestamp, String sign) {
    // Forwards the prepay fields in the same order they were read from WxPayBean.
    WxPayUtil.getInstance().pay(appId, noncestr, packageStr, partnerId, prepayId, timestamp, sign);
  }

  private void payAlipay(String orderInfo, boolean isOfficial) {
    AlipayUtil.getInstance().pay(this, "", isOfficial, new AlipayUtil.AlipayCallBack() {
      @Override public void callBack(PayResult payResult) {
        Object resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
          ToastUtils.showToast(UIUtils.getContext(), "支付成功");
        } else {
          ToastUtils.showToast(UIUtils.getContext(), "支付失败");
        }
      }
    });
  }
}
