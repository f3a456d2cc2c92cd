package ui.new_study_center

import model.NewStudyCenterListInfo

/**
 * Each call gives a new empty ArrayList, typed as a read-only List.
 */
object EmptyStudyListInfoSupplier: () -> List<NewStudyCenterListInfo> {
    override fun invoke(): List<NewStudyCenterListInfo> {
        return arrayListOf()
    }

}
