// Stand-in for ijkplayer-java 0.8.8 (tv.danmaku.ijk.media.player.AbstractMediaPlayer). The native player is a
// device: this one decodes nothing. It reports what a player reports: prepared with a duration, playing with the
// position advancing by the speed, paused, seek complete, completion at the end, and an error for a bad source.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    /** Length every source reports once prepared. */
    public static final long DURATION_MS = 5 * 60 * 1000L;
    private static final int VIDEO_WIDTH = 1280, VIDEO_HEIGHT = 720;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private String dataSource;
    private boolean prepared, playing, looping, renderingStarted;
    private long basePosition, startedAt;
    private float speed = 1.0f;

    /**
     * Runs every 200 ms only to notice the end, since no frames are decoded; looping just rewinds
     * the clock rather than re-reading the source.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (getCurrentPosition() >= DURATION_MS) {
                if (looping) {
                    basePosition = 0;
                    startedAt = SystemClock.uptimeMillis();
                } else {
                    basePosition = DURATION_MS;
                    playing = false;
                    if (onCompletionListener != null) onCompletionListener.onCompletion(AbstractMediaPlayer.this);
                    return;
                }
            }
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Ignored: nothing is drawn, whereas ijkplayer renders video into the holder.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(uri == null ? null : uri.toString());
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        setDataSource(context, uri);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    /** A source is bad when it is empty, or names a local file that is not there. */
    private boolean isBadSource() {
        // For remote sources only the scheme is checked: any http, https, content or rtmp address
        // counts as playable, where ijkplayer would open it and report an error on failure.
        if (TextUtils.isEmpty(dataSource)) return true;
        Uri uri = Uri.parse(dataSource);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = scheme == null ? dataSource : uri.getPath();
            return path == null || !new File(path).exists();
        }
        return !("http".equals(scheme) || "https".equals(scheme) || "content".equals(scheme) || "rtmp".equals(scheme));
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isBadSource()) {
                    if (onErrorListener != null) onErrorListener.onError(AbstractMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    return;
                }
                prepared = true;
                // Every source reports the same 1280x720 size and full buffering at once, whatever
                // the media holds.
                if (onVideoSizeChangedListener != null)
                    onVideoSizeChangedListener.onVideoSizeChanged(AbstractMediaPlayer.this, VIDEO_WIDTH, VIDEO_HEIGHT, 1, 1);
                if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(AbstractMediaPlayer.this, 100);
                if (onPreparedListener != null) onPreparedListener.onPrepared(AbstractMediaPlayer.this);
                if (startsOnPrepared()) start();
            }
        });
    }

    /** Whether the player starts by itself once prepared (ijkplayer's "start-on-prepared"; Android's MediaPlayer does not). */
    protected boolean startsOnPrepared() {
        return false;
    }

    @Override
    public void start() throws IllegalStateException {
        if (!prepared || playing) return;
        if (basePosition >= DURATION_MS) basePosition = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.post(tick);
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener == null) return;
                    onInfoListener.onInfo(AbstractMediaPlayer.this, MEDIA_INFO_VIDEO_DECODED_START, 0);
                    onInfoListener.onInfo(AbstractMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        pause();
        prepared = false;
    }

    @Override
    public void pause() throws IllegalStateException {
        if (playing) basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        return prepared ? VIDEO_WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? VIDEO_HEIGHT : 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        basePosition = Math.max(0, Math.min(msec, DURATION_MS));
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(AbstractMediaPlayer.this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePosition;
        // Position is elapsed uptime since start, scaled by speed and capped at DURATION_MS. For
        // example, a base of 1000 plus 2000 ms elapsed at speed 1.5 gives 4000.
        return Math.min(DURATION_MS, basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    @Override
    public long getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    @Override
    public void release() {
        reset();
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        prepared = playing = renderingStarted = false;
        basePosition = 0;
        dataSource = null;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    public void setSpeed(float speed) {
        if (playing) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        // Empty for every source, where ijkplayer lists the media's streams.
        return new ITrackInfo[0];
    }

    @Override
    public void setSurface(Surface surface) {
    }
}
