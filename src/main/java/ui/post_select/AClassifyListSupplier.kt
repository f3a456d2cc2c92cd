/*
 * Returns the wrapped category list itself, with no copy, each time it is invoked.
 */
package ui.post_select

import model.JobCateTree

internal class AClassifyListSupplier(private val list: MutableList<JobCateTree>):() -> MutableList<JobCateTree>{

    override fun invoke(): MutableList<JobCateTree> {
        return list
    }
}
