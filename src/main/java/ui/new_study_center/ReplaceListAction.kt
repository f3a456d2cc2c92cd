/*
 * Replaces the contents of the list it is invoked on with the held items, keeping the same list
 * instance.
 */
package ui.new_study_center

import model.NewStudyCenterListInfo

class ReplaceListAction(
    private val items: List<NewStudyCenterListInfo>
) : (MutableList<NewStudyCenterListInfo>) -> Unit {

    override fun invoke(plans: MutableList<NewStudyCenterListInfo>) {
        replaceAll(plans)
    }

    private fun replaceAll(plans: MutableList<NewStudyCenterListInfo>) {
        plans.apply {
            // Clearing first means no old entries remain beside the new ones.
            clear()
            addAll(items)
        }
    }
}
