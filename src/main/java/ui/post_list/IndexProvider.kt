/*
 * Returns the index given at construction on every invocation.
 */
package ui.post_list

class IndexProvider(private val index: Int) : (() -> Int) {
    override fun invoke(): Int {
        return index
    }
}
