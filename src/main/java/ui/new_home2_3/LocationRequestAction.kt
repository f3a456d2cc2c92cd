package ui.new_home2_3

/**
 * Asks the fragment to get the device location through getLocation when invoked.
 */
class LocationRequestAction(private val fragment: NewHomeFragment2_3) : () -> Unit {

    override fun invoke() {
        fragment.getLocation()
    }
}
