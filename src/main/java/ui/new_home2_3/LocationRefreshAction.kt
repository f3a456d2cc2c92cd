/*
 * A no-argument action that calls the fragment's getLocation.
 */
package ui.new_home2_3

/**
 * 位置刷新动作
 */
class LocationRefreshAction(private val fragment: NewHomeFragment2_3) : () -> Unit {
    override fun invoke() {
        fragment.getLocation()
    }
}
