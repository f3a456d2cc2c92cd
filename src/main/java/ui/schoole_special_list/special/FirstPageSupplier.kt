/*
 * A no-argument function that always returns 1.
 */
package ui.schoole_special_list.special

internal object FirstPageSupplier: () -> Int {
    override fun invoke(): Int =1
}
