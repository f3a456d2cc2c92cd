/*
 * Supplies 1 as the starting page number each time it is called.
 */
package ui.delivery_records

internal class DefaultPageFactory : () -> Int {
    override fun invoke(): Int = 1
}
