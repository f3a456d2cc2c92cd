/*
 * Supplies a fixed integer, captured at construction, each time it is invoked.
 */
package ui.employment_search.company

internal class CityIdProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
