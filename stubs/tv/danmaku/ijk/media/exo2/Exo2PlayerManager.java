// Stand-in for GSYVideoPlayer's ExoPlayer kernel (tv.danmaku.ijk.media.exo2): only a name to choose; playback uses MediaPlayer.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {}
