// Stand-in for the GSY video player (a player/renderer, not rebuilt): a plain stand-in that lets the app's code run.
// Nothing plays, so there is nothing to pause, resume, mute or release. The full-screen window of an activity
// is only noted: the player that opened it, until back leaves it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Map;
import java.util.WeakHashMap;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    /** Per activity, the player whose full-screen window is open. */
    private static final Map<Context, GSYVideoPlayer> FULL_WINDOWS = new WeakHashMap<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
    }

    /** Returns whether a full-screen window was closed. */
    public static boolean backFromWindowFull(Context context) {
        return FULL_WINDOWS.remove(activity(context)) != null;
    }

    /** Notes the player's full-screen window in the activity (GSYVideoPlayer.startWindowFullscreen). */
    public static void openFullWindow(Context context, GSYVideoPlayer player) {
        FULL_WINDOWS.put(activity(context), player);
    }

    /** The player whose full-screen window is open in the activity, or null. */
    public static GSYVideoPlayer fullWindowPlayer(Context context) {
        return FULL_WINDOWS.get(activity(context));
    }

    private static Context activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }
}
