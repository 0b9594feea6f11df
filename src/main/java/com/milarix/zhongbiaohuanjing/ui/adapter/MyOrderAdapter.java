/*
 * Binds each order row in a list: the order number and creation time, a summary of only the first
 * entry in the order's item list (cover, name, price, deposit, count), and a status label with two
 * action buttons. Data comes from MyGoodsOrderResponse.DataBean. The first-entry fields fall back
 * to placeholder text when the item list is empty or its goods object is null. The buttons are not
 * handled here; they are registered as child click targets for whoever listens on the adapter.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

/**
 * @describe 商品说明：订单页面适配器
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyGoodsOrderResponse.DataBean, BaseViewHolder> {

    /**
     * Used only for the Glide image loads; set once in the constructor.
     */
    private Context context;

    public MyOrderAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsOrderResponse.DataBean item) {
        helper.setText(R.id.tv_order_num, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_order_time, DateUtil.times02(item.getCreatetime()));

        // Only element 0 is read, so an order with several items still shows a single item
        // summary. With a null or empty list the else branch fills every field with placeholders
        // and a count of x1.
        if (!ListUtil.isEmptyList(item.getOrder_items())) {
            if (item.getOrder_items().get(0).getGoods() != null) {
                if (item.getOrder_items().get(0).getGoods().getCover() != null) {
                    // The last argument, 10, is the corner radius given to
                    // GlideUtil.loadBorderRadiusImg. When there is no cover an empty URL is passed
                    // instead of skipping the call, so the reused ImageView always gets a load
                    // request for this row.
                    GlideUtil.loadBorderRadiusImg(context, item.getOrder_items().get(0).getGoods().getCover().getFull_url(), helper.getView(R.id.iv_goods_cover), 10);
                } else {
                    GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_goods_cover), 10);
                }
                helper.setText(R.id.tv_goods_name, item.getOrder_items().get(0).getGoods().getName());
                // This is an exact string compare: "0" hides the price view, while any other text
                // such as "0.00" is shown through CalculateUtils.changeF2Y. INVISIBLE keeps the
                // view's space in the layout.
                if (item.getOrder_items().get(0).getGoods().getSelling_price().equals("0")) {
                    helper.getView(R.id.tv_goods_price).setVisibility(View.INVISIBLE);
                } else {
                    // View holders are reused between rows, so visibility is set back to VISIBLE
                    // here; without it a row bound after a zero-price row would keep its price
                    // hidden.
                    helper.getView(R.id.tv_goods_price).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_goods_price, "售价：￥" + CalculateUtils.changeF2Y(item.getOrder_items().get(0).getGoods().getSelling_price()));
                }
                // The deposit is shown whether or not the price is hidden.
                helper.setText(R.id.tv_goods_deposit, "定金：￥" + CalculateUtils.changeF2Y(item.getOrder_items().get(0).getGoods().getDeposit()));
            } else {
                GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_goods_cover), 10);
                helper.setText(R.id.tv_goods_name, "未知");
                helper.setText(R.id.tv_goods_price, "售价：￥未知");
                helper.setText(R.id.tv_goods_deposit, "定金：￥未知");
                // The placeholder price text is set but then hidden, so only the name and deposit
                // placeholders are visible.
                helper.getView(R.id.tv_goods_price).setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_goods_num, "x" + item.getOrder_items().get(0).getCount());
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_goods_cover), 10);
            helper.setText(R.id.tv_goods_name, "未知");
            helper.setText(R.id.tv_goods_price, "售价：￥未知");
            helper.setText(R.id.tv_goods_deposit, "定金：￥未知");
            helper.setText(R.id.tv_goods_num, "x1");
            helper.getView(R.id.tv_goods_price).setVisibility(View.INVISIBLE);
        }

        // WAITPAY shows both buttons and titles the second one for payment. PAYED and PICKEDUP
        // show only the second button, each with its own title. FINISHED and CANCEL hide both
        // buttons. The first button's text is never set here, so it keeps whatever the layout
        // defines.
        if (item.getStatus().equals("WAITPAY")) {
            helper.setText(R.id.tv_order_state, "待支付");
            helper.setText(R.id.but_order_2, "付款");
            helper.getView(R.id.but_order_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_order_2).setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("PAYED")) {
            helper.setText(R.id.tv_order_state, "待收货");
            helper.setText(R.id.but_order_2, "确认收货");
            helper.getView(R.id.but_order_1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.but_order_2).setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("PICKEDUP")) {
            helper.setText(R.id.tv_order_state, "待评价");
            helper.setText(R.id.but_order_2, "评价");
            helper.getView(R.id.but_order_1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.but_order_2).setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("FINISHED")) {
            helper.setText(R.id.tv_order_state, "已完成");
            helper.getView(R.id.but_order_1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.but_order_2).setVisibility(View.INVISIBLE);
        } else if (item.getStatus().equals("CANCEL")) {
            helper.setText(R.id.tv_order_state, "已取消");
            helper.getView(R.id.but_order_1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.but_order_2).setVisibility(View.INVISIBLE);
        }
        // Both ids are registered on every bind so taps reach the adapter's child click listener.
        // That handler has to look at the row's status, because button 2 stands for a different
        // action in each status.
        helper.addOnClickListener(R.id.but_order_1);
        helper.addOnClickListener(R.id.but_order_2);

    }
}
