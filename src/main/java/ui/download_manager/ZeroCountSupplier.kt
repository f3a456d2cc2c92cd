/*
 * Supplies zero on every call, wherever an Int supplier is expected.
 */
package ui.download_manager

internal object ZeroCountSupplier : () -> Int{
    override fun invoke(): Int {
        return 0
    }
}
