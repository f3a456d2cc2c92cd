/*
 * Stateless function object that answers false every time it is invoked.
 */
package ui.mine

internal object AlwaysFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
