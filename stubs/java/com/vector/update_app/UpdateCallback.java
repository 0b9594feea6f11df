// Stand-in for update_app (com.vector.update_app): a small working replacement written for this project;
// the callbacks of UpdateAppManager.checkNewApp.
package com.vector.update_app;

/**
 * 版本检查回调。
 */
public abstract class UpdateCallback {

    /** Turns the server's answer into an UpdateAppBean. */
    protected abstract UpdateAppBean parseJson(String json);

    /** Called when parseJson reported a new version. */
    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String error) {
    }
}
