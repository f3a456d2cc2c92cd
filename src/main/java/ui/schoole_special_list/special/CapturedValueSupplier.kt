/*
 * A no-argument function that always returns the Int it was built with.
 */
package ui.schoole_special_list.special

internal class CapturedValueSupplier(val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
