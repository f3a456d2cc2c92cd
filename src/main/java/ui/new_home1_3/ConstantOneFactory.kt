/*
 * Supplies the constant 1 each time it is invoked, as a no-argument factory.
 */
package ui.new_home1_3

internal object ConstantOneFactory : () -> Int {
    override fun invoke(): Int = 1
}
