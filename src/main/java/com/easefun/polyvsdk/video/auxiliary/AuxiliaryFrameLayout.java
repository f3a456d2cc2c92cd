/*
 * A FrameLayout that implements the auxiliary player interface by forwarding every call unchanged
 * to a delegate supplied through initIPolyvAdvertIjkVideoView. Callers can treat the layout as the
 * player while the delegate does the work. No forwarding method checks the delegate for null, so
 * initIPolyvAdvertIjkVideoView must run before any player method is called; until then each
 * forwarded call throws NullPointerException.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class AuxiliaryFrameLayout extends FrameLayout implements IAuxiliaryIjkVideoView {
    /**
     * Starts as null. Every interface method dereferences it, and calling the init method again
     * replaces it.
     */
    private IAuxiliaryIjkVideoView delegate = null;

    public AuxiliaryFrameLayout(Context context) {
        super(context);
    }

    public AuxiliaryFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuxiliaryFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this constructor must
     * not be called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AuxiliaryFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets the target of all forwarding. If the delegate is switched during playback, only later
     * calls go to the new one; nothing is carried over from the old delegate.
     */
    protected void initIPolyvAdvertIjkVideoView(IAuxiliaryIjkVideoView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public int getDuration() {
        return delegate.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return delegate.getCurrentPosition();
    }

    @Override
    public void seekTo(int msec) {
        delegate.seekTo(msec);
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return delegate.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        return delegate.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return delegate.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return delegate.canSeekForward();
    }

    /**
     * MediaPlayerControl gained getAudioSessionId at API 18, hence the annotation; the value
     * itself comes entirely from the delegate.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public int getAudioSessionId() {
        return delegate.getAudioSessionId();
    }

    @Override
    public void setRender(int render) {
        delegate.setRender(render);
    }

    @Override
    public void setVideoPath(String path) {
        delegate.setVideoPath(path);
    }

    @Override
    public void setVideoURI(Uri uri) {
        delegate.setVideoURI(uri);
    }

    @Override
    public void stopPlayback() {
        delegate.stopPlayback();
    }

    /**
     * Listeners set here are registered on the delegate, so they fire for the delegate's player
     * events, not for anything this layout does itself.
     */
    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        delegate.setOnPreparedListener(l);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        delegate.setOnCompletionListener(l);
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        delegate.setOnErrorListener(l);
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        delegate.setOnInfoListener(l);
    }

    @Override
    public void release(boolean cleartargetstate) {
        delegate.release(cleartargetstate);
    }

    @Override
    public boolean isInPlaybackStateForwarding() {
        return delegate.isInPlaybackStateForwarding();
    }

    /**
     * Returns the delegate's underlying player, so callers can reach it directly and bypass this
     * wrapper.
     */
    @Override
    public IMediaPlayer getMediaPlayer() {
        return delegate.getMediaPlayer();
    }

    @Override
    public void clearUri() {
        delegate.clearUri();
    }

    @Override
    public int getStatePauseCode() {
        return delegate.getStatePauseCode();
    }

    @Override
    public int getCurrentState() {
        return delegate.getCurrentState();
    }

    @Override
    public void setOptionParameters(Object[][] mOptionParameters) {
        delegate.setOptionParameters(mOptionParameters);
    }
}
