/*
 * A no-argument function that always yields 0.
 */
package ui.schoole_special_list.special

internal object ZeroSupplier: () -> Int {
    override fun invoke(): Int = 0
}
