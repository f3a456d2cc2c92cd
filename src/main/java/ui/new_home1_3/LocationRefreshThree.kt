/*
 * Calls the fragment's getLocation each time it is invoked.
 */
package ui.new_home1_3

internal class LocationRefreshThree(private val fragment: NewHomeFragment1_3) : () -> Unit {
    override fun invoke() {
        fragment.getLocation()
    }
}
