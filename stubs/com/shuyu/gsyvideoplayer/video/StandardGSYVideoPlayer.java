// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a video view playing its url through GSYVideoManager's MediaPlayer on a SurfaceView.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surface;
    private final ImageView backButton, fullscreenButton;
    private final TextView titleTextView;
    private MediaPlayer player;
    private String url;
    private boolean looping;

    public StandardGSYVideoPlayer(Context context) { this(context, null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getBackButton() { return backButton; }

    public TextView getTitleTextView() { return titleTextView; }

    public ImageView getFullscreenButton() { return fullscreenButton; }

    public void setNeedShowWifiTip(boolean show) {} // the stand-in never shows a mobile-data tip

    public void setDismissControlTime(int ms) {} // the stand-in has no auto-hiding controls

    public boolean isLooping() { return looping; }

    public void setLooping(boolean looping) { this.looping = looping; }

    /** Only records the url and title; playing starts with startPlayLogic. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> headers, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (url != null) GSYVideoManager.instance().play(this, url, looping);
    }

    public void onVideoPause() { GSYVideoManager.instance().pause(this); }

    /** Called by GSYVideoManager with the player made for this view. */
    public void attach(MediaPlayer p) {
        player = p;
        if (surface.getHolder().getSurface().isValid()) p.setDisplay(surface.getHolder());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null && GSYVideoManager.instance().isOwner(this)) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null && GSYVideoManager.instance().isOwner(this)) player.setDisplay(null);
    }
}
