/*
 * Binds MyHomePageActivity's annotated view fields to views in its layout and sends taps on but_gz
 * to onViewClicked. The constructor looks up each id under source and throws if a required view is
 * missing or has the wrong type. unbind reverses this by nulling the fields and detaching the
 * click listener, and it may run only once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyHomePageActivity_ViewBinding implements Unbinder {
    private MyHomePageActivity target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View butGzClickView;

    @UiThread
    public MyHomePageActivity_ViewBinding(MyHomePageActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHomePageActivity_ViewBinding(final MyHomePageActivity target, View source) {
        this.target = target;

        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.but_gz, "field 'but_gz' and method 'onViewClicked'");
        target.but_gz = Utils.castView(view, R.id.but_gz, "field 'but_gz'", Button.class);
        butGzClickView = view;
        // The debouncing wrapper collapses rapid repeated clicks into one call, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHomePageActivity target = this.target;
        // A second unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above catches any repeated call.
        this.target = null;

        target.civ_head = null;
        target.tv_nick = null;
        target.tv_fan = null;
        target.but_gz = null;
        target.magic_indicator = null;
        target.viewpager = null;
        target.ll_user = null;

        butGzClickView.setOnClickListener(null);
        butGzClickView = null;
    }
}
