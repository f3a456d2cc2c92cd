/*
 * Turns message codes into controller calls: 12 hides the controls, 13 shows progress, 30 saves
 * progress, and other codes are ignored.
 */
package widget.player;

import android.os.Handler;
import android.os.Message;

/**
 * The no-argument Handler constructor binds this to the looper of the thread that creates it.
 */
class ControllerHandler extends Handler {

    final PolyvPlayerMediaController controller;

    ControllerHandler(PolyvPlayerMediaController controller) {
         this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                controller.hide();
                break;
            case 13:
                //show progress bar
                controller.showProgress();
                break;
            case 30:
                // save video progress
                controller.saveProgress();
                break;
            default:
                break;
        }
    }
}
