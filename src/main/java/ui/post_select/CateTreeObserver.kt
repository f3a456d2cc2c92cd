/*
 * Refreshes the activity's first classify adapter whenever the category-tree list changes, and
 * does nothing if that adapter is null.
 */
package ui.post_select

import model.JobCateTree

class CateTreeObserver(private val activity: PostSelectActivity) : (List<JobCateTree>) -> Unit {

    override fun invoke(trees: List<JobCateTree>) {
        onCateTreesChanged(trees)
    }

    private fun onCateTreesChanged(trees: List<JobCateTree>) {
        activity.aClassifyAdapter?.notifyDataSetChanged()
    }
}
