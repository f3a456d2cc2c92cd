/*
 * Callback that does nothing but call the fragment's getLocation.
 */
package ui.circle_home

internal class LocationReloadCallback(private val fragment: CircleHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.getLocation()
    }
}
