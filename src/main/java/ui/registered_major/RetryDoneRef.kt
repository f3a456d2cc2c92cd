/*
 * Callback that ends the activity's loading state after a retry request.
 */
package ui.registered_major

internal class RetryDoneRef(private val activity: RegisteredMajorActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshComplete()
    }
}
