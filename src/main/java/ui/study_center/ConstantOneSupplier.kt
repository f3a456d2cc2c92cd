/*
 * Supplies the constant 1 each time it is invoked as a function.
 */
package ui.study_center

object ConstantOneSupplier : () -> Int {
    override fun invoke(): Int = 1
}
