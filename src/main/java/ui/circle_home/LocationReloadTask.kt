/*
 * Callback that simply forwards to the fragment's getLocation.
 */
package ui.circle_home

internal class LocationReloadTask(private val fragment: CircleHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.getLocation()
    }
}
