package ui.post_select

import model.JobClassify

/**
 * Each call returns a new, empty list, so callers never share one.
 */
object NewClassifyListProvider : () -> MutableList<JobClassify> {
    override fun invoke(): MutableList<JobClassify> {
        return ArrayList()
    }
}
