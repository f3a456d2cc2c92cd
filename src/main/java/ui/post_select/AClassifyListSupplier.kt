package ui.post_select

import model.JobCateTree

/**
 * Returns the given list itself. It is used to set aClassifyLivaData back to an existing list.
 */
internal class AClassifyListSupplier(private val list: List<JobCateTree>):() -> List<JobCateTree>{

    override fun invoke(): List<JobCateTree> {
        return list
    }
}
