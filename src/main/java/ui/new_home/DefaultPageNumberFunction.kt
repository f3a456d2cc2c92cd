/*
 * Supplies page number 1, the value the view model seeds its page with.
 */
package ui.new_home

internal object DefaultPageNumberFunction : () -> Int {
    override fun invoke(): Int = 1
}
