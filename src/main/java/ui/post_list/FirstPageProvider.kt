/*
 * Returns 1 on every call, as the first page number.
 */
package ui.post_list

object FirstPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
