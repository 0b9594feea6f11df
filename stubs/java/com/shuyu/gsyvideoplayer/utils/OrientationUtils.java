// Stand-in for the GSY video player (a player/renderer, not rebuilt): a plain stand-in that lets the app's code run.
// Follows the device rotation for the player; nothing plays, so it leaves the orientation alone.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    public void resolveByClick() {
    }

    public void backToProtVideo() {
    }

    public void releaseListener() {
    }
}
