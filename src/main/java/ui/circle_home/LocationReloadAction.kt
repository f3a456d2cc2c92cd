/*
 * Callback whose only job is calling the fragment's getLocation.
 */
package ui.circle_home

internal class LocationReloadAction(private val fragment: CircleHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.getLocation()
    }
}
