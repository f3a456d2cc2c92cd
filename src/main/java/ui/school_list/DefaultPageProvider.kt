/*
 * Stateless singleton function that returns 1 each time it is invoked.
 */
package ui.school_list

object DefaultPageProvider : () -> Int {
    override fun invoke(): Int = 1
}
