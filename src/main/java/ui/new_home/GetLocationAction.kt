/*
 * Action that asks the fragment to get the location when invoked.
 */
package ui.new_home

internal class GetLocationAction(private val fragment: NewHomeFragment) :
    () -> Unit {
    override fun invoke() = fragment.getLocation()
}
