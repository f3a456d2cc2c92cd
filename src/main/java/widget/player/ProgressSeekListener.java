/*
 * Handles drags on the portrait and landscape play bars. During a user drag it restarts the hide
 * delay, sets status_dragging and previews the target time in both labels. On release it converts
 * the bar value to milliseconds and seeks, restarting a completed video.
 */
package widget.player;

import android.widget.SeekBar;

import com.briteria.main.R;

import util.PolyvTimeUtils;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PolyvPlayerMediaController controller;

    ProgressSeekListener(PolyvPlayerMediaController controller) {
         this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            // ignore progress changes not made by the user
            return;
        }
        int id = seekBar.getId();
        // only react to the play progress bars
        if (id == R.id.sb_play || id == R.id.sb_play_land) {
            // Each user change restarts the controls' hide delay with 5000.
            controller.resetHideTime(5000);
            controller.status_dragging = true;
            if (controller.videoView != null) {
                long duration = controller.videoView.getDuration();
                // The multiplication happens in long, which avoids int overflow. For example, a
                // duration of 600000 ms with a max of 1000 and progress 250 gives 150000.
                int newposition = (int) ((duration * progress) / seekBar.getMax());
                controller.tv_curtime.setText(PolyvTimeUtils.generateTime(newposition));
                controller.tv_curtime_land.setText(PolyvTimeUtils.generateTime(newposition));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The bar stays selected only while it is being touched and is cleared on release.
        if (!seekBar.isSelected()) {
            seekBar.setSelected(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.isSelected()) {
            seekBar.setSelected(false);
        }
        int id = seekBar.getId();
        // only seek video when one of the play progress bars is released
        if (id == R.id.sb_play || id == R.id.sb_play_land) {
            if (controller.videoView != null) {
                long duration = controller.videoView.getDuration();
                int seekPosition = (int) ((duration * seekBar.getProgress()) / seekBar.getMax());
                if (!controller.videoView.isCompletedState()) {
                    // A seek happens only if canDragSeek allows that target.
                    if (controller.canDragSeek(seekPosition)) {
                        controller.videoView.seekTo(seekPosition);
                    }
                } else {
                    // Integer division rounds both sides down to multiples of max. For example,
                    // with a max of 1000 and a duration of 600400, the right side is 600000. A
                    // seek to 599999 gives 599000, which passes, while 600200 gives 600000 and is
                    // rejected.
                    if (controller.videoView.isCompletedState()
                            && (seekPosition / seekBar.getMax()) * seekBar.getMax()
                            < (controller.videoView.getDuration() / seekBar.getMax()) * seekBar.getMax()
                            && controller.canDragSeek(seekPosition)) {
                        // if current video is playback completed,then seek to a position less than it's duration
                        controller.videoView.seekTo(seekPosition);
                        controller.videoView.start();
                    }
                }
            }
            // The flag is cleared on release even when no seek was made.
            controller.status_dragging = false;
        }
    }

}
