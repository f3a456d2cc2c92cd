/*
 * Callback that shows the activity's no-network view after a failed pull-to-refresh.
 */
package ui.registered_major

internal class RefreshNoNetRef(private val activity: RegisteredMajorActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNoNetView()
    }
}
