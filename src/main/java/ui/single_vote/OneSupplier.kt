/*
 * Stateless singleton function that returns the constant 1 every time it is invoked.
 */
package ui.single_vote

internal object OneSupplier : () -> Int {
    override fun invoke(): Int = 1
}
