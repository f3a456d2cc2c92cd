// Stand-in for ijkplayer-java 0.8.8 (tv.danmaku.ijk.media.player.IjkMediaPlayer): no native code; the player
// states come from AbstractMediaPlayer. Only the members the POLYV SDK jars and the app call.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;

public final class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int IJK_LOG_UNKNOWN = 0;
    public static final int IJK_LOG_DEFAULT = 1;
    public static final int IJK_LOG_VERBOSE = 2;
    public static final int IJK_LOG_DEBUG = 3;
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_WARN = 5;
    public static final int IJK_LOG_ERROR = 6;
    public static final int IJK_LOG_FATAL = 7;
    public static final int IJK_LOG_SILENT = 8;

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    /** ijkplayer's player option "start-on-prepared": 1 (its default) plays as soon as the source is prepared. */
    private boolean startOnPrepared = true;

    public void setOption(int category, String name, String value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) startOnPrepared = !"0".equals(value);
    }

    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) startOnPrepared = value != 0;
    }

    @Override
    protected boolean startsOnPrepared() {
        return startOnPrepared;
    }

    public void selectTrack(int track) {
    }

    public void deselectTrack(int track) {
    }

    public int getSelectedTrack(int trackType) {
        return -1;
    }

    public long getTrafficStatisticByteCount() {
        return 0;
    }

    public long getTcpSpeed() {
        return isPlaying() ? 512 * 1024 : 0;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }
}
