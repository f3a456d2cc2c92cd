/*
 * Turns raw sensor angles into requested screen orientations while the helper's switchFlag is on.
 * The helper's isLandscape is shared state, so an orientation is requested once per change rather
 * than on every reading. The activity is held weakly and skipped once it is gone or finishing.
 */
package widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * Follows the device's rotation while auto switching is on (PolyvSensorHelper.toggle): turning
 * the phone sideways goes to landscape, upright back to portrait.
 */
class SensorOrientationListener extends OrientationEventListener {
    private final PolyvSensorHelper helper;
    private final WeakReference<Activity> wr_activity;

    SensorOrientationListener(PolyvSensorHelper helper, Context context, WeakReference<Activity> wr_activity) {
        super(context);
        this.helper = helper;
        this.wr_activity = wr_activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Activity activity = wr_activity.get();
        if (activity == null || activity.isFinishing() || !helper.switchFlag
                || orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Within 30 degrees of 0 counts as upright, and 60–120 or 240–300 counts as sideways.
        // Angles in between change nothing, so wobbles near a boundary don't flip the screen. For
        // example, 270 requests LANDSCAPE and 90 requests REVERSE_LANDSCAPE.
        if (orientation < 30 || orientation > 330) {
            if (helper.isLandscape) {
                helper.isLandscape = false;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if ((orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300)) {
            if (!helper.isLandscape) {
                helper.isLandscape = true;
                activity.setRequestedOrientation(orientation > 240
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }
}
