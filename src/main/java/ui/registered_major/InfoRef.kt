/*
 * Callback that forwards a fetched list of registered-major records to the activity's success
 * handler.
 */
package ui.registered_major

import model.RegisteredMajorInfo

internal class InfoRef(private val activity: RegisteredMajorActivity) : (MutableList<RegisteredMajorInfo>) -> Unit {
    override fun invoke(p1: MutableList<RegisteredMajorInfo>) {
        activity.getInfoSuc(p1)
    }
}
