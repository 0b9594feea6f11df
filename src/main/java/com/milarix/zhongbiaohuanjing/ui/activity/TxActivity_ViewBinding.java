/*
 * Binds TxActivity's fields to views in its layout and sends clicks on iv_skm, rl_skm and but_tx
 * to the single onViewClicked(View), which tells them apart by id. Views are looked up inside the
 * given source view, and an absent or mistyped one fails the binding. unbind clears the fields and
 * all three listeners and may run only once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class TxActivity_ViewBinding implements Unbinder {
    private TxActivity target;

    /**
     * The three clickable views are kept here so their listeners can still be removed after the
     * activity's fields are nulled.
     */
    private View ivSkmView;
    private View rlSkmView;
    private View butTxView;

    @UiThread
    public TxActivity_ViewBinding(TxActivity txActivity) {
        // Uses the decor view so the lookups reach the whole content layout.
        this(txActivity, txActivity.getWindow().getDecorView());
    }

    @UiThread
    public TxActivity_ViewBinding(final TxActivity target, View source) {
        this.target = target;

        target.tv_can_tx = Utils.findRequiredViewAsType(source, R.id.tv_can_tx, "field 'tv_can_tx'", TextView.class);
        target.et_tx_num = Utils.findRequiredViewAsType(source, R.id.et_tx_num, "field 'et_tx_num'", EditText.class);
        target.et_true_name = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'et_true_name'", EditText.class);
        View iv_skm_view = Utils.findRequiredView(source, R.id.iv_skm, "field 'iv_skm' and method 'onViewClicked'");
        target.iv_skm = Utils.castView(iv_skm_view, R.id.iv_skm, "field 'iv_skm'", ImageView.class);
        ivSkmView = iv_skm_view;
        iv_skm_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view on lets onViewClicked's switch choose between the
                // picker and the withdrawal request.
                target.onViewClicked(p0);
            }
        });
        View rl_skm_view = Utils.findRequiredView(source, R.id.rl_skm, "field 'rl_skm' and method 'onViewClicked'");
        target.rl_skm = Utils.castView(rl_skm_view, R.id.rl_skm, "field 'rl_skm'", RelativeLayout.class);
        rlSkmView = rl_skm_view;
        rl_skm_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View but_tx_view = Utils.findRequiredView(source, R.id.but_tx, "field 'but_tx' and method 'onViewClicked'");
        target.but_tx = Utils.castView(but_tx_view, R.id.but_tx, "field 'but_tx'", Button.class);
        butTxView = but_tx_view;
        // Each view gets its own debouncing listener, which helps hold back quick repeated taps on
        // the submit button from sending duplicate requests.
        but_tx_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        TxActivity target = this.target;
        // A second call throws instead of running on already-cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_can_tx = null;
        target.et_tx_num = null;
        target.et_true_name = null;
        target.iv_skm = null;
        target.rl_skm = null;
        target.but_tx = null;

        // Removing the listeners drops their references to the activity.
        ivSkmView.setOnClickListener(null);
        ivSkmView = null;
        rlSkmView.setOnClickListener(null);
        rlSkmView = null;
        butTxView.setOnClickListener(null);
        butTxView = null;
    }
}
