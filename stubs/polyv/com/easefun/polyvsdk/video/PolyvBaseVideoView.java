// Stand-in for the POLYV VOD SDK's internal forwarding view (in polyvPlayer 2.15.2 it is the obfuscated
// com.easefun.polyvsdk.video.a, "PolyvForwardingIjkVideoView"): a FrameLayout that forwards the player calls to the
// IPolyvIjkVideoView it is given. The tree's PolyvVideoViewListenerEvent extends it under this name.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvBaseVideoView extends FrameLayout implements IPolyvIjkVideoView {
    private IPolyvIjkVideoView iIjkVideoView;

    public PolyvBaseVideoView(Context context) {
        super(context);
    }

    public PolyvBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvBaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PolyvBaseVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void initIPolyvIjkVideoView(IPolyvIjkVideoView iIjkVideoView) {
        this.iIjkVideoView = iIjkVideoView;
    }

    @Override
    public void start() {
        iIjkVideoView.start();
    }

    @Override
    public void pause() {
        iIjkVideoView.pause();
    }

    @Override
    public int getDuration() {
        return iIjkVideoView.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return iIjkVideoView.getCurrentPosition();
    }

    @Override
    public void seekTo(int p0) {
        iIjkVideoView.seekTo(p0);
    }

    @Override
    public boolean isPlaying() {
        return iIjkVideoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return iIjkVideoView.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        return iIjkVideoView.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return iIjkVideoView.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return iIjkVideoView.canSeekForward();
    }

    @Override
    public int getAudioSessionId() {
        return iIjkVideoView.getAudioSessionId();
    }

    @Override
    public void setRenderView(com.easefun.polyvsdk.ijk.widget.media.IRenderView p0) {
        iIjkVideoView.setRenderView(p0);
    }

    @Override
    public void setRender(int p0) {
        iIjkVideoView.setRender(p0);
    }

    @Override
    public void setVideoPath(java.lang.String p0) {
        iIjkVideoView.setVideoPath(p0);
    }

    @Override
    public void setVideoURI(android.net.Uri p0) {
        iIjkVideoView.setVideoURI(p0);
    }

    @Override
    public void stopPlayback() {
        iIjkVideoView.stopPlayback();
    }

    @Override
    public void setMediaController(com.easefun.polyvsdk.ijk.widget.media.IMediaController p0) {
        iIjkVideoView.setMediaController(p0);
    }

    @Override
    public void releaseWithoutStop() {
        iIjkVideoView.releaseWithoutStop();
    }

    @Override
    public void release(boolean p0) {
        iIjkVideoView.release(p0);
    }

    @Override
    public void suspend() {
        iIjkVideoView.suspend();
    }

    @Override
    public void resume() {
        iIjkVideoView.resume();
    }

    @Override
    public int toggleAspectRatio() {
        return iIjkVideoView.toggleAspectRatio();
    }

    @Override
    public int toggleRender() {
        return iIjkVideoView.toggleRender();
    }

    @Override
    public int togglePlayer() {
        return iIjkVideoView.togglePlayer();
    }

    @Override
    public tv.danmaku.ijk.media.player.IMediaPlayer createPlayer(int p0) {
        return iIjkVideoView.createPlayer(p0);
    }

    @Override
    public tv.danmaku.ijk.media.player.misc.ITrackInfo[] getTrackInfo() {
        return iIjkVideoView.getTrackInfo();
    }

    @Override
    public void selectTrack(int p0) {
        iIjkVideoView.selectTrack(p0);
    }

    @Override
    public void deselectTrack(int p0) {
        iIjkVideoView.deselectTrack(p0);
    }

    @Override
    public int getSelectedTrack(int p0) {
        return iIjkVideoView.getSelectedTrack(p0);
    }

    @Override
    public void setOnPreparedListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener p0) {
        iIjkVideoView.setOnPreparedListener(p0);
    }

    @Override
    public void setOnCompletionListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener p0) {
        iIjkVideoView.setOnCompletionListener(p0);
    }

    @Override
    public void setOnErrorListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener p0) {
        iIjkVideoView.setOnErrorListener(p0);
    }

    @Override
    public void setOnInfoListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener p0) {
        iIjkVideoView.setOnInfoListener(p0);
    }

    @Override
    public boolean isInPlaybackStateForwarding() {
        return iIjkVideoView.isInPlaybackStateForwarding();
    }

    @Override
    public com.easefun.polyvsdk.ijk.widget.media.IRenderView getRenderView() {
        return iIjkVideoView.getRenderView();
    }

    @Override
    public int getCurrentAspectRatio() {
        return iIjkVideoView.getCurrentAspectRatio();
    }

    @Override
    public void setCurrentAspectRatio(int p0) {
        iIjkVideoView.setCurrentAspectRatio(p0);
    }

    @Override
    public int getVideoWidth() {
        return iIjkVideoView.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return iIjkVideoView.getVideoHeight();
    }

    @Override
    public tv.danmaku.ijk.media.player.IMediaPlayer getMediaPlayer() {
        return iIjkVideoView.getMediaPlayer();
    }

    @Override
    public android.view.SurfaceHolder getSurfaceHolder() {
        return iIjkVideoView.getSurfaceHolder();
    }

    @Override
    public void setSpeed(float p0) {
        iIjkVideoView.setSpeed(p0);
    }

    @Override
    public float getSpeed() {
        return iIjkVideoView.getSpeed();
    }

    @Override
    public int getStateIdleCode() {
        return iIjkVideoView.getStateIdleCode();
    }

    @Override
    public int getStatePreparingCode() {
        return iIjkVideoView.getStatePreparingCode();
    }

    @Override
    public int getStatePreparedCode() {
        return iIjkVideoView.getStatePreparedCode();
    }

    @Override
    public int getStatePauseCode() {
        return iIjkVideoView.getStatePauseCode();
    }

    @Override
    public int getStatePlaybackCompletedCode() {
        return iIjkVideoView.getStatePlaybackCompletedCode();
    }

    @Override
    public int getCurrentState() {
        return iIjkVideoView.getCurrentState();
    }

    @Override
    public void setOptionParameters(java.lang.Object[][] p0) {
        iIjkVideoView.setOptionParameters(p0);
    }

    @Override
    public void clearOptionParameters() {
        iIjkVideoView.clearOptionParameters();
    }

    @Override
    public void clearCanvasInStart(boolean p0) {
        iIjkVideoView.clearCanvasInStart(p0);
    }

    @Override
    public void setLooping(boolean p0) {
        iIjkVideoView.setLooping(p0);
    }

    @Override
    public void setIjkLogLevel(int p0) {
        iIjkVideoView.setIjkLogLevel(p0);
    }

    @Override
    public void removeRenderView() {
        iIjkVideoView.removeRenderView();
    }

    @Override
    public void setOnSurfaceUpdateListener(com.easefun.polyvsdk.ijk.widget.media.IjkVideoView.OnSurfaceUpdateListener p0) {
        iIjkVideoView.setOnSurfaceUpdateListener(p0);
    }

    @Override
    public android.graphics.Bitmap screenshot() {
        return iIjkVideoView.screenshot();
    }

    @Override
    public android.graphics.Bitmap screenshot(android.graphics.Bitmap p0) {
        return iIjkVideoView.screenshot(p0);
    }

    @Override
    public android.graphics.Bitmap screenshot(int p0, int p1) {
        return iIjkVideoView.screenshot(p0, p1);
    }

    @Override
    public long getTrafficStatisticByteCount() {
        return iIjkVideoView.getTrafficStatisticByteCount();
    }

    @Override
    public void setMinFrames(int p0) {
        iIjkVideoView.setMinFrames(p0);
    }

    @Override
    public void setVideoURI(android.net.Uri p0, java.util.Map<java.lang.String, java.lang.String> p1) {
        iIjkVideoView.setVideoURI(p0, p1);
    }

    @Override
    public tv.danmaku.ijk.media.player.IjkMediaPlayer getIjkMediaPlayer() {
        return iIjkVideoView.getIjkMediaPlayer();
    }
}
