/*
 * Adds every item of the source list to the end of the target list, keeping existing entries and
 * any duplicates.
 */
package ui.post_select

import model.JobCateTree

class AppendCateTreeList(private val sourceList: List<JobCateTree>) : (MutableList<JobCateTree>) -> Unit {
    override fun invoke(targetList: MutableList<JobCateTree>) {
        append(targetList)
    }

    private fun append(targetList: MutableList<JobCateTree>) {
        targetList.addAll(sourceList)
    }
}
