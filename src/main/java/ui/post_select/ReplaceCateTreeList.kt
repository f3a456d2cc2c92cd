/*
 * Makes the target list an exact copy of the source.
 */
package ui.post_select

import model.JobCateTree

class ReplaceCateTreeList(private val sourceList: List<JobCateTree>) : (MutableList<JobCateTree>) -> Unit {
    override fun invoke(targetList: MutableList<JobCateTree>) {
        replaceAll(targetList)
    }

    private fun replaceAll(targetList: MutableList<JobCateTree>) {
        // Clearing comes first, so if the source is the target itself, the list ends up empty.
        targetList.clear()
        targetList.addAll(sourceList)
    }
}
