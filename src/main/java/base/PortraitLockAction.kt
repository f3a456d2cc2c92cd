/*
 * A no-argument action that, when invoked, locks the given activity to portrait orientation.
 */
package base

import android.content.pm.ActivityInfo

internal class PortraitLockAction(private val activity: BaseActivity<*>) : () -> Unit {
    override fun invoke() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
