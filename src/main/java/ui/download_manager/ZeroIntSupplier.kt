/*
 * Returns zero on each call, in the same () -> Int shape.
 */
package ui.download_manager

internal object ZeroIntSupplier : () -> Int {
    override fun invoke(): Int {
        return 0
    }
}
