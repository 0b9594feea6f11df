/*
 * Gives every screen the same setup. onCreate tints the status bar and, when asked, wraps the
 * child layout under a toolbar. It then binds the views and creates the presenter, and only after
 * that calls initViews, so subclasses can use both inside it. The loading dialog, skeleton
 * placeholders and navigation helpers are shared with BaseFragment, which reuses the nested
 * Skeleton class. onDestroy closes the dialog, disposes the presenter's requests and unbinds the
 * views.
 */
package com.milarix.mymvp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.base.mvp.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity 基类：加载子布局（默认带一个标题栏 mToolbar），绑定 ButterKnife，创建 Presenter，
 * 然后调用 initViews()。提供 Toast、加载框、骨架图和页面跳转等公共方法。
 * 不注册 EventBus，需要的子类自行注册。
 */
public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements BaseView {

    /**
     * May be null because createPresenter is allowed to return null; onDestroy checks for that.
     */
    protected P mPresenter;
    protected Context mContext;
    /**
     * Set only when isUseDefaultTitleLayout returns true; otherwise it stays null.
     */
    protected Toolbar mToolbar;

    private Unbinder mUnbinder;
    private ProgressDialog mHub;
    /**
     * One instance per activity, so at most one skeleton is active at a time; showing a new one
     * hides the old one.
     */
    private final Skeleton mSkeleton = new Skeleton();

    /** 子布局 */
    protected abstract int getChildInflateLayout();

    /** 创建 Presenter，可返回 null */
    protected abstract P createPresenter();

    /** 初始化界面，在绑定控件和创建 Presenter 之后调用一次 */
    protected abstract void initViews();

    /** 是否使用默认标题栏 */
    protected boolean isUseDefaultTitleLayout() {
        return true;
    }

    /** 是否由基类设置状态栏颜色 */
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedLoadStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Falls back to black when the theme has no plain color for colorPrimaryDark.
            getWindow().setStatusBarColor(themeColor(android.R.attr.colorPrimaryDark, Color.BLACK));
        }
        if (isUseDefaultTitleLayout()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            mToolbar = new Toolbar(this);
            mToolbar.setBackgroundColor(themeColor(android.R.attr.colorPrimary, Color.WHITE));
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(mToolbar.getContext());
            // Progress 1 draws the drawable as a back arrow instead of the three-line menu shape.
            arrow.setProgress(1f);
            mToolbar.setNavigationIcon(arrow);
            mToolbar.setNavigationContentDescription("返回");
            mToolbar.setNavigationOnClickListener(v -> finish());
            // Converts 56 dp to pixels for this display; at density 3 this gives 168 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                    getResources().getDisplayMetrics());
            root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Inflating with root as parent but without attaching gives the child
            // LinearLayout.LayoutParams, which the cast on the next line relies on.
            View child = getLayoutInflater().inflate(getChildInflateLayout(), root, false);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            // A height of 0 with weight 1 makes the child fill all the space left below the
            // toolbar.
            lp.height = 0;
            lp.weight = 1;
            root.addView(child, lp);
            setContentView(root);
        } else {
            setContentView(getChildInflateLayout());
        }
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // content that was just set.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = createPresenter();
        initViews();
    }

    /**
     * Resolves a theme attribute to a color. It returns def when the attribute is missing or
     * resolves to something other than a plain color integer.
     */
    private int themeColor(int attr, int def) {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return def;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        cancelHub();
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** 显示加载框 */
    public void showLodingHub() {
        // A dialog cannot be shown on a finishing or destroyed window, so the call is ignored in
        // that case.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Created lazily and then reused, so repeated calls never stack several dialogs.
        if (mHub == null) {
            mHub = new ProgressDialog(this);
            mHub.setMessage("加载中...");
            mHub.setCanceledOnTouchOutside(false);
        }
        if (!mHub.isShowing()) {
            mHub.show();
        }
    }

    /** 关闭加载框，未显示时调用也无妨 */
    public void cancelHub() {
        if (mHub != null && mHub.isShowing()) {
            try {
                mHub.dismiss();
            } catch (Exception ignored) {
                // 窗口已经不在
            }
        }
    }

    /** 用骨架图盖住 root，直到 onHideSkeleton() */
    public void onShowSkeleton(View root, @LayoutRes int skeletonLayout) {
        mSkeleton.show(root, skeletonLayout);
    }

    /** 列表骨架图：暂时换成占位 adapter，onHideSkeleton() 时换回 adapter */
    public void onShowListSkeleton(RecyclerView recyclerView, RecyclerView.Adapter adapter, @LayoutRes int itemLayout) {
        mSkeleton.showList(recyclerView, adapter, itemLayout);
    }

    /** 隐藏骨架图，没有显示时调用也无妨 */
    public void onHideSkeleton() {
        mSkeleton.hide();
    }

    /** 页面是否还在 */
    public boolean activityIsHave() {
        return !isFinishing() && !isDestroyed();
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before super.onDestroy keeps it from outliving its window.
        cancelHub();
        if (mPresenter != null) {
            // Disposing here stops pending request callbacks from reaching this destroyed screen.
            mPresenter.removeDisposable();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 骨架图：页面骨架把 root 暂时隐藏，在同一位置放入骨架布局；
     * 列表骨架把 RecyclerView 的 adapter 暂时换成显示占位条目的 adapter。
     */
    static class Skeleton {
        private View root;
        private View skeletonView;
        /**
         * Visibility root had before it was hidden; hide() restores it.
         */
        private int rootVisibility;
        private RecyclerView recyclerView;
        private RecyclerView.Adapter realAdapter;
        /**
         * Kept so hide() can check that the list still shows the placeholder before it puts
         * realAdapter back.
         */
        private RecyclerView.Adapter placeholderAdapter;

        void show(View target, int layout) {
            // Clears any earlier page or list skeleton first, so only one is ever active.
            hide();
            // Nothing is shown when target is null or has no ViewGroup parent, for example a
            // detached view.
            if (target == null || !(target.getParent() instanceof ViewGroup)) {
                return;
            }
            ViewGroup parent = (ViewGroup) target.getParent();
            View view = LayoutInflater.from(target.getContext()).inflate(layout, parent, false);
            try {
                // Inserting at target's index with target's layout params makes the skeleton take
                // target's exact place in the layout.
                parent.addView(view, parent.indexOfChild(target), target.getLayoutParams());
            } catch (IllegalStateException e) {
                // ScrollView 之类只能有一个子 View：改为盖住它本身
                show(parent, layout);
                // The recursive call covers the parent instead. It walks up until a container
                // accepts a second child or a view without a ViewGroup parent is reached, and the
                // view inflated in this call is dropped.
                return;
            }
            skeletonView = view;
            root = target;
            rootVisibility = target.getVisibility();
            // GONE rather than INVISIBLE, so root takes no space while the skeleton stands in for
            // it.
            target.setVisibility(View.GONE);
        }

        void showList(RecyclerView rv, RecyclerView.Adapter adapter, int itemLayout) {
            hide();
            if (rv == null) {
                return;
            }
            recyclerView = rv;
            realAdapter = adapter;
            // A new placeholder adapter is built on each call from the given item layout.
            placeholderAdapter = new PlaceholderAdapter(itemLayout);
            rv.setAdapter(placeholderAdapter);
        }

        void hide() {
            if (skeletonView != null) {
                // The skeleton may already have been detached together with its parent, so removal
                // depends on it still having one.
                if (skeletonView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) skeletonView.getParent()).removeView(skeletonView);
                }
                root.setVisibility(rootVisibility);
                skeletonView = null;
                root = null;
            }
            if (recyclerView != null) {
                // The real adapter is restored only if the placeholder is still set; an adapter
                // the caller set in the meantime is left in place.
                if (recyclerView.getAdapter() == placeholderAdapter) {
                    recyclerView.setAdapter(realAdapter);
                }
                recyclerView = null;
                realAdapter = null;
                placeholderAdapter = null;
            }
        }
    }

    /** 显示固定数量占位条目的 adapter */
    static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int itemLayout;

        PlaceholderAdapter(int itemLayout) {
            this.itemLayout = itemLayout;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps each placeholder row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * Nothing to bind: every row shows the item layout exactly as inflated.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Fixed number of placeholder rows, independent of how much real data will arrive.
            return 10;
        }
    }
}
