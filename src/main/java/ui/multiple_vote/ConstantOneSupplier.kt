/*
 * Always supplies the constant 1.
 */
package ui.multiple_vote

object ConstantOneSupplier : () -> Int {

    override fun invoke(): Int = 1
}
