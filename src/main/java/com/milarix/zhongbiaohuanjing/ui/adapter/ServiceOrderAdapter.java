/*
 * Renders one service order row. It shows an icon and label for the order kind, the booking
 * person, the phone number, the frame number, the station name and the formatted creation time. It
 * then sets a state label and an action button chosen from the order status. Only WAITING
 * (labelled cancel) and UNCOMMIT (labelled evaluate) leave the button visible. The button is
 * registered as a child-click view, so the owning screen handles taps and must tell cancel from
 * evaluate by the item's status.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyServiceOrderListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

public class ServiceOrderAdapter extends BaseQuickAdapter<MyServiceOrderListResponse.DataBean, BaseViewHolder> {

    private Context context;

    public ServiceOrderAdapter(Context context,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    protected void convert(BaseViewHolder viewHolder, MyServiceOrderListResponse.DataBean item) {

        // Only the exact string "MAINTENANCE" gets the maintenance icon and label, and every other
        // type is shown as a repair order. getType() must not return null here.
        if (item.getType().equals("MAINTENANCE")){

            viewHolder.setBackgroundRes(R.id.iv_order_type,R.mipmap.service_order_icon_bydd);
            viewHolder.setText(R.id.tv_order_type,"保养订单");

        }else {

            viewHolder.setBackgroundRes(R.id.iv_order_type,R.mipmap.service_order_icon_wxdd);
            viewHolder.setText(R.id.tv_order_type,"维修订单");
        }

       // getStation() must be non-null, since its name is read directly. The creation time is
       // formatted by DateUtil.times02.
       viewHolder.setText(R.id.tv_yyr,item.getPre_name())
               .setText(R.id.tv_yyr_tel,item.getPre_mobile())
       .setText(R.id.tv_cjh,item.getFrame_no())
       .setText(R.id.tv_shop,item.getStation().getName())
       .setText(R.id.tv_order_time, DateUtil.times02(item.getCreatetime()));

       //-------待确认：WAITING 待派工：WAITSERVICE  已派工：SERVED  待评价：UNCOMMIT  已完成：SUCCESS 已取消：CANCEL
        if (item.getStatus().equals("WAITING")){

            viewHolder.setText(R.id.tv_order_state,"待确认");
            viewHolder.setText(R.id.but_order,"取消");
            viewHolder.getView(R.id.but_order).setVisibility(View.VISIBLE);

        }else if (item.getStatus().equals("WAITSERVICE")){

            viewHolder.setText(R.id.tv_order_state,"待派工");
            viewHolder.setText(R.id.but_order,"取消");
            viewHolder.getView(R.id.but_order).setVisibility(View.INVISIBLE);

        }else if (item.getStatus().equals("SERVED")){

            viewHolder.setText(R.id.tv_order_state,"已派工");
            viewHolder.setText(R.id.but_order,"取消");
            viewHolder.getView(R.id.but_order).setVisibility(View.INVISIBLE);

        }else if (item.getStatus().equals("UNCOMMIT")){

            viewHolder.setText(R.id.tv_order_state,"待评价");
            viewHolder.setText(R.id.but_order,"评价");
            viewHolder.getView(R.id.but_order).setVisibility(View.VISIBLE);

        }else if (item.getStatus().equals("SUCCESS")){

            viewHolder.setText(R.id.tv_order_state,"已完成");
            viewHolder.setText(R.id.but_order,"取消");
            viewHolder.getView(R.id.but_order).setVisibility(View.INVISIBLE);

        }else if (item.getStatus().equals("CANCEL")){

            viewHolder.setText(R.id.tv_order_state,"已取消");
            viewHolder.setText(R.id.but_order,"取消");
            viewHolder.getView(R.id.but_order).setVisibility(View.INVISIBLE);
        }

        // Any status outside the six handled above sets neither the state text nor the button
        // visibility, so a reused holder keeps whatever it showed last.
        viewHolder.addOnClickListener(R.id.but_order);
    }

}
