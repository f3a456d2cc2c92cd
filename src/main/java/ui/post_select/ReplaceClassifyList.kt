/*
 * Empties the given list, then refills it with the source items in their original order.
 */
package ui.post_select

import model.JobClassify

class ReplaceClassifyList(private val sourceList: List<JobClassify>) : (MutableList<JobClassify>) -> Unit {
    override fun invoke(classifyList: MutableList<JobClassify>) {
        refill(classifyList)
    }

    private fun refill(classifyList: MutableList<JobClassify>) {
        classifyList.clear()
        classifyList.addAll(sourceList)
    }
}
