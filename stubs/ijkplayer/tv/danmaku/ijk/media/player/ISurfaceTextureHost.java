// Stand-in for ijkplayer-java 0.8.8 (tv.danmaku.ijk.media.player.ISurfaceTextureHost).
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHost {
    void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
