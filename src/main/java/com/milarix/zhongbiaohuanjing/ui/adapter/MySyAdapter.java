/*
 * Binds balance-history rows from MySyListResponse.DataBean: a signed amount coloured by
 * direction, the creation time, and a type label and description chosen by the record's flag. For
 * commission records the customer's nickname is put before the description and given its own
 * colour span.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MySyListResponse;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

/**
* @describe
* 商品说明：我的余额
*/
public class MySyAdapter extends BaseQuickAdapter<MySyListResponse.DataBean, BaseViewHolder> {

    /**
     * Used to read colour resources for the amount and the nickname span.
     */
    private Context context;

    public MySyAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySyListResponse.DataBean item) {
        // Only the exact string INCOME gets a plus sign and the my_sy_text01 colour. Every other
        // type value is shown as an outgoing amount, with a minus sign and textColor.
        if (item.getType().equals("INCOME")) {
            helper.setText(R.id.tv_num, "+" + CalculateUtils.changeF2Y(item.getAmount()));
            helper.setTextColor(R.id.tv_num, context.getResources().getColor(R.color.my_sy_text01));
        } else {
            helper.setText(R.id.tv_num, "-" + CalculateUtils.changeF2Y(item.getAmount()));
            helper.setTextColor(R.id.tv_num, context.getResources().getColor(R.color.textColor));
        }
        helper.setText(R.id.tv_time, DateUtil.times02(item.getCreatetime()));

        if (item.getFlag().equals("RECHARGE")) {
            helper.setText(R.id.tv_type, "充值");
            helper.setText(R.id.tv_sm, "余额充值");
        } else if (item.getFlag().equals("WITHDRAWCASH")) {
            helper.setText(R.id.tv_type, "提现");
            helper.setText(R.id.tv_sm, "申请提现");
        } else if (item.getFlag().equals("COMMISSION")) {
            helper.setText(R.id.tv_type, "佣金到账");
            if (item.getCustomer() != null && !TextUtils.isEmpty(item.getCustomer().getNickname())) {
                // The span covers only the nickname. For a three-character nickname the range is 0
                // to 3, so the fixed text after it keeps the default colour.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getCustomer().getNickname() + "用户购买商品");
                ForegroundColorSpan mColor = new ForegroundColorSpan(context.getResources().getColor(R.color.home_bom));
                builder.setSpan(mColor, 0, item.getCustomer().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_sm, builder);
            } else {
                // With no customer or an empty nickname, the plain suffix is shown without any
                // span.
                helper.setText(R.id.tv_sm, "用户购买商品");
            }
        } else if (item.getFlag().equals("OTHER")) {
            helper.setText(R.id.tv_type, "其他");
            helper.setText(R.id.tv_sm, "其他");
        }
    }
}
