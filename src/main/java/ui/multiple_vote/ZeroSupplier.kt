/*
 * Always supplies the constant 0.
 */
package ui.multiple_vote

object ZeroSupplier : () -> Int {

    override fun invoke(): Int = 0
}
