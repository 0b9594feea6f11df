/*
 * Links the six view fields FwzPoiListActivity uses to its layout. No listeners are attached here,
 * so unbind only clears the fields and marks the binding as used.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.milarix.zhongbiaohuanjing.R;

public class FwzPoiListActivity_ViewBinding implements Unbinder {
  private FwzPoiListActivity target;

  @UiThread
  public FwzPoiListActivity_ViewBinding(FwzPoiListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FwzPoiListActivity_ViewBinding(FwzPoiListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the named field if the view is missing or of another type.
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", ImageView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", RelativeLayout.class);
    target.cl_chouti = Utils.findRequiredViewAsType(source, R.id.cl_chouti, "field 'cl_chouti'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwzPoiListActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_view = null;
    target.mark = null;
    target.tv_tishi = null;
    target.recyclerview = null;
    target.bottom_sheet = null;
    target.cl_chouti = null;
  }
}
