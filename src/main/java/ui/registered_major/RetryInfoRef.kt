/*
 * Callback that passes the list fetched by a retry request to the activity's success handler.
 */
package ui.registered_major

import model.RegisteredMajorInfo

internal class RetryInfoRef(private val activity: RegisteredMajorActivity) : (MutableList<RegisteredMajorInfo>) -> Unit {
    override fun invoke(p1: MutableList<RegisteredMajorInfo>) {
        activity.getInfoSuc(p1)
    }
}
