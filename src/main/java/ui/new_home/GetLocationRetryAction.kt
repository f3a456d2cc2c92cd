/*
 * Retry action; invoking it asks the fragment to get the location again.
 */
package ui.new_home

internal class GetLocationRetryAction(private val fragment: NewHomeFragment) :
    () -> Unit {
    override fun invoke() = fragment.getLocation()
}
