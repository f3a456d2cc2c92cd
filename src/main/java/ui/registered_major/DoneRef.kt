/*
 * Callback that tells the registered-major activity a load has finished.
 */
package ui.registered_major

internal class DoneRef(private val activity: RegisteredMajorActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshComplete()
    }
}
