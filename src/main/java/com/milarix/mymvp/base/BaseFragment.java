/*
 * Fragment counterpart of BaseActivity, with the same abstract hooks and helpers. The view, its
 * bindings and the presenter are built once in onCreateView and then kept, so bindings live until
 * onDestroy rather than onDestroyView. Loading-dialog calls go to the host when it is a
 * BaseActivity, so a fragment and its activity share one dialog. Toasts and navigation use the
 * context stored in onAttach.
 */
package com.milarix.mymvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.base.mvp.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment 基类：在 onCreateView 中加载子布局、绑定 ButterKnife、创建 Presenter 并调用 initViews()，
 * 所以 initViews() 总在懒加载回调 onLazyInitView 之前执行。公共方法与 BaseActivity 相同。
 * 不注册 EventBus，需要的子类自行注册。
 */
public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements BaseView, View.OnClickListener {

    protected P mPresenter;
    protected Context mContext;

    private View mRootView;
    private Unbinder mUnbinder;
    /**
     * Uses BaseActivity's package-visible Skeleton, so page and list skeletons behave exactly as
     * they do in activities.
     */
    private final BaseActivity.Skeleton mSkeleton = new BaseActivity.Skeleton();

    /** 子布局 */
    protected abstract int getChildInflateLayout();

    /** 创建 Presenter，可返回 null */
    protected abstract P createPresenter();

    /** 初始化界面，在绑定控件和创建 Presenter 之后调用一次 */
    protected abstract void initViews();

    /** 是否使用默认标题栏（Fragment 不显示标题栏，保留供子类声明） */
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for toasts and intents; it is null before the first attach, which showToast
        // checks.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 视图只创建一次：ViewPager 销毁再重建视图时沿用原视图，不再次 initViews()
        if (mRootView == null) {
            mRootView = inflater.inflate(getChildInflateLayout(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            mPresenter = createPresenter();
            initViews();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // When the view is reused, the branch above first detaches it from its old parent, because
        // a View can have only one parent and the container will add it again.
        return mRootView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        cancelHub();
    }

    public void showToast(String msg) {
        if (mContext != null) {
            Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** 显示加载框（用所在 BaseActivity 的加载框） */
    public void showLodingHub() {
        // Does nothing when the fragment is detached or its host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLodingHub();
        }
    }

    /** 关闭加载框，未显示时调用也无妨 */
    public void cancelHub() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).cancelHub();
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
        Activity activity = getActivity();
        // isAdded also rules out a fragment that was removed while its activity is still running.
        return activity != null && !activity.isFinishing() && isAdded();
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        // Needs the fragment to be attached, since mContext is set in onAttach.
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Closes the host activity's shared loading dialog, if there is one.
        cancelHub();
        if (mPresenter != null) {
            mPresenter.removeDisposable();
        }
        // Unbinding here rather than in onDestroyView matches the root view being kept across view
        // recreation.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
