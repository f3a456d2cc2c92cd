/*
 * Supplies the constant 1 each time it is invoked.
 */
package ui.circle_home.article

object ConstantOne : () -> Int {
    override fun invoke(): Int = 1
}
