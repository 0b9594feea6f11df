// Stand-in for the GSY video player (a player/renderer, not rebuilt): a plain stand-in that lets the app's code run.
// A FrameLayout that keeps the URL and title it is given and shows the thumbnail, the title, a back button
// and a full-screen button. It never plays: starting, pausing and the small window do nothing, and full screen
// is only noted by GSYVideoManager (the player stays where it is).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYVideoPlayer extends FrameLayout {
    private TextView titleTextView;
    private TextView backButton;
    private TextView fullscreenButton;
    private View thumbImageView;
    private String url;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(48, 0, 0, 0);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        backButton = new TextView(context);
        backButton.setTextColor(Color.WHITE);
        backButton.setText("<");
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new TextView(context);
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setText("全屏");
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Keeps the URL and shows the title. */
    public void setUp(String url, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    /** Shows the view as the cover, under the title and buttons. */
    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** The player in this activity's full-screen window, or null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return GSYVideoManager.fullWindowPlayer(getContext());
    }

    public boolean isIfCurrentIsFullscreen() {
        return false;
    }

    public void initUIState() {
    }

    public void startPlayLogic() {
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.openFullWindow(context, this);
    }

    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
    }

    public void hideSmallVideo() {
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void release() {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
