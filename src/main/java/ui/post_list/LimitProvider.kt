/*
 * Returns the limit given at construction on every invocation.
 */
package ui.post_list

class LimitProvider(private val limit: Int) : (() -> Int) {
    override fun invoke(): Int {
        return limit
    }
}
