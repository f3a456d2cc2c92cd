package ui.school_major

import model.SpecialtyDetail1

// Creates an empty specialty list
internal object EmptyListFactory : () -> MutableList<SpecialtyDetail1> {
    /**
     * Returns a new mutable list on each call, so callers never share one.
     */
    override fun invoke(): MutableList<SpecialtyDetail1> = arrayListOf()
}
