/*
 * Stateless singleton function that returns the constant 0 every time it is invoked.
 */
package ui.single_vote

internal object ZeroSupplier : () -> Int {
    override fun invoke(): Int = 0
}
