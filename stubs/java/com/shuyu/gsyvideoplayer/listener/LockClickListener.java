// Stand-in for the GSY video player (a player/renderer, not rebuilt): a plain stand-in that lets the app's code run.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
