/*
 * Stateless function object that answers true every time it is invoked.
 */
package ui.mine

internal object AlwaysTrueSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
