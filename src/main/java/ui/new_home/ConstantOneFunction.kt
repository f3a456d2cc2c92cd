/*
 * Function object that always returns the constant 1 when invoked.
 */
package ui.new_home

internal object ConstantOneFunction : () -> Int {
    override fun invoke(): Int = 1
}
