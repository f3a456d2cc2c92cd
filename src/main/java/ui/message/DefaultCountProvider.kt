/*
 * Supplies the fixed value 1 whenever a default count is requested.
 */
package ui.message

object DefaultCountProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
