/*
 * Supplies page 1 as the view model's starting page.
 */
package ui.home_search.course

internal object FirstPageSupplier : () -> Int {
    override fun invoke(): Int = 1
}
