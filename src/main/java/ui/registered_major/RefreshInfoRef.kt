/*
 * Callback that hands a pull-to-refresh result list to the activity's success handler.
 */
package ui.registered_major

import model.RegisteredMajorInfo

internal class RefreshInfoRef(private val activity: RegisteredMajorActivity) : (MutableList<RegisteredMajorInfo>) -> Unit {
    override fun invoke(p1: MutableList<RegisteredMajorInfo>) {
        activity.getInfoSuc(p1)
    }
}
