/*
 * Application that sets up PreferenceHelper before any screen runs and tracks live activities
 * through lifecycle callbacks: each activity is added when created and removed when destroyed.
 * getMyActivity searches that list from the end, so it returns the most recently created match.
 */
package com.milarix.zhongbiaohuanjing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Application：初始化偏好存储，并记录当前存活的 Activity。
 */
public class MyApp extends Application {

    /**
     * Set in onCreate; it is null before the application has been created.
     */
    private static MyApp instance;

    /**
     * Kept in creation order, so the newest activity is always last.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Done first, so screens and ApiRetrofit can read stored values such as the token.
        PreferenceHelper.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 按类名（getSimpleName）找一个存活的 Activity，最近打开的优先；没有时返回 null。
     */
    public Activity getMyActivity(String simpleName) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Simple names ignore the package, so same-named classes in different packages both
            // match.
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }
}
