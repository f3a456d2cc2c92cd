package widget;

import android.media.MediaPlayer;

/** The dragged video view is ready: keeps its player, seeks to where it was and plays on. */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoPlayDragView view;

    VideoPreparedListener(VideoPlayDragView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        view.mPlayer = mp;
        view.setPlaySpeed(view.videoSpeed);
        view.video_view.seekTo(view.startPosition);
        if (view.videoIsPlaying) {
            view.video_view.start();
        }
    }
}
