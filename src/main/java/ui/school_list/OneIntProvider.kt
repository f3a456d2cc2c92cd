/*
 * Stateless singleton function that returns 1 whenever it is invoked.
 */
package ui.school_list

object OneIntProvider : () -> Int {
    override fun invoke(): Int = 1
}
