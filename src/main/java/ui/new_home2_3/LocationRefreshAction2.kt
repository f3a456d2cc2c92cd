package ui.new_home2_3

/**
 * Asks the fragment for a new location by calling getLocation whenever it is invoked.
 */
class LocationRefreshAction2(private val fragment: NewHomeFragment2_3) : () -> Unit {

    override fun invoke() {
        fragment.getLocation()
    }
}
