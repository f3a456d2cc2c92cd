/*
 * Callback that ends the activity's refresh state after a pull-to-refresh load.
 */
package ui.registered_major

internal class RefreshDoneRef(private val activity: RegisteredMajorActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshComplete()
    }
}
