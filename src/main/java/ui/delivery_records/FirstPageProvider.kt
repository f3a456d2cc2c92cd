/*
 * Page supplier that always returns 1 as the first page number.
 */
package ui.delivery_records

object FirstPageProvider : () -> Int {
    override fun invoke(): Int = 1
}
