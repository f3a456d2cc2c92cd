/*
 * Adapts SpecialFragment.initPop into a function value taking a ModelAndLevel, forwarding each
 * call unchanged.
 */
package ui.schoole_special_list.special

import model.ModelAndLevel

internal class InitPopReference(private val fragment: SpecialFragment) : (ModelAndLevel) -> Unit {
        override operator fun invoke(p1: ModelAndLevel) {
            fragment.initPop(p1)
    }
}
