// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the kernel choice is kept but playback always uses MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) { playManager = manager; }
}
