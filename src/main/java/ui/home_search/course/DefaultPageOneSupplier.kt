/*
 * Supplies page 1 when a new keyword restarts the search.
 */
package ui.home_search.course

internal object DefaultPageOneSupplier : () -> Int {
    override fun invoke(): Int = 1
}
