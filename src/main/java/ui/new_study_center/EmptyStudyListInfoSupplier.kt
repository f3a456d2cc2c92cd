/*
 * Returns a fresh empty mutable NewStudyCenterListInfo list whenever invoked, so callers may add
 * to it.
 */
package ui.new_study_center

import model.NewStudyCenterListInfo

object EmptyStudyListInfoSupplier: () -> MutableList<NewStudyCenterListInfo> {
    override fun invoke(): MutableList<NewStudyCenterListInfo> {
        return arrayListOf()
    }

}
