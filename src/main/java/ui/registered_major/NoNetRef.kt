/*
 * Callback that asks the activity to show its no-network view.
 */
package ui.registered_major

internal class NoNetRef(private val activity: RegisteredMajorActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNoNetView()
    }
}
