/*
 * Holds a list from construction and, when invoked on a mutable list, appends all held items after
 * its existing entries.
 */
package ui.new_study_center

import model.NewStudyCenterListInfo

class AddAllListAction(
    private val items: List<NewStudyCenterListInfo>
) : (MutableList<NewStudyCenterListInfo>) -> Unit {

    override fun invoke(plans: MutableList<NewStudyCenterListInfo>) {
        addAll(plans)
    }

    private fun addAll(plans: MutableList<NewStudyCenterListInfo>) {
        plans.addAll(items)
    }
}
