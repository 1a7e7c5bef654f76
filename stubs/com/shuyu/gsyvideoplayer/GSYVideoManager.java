// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one shared android.media.MediaPlayer and its mute state.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    public interface PlayerInitSuccessListener { void onPlayerInitSuccess(MediaPlayer player, String url); }

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private MediaPlayer player;
    private StandardGSYVideoPlayer owner;
    private boolean prepared, mute;
    private PlayerInitSuccessListener initListener;

    public static GSYVideoManager instance() { return INSTANCE; }

    public void setPlayerInitSuccessListener(PlayerInitSuccessListener l) { initListener = l; }

    public void setNeedMute(boolean needMute) {
        mute = needMute;
        if (player != null) player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public static void onPause() { INSTANCE.pause(null); }

    public static void releaseAllVideos() { INSTANCE.release(); }

    /** Resumes view's player if it is the current one, else replaces the current player with one for view's url. */
    public void play(StandardGSYVideoPlayer view, String url, boolean looping) {
        try {
            if (owner == view && prepared) {
                player.start();
                return;
            }
            release();
            owner = view;
            player = new MediaPlayer();
            MediaPlayer p = player;
            p.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
            });
            p.setOnErrorListener((mp, what, extra) -> true);
            p.setDataSource(url);
            p.setLooping(looping);
            view.attach(p);
            setNeedMute(mute);
            if (initListener != null) initListener.onPlayerInitSuccess(p, url);
            p.prepareAsync();
        } catch (Exception ignored) { // no network or an unplayable url: stays silent
        }
    }

    /** Pauses the current player (only if it belongs to view, when view is given). */
    public void pause(StandardGSYVideoPlayer view) {
        try {
            if (player != null && prepared && (view == null || view == owner)) player.pause();
        } catch (Exception ignored) {
        }
    }

    public boolean isOwner(StandardGSYVideoPlayer view) { return owner == view; }

    private void release() {
        if (player != null) player.release();
        player = null;
        owner = null;
        prepared = false;
    }
}
