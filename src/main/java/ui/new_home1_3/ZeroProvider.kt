/*
 * A function object whose invoke always returns 0.
 */
package ui.new_home1_3

internal object ZeroProvider : () -> Int {
    override fun invoke(): Int = 0
}
