// Stand-in for the GSY video player (a player/renderer, not rebuilt): a plain stand-in that lets the app's code run.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
