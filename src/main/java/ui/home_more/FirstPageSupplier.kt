/*
 * Returns page number 1, which is used to reset paging to the first page.
 */
package ui.home_more

object FirstPageSupplier : () -> Int {
    override fun invoke(): Int {
        return 1
    }

}
