/*
 * Taps on a tick or on the bar of the tick seek bar each restart the controls' hide delay with
 * 5000. A bar tap returns true.
 */
package widget.player;

class TickClickListener implements PolyvTickSeekBar.OnTickClickListener {
    final PolyvPlayerMediaController controller;

    TickClickListener(PolyvPlayerMediaController controller) {
         this.controller = controller;
    }

    @Override
    public void onTickClick(PolyvTickSeekBar.TickData tickData) {
       controller.resetHideTime(5000);
    }

    @Override
    public boolean onSeekBarClick() {
        controller.resetHideTime(5000);
        return true;
    }
}
