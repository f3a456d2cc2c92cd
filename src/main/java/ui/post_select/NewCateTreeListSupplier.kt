package ui.post_select

import model.JobCateTree

/**
 * Each call returns a new, empty list, so callers never share one.
 */
object NewCateTreeListSupplier : () -> MutableList<JobCateTree> {
    override fun invoke(): MutableList<JobCateTree> {
        return ArrayList()
    }
}
