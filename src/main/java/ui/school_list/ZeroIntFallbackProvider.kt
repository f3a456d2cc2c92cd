/*
 * Stateless singleton function that returns 0 every time it is invoked.
 */
package ui.school_list

object ZeroIntFallbackProvider : () -> Int {
    override fun invoke(): Int = 0
}
