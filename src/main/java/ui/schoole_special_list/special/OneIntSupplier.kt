/*
 * A no-argument function that returns 1 on every call.
 */
package ui.schoole_special_list.special

internal object OneIntSupplier : () -> Int {
    override fun invoke(): Int = 1
}
