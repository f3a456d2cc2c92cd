/*
 * Each call returns a new empty ArrayList, so callers never share one list.
 */
package ui.major_list_1

import model.SpecialtyDetail1

object EmptySpecialtyListFactory : Function0<MutableList<SpecialtyDetail1>> {

    override fun invoke(): MutableList<SpecialtyDetail1> {
        return arrayListOf<SpecialtyDetail1>()
    }
}
