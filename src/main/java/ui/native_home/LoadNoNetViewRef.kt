/*
 * Wraps the activity's loadNoNetView as a plain no-argument function object.
 */
package ui.native_home

internal class LoadNoNetViewRef(
    private val activity: NativeHomeActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.loadNoNetView()
    }
}
