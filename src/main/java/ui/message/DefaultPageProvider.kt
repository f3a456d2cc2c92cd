/*
 * Supplies 1 as the starting page, which is used when paging is reset.
 */
package ui.message

object DefaultPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
