/*
 * A function object whose invoke always returns 2.
 */
package ui.new_home1_3

internal object TwoProvider : () -> Int {
    override fun invoke(): Int = 2
}
