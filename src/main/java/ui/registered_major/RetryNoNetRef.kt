/*
 * Callback that shows the no-network view again when a retry fails.
 */
package ui.registered_major

internal class RetryNoNetRef(private val activity: RegisteredMajorActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNoNetView()
    }
}
