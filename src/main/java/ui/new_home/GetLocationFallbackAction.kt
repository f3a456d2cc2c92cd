/*
 * Fallback action; invoking it asks the fragment to get the location.
 */
package ui.new_home

internal class GetLocationFallbackAction(private val fragment: NewHomeFragment) :
    () -> Unit {
    override fun invoke() = fragment.getLocation()
}
