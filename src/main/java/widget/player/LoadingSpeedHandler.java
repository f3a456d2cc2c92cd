/*
 * Polls the network loading speed. On message 1, for a non-local video whose IJK player exists, it
 * shows the formatted TCP speed and reposts message 1 after 500 ms. The loop stops as soon as any
 * condition fails.
 */
package widget.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class LoadingSpeedHandler extends Handler {
    final PolyvLoadingLayout layout;

    LoadingSpeedHandler(PolyvLoadingLayout layout, Looper looper) {
        super(looper);
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1
                && layout.videoView != null
                && !layout.videoView.isLocalPlay()) {
            final IjkMediaPlayer ijkMediaPlayer = layout.videoView.getIjkMediaPlayer();
            if (ijkMediaPlayer != null) {
                final long tcpSpeed = ijkMediaPlayer.getTcpSpeed();
                layout.loadingSpeed.setVisibility(View.VISIBLE);
                layout.loadingSpeed.setText(PolyvLoadingLayout.formatedSpeed(tcpSpeed, 1000L));
                // The repost goes through layout.handler rather than this, so polling continues
                // only while that field points at a handler like this.
                layout.handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }
}
