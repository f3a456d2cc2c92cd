/*
 * Wraps an orientation listener for an activity. enable and disable start and stop it, and toggle
 * stores switchFlag and isLandscape on this helper, which is passed to the listener.
 */
package widget.player;

import android.app.Activity;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class PolyvSensorHelper {
    boolean switchFlag;
    boolean isLandscape = false;
    private OrientationEventListener eventListener;

    public PolyvSensorHelper(Activity activity) {
        // The listener gets only a weak reference to the activity plus the application context, so
        // it does not hold the activity alive.
        final WeakReference<Activity> wr_activity = new WeakReference<>(activity);
        eventListener = new SensorOrientationListener(this, activity.getApplicationContext(), wr_activity);
    }

    public void enable() {
        eventListener.enable();
    }

    public void disable() {
        eventListener.disable();
    }

    public void toggle(boolean switchFlag, boolean isLandscape) {
        this.switchFlag = switchFlag;
        this.isLandscape = isLandscape;
    }
}
