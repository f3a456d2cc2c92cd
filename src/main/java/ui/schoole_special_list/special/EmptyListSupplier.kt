/*
 * Supplies a new empty mutable list of SpecialtyDetail1 on every call, never a shared one.
 */
package ui.schoole_special_list.special

import model.SpecialtyDetail1

internal object EmptyListSupplier: () -> MutableList<SpecialtyDetail1> {
    override fun invoke(): MutableList<SpecialtyDetail1> {
        return mutableListOf<SpecialtyDetail1>()
    }
}
