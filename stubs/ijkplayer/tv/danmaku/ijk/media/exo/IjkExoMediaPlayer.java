// Stand-in for ijkplayer-exo 0.8.8 (tv.danmaku.ijk.media.exo.IjkExoMediaPlayer): the same simulated player.
package tv.danmaku.ijk.media.exo;

import android.content.Context;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class IjkExoMediaPlayer extends AbstractMediaPlayer {
    public IjkExoMediaPlayer(Context context) {
    }
}
