/*
 * Returns the count given at construction on every invocation.
 */
package ui.post_list

class CountProvider(private val count: Int) : (() -> Int) {
    override fun invoke(): Int {
        return count
    }
}
