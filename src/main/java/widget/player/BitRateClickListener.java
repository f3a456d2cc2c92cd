/*
 * Handles a click on a bitrate choice: it lets the controller's network check allow mobile data,
 * hides flowPlayLayout, and asks the controller to switch to the stored bitrate.
 */
package widget.player;

import android.view.View;

class BitRateClickListener implements View.OnClickListener {
    final PolyvPlayerMediaController controller;
    final int bitRate;

    BitRateClickListener(PolyvPlayerMediaController controller, int bitrate) {
         this.controller = controller;
         this.bitRate = bitrate;
    }

    @Override
    public void onClick(View v) {
        controller.networkDetection.allowMobile();
        controller.flowPlayLayout.setVisibility(View.GONE);
        // play video in selected bitrate
        controller.resetBitRateView(bitRate);
    }
}
