/*
 * Always returns 1 as the starting page number.
 */
package ui.post_list

object InitialPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
