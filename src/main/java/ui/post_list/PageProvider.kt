/*
 * Returns the page given at construction on every invocation.
 */
package ui.post_list

class PageProvider(private val page: Int) : (() -> Int) {
    override fun invoke(): Int {
        return page
    }
}
