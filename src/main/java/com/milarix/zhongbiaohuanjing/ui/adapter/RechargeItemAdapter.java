/*
 * Binds recharge options from RechargeListResponse: the recharge amount, a bonus label with its
 * colour, and a background that marks the selected option. The bonus appears only when the status
 * is OPEN and a credit amount is present. Every other case shows 无赠送 in the intefral_type01
 * colour.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.RechargeListResponse;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;

/**
* @describe
* 商品说明：充值item
*/
public class RechargeItemAdapter extends BaseQuickAdapter<RechargeListResponse, BaseViewHolder> {

    private Context context;

    public RechargeItemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListResponse item) {
        helper.setText(R.id.tv_cz_num,CalculateUtils.changeF2Y(item.getRecharge_amount()));

        // Status OPEN with credit_amount "500" shows 送 followed by changeF2Y("500") in home_bom.
        // OPEN with a null or empty credit amount shows 无赠送. Any other status shows 无赠送 even when
        // a credit amount exists.
        if (item.getStatus().equals("OPEN")) {
            if (!TextUtils.isEmpty(item.getCredit_amount())) {
                helper.setText(R.id.tv_cz_zs,"送"+CalculateUtils.changeF2Y(item.getCredit_amount()));
                helper.setTextColor(R.id.tv_cz_zs,context.getResources().getColor(R.color.home_bom));
            }else {
                helper.setText(R.id.tv_cz_zs,"无赠送");
                helper.setTextColor(R.id.tv_cz_zs,context.getResources().getColor(R.color.intefral_type01));
            }
        }else {
            helper.setText(R.id.tv_cz_zs,"无赠送");
            helper.setTextColor(R.id.tv_cz_zs,context.getResources().getColor(R.color.intefral_type01));
        }

        // Selection comes from the item's click flag. Each branch sets a background, so a reused
        // row drops the previous row's selection look.
        if (item.isClick()) {
            helper.setBackgroundRes(R.id.ll_bg,R.drawable.bg_cz_item);
        }else {
            helper.setBackgroundRes(R.id.ll_bg,R.drawable.bg_cz_edit);
        }

    }
}
