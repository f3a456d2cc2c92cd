/*
 * Returns the page number 1 on every call, as a function value.
 */
package ui.mock_examination

object InitialPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
