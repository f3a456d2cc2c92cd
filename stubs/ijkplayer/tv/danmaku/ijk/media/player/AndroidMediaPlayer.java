// Stand-in for ijkplayer-java 0.8.8 (tv.danmaku.ijk.media.player.AndroidMediaPlayer): the same simulated player.
package tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
