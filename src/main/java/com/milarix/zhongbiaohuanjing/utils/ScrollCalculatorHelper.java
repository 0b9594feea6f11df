/*
 * The host list forwards its scroll callbacks here. onScroll releases playback as soon as the
 * tracked player's center leaves the range. onScrollStateChanged waits for idle and then starts
 * the first child's player, in child order, that lies inside the range. The range is compared with
 * screen y coordinates from getLocationOnScreen.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 列表视频自动播放：滑动停止时播放中心落在 [rangeTop, rangeBottom] 内的第一个播放器，
 * 正在播放的播放器滑出该区域时停止播放。
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    /**
     * The player this helper last started; null when nothing is tracked.
     */
    private GSYVideoPlayer playing;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (playing != null && !inRange(playing)) {
            // Release goes through the global manager, so every player it manages stops, not just
            // the tracked one.
            GSYVideoManager.releaseAllVideos();
            playing = null;
        }
    }

    private void playVideo(RecyclerView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View player = view.getChildAt(i).findViewById(playId);
            if (player instanceof GSYVideoPlayer && inRange(player)) {
                // A player already tracked is not restarted; returning here still keeps later
                // children from starting.
                if (player != playing) {
                    playing = (GSYVideoPlayer) player;
                    playing.startPlayLogic();
                }
                return;
            }
        }
    }

    private boolean inRange(View view) {
        // A detached (recycled) view has no meaningful screen position, so it counts as out of
        // range.
        if (!view.isAttachedToWindow()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: top at 500 with height 400 gives a center of 700, which lies inside a range of
        // 300 to 900.
        int center = location[1] + view.getHeight() / 2;
        return center >= rangeTop && center <= rangeBottom;
    }
}
