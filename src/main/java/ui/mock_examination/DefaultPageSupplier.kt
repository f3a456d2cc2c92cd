/*
 * A no-argument function object whose invoke always returns the integer 1.
 */
package ui.mock_examination

class DefaultPageSupplier : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
