/*
 * Adapter that forwards a loaded ModelAndLevel to the fragment's initPop, so it can be passed as a
 * function value.
 */
package ui.schoole_special_list.school

import model.ModelAndLevel

internal class InitPopFunction(
    private val fragment: SchoolFragment) :
    (ModelAndLevel) -> Unit {

    override fun invoke(modelAndLevel: ModelAndLevel) {
        fragment.initPop(modelAndLevel)
    }
}
